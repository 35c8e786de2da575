package unnamed;

import android.content.Context;

import com.common.myapplication.bean.BaseInfo;
import com.google.gson.Gson;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J \u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\rH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004\u00a8\u0006\u000f"}, d2 = {"Lcom/common/myapplication/activity/my/model/ChangePasswordModel;", "Lcom/common/myapplication/activity/my/model/ChangePasswordModelInterface;", "changePasswordPresenterInterface", "Lcom/common/myapplication/activity/my/presenter/ChangePasswordPresenterInterface;", "(Lcom/common/myapplication/activity/my/presenter/ChangePasswordPresenterInterface;)V", "getChangePasswordPresenterInterface", "()Lcom/common/myapplication/activity/my/presenter/ChangePasswordPresenterInterface;", "setChangePasswordPresenterInterface", "doRequest", "", "context", "Landroid/content/Context;", "oldPwd", "", "newPwd", "app_release"}, k = 1, mv = {1, 1, 15})
public final class ChangePasswordModel implements ChangePasswordModelInterface {
    @NotNull
    public ChangePasswordPresenterInterface changePasswordPresenterInterface;

    public ChangePasswordModel(@NotNull ChangePasswordPresenterInterface changePasswordPresenterInterface) {
        Intrinsics.checkParameterIsNotNull(changePasswordPresenterInterface, "changePasswordPresenterInterface");
        this.changePasswordPresenterInterface = changePasswordPresenterInterface;
    }

    @NotNull
    public final ChangePasswordPresenterInterface getChangePasswordPresenterInterface() {
        return this.changePasswordPresenterInterface;
    }

    public final void setChangePasswordPresenterInterface(@NotNull ChangePasswordPresenterInterface changePasswordPresenterInterface) {
        Intrinsics.checkParameterIsNotNull(changePasswordPresenterInterface, "<set-?>");
        this.changePasswordPresenterInterface = changePasswordPresenterInterface;
    }

    @Override
    public void doRequest(@NotNull Context context, @NotNull String oldPwd, @NotNull String newPwd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(oldPwd, "oldPwd");
        Intrinsics.checkParameterIsNotNull(newPwd, "newPwd");
        BaseView baseView = this.changePasswordPresenterInterface;
        if (baseView != null) {
            baseView.showLoading();
        }
        String params = ParamsBuilder.Companion.passwordParams(oldPwd, newPwd);
        XutilsRequest.Companion.request(context, Constants.Companion.getChangePasswordUrl(), params, new TextCallback() {
            @Override
            public void onSuccess(@Nullable String result) {
                BaseView view = ChangePasswordModel.this.getChangePasswordPresenterInterface();
                if (view != null) {
                    view.hideLoading();
                }
                BaseInfo info = new Gson().fromJson(result, BaseInfo.class);
                if (info.isSuccess()) {
                    ChangePasswordPresenterInterface presenter = ChangePasswordModel.this.getChangePasswordPresenterInterface();
                    if (presenter != null) {
                        presenter.changeSuccess();
                    }
                } else {
                    BaseView errorView = ChangePasswordModel.this.getChangePasswordPresenterInterface();
                    if (errorView != null) {
                        String message;
                        if (StringUtils2.Companion.isEmpty(info.getMsg())) {
                            message = "\u4fee\u6539\u5931\u8d25";
                        } else {
                            message = info.getMsg();
                            if (message == null) {
                                Intrinsics.throwNpe();
                            }
                        }
                        errorView.showToast(message);
                    }
                }
            }

            @Override
            public void onFailure(@Nullable String error) {
                BaseView view = ChangePasswordModel.this.getChangePasswordPresenterInterface();
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
