/*
 * Fetches the topic list for a context. It shows loading through the presenter, then issues an
 * XutilsRequest with an empty third argument. Loading is hidden on both failure and success. On
 * success the response is parsed into BaseInfo with Gson, and if it reports no success a toast
 * shows the server message or a fixed fallback text. Nothing else from a successful response is
 * passed on.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.BaseInfo;
import com.google.gson.Gson;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MessageModel implements MessageModelInterface {

    @NotNull
    public AddressWheelAdapter presenter;

    @Override
    public void fetchMessages(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        BaseView view = presenter;
        if (view != null) {
            view.showLoading();
        }

        // The callback runs later and reads the presenter through getPresenter, so a presenter
        // replaced with setPresenter before the reply arrives gets the hideLoading and toast
        // calls.
        XutilsRequest.Companion.request(context, Constants.companion.getTopicListUrl(), "", new TextCallback() {
            @Override
            public void onFailure(@Nullable String response) {
                BaseView loadingView = getPresenter();
                if (loadingView != null) {
                    loadingView.hideLoading();
                }

            }
            @Override
            public void onSuccess(@Nullable String response) {
                BaseView loadingView = getPresenter();
                if (loadingView != null) {
                    loadingView.hideLoading();
                }

                // Gson returns null for a null response string, and info.isSuccess() then throws
                // NullPointerException.
                BaseInfo info = (new Gson()).fromJson(response, BaseInfo.class);
                // On failure, show the server message or a default text
                if (!info.isSuccess()) {
                    BaseView toastView = getPresenter();
                    if (toastView != null) {
                        String message;
                        // An empty message by StringUtils2 selects the fixed text; otherwise
                        // getMsg is read again, and a null from that second read throws through
                        // Intrinsics.throwNpe.
                        if (StringUtils2.INSTANCE.isEmpty(info.getMsg())) {
                            message = "获取失败";
                        } else {
                            message = info.getMsg();
                            if (message == null) {
                                Intrinsics.throwNpe();
                            }
                        }
                        toastView.showToast(message);
                    }
                }
            }
        });
    }

    @NotNull
    public final AddressWheelAdapter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(@NotNull AddressWheelAdapter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public MessageModel(@NotNull AddressWheelAdapter messagePresenterInterface) {
        Intrinsics.checkParameterIsNotNull(messagePresenterInterface, "messagePresenterInterface");
        this.presenter = messagePresenterInterface;
    }
}
