package unnamed;

import android.content.Context;

import com.common.myapplication.bean.FeedDetailInfo;

/**
 * Relays model callbacks to the attached view and view requests to the model. Each call is
 * silently dropped when the target field is null.
 */
public final class FeedbackDetailPresenter implements FeedbackDetailView {
   @bx0
   public FeedbackDetailInterface view;
   @bx0
   public FeedbackDetailRequester model;

   public FeedbackDetailPresenter(@bx0 FeedbackDetailInterface feedbackDetailInterface) {
      this.view = feedbackDetailInterface;
      // The model reports back through this presenter, so its results reach the view only while
      // view is set.
      this.model = new FeedbackDetailRequester((FeedbackDetailView)this);
   }

   @bx0
   public final FeedbackDetailInterface getView() {
      return this.view;
   }

   /**
    * Passing null detaches the view, and later callbacks are then ignored.
    */
   public final void setView(@bx0 FeedbackDetailInterface view) {
      this.view = view;
   }

   @bx0
   public final FeedbackDetailRequester getModel() {
      return this.model;
   }

   public final void setModel(@bx0 FeedbackDetailRequester model) {
      this.model = model;
   }

   @Override
   public void showToast(@bx0 String message) {
      FeedbackDetailInterface view = this.view;
      if(view != null) {
         view.showToast(message);
      }
   }

   @Override
   public void setData(@cx0 FeedDetailInfo data) {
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

   /**
    * feedId may be null and is passed through to the model unchanged.
    */
   @Override
   public void bindContext(@bx0 Context context, @cx0 Integer feedId) {
      FeedbackDetailRequester model = this.model;
      if(model != null) {
         model.bindContext(context,feedId);
      }
   }
}
