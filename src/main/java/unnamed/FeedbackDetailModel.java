package unnamed;

import android.content.Context;

import com.common.myapplication.bean.FeedDetailRequestInfo;
import com.google.gson.Gson;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u001f\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0016\u00a2\u0006\u0002\u0010\u000eR\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004\u00a8\u0006\u000f"}, d2 = {"Lcom/common/myapplication/activity/my/model/FeedbackDetailModel;", "Lcom/common/myapplication/activity/my/model/FeedbackDetailModelInterface;", "feedbackDetailPresenterInterface", "Lcom/common/myapplication/activity/my/presenter/FeedbackDetailPresenterInterface;", "(Lcom/common/myapplication/activity/my/presenter/FeedbackDetailPresenterInterface;)V", "getFeedbackDetailPresenterInterface", "()Lcom/common/myapplication/activity/my/presenter/FeedbackDetailPresenterInterface;", "setFeedbackDetailPresenterInterface", "doRequest", "", "context", "Landroid/content/Context;", "id", "", "(Landroid/content/Context;Ljava/lang/Integer;)V", "app_release"}, k = 1, mv = {1, 1, 15})
public final class FeedbackDetailModel implements FeedbackDetailModelInterface {
  @NotNull
  public FeedbackDetailPresenterInterface feedbackDetailPresenterInterface;

  public FeedbackDetailModel(@NotNull FeedbackDetailPresenterInterface feedbackDetailPresenterInterface) {
    Intrinsics.checkParameterIsNotNull(feedbackDetailPresenterInterface, "feedbackDetailPresenterInterface");
    this.feedbackDetailPresenterInterface = feedbackDetailPresenterInterface;
  }

  @NotNull
  public final FeedbackDetailPresenterInterface getFeedbackDetailPresenterInterface() {
    return this.feedbackDetailPresenterInterface;
  }

  public final void setFeedbackDetailPresenterInterface(@NotNull FeedbackDetailPresenterInterface presenter) {
    Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
    this.feedbackDetailPresenterInterface = presenter;
  }

  @Override
  public void doRequest(@NotNull Context context, @Nullable Integer id) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    BaseView loadingView = this.feedbackDetailPresenterInterface;
    if(loadingView != null) {
      loadingView.showLoading();
    }
    String params = ParamsBuilder.Companion.idParams(id);
    XutilsRequest.Companion.request(context, Constants.companion.getFeedDetailUrl(), params, new TextCallback() {
      @Override
      public void onSuccess(@Nullable String result) {
        BaseView loadingView = FeedbackDetailModel.this.getFeedbackDetailPresenterInterface();
        if(loadingView != null) {
          loadingView.hideLoading();
        }
        FeedDetailRequestInfo requestInfo = new Gson().fromJson(result, FeedDetailRequestInfo.class);
        if(requestInfo.isSuccess()) {
          FeedbackDetailPresenterInterface presenter = FeedbackDetailModel.this.getFeedbackDetailPresenterInterface();
          if(presenter != null) {
            presenter.setData(requestInfo.getData());
          }
        } else {
          BaseView toastView = FeedbackDetailModel.this.getFeedbackDetailPresenterInterface();
          if(toastView != null) {
            String msg = requestInfo.getMsg();
            toastView.showToast(StringUtils2.INSTANCE.isEmpty(msg) ? "获取失败" : requestInfo.getMsg());
          }
        }
      }

      @Override
      public void onFailure(@Nullable String result) {
        BaseView loadingView = FeedbackDetailModel.this.getFeedbackDetailPresenterInterface();
        if(loadingView != null) {
          loadingView.hideLoading();
        }
      }
    });
  }
}
