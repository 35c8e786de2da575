package unnamed;

/**
 * The life page's view contract: what LifecyclePresenter may call on LifeFragment.
 */
public interface LifeFragmentInterface extends BaseView {
    void setData();

    void onDestroy();
}
