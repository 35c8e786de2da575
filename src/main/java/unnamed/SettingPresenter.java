package unnamed;

import android.content.Context;

import com.common.myapplication.bean.VersionInfo;

/**
 * Forwards view calls to settingView and work calls to model; each forward is skipped when its
 * field is null.
 */
public final class SettingPresenter implements SettingPresenterInterface {
    @NonNull2
    public DeleteAwareInputConnection settingView;
    @NonNull2
    public SettingModel model;

    public SettingPresenter(@NonNull2 DeleteAwareInputConnection settingInterface) {
        Assertions.checkParameterIsNotNull(settingInterface, "settingInterface");
        settingView = settingInterface;
        // settingView is assigned first, so anything SettingModel calls back during construction
        // finds the view already set.
        model = new SettingModel(this);
    }

    @NonNull2
    public final DeleteAwareInputConnection getSettingView() {
        return settingView;
    }

    @Override
    public void checkVersion(@Nullable3 Context context) {
        SettingModel model = this.model;
        if (model != null) {
            model.checkVersion(context);
        }
    }

    @Override
    public void hideLoading() {
        BaseView view = this.settingView;
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void loginOutSuccess() {
        DeleteAwareInputConnection view = this.settingView;
        if (view != null) {
            view.loginOutSuccess();
        }
    }

    @Override
    public void setCheckVersion(@Nullable3 VersionInfo versionInfo) {
        DeleteAwareInputConnection view = this.settingView;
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
    public void showToast(@NonNull2 String message) {
        // A null message throws here, before it reaches the view.
        Assertions.checkParameterIsNotNull(message, "message");
        BaseView view = this.settingView;
        if (view != null) {
            view.showToast(message);
        }
    }

    public final void setSettingView(@NonNull2 DeleteAwareInputConnection settingView) {
        Assertions.checkParameterIsNotNull(settingView, "<set-?>");
        this.settingView = settingView;
    }

    @NonNull2
    public final SettingModel getModel() {
        return model;
    }

    @Override
    public void logout(@NonNull2 Context context) {
        // Null context throws before the model is reached.
        Assertions.checkParameterIsNotNull(context, "context");
        SettingModel model = this.model;
        if (model != null) {
            model.logout(context);
        }
    }

    /**
     * Replaces the model; later checkVersion and logout calls go to the new one.
     */
    public final void setModel(@NonNull2 SettingModel model) {
        Assertions.checkParameterIsNotNull(model, "<set-?>");
        this.model = model;
    }
}
