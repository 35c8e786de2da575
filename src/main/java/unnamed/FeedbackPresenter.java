/*
 * Sits between a FeedbackView and a FeedbackModel. loadData hands the request to the model, and
 * the other contract methods pass data, messages and loading state straight to the view. The
 * constructor creates the presenter's own model and passes the presenter into it. Both the view
 * and the model can be replaced through the setters.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.FeedBackInfo;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackPresenter implements FeedbackContract {
    @NotNull
    public FeedbackView view;
    @NotNull
    public FeedbackModel model;

    public FeedbackPresenter(@NotNull FeedbackView feedbackInterface) {
        Intrinsics.checkParameterIsNotNull(feedbackInterface, "feedbackInterface");
        // The view is stored before the model is built, so the presenter already holds its view
        // when it is handed to FeedbackModel.
        this.view = feedbackInterface;
        this.model = new FeedbackModel(this);
    }

    @NotNull
    public final FeedbackView getView() {
        return this.view;
    }

    public final void setView(@NotNull FeedbackView feedbackView) {
        Intrinsics.checkParameterIsNotNull(feedbackView, "<set-?>");
        this.view = feedbackView;
    }

    @NotNull
    public final FeedbackModel getModel() {
        return this.model;
    }

    public final void setModel(@NotNull FeedbackModel feedbackModel) {
        Intrinsics.checkParameterIsNotNull(feedbackModel, "<set-?>");
        this.model = feedbackModel;
    }

    @Override
    public void loadData(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        FeedbackModel feedbackModel = this.model;
        // The fields are public and mutable, so each call checks for null and does nothing when
        // the reference is missing.
        if (feedbackModel != null) {
            feedbackModel.doRequest(context);
        }
    }

    @Override
    public void setData(@Nullable List<FeedBackInfo> data) {
        FeedbackView feedbackView = this.view;
        if (feedbackView != null) {
            // A null list is passed to the view as it is.
            feedbackView.setData(data);
        }
    }

    @Override
    public void showToast(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        FeedbackView feedbackView = this.view;
        if (feedbackView != null) {
            feedbackView.showToast(message);
        }
    }

    @Override
    public void showLoading() {
        FeedbackView feedbackView = this.view;
        if (feedbackView != null) {
            feedbackView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        FeedbackView feedbackView = this.view;
        if (feedbackView != null) {
            feedbackView.hideLoading();
        }
    }
}
