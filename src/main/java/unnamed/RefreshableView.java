/*
 * A BaseView with a single hook that asks it to refresh.
 */
package unnamed;

public interface RefreshableView extends BaseView {
    void refresh();
}
