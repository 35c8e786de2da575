/*
 * Holds an immutable description of an event-handling method: its name, event class, EventBus
 * ThreadMode, priority and sticky flag, all in public final fields.
 */
package unnamed;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethodDescriptor {
    public final Class<?> eventType;
    public final String methodName;
    public final int priority;
    public final boolean sticky;
    public final ThreadMode threadMode;

    public SubscriberMethodDescriptor(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.methodName = methodName;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Shorthand that defaults to ThreadMode.POSTING, priority 0 and not sticky.
     */
    public SubscriberMethodDescriptor(String methodName, Class<?> eventType) {
        this(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    /**
     * Keeps the given thread mode but still uses priority 0 and sticky false.
     */
    public SubscriberMethodDescriptor(String methodName, Class<?> eventType, ThreadMode threadMode) {
        this(methodName, eventType, threadMode, 0, false);
    }
}
