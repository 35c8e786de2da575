/*
 * View contract that adds calls to show and hide a progress indicator to BaseView.
 */
package unnamed;

public interface ActionView extends BaseView {
    void hideProgress();

    void showProgress();
}
