/*
 * Connects a FeedbackDetailInterface view to a FeedbackDetailModel that it creates with itself as
 * the callback target. loadData hands the context and feed id to the model's doRequest.
 * showLoading, hideLoading, setData and showToast forward to the current view, each skipping the
 * call when the field is null. setView and setModel swap either side at runtime, and later calls
 * use the replacement.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.FeedDetailInfo;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public final class FeedbackDetailPresenter implements FeedbackDetailPresenterInterface {
   @NotNull
   public FeedbackDetailInterface view;
   @NotNull
   public FeedbackDetailModel model;

   public FeedbackDetailPresenter(@NotNull FeedbackDetailInterface feedbackDetailInterface) {
      this.view = feedbackDetailInterface;
      this.model = new FeedbackDetailModel(this);
   }

   @NotNull
   public final FeedbackDetailInterface getView() {
      return this.view;
   }

   public final void setView(@NotNull FeedbackDetailInterface view) {
      this.view = view;
   }

   @NotNull
   public final FeedbackDetailModel getModel() {
      return this.model;
   }

   public final void setModel(@NotNull FeedbackDetailModel model) {
      this.model = model;
   }

   @Override
   public void showToast(@NotNull String message) {
      FeedbackDetailInterface view = this.view;
      if(view != null) {
         view.showToast(message);
      }
   }

   @Override
   public void setData(@Nullable FeedDetailInfo data) {
      FeedbackDetailInterface view = this.view;
      if(view != null) {
         view.setData(data);
      }
   }

   @Override
   public void showLoading() {
      FeedbackDetailInterface view = this.view;
      if(view != null) {
         view.showLoading();
      }
   }

   @Override
   public void hideLoading() {
      FeedbackDetailInterface view = this.view;
      if(view != null) {
         view.hideLoading();
      }
   }

   @Override
   public void loadData(@NotNull Context context, @Nullable Integer feedId) {
      FeedbackDetailModel model = this.model;
      if(model != null) {
         model.doRequest(context,feedId);
      }
   }
}
