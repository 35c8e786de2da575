/*
 * Contract for work that can be queued with enqueue and later cancelled.
 */
package unnamed;

public interface Task {
    void cancel();

    void enqueue();
}
