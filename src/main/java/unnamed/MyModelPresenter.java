package unnamed;

import android.content.Context;

import com.common.myapplication.bean.MyRequestInfo;
import com.common.myapplication.bean.ServiceCardRequestInfo;
import com.common.myapplication.bean.UrlRequestInfo;
import com.google.gson.Gson;

@lk0(
        bv = {1, 0, 3},
        d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016J\u0010\u0010\f\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016J\u0010\u0010\r\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004\u00a8\u0006\u000e"},
        d2 = {"Lcom/common/myapplication/fragment/my/model/MyModel;", "Lcom/common/myapplication/fragment/my/model/MyModelInterface;", "myPresenterInterface", "Lcom/common/myapplication/fragment/my/presenter/MyPresenterInterface;", "(Lcom/common/myapplication/fragment/my/presenter/MyPresenterInterface;)V", "getMyPresenterInterface", "()Lcom/common/myapplication/fragment/my/presenter/MyPresenterInterface;", "setMyPresenterInterface", "doRequest", "", "context", "Landroid/content/Context;", "doServiceCardRequest", "doUrlsRequest", "app_release"},
        k = 1,
        mv = {1, 1, 15}
)
public final class MyModelPresenter implements MyModelInterface {
    @pb1
    public MyPresenterInterface presenter;

    @pb1
    public final MyPresenterInterface getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(@pb1 MyPresenterInterface presenter) {
        fv0.f(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public void doRequest(@pb1 Context context) {
        fv0.f(context, "context");
        LoadingView loadingView = this.presenter;
        if (loadingView != null) {
            loadingView.showLoading();
        }

        String requestUrl = EventLogger.companion.getMyUserUrl();
        XutilsRequest.Companion.post(context, requestUrl, "", new TextCallback() {
            @Override
            public void onSuccess(@qb1 String result) {
                LoadingView view = MyModelPresenter.this.getPresenter();
                if (view != null) {
                    view.hideLoading();
                }

                Gson gS = new Gson();
                MyRequestInfo info = gS.fromJson(result, MyRequestInfo.class);
                if (info.isSuccess()) {
                    MyPresenterInterface myPresenter = MyModelPresenter.this.getPresenter();
                    if (myPresenter != null) {
                        myPresenter.setMyData(info.getData());
                    }
                } else {
                    view = MyModelPresenter.this.getPresenter();
                    if (view != null) {
                        String message;
                        if (StringUtils2.INSTANCE.isEmpty(info.getMsg())) {
                            message = "请求失败";
                        } else {
                            message = info.getMsg();
                            if (message == null) {
                                fv0.f();
                            }
                        }

                        view.showToast(message);
                    }
                }

            }

            @Override
            public void onFailure(@qb1 String result) {
                LoadingView view = MyModelPresenter.this.getPresenter();
                if (view != null) {
                    view.hideLoading();
                }

            }
        });
    }

    @Override
    public void doServiceCardRequest(@pb1 Context context) {
        fv0.f(context, "context");
        String requestUrl = EventLogger.companion.getMyCardsUrl();
        XutilsRequest.Companion.post(context, requestUrl, "", new TextCallback() {
            @Override
            public void onSuccess(@qb1 String result) {
                Gson gS = new Gson();
                ServiceCardRequestInfo info = gS.fromJson(result, ServiceCardRequestInfo.class);
                if (info.isSuccess()) {
                    MyPresenterInterface myPresenter = MyModelPresenter.this.getPresenter();
                    if (myPresenter != null) {
                        myPresenter.setServiceCards(info.getData());
                    }
                }

            }

            @Override
            public void onFailure(@qb1 String result) {
            }
        });
    }

    @Override
    public void doUrlsRequest(@pb1 Context context) {
        fv0.f(context, "context");
        String requestUrl = EventLogger.companion.getMyWebRowsUrl();
        XutilsRequest.Companion.post(context, requestUrl, "", new TextCallback() {
            @Override
            public void onSuccess(@qb1 String result) {
                Gson gS = new Gson();
                UrlRequestInfo info = gS.fromJson(result, UrlRequestInfo.class);
                if (info.isSuccess()) {
                    MyPresenterInterface myPresenter = MyModelPresenter.this.getPresenter();
                    if (myPresenter != null) {
                        myPresenter.setUrls(info.getData());
                    }
                }

            }

            @Override
            public void onFailure(@qb1 String result) {
            }
        });
    }

    public MyModelPresenter(@pb1 MyPresenterInterface myPresenterInterface) {
        super();
        fv0.f(myPresenterInterface, "myPresenterInterface");
        this.presenter = myPresenterInterface;
    }
}
