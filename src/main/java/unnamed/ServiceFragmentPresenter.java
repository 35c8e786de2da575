/*
 * Holds the view and the data model of one service-list screen and passes calls between them. The
 * constructor rejects a null view, stores it, and builds a model that is given this presenter.
 * Through that reference the model can reach showServiceList, showLoading, hideLoading and
 * showToast, and each of these forwards to the view. loadServices hands its context, which may be
 * null, to the model unchanged.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.ServiceListInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of ServiceFragment: asks ServiceFragmentModel for the service catalogue and hands the
 * result and the loading state on to the screen.
 */
public final class ServiceFragmentPresenter implements ServiceFragmentContract {
    @NotNull
    public ServiceFragmentView view;
    @NotNull
    public ServiceFragmentModel model;

    public ServiceFragmentPresenter(@NotNull ServiceFragmentView serviceFragmentInterface) {
        // Throws NullPointerException naming the parameter when given null, before any field is
        // set.
        Intrinsics.checkNotNullParameter(serviceFragmentInterface, "serviceFragmentInterface");

        this.view = serviceFragmentInterface;
        this.model = new ServiceFragmentModel(this);
    }

    @NotNull
    public final ServiceFragmentView getView() {
        return this.view;
    }

    public final void setView(@NotNull ServiceFragmentView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.view = view;
    }

    @NotNull
    public final ServiceFragmentModel getModel() {
        return this.model;
    }

    public final void setModel(@NotNull ServiceFragmentModel model) {
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        this.model = model;
    }

    @Override
    public void hideLoading() {
        // Reads the field into a local once, so the null check and the call act on the same view
        // object.
        BaseView view = this.view;
        if (view != null) {
            view.hideLoading();
        }

    }

    @Override
    public void showLoading() {
        BaseView view = this.view;
        if (view != null) {
            view.showLoading();
        }

    }

    @Override
    public void showToast(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        BaseView view = this.view;
        if (view != null) {
            view.showToast(message);
        }

    }

    @Override
    public void loadServices(@Nullable Context context) {
        // The model is reached only when the field is non-null; a null context is not checked here
        // and passes through as is.
        ServiceFragmentModel model = this.model;
        if (model != null) {
            model.loadServices(context);
        }

    }

    @Override
    public void showServiceList(@Nullable ServiceListInfo listInfo) {
        ServiceFragmentView view = this.view;
        // A null listInfo is forwarded unchanged, so how a missing list is shown is up to the
        // view.
        if (view != null) {
            view.showServiceList(listInfo);
        }

    }
}
