package unnamed;

import android.content.Context;

import com.common.myapplication.bean.AddressRequestInfo;
import com.google.gson.Gson;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004\u00a8\u0006\f", d2 = {"Lcom/common/myapplication/activity/my/model/AddressModel;", "Lcom/common/myapplication/activity/my/model/AddressModelInterface;", "addressPresenterInterface", "Lcom/common/myapplication/activity/my/presenter/AddressPresenterInterface;", "(Lcom/common/myapplication/activity/my/presenter/AddressPresenterInterface;)V", "getAddressPresenterInterface", "()Lcom/common/myapplication/activity/my/presenter/AddressPresenterInterface;", "setAddressPresenterInterface", "doRequest", "", "context", "Landroid/content/Context;", "app_release"}, k = 1, mv = {1, 1, 15})
public final class AddressModel implements AddressModelInterface {
    @NotNull
    public AddressView addressPresenterInterface;
    
    public AddressModel(@NotNull
    AddressView addressPresenterInterface) {
        super();
        this.addressPresenterInterface = addressPresenterInterface;
    }
    
    @NotNull
    public final AddressView getAddressPresenterInterface() {
        return this.addressPresenterInterface;
    }
    
    public final void setAddressPresenterInterface(@NotNull
    AddressView addressPresenterInterface) {
        this.addressPresenterInterface = addressPresenterInterface;
    }
    
    @java.lang.Override()
    public void doRequest(@NotNull
    Context context) {
        BaseView view = this.addressPresenterInterface;
        if (view != null) {
            view.showLoading();
        }
        XutilsRequest.Companion.request(context, Constants.INSTANCE.getAddressUrl(), "", new TextCallback() {
            @java.lang.Override()
            public void onSuccess(@Nullable String result) {
                BaseView loadingView = AddressModel.this.getAddressPresenterInterface();
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                AddressRequestInfo info = new Gson().fromJson(result, AddressRequestInfo.class);
                if (info.isSuccess()) {
                    AddressView presenter = AddressModel.this.getAddressPresenterInterface();
                    if (presenter != null) {
                        presenter.setAddress(info.getData());
                    }
                } else {
                    BaseView toastView = AddressModel.this.getAddressPresenterInterface();
                    if (toastView != null) {
                        String message;
                        // Fall back to a default message when the server sends none
                        if (StringUtils2.INSTANCE.isEmpty(info.getMsg())) {
                            message = "\u83b7\u53d6\u5931\u8d25";
                        } else {
                            message = info.getMsg();
                            if (message == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                            }
                        }
                        toastView.showToast(message);
                    }
                }
            }

            @java.lang.Override()
            public void onFailure(@Nullable String result) {
                BaseView loadingView = AddressModel.this.getAddressPresenterInterface();
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
            }
        });
    }
}
