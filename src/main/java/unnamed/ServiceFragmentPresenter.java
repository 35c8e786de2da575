package unnamed;

import android.content.Context;

import com.common.myapplication.bean.ServiceListInfo;

public final class ServiceFragmentPresenter implements ServiceFragmentContract {
    @NonNull2
    public ServiceFragmentView view;
    @NonNull2
    public ServiceFragmentModel model;

    public ServiceFragmentPresenter(@NonNull2 ServiceFragmentView serviceFragmentInterface) {
        Assertions.f(serviceFragmentInterface, "serviceFragmentInterface");

        this.view = serviceFragmentInterface;
        this.model = new ServiceFragmentModel(this);
    }

    @NonNull2
    public final ServiceFragmentView getView() {
        return this.view;
    }

    public final void setView(@NonNull2 ServiceFragmentView view) {
        Assertions.f(view, "<set-?>");
        this.view = view;
    }

    @NonNull2
    public final ServiceFragmentModel getModel() {
        return this.model;
    }

    public final void setModel(@NonNull2 ServiceFragmentModel model) {
        Assertions.f(model, "<set-?>");
        this.model = model;
    }

    @Override
    public void hideLoading() {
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
    public void showToast(@NonNull2 String message) {
        Assertions.f(message, "message");
        BaseView view = this.view;
        if (view != null) {
            view.showToast(message);
        }

    }

    @Override
    public void loadServices(@Nullable3 Context context) {
        ServiceFragmentModel model = this.model;
        if (model != null) {
            model.loadServices(context);
        }

    }

    @Override
    public void showServiceList(@Nullable3 ServiceListInfo listInfo) {
        ServiceFragmentView view = this.view;
        if (view != null) {
            view.showServiceList(listInfo);
        }

    }
}
