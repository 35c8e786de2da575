/*
 * Presenter that links a ServiceView with a ServicePresenter built for this controller.
 * loadServices forwards the context to the presenter, while showLoading, hideLoading, showToast
 * and showServiceList forward to the current view. Both collaborators can be swapped through
 * setters, and each relay reads its field at call time.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.ServiceListInfo;

public final class ServiceController implements ServiceContract {
    @NonNull2
    public ServiceView serviceView;
    @NonNull2
    public ServicePresenter servicePresenter;

    public ServiceController(@NonNull2 ServiceView serviceFragmentInterface) {
        KotlinIntrinsics.checkParameterIsNotNull(serviceFragmentInterface, "serviceFragmentInterface");
        this.serviceView = serviceFragmentInterface;
        // The presenter receives this controller, so it can reach the view only through the relay
        // methods here.
        this.servicePresenter = new ServicePresenter(this);
    }

    @NonNull2
    public final ServiceView getServiceView() {
        return this.serviceView;
    }

    @NonNull2
    public final ServicePresenter getServicePresenter() {
        return this.servicePresenter;
    }

    @Override
    public void hideLoading() {
        LoadingView loadingView = this.serviceView;
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        LoadingView loadingView = this.serviceView;
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    @Override
    public void showToast(@NonNull2 String message) {
        KotlinIntrinsics.checkParameterIsNotNull(message, "message");
        LoadingView loadingView = this.serviceView;
        if (loadingView != null) {
            loadingView.showToast(message);
        }
    }

    public final void setServiceView(@NonNull2 ServiceView serviceView) {
        KotlinIntrinsics.checkParameterIsNotNull(serviceView, "<set-?>");
        this.serviceView = serviceView;
    }

    public final void setServicePresenter(@NonNull2 ServicePresenter servicePresenter) {
        KotlinIntrinsics.checkParameterIsNotNull(servicePresenter, "<set-?>");
        this.servicePresenter = servicePresenter;
    }

    /**
     * A null context is handed on unchanged; this method adds no check of its own.
     */
    @Override
    public void loadServices(@Nullable2 Context context) {
        ServicePresenter presenter = this.servicePresenter;
        if (presenter != null) {
            presenter.loadServices(context);
        }
    }

    /**
     * Null list info is passed on as is; no filtering happens here.
     */
    @Override
    public void showServiceList(@Nullable2 ServiceListInfo serviceListInfo) {
        ServiceView view = this.serviceView;
        if (view != null) {
            view.showServiceList(serviceListInfo);
        }
    }
}
