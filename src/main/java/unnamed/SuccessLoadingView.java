/*
 * A BaseView that adds a single changeSuccess callback without arguments.
 */
package unnamed;

public interface SuccessLoadingView extends BaseView {
    void changeSuccess();
}
