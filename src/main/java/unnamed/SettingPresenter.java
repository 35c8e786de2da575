/*
 * Presenter for the settings screen. Version checks and logout are handed to a SharedPrefs model,
 * which the constructor builds with this presenter. Loading, toast, logout-success and
 * version-result calls are forwarded to the settings view. Each forwarding method reads its field
 * into a local and does nothing when it is null. Both collaborators can be swapped through setters
 * that reject null.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.activity.my.view.SettingInterface;
import com.common.myapplication.bean.VersionInfo;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SettingPresenter implements SettingPresenterInterface {
    @NotNull
    public SettingInterface settingView;
    @NotNull
    public SharedPrefs model;

    public SettingPresenter(@NotNull SettingInterface settingInterface) {
        Intrinsics.checkParameterIsNotNull(settingInterface, "settingInterface");
        settingView = settingInterface;
        // Passing this gives the model a reference back to the presenter.
        model = new SharedPrefs(this);
    }

    @NotNull
    public final SettingInterface getSettingView() {
        return settingView;
    }

    @Override
    public void checkVersion(@Nullable Context context) {
        SharedPrefs model = this.model;
        if (model != null) {
            model.doCheckVersion(context);
        }
    }

    @Override
    public void hideLoading() {
        // settingView is public and can be set to null without the setter; the check then skips
        // the call.
        BaseView view = this.settingView;
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void loginOutSuccess() {
        SettingInterface view = this.settingView;
        if (view != null) {
            view.loginOutSuccess();
        }
    }

    @Override
    public void setCheckVersion(@Nullable VersionInfo versionInfo) {
        SettingInterface view = this.settingView;
        if (view != null) {
            view.setCheckVersion(versionInfo);
        }
    }

    @Override
    public void showLoading() {
        BaseView view = this.settingView;
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showToast(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        BaseView view = this.settingView;
        if (view != null) {
            view.showToast(message);
        }
    }

    public final void setSettingView(@NotNull SettingInterface settingView) {
        Intrinsics.checkParameterIsNotNull(settingView, "<set-?>");
        this.settingView = settingView;
    }

    @NotNull
    public final SharedPrefs getModel() {
        return model;
    }

    @Override
    public void logout(@NotNull Context context) {
        // Unlike checkVersion, a null context is rejected here before the model is reached.
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPrefs model = this.model;
        if (model != null) {
            model.doLogout(context);
        }
    }

    public final void setModel(@NotNull SharedPrefs model) {
        Intrinsics.checkParameterIsNotNull(model, "<set-?>");
        // A model swapped in here receives later checkVersion and logout calls; the old one is no
        // longer used by this presenter.
        this.model = model;
    }
}
