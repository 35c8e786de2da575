/*
 * Declares one callback for logging a named event with a value and keys.
 */
package unnamed;

public interface EventLogger {
    void logEvent(String eventName, Object value, String[] keys);
}
