/*
 * Holds one view and one model. The constructor builds the model with this presenter, and load
 * calls pass the context on to the model's request methods. The model reports back through the
 * show methods and the loading and toast methods, which forward to the view. Both fields are
 * public and have setters that reject null, so either can be swapped after construction.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.HomeItemInfo;
import com.common.myapplication.bean.UrlInfo;
import com.common.myapplication.bean.UserInfo;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sits between the MyModel and the HomeView4. Load calls go forward to the model, and
 * its results and loading/toast calls go back to the view.
 */
public final class MyPresenter implements MyPresenterInterface {

    /**
     * Target of every result, loading and toast call; the constructor sets it.
     */
    @NotNull
    public HomeView4 fragmentInterface;

    /**
     * Built in the constructor with this presenter as its callback; replacing it through setModel
     * redirects later load calls.
     */
    @NotNull
    public MyModel model;

    @NotNull
    public final HomeView4 getFragmentInterface() {
        return fragmentInterface;
    }

    public final void setFragmentInterface(@NotNull HomeView4 fragmentInterface) {
        Intrinsics.checkParameterIsNotNull(fragmentInterface, "<set-?>");
        this.fragmentInterface = fragmentInterface;
    }

    @NotNull
    public final MyModel getModel() {
        return model;
    }

    public final void setModel(@NotNull MyModel model) {
        Intrinsics.checkParameterIsNotNull(model, "<set-?>");
        this.model = model;
    }

    public MyPresenter(@NotNull HomeView4 myFragmentInterface) {
        Intrinsics.checkParameterIsNotNull(myFragmentInterface, "myFragmentInterface");
        this.fragmentInterface = myFragmentInterface;
        // The model gets this object as its callback, so its results come back through the
        // show* methods below.
        this.model = new MyModel(this);
    }

    /**
     * Reads the field once into a local, so a concurrent setModel cannot swap the model between
     * the null check and the call.
     */
    @Override // unnamed.MyPresenterInterface
    public void loadServiceCards(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        MyModel currentModel = this.model;
        if (currentModel != null) {
            currentModel.doServiceCardRequest(context);
        }
    }

    /**
     * Same pattern as loadServiceCards, but calls the model's doRequest.
     */
    @Override // unnamed.MyPresenterInterface
    public void loadUserInfo(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        MyModel currentModel = this.model;
        if (currentModel != null) {
            currentModel.doRequest(context);
        }
    }

    /**
     * Same pattern, calling doUrlsRequest.
     */
    @Override // unnamed.MyPresenterInterface
    public void loadUrls(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        MyModel currentModel = this.model;
        if (currentModel != null) {
            currentModel.doUrlsRequest(context);
        }
    }

    @Override // unnamed.MyPresenterInterface
    public void showUserInfo(@Nullable UserInfo userInfo) {
        // Same local-copy pattern as the load methods; a null fragmentInterface drops the
        // data.
        HomeView4 view = this.fragmentInterface;
        if (view != null) {
            view.setData(userInfo);
        }
    }

    /**
     * Unlike showUserInfo there is no local null guard, so a null fragmentInterface throws
     * NullPointerException here. The list itself may be null and is passed on unchanged.
     */
    @Override // unnamed.MyPresenterInterface
    public void showUrlList(@Nullable List<UrlInfo> urlList) {
        this.fragmentInterface.setUrls(urlList);
    }

    /**
     * Passes the cards, possibly null, straight to the view's setServiceCard.
     */
    @Override // unnamed.MyPresenterInterface
    public void showHomeItems(@Nullable List<HomeItemInfo> serviceCards) {
        this.fragmentInterface.setServiceCard(serviceCards);
    }

    /**
     * Forwards to the view through its BaseView type, with the same local-copy null guard as the
     * load methods.
     */
    @Override // unnamed.BaseView
    public void hideLoading() {
        BaseView baseView = this.fragmentInterface;
        if (baseView != null) {
            baseView.hideLoading();
        }
    }

    @Override // unnamed.BaseView
    public void showLoading() {
        BaseView baseView = this.fragmentInterface;
        if (baseView != null) {
            baseView.showLoading();
        }
    }

    /**
     * Rejects a null message before forwarding it to the view.
     */
    @Override // unnamed.BaseView
    public void showToast(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        BaseView baseView = this.fragmentInterface;
        if (baseView != null) {
            baseView.showToast(message);
        }
    }
}
