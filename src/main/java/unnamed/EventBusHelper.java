package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Registers screens with the default EventBus. A subscriber is registered once, and a class
 * without @Subscribe methods is skipped instead of failing.
 */
public final class EventBusHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final EventBusHelper instance = new EventBusHelper();

        public EventBusHelper getInstance() {
            return instance;
        }
    }

    public void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            return;
        }
        try {
            bus.register(subscriber);
        } catch (EventBusException e) {
            // no @Subscribe methods: nothing to deliver to this subscriber
        }
    }

    public void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
