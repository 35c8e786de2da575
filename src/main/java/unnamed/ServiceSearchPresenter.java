/*
 * Connects a HomeView to a ServiceSearchModel built with this presenter as its HomeItemView
 * callback. Data, loading state and toasts are forwarded to the view. showError instead passes the
 * context and message into the model's own showError.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.HomeItemInfo;

import java.util.List;

public final class ServiceSearchPresenter implements HomeItemView {
   @bx0
   public HomeView view;
   @bx0
   public ServiceSearchModel model;

   public ServiceSearchPresenter(@bx0 HomeView serviceSearchInterface) {
      this.view = serviceSearchInterface;
      // The cast only picks the HomeItemView type that the model constructor takes; the object
      // passed is this presenter.
      this.model = new ServiceSearchModel((HomeItemView)this);
   }

   @bx0
   public final HomeView getView() {
      return this.view;
   }

   public final void setView(@bx0 HomeView view) {
      this.view = view;
   }

   @bx0
   public final ServiceSearchModel getModel() {
      return this.model;
   }

   public final void setModel(@bx0 ServiceSearchModel model) {
      this.model = model;
   }

   @Override
   public void showToast(@bx0 String message) {
      HomeView view = this.view;
      if(view != null) {
         view.showToast(message);
      }
   }

   /**
    * A null list is forwarded as is, leaving the view to handle an absent result.
    */
   @Override
   public void setData(@cx0 List<HomeItemInfo> data) {
      HomeView view = this.view;
      if(view != null) {
         view.setData(data);
      }
   }

   @Override
   public void showLoading() {
      HomeView view = this.view;
      if(view != null) {
         view.showLoading();
      }
   }

   @Override
   public void hideLoading() {
      HomeView view = this.view;
      if(view != null) {
         view.hideLoading();
      }
   }

   @Override
   public void showError(@bx0 Context context, @cx0 String errMsg) {
      ServiceSearchModel model = this.model;
      if(model != null) {
         model.showError(context,errMsg);
      }
   }
}
