/*
 * Loads the Service tab's catalogue. It shows the loading indicator and posts an empty body to the
 * catalogue address. Either answer hides the indicator first, then gives the presenter the parsed
 * list or a toast.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.ServiceRequestInfo;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data layer of the Service tab: requests the service catalogue and hands it to the presenter;
 * a failed request or answer becomes a toast.
 */
public final class ServiceFragmentModel {
    @NotNull
    public final ServiceFragmentContract presenter;

    public ServiceFragmentModel(@NotNull ServiceFragmentContract presenter) {
        this.presenter = presenter;
    }

    public final void loadServices(@Nullable Context context) {
        presenter.showLoading();
        XutilsRequest.Companion.request(context, Constants.serviceListUrl, "", new TextCallback() {
            @Override
            public void onFailure(@Nullable String msg) {
                presenter.hideLoading();
                // A failure whose message is null, empty or the text "null" ends silently, with no
                // toast.
                if (!StringUtils2.isEmpty(msg)) {
                    presenter.showToast(msg);
                }
            }

            @Override
            public void onSuccess(@Nullable String text) {
                presenter.hideLoading();
                ServiceRequestInfo info = new Gson().fromJson(text, ServiceRequestInfo.class);
                if (info.isSuccess()) {
                    presenter.showServiceList(info.getData());
                } else {
                    // A refused answer shows the server's message, or a fixed "request error,
                    // please try again later" text when it has none.
                    presenter.showToast(StringUtils2.isEmpty(info.getMsg()) ? "请求出错，请稍后重试" : info.getMsg());
                }
            }
        });
    }
}
