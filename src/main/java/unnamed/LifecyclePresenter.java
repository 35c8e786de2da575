/*
 * Presenter between a life fragment and a LifeModel. The constructor stores the fragment and
 * builds a LifeModel with this presenter passed in. start is handed to the model, and destroy,
 * toast and loading calls are forwarded to the fragment. Both fields can be replaced through
 * setters that reject null.
 */
package unnamed;

import com.common.myapplication.fragment.life.presenter.LifePresenterInterface;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class LifecyclePresenter implements LifePresenterInterface {
    @NotNull
    public LifeFragmentInterface lifeFragment;
    @NotNull
    public LifeModel model;

    @Override
    public void onDestroy() {
        // Each forwarding method copies the field into a local and skips the call when it is null;
        // the field is public, so it can be assigned without the setter's null check.
        LifeFragmentInterface fragment = lifeFragment;
        if (fragment != null) {
            fragment.onDestroy();
        }

    }

    @Override
    public void start() {
        LifeModel model = this.model;
        if (model != null) {
            model.start();
        }

    }

    @Override
    public void showToast(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The fragment is used through BaseView here, so showToast, showLoading and hideLoading go
        // to BaseView's methods.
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

    @NotNull
    public final LifeFragmentInterface getLifeFragment() {
        return this.lifeFragment;
    }

    public final void setLifeFragment(@NotNull LifeFragmentInterface lifeFragment) {
        Intrinsics.checkParameterIsNotNull(lifeFragment, "<set-?>");
        this.lifeFragment = lifeFragment;
    }

    @NotNull
    public final LifeModel getModel() {
        return this.model;
    }

    public final void setModel(@NotNull LifeModel model) {
        Intrinsics.checkParameterIsNotNull(model, "<set-?>");
        this.model = model;
    }

    public LifecyclePresenter(@NotNull LifeFragmentInterface lifeFragmentInterface) {
        Intrinsics.checkParameterIsNotNull(lifeFragmentInterface, "lifeFragmentInterface");
        this.lifeFragment = lifeFragmentInterface;
        // The fragment is already stored when the model is built, and passing this gives the model
        // a reference back to the presenter.
        this.model = new LifeModel(this);
    }
}
