/*
 * Presenter that sits between a SuccessLoadingView and a ChangePasswordModel. The constructor
 * builds the model with this controller passed in, changePassword hands the context and both
 * passwords to the model's doRequest, and changeSuccess, showLoading, hideLoading and showToast
 * relay to the view. Both fields can be replaced through setters, and each relay reads the field
 * at call time, so a newly set view or model takes effect on the next call.
 */
package unnamed;

import android.content.Context;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordController implements ChangePasswordPresenterInterface {
    @NotNull
    public SuccessLoadingView changePasswordView;
    @NotNull
    public ChangePasswordModel changePasswordModel;

    /**
     * One model is created per controller and kept until setChangePasswordModel swaps it.
     */
    public ChangePasswordController(@NotNull SuccessLoadingView successLoadingView) {
        Intrinsics.checkParameterIsNotNull(successLoadingView, "changePasswordInterface");
        this.changePasswordView = successLoadingView;
        this.changePasswordModel = new ChangePasswordModel(this);
    }

    @NotNull
    public final SuccessLoadingView getChangePasswordView() {
        return this.changePasswordView;
    }

    @Override
    public void changePassword(@NotNull Context context, @NotNull String oldPwd, @NotNull String newPwd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(oldPwd, "oldPwd");
        Intrinsics.checkParameterIsNotNull(newPwd, "newPwd");
        // Reads the field once into a local, so the null check and the call use the same model.
        ChangePasswordModel changePasswordModel = this.changePasswordModel;
        if (changePasswordModel != null) {
            changePasswordModel.doRequest(context, oldPwd, newPwd);
        }
    }

    @Override
    public void changeSuccess() {
        // The view is read when the callback fires, so a view set after construction gets later
        // updates.
        SuccessLoadingView successLoadingView = this.changePasswordView;
        if (successLoadingView != null) {
            successLoadingView.changeSuccess();
        }
    }

    @Override
    public void hideLoading() {
        BaseView loadingView = this.changePasswordView;
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        BaseView loadingView = this.changePasswordView;
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    @Override
    public void showToast(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        BaseView loadingView = this.changePasswordView;
        if (loadingView != null) {
            loadingView.showToast(message);
        }
    }

    /**
     * The parameter check rejects null, so the setter cannot clear the view.
     */
    public final void setChangePasswordView(@NotNull SuccessLoadingView successLoadingView) {
        Intrinsics.checkParameterIsNotNull(successLoadingView, "<set-?>");
        this.changePasswordView = successLoadingView;
    }

    @NotNull
    public final ChangePasswordModel getChangePasswordModel() {
        return this.changePasswordModel;
    }

    public final void setChangePasswordModel(@NotNull ChangePasswordModel changePasswordModel) {
        Intrinsics.checkParameterIsNotNull(changePasswordModel, "<set-?>");
        this.changePasswordModel = changePasswordModel;
    }
}
