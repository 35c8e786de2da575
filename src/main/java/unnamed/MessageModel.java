package unnamed;

import android.content.Context;

import com.common.myapplication.bean.BaseInfo;
import com.google.gson.Gson;

/**
 * Loads the topic list and reports loading state and failures to the presenter.
 */
public final class MessageModel implements MessageModelInterface {

    @NonNull2
    public AddressWheelAdapter presenter;

    @Override
    public void fetchMessages(@NonNull2 Context context) {
        Assertions.checkParameterIsNotNull(context, "context");
        // The presenter is used here only through its BaseView methods.
        BaseView view = presenter;
        if (view != null) {
            view.showLoading();
        }

        // Both callbacks hide loading first, so the indicator clears on either path.
        XutilsRequest.Companion.request(context, EventLogger.companion.getTopicListUrl(), "", new TextCallback() {
            @Override
            public void onTextChanged(@Nullable3 String s) {
                BaseView loadingView = getPresenter();
                if (loadingView != null) {
                    loadingView.hideLoading();
                }

            }
            @Override
            public void onTextSubmitted(@Nullable3 String s) {
                BaseView loadingView = getPresenter();
                if (loadingView != null) {
                    loadingView.hideLoading();
                }

                BaseInfo info = (new Gson()).fromJson(s, BaseInfo.class);
                // On failure, show the server message or a default text
                if (!info.isSuccess()) {
                    BaseView toastView = getPresenter();
                    if (toastView != null) {
                        String message;
                        if (StringUtils2.INSTANCE.isEmpty(info.getMsg())) {
                            message = "获取失败";
                        } else {
                            message = info.getMsg();
                            // isEmpty was false, so msg is expected here; a null still throws.
                            if (message == null) {
                                Assertions.throwNpe();
                            }
                        }
                        toastView.showToast(message);
                    }
                }
            }
        });
    }

    @NonNull2
    public final AddressWheelAdapter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(@NonNull2 AddressWheelAdapter presenter) {
        // Null is rejected before the field changes.
        Assertions.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    /**
     * A non-null presenter is required; later view calls go to it.
     */
    public MessageModel(@NonNull2 AddressWheelAdapter messagePresenterInterface) {
        Assertions.checkParameterIsNotNull(messagePresenterInterface, "messagePresenterInterface");
        this.presenter = messagePresenterInterface;
    }
}
