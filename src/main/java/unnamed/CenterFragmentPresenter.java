/*
 * Sits between a RefreshableView and a CenterFragmentModel that it builds itself, handing itself
 * to the model so the model can call back through the ActionView methods. Loading and toast calls
 * pass straight to the view. showProgress starts model.load(), and hideProgress asks the view to
 * refresh.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CenterFragmentPresenter implements ActionView {
   @NotNull
   public RefreshableView view;
   @NotNull
   public CenterFragmentModel model;

   public CenterFragmentPresenter(@NotNull RefreshableView view) {
      this.view = view;
      // view is assigned first, so any callback reaching this presenter while the model is being
      // built still finds a view.
      this.model = new CenterFragmentModel(this);
   }

   @NotNull
   public final RefreshableView getView() {
      return this.view;
   }

   public final void setView(@NotNull RefreshableView view) {
      this.view = view;
   }

   @NotNull
   public final CenterFragmentModel getModel() {
      return this.model;
   }

   public final void setModel(@NotNull CenterFragmentModel model) {
      this.model = model;
   }

   @Override
   public void showLoading() {
      RefreshableView view = this.view;
      if(view != null) {
         view.showLoading();
      }
   }

   @Override
   public void hideLoading() {
      RefreshableView view = this.view;
      if(view != null) {
         view.hideLoading();
      }
   }

   @Override
   public void showProgress() {
      // Reads the field once into a local, so the null check and the call see the same model even
      // if setModel runs between them.
      CenterFragmentModel model = this.model;
      if(model != null) {
         model.load();
      }
   }

   @Override
   public void hideProgress() {
      RefreshableView view = this.view;
      if(view != null) {
         view.refresh();
      }
   }

   @Override
   public void showToast(@NotNull String message) {
      RefreshableView view = this.view;
      if(view != null) {
         view.showToast(message);
      }
   }
}
