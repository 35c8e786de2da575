package unnamed;

import android.content.Context;

import com.common.myapplication.bean.MyRequestInfo;
import com.common.myapplication.bean.ServiceCardRequestInfo;
import com.common.myapplication.bean.UrlRequestInfo;
import com.google.gson.Gson;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016J\u0010\u0010\f\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016J\u0010\u0010\r\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004\u00a8\u0006\u000e", d2 = {"Lcom/common/myapplication/fragment/my/model/MyModel;",
        "Lcom/common/myapplication/fragment/my/model/MyModelInterface;", "myPresenterInterface",
        "Lcom/common/myapplication/fragment/my/presenter/MyPresenterInterface;",
        "(Lcom/common/myapplication/fragment/my/presenter/MyPresenterInterface;)V", "getMyPresenterInterface",
        "()Lcom/common/myapplication/fragment/my/presenter/MyPresenterInterface;", "setMyPresenterInterface",
        "doRequest", "", "context", "Landroid/content/Context;", "doServiceCardRequest", "doUrlsRequest", "app_release"}, k = 1, mv = {1,
        1, 15})
public final class MyModel implements MyModelInterface {
    @NotNull
    public
    MyPresenterInterface myPresenterInterface;

    @NotNull
    public final MyPresenterInterface getMyPresenterInterface() {
        return this.myPresenterInterface;
    }
    @Override
    public void doServiceCardRequest(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        XutilsRequest.Companion.request(context, Constants.companion.getMyCardsUrl(), "", new TextCallback() {
            @Override
            public void onSuccess(@Nullable String response) {
                ServiceCardRequestInfo info = new Gson().fromJson(response, ServiceCardRequestInfo.class);
                if (info.isSuccess()) {
                    MyPresenterInterface presenter = MyModel.this.getMyPresenterInterface();
                    if (presenter != null) {
                        presenter.showHomeItems(info.getData());
                    }
                }

            }

            @Override
            public void onFailure(@Nullable String response) {
            }
        });
    }

    @Override
    public void doUrlsRequest(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        XutilsRequest.Companion.request(context, Constants.companion.getMyWebRowsUrl(), "", new TextCallback() {
            @Override
            public void onSuccess(@Nullable String response) {
                UrlRequestInfo info = new Gson().fromJson(response, UrlRequestInfo.class);
                if (info.isSuccess()) {
                    MyPresenterInterface presenter = MyModel.this.getMyPresenterInterface();
                    if (presenter != null) {
                        presenter.showUrlList(info.getData());
                    }
                }

            }

            @Override
            public void onFailure(@Nullable String response) {
            }
        });
    }

    public final void setMyPresenterInterface(@NotNull MyPresenterInterface myPresenterInterface) {
        Intrinsics.checkParameterIsNotNull(myPresenterInterface, "<set-?>");
        this.myPresenterInterface = myPresenterInterface;
    }

    @Override
    public void doRequest(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        BaseView view = this.myPresenterInterface;
        if (view != null) {
            view.showLoading();
        }
        XutilsRequest.Companion.request(context, Constants.companion.getMyUserUrl(), "", new TextCallback() {
            @Override
            public void onSuccess(@Nullable String response) {
                BaseView view = MyModel.this.getMyPresenterInterface();
                if (view != null) {
                    view.hideLoading();
                }

                MyRequestInfo info = new Gson().fromJson(response, MyRequestInfo.class);
                if (info.isSuccess()) {
                    MyPresenterInterface presenter = MyModel.this.getMyPresenterInterface();
                    if (presenter != null) {
                        presenter.showUserInfo(info.getData());
                    }
                } else {
                    view = MyModel.this.getMyPresenterInterface();
                    if (view != null) {
                        String message;
                        if (StringUtils2.companion.isEmpty(info.getMsg())) {
                            message = "请求失败";
                        } else {
                            message = info.getMsg();
                            if (message == null) {
                                Intrinsics.throwNpe();
                            }
                        }

                        view.showToast(message);
                    }
                }

            }

            @Override
            public void onFailure(@Nullable String response) {
                BaseView view = MyModel.this.getMyPresenterInterface();
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    public MyModel(@NotNull MyPresenterInterface myPresenterInterface) {
        Intrinsics.checkParameterIsNotNull(myPresenterInterface, "myPresenterInterface");
        this.myPresenterInterface = myPresenterInterface;
    }
}
