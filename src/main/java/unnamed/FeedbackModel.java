package unnamed;

import android.content.Context;

import com.common.myapplication.bean.FeedRequestInfo;
import com.google.gson.Gson;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004¨\u0006\f"},
        d2 = {"Lcom/common/myapplication/activity/my/model/FeedbackModel;", "Lcom/common/myapplication/activity/my/model/FeedbackModelInterface;", "feedbackPresenter", "Lcom/common/myapplication/activity/my/presenter/FeedbackPresenter;", "(Lcom/common/myapplication/activity/my/presenter/FeedbackPresenter;)V", "getFeedbackPresenter", "()Lcom/common/myapplication/activity/my/presenter/FeedbackPresenter;", "setFeedbackPresenter", "doRequest", "", "context", "Landroid/content/Context;", "app_release"},
        k = 1,
        mv = {1, 1, 15}
)
public final class FeedbackModel implements FeedbackModelInterface {
    @NotNull
    public FeedbackPresenter feedbackPresenter;

    @NotNull
    public final FeedbackPresenter getFeedbackPresenter() {
        return this.feedbackPresenter;
    }

    public final void setFeedbackPresenter(@NotNull FeedbackPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.feedbackPresenter = presenter;
    }

    @Override
    public void doRequest(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FeedbackPresenter presenter = this.feedbackPresenter;
        if (presenter != null) {
            presenter.showLoading();
        }

        XutilsRequest.Companion.request(context, Constants.Companion.getFeedbackViewUrl(), "", new TextCallback() {
            @Override
            public void onSuccess(@Nullable String result) {
                FeedbackPresenter loadingPresenter = FeedbackModel.this.getFeedbackPresenter();
                if (loadingPresenter != null) {
                    loadingPresenter.hideLoading();
                }

                FeedRequestInfo feedRequest = new Gson().fromJson(result, FeedRequestInfo.class);
                if (feedRequest.isSuccess()) {
                    FeedbackPresenter dataPresenter = FeedbackModel.this.getFeedbackPresenter();
                    if (dataPresenter != null) {
                        dataPresenter.setData(feedRequest.getData());
                    }
                } else {
                    FeedbackPresenter toastPresenter = FeedbackModel.this.getFeedbackPresenter();
                    if (toastPresenter != null) {
                        String text;
                        if (StringUtils2.INSTANCE.isEmpty(feedRequest.getMsg())) {
                            text = "获取失败";
                        } else {
                            text = feedRequest.getMsg();
                            if (text == null) {
                                Intrinsics.throwNpe();
                            }
                        }

                        toastPresenter.showToast(text);
                    }
                }

            }

            @Override
            public void onFailure(@Nullable String msg) {
                FeedbackPresenter loadingPresenter = FeedbackModel.this.getFeedbackPresenter();
                if (loadingPresenter != null) {
                    loadingPresenter.hideLoading();
                }

            }
        });
    }

    public FeedbackModel(@NotNull FeedbackPresenter feedbackPresenter) {
        super();
        Intrinsics.checkNotNullParameter(feedbackPresenter, "feedbackPresenter");
        this.feedbackPresenter = feedbackPresenter;
    }
}
