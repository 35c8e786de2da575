package unnamed;

import android.content.Context;

import com.common.myapplication.bean.BaseInfo;
import com.common.myapplication.bean.VersionRequestInfo;
import com.google.gson.Gson;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = { 1, 0, 3 }, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0016J\u0010\u0010\f\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004\u00a8\u0006\r", d2 = { "Lcom/common/myapplication/activity/my/model/SettingModel;", "Lcom/common/myapplication/activity/my/model/SettingModelInterface;", "settingPresenterInterface", "Lcom/common/myapplication/activity/my/presenter/SettingPresenterInterface;", "(Lcom/common/myapplication/activity/my/presenter/SettingPresenterInterface;)V", "getSettingPresenterInterface", "()Lcom/common/myapplication/activity/my/presenter/SettingPresenterInterface;", "setSettingPresenterInterface", "doCheckVersion", "", "context", "Landroid/content/Context;", "doRequest", "app_release" }, k = 1, mv = { 1, 1, 15 })
public final class SharedPrefs implements StringUtils
{
    @NotNull
    public SettingPresenter presenter;

    public SharedPrefs(@NotNull final SettingPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "settingPresenterInterface");
        this.presenter = presenter;
    }

    @NotNull
    public final SettingPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void doCheckVersion(@Nullable final Context context) {
        final BaseView loadingView = this.presenter;
        if (loadingView != null) {
            loadingView.showLoading();
        }
        final String userInfo = UserConfigHelper.instance.getUserInfo(context);
        XutilsRequest.Companion.request(context, Constants.Companion.getVersionUrl(), userInfo, new TextCallback() {
            @Override
            public void onFailure(@Nullable final String s) {
                final BaseView view = SharedPrefs.this.getPresenter();
                if (view != null) {
                    view.hideLoading();
                }
            }
            @Override
            public void onSuccess(@Nullable final String s) {
                final BaseView view = SharedPrefs.this.getPresenter();
                if (view != null) {
                    view.hideLoading();
                }
                final VersionRequestInfo versionRequestInfo = new Gson().fromJson(s, VersionRequestInfo.class);
                if (versionRequestInfo.isSuccess()) {
                    final SettingPresenter settingPresenter = SharedPrefs.this.getPresenter();
                    if (settingPresenter != null) {
                        settingPresenter.setCheckVersion(versionRequestInfo.getData());
                    }
                }
            }
        });
    }

    public final void setPresenter(@NotNull final SettingPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public void doLogout(@NotNull final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        final BaseView loadingView = this.presenter;
        if (loadingView != null) {
            loadingView.showLoading();
        }
        final String userInfo = UserConfigHelper.instance.getUserInfo();
        XutilsRequest.Companion.request(context, Constants.Companion.getLogoutUrl(), userInfo, new TextCallback() {
            @Override
            public void onFailure(@Nullable final String s) {
                final BaseView view = SharedPrefs.this.getPresenter();
                if (view != null) {
                    view.hideLoading();
                }
            }
            @Override
            public void onSuccess(@Nullable final String s) {
                final BaseView view = SharedPrefs.this.getPresenter();
                if (view != null) {
                    view.hideLoading();
                }
                final BaseInfo baseInfo = new Gson().fromJson(s, BaseInfo.class);
                if (baseInfo.isSuccess()) {
                    final SettingPresenter settingPresenter = SharedPrefs.this.getPresenter();
                    if (settingPresenter != null) {
                        settingPresenter.loginOutSuccess();
                    }
                }
                else {
                    final BaseView toastView = SharedPrefs.this.getPresenter();
                    if (toastView != null) {
                        String msg;
                        if (StringUtils2.instance.isEmpty(baseInfo.getMsg())) {
                            msg = "获取失败";
                        }
                        else {
                            msg = baseInfo.getMsg();
                            if (msg == null) {
                                Intrinsics.throwNpe();
                            }
                        }
                        toastView.showToast(msg);
                    }
                }
            }
        });
    }
}
