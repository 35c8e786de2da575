package unnamed;

/**
 * Routes lifecycle calls to the fragment or the model, and view calls to the fragment.
 */
public final class LifecyclePresenter implements LifePresenterInterface {
    @NonNull2
    public LifeFragmentInterface lifeFragment;
    @NonNull2
    public LifeModel presenter;

    @Override
    public void onDestroy() {
        // onDestroy goes only to the fragment, never to the model.
        LifeFragmentInterface fragment = lifeFragment;
        if (fragment != null) {
            fragment.onDestroy();
        }

    }

    @Override
    public void start() {
        // start goes only to the model.
        LifeModel model = presenter;
        if (model != null) {
            model.start();
        }

    }

    @Override
    public void showToast(@NonNull2 String message) {
        // A null message throws before reaching the fragment.
        Assertions.checkParameterIsNotNull(message, "message");
        BaseView view = lifeFragment;
        if (view != null) {
            view.showToast(message);
        }

    }

    @Override
    public void hideLoading() {
        BaseView view = lifeFragment;
        if (view != null) {
            view.hideLoading();
        }

    }

    @Override
    public void showLoading() {
        BaseView view = lifeFragment;
        if (view != null) {
            view.showLoading();
        }

    }

    @NonNull2
    public final LifeFragmentInterface getLifeFragment() {
        return this.lifeFragment;
    }

    public final void setLifeFragment(@NonNull2 LifeFragmentInterface lifeFragment) {
        Assertions.checkParameterIsNotNull(lifeFragment, "<set-?>");
        this.lifeFragment = lifeFragment;
    }

    @NonNull2
    public final LifeModel getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(@NonNull2 LifeModel presenter) {
        Assertions.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public LifecyclePresenter(@NonNull2 LifeFragmentInterface lifeFragmentInterface) {
        Assertions.checkParameterIsNotNull(lifeFragmentInterface, "lifeFragmentInterface");
        this.lifeFragment = lifeFragmentInterface;
        // lifeFragment is set first, so the model can reach it through this presenter as soon as
        // it exists.
        this.presenter = new LifeModel(this);
    }
}
