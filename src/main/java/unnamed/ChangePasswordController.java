package unnamed;

import android.content.Context;

public final class ChangePasswordController implements ChangePasswordPresenter {
    @NonNull2
    public SuccessLoadingView changePasswordView;
    @NonNull2
    public ChangePasswordModel changePasswordPresenter;

    public ChangePasswordController(@NonNull2 SuccessLoadingView successLoadingView) {
        KotlinIntrinsics.checkParameterIsNotNull(successLoadingView, "changePasswordInterface");
        this.changePasswordView = successLoadingView;
        this.changePasswordPresenter = new ChangePasswordModel(this);
    }

    @NonNull2
    public final SuccessLoadingView getChangePasswordView() {
        return this.changePasswordView;
    }

    @Override
    public void changePassword(@NonNull2 Context context, @NonNull2 String oldPwd, @NonNull2 String newPwd) {
        KotlinIntrinsics.checkParameterIsNotNull(context, "context");
        KotlinIntrinsics.checkParameterIsNotNull(oldPwd, "oldPwd");
        KotlinIntrinsics.checkParameterIsNotNull(newPwd, "newPwd");
        ChangePasswordModel changePasswordModel = this.changePasswordPresenter;
        if (changePasswordModel != null) {
            changePasswordModel.changePassword(context, oldPwd, newPwd);
        }
    }

    @Override
    public void changeSuccess() {
        SuccessLoadingView successLoadingView = this.changePasswordView;
        if (successLoadingView != null) {
            successLoadingView.changeSuccess();
        }
    }

    @Override
    public void hideLoading() {
        LoadingView loadingView = this.changePasswordView;
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        LoadingView loadingView = this.changePasswordView;
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    @Override
    public void showToast(@NonNull2 String message) {
        KotlinIntrinsics.checkParameterIsNotNull(message, "message");
        LoadingView loadingView = this.changePasswordView;
        if (loadingView != null) {
            loadingView.showToast(message);
        }
    }

    public final void setChangePasswordView(@NonNull2 SuccessLoadingView successLoadingView) {
        KotlinIntrinsics.checkParameterIsNotNull(successLoadingView, "<set-?>");
        this.changePasswordView = successLoadingView;
    }

    @NonNull2
    public final ChangePasswordModel getChangePasswordPresenter() {
        return this.changePasswordPresenter;
    }

    public final void setChangePasswordPresenter(@NonNull2 ChangePasswordModel changePasswordModel) {
        KotlinIntrinsics.checkParameterIsNotNull(changePasswordModel, "<set-?>");
        this.changePasswordPresenter = changePasswordModel;
    }
}
