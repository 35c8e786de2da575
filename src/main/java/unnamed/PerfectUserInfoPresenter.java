/*
 * Sits between a UserTypeView and a PerfectUserInfoModel. Requests for addresses, user types, file
 * upload and saving go to the model, and loading state, results and toasts are passed on to the
 * view. The constructor creates the model with this presenter, so the two refer to each other from
 * the start. Each forwarding method checks its target for null before calling, except
 * saveUserInfo, which calls the model directly.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.AddressInfo;
import com.common.myapplication.bean.UserTypInfo;

import java.io.File;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PerfectUserInfoPresenter implements PerfectUserInfoPresenterInterface {
    @NotNull
    public UserTypeView perfectUserInfoInterface;
    @NotNull
    public PerfectUserInfoModel model;

    @NotNull
    public final UserTypeView getPerfectUserInfoInterface() {
        return this.perfectUserInfoInterface;
    }

    @NotNull
    public final PerfectUserInfoModel getModel() {
        return this.model;
    }

    @Override
    public void loadAddress(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PerfectUserInfoModel model = this.model;
        // The field is public and can be reassigned directly. If it is null, the call is skipped
        // instead of throwing.
        if (model != null) {
            model.dogetAddress(context);
        }

    }

    @Override
    public void loadUserTypes(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PerfectUserInfoModel model = this.model;
        if (model != null) {
            model.dogetUserType(context);
        }

    }

    @Override
    public void hideLoading() {
        // Read through the BaseView supertype, because hideLoading is a BaseView operation.
        BaseView view = this.perfectUserInfoInterface;
        if (view != null) {
            view.hideLoading();
        }

    }

    @Override
    public void loadSuccess(@Nullable String url) {
        // url is forwarded to the view without a check, so null reaches the view as is.
        UserTypeView view = this.perfectUserInfoInterface;
        if (view != null) {
            view.loadSuccess(url);
        }

    }

    @Override
    public void saveSuccess() {
        UserTypeView view = this.perfectUserInfoInterface;
        if (view != null) {
            view.saveSuccess();
        }

    }

    @Override
    public void setAddress(@Nullable List<AddressInfo> data) {
        UserTypeView view = this.perfectUserInfoInterface;
        if (view != null) {
            view.setAddress(data);
        }

    }

    @Override
    public void setUserType(@Nullable List<UserTypInfo> data) {
        UserTypeView view = this.perfectUserInfoInterface;
        if (view != null) {
            view.setUserType(data);
        }

    }

    @Override
    public void showLoading() {
        BaseView view = this.perfectUserInfoInterface;
        if (view != null) {
            view.showLoading();
        }

    }

    @Override
    public void showToast(@NotNull String message) {
        // Unlike the list and url callbacks, which pass null through, message is checked to be
        // non-null before it is forwarded.
        Intrinsics.checkNotNullParameter(message, "message");
        BaseView view = this.perfectUserInfoInterface;
        if (view != null) {
            view.showToast(message);
        }

    }

    public final void setPerfectUserInfoInterface(@NotNull UserTypeView view) {
        // Rejects null, so the view can become null only when the public field is written
        // directly.
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.perfectUserInfoInterface = view;
    }

    public final void setModel(@NotNull PerfectUserInfoModel model) {
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        this.model = model;
    }

    @Override
    public void uploadFile(@NotNull Context context, @Nullable File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        PerfectUserInfoModel model = this.model;
        if (model != null) {
            // file is not checked, so a null file reaches the model's uploadFile.
            model.uploadFile(context, file);
        }

    }

    @Override
    public void saveUserInfo(@NotNull Context context, @Nullable String address, @Nullable Integer gcId,
            @Nullable Integer xzId, @Nullable Integer communityId, @Nullable String nickName,
            @Nullable String userType) {
        Intrinsics.checkNotNullParameter(context, "context");
        // gcId, xzId and communityId are boxed and nullable, so a missing id reaches the model as
        // null rather than zero.
        this.model.doSaveInfo(context, address, gcId, xzId, communityId, nickName, userType);
    }

    public PerfectUserInfoPresenter(@NotNull UserTypeView perfectUserInfoInterface) {
        Intrinsics.checkNotNullParameter(perfectUserInfoInterface, "perfectUserInfoInterface");
        this.perfectUserInfoInterface = perfectUserInfoInterface;
        // Hands this presenter to the model it creates, so the model has a presenter to report to
        // from the moment it exists.
        this.model = new PerfectUserInfoModel(this);
    }
}
