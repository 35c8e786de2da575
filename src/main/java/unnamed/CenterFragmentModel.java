package unnamed;

/**
 * The centre tab's model: it holds no data of its own, so a load only asks the view to refresh.
 */
public final class CenterFragmentModel {
    private final ActionView presenter;

    public CenterFragmentModel(ActionView presenter) {
        this.presenter = presenter;
    }

    public void load() {
        presenter.hideProgress();
    }
}
