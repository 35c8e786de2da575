/*
 * Presenter that links a ChangePasswordView with a ChangePasswordModel. The constructor stores the
 * view and builds a model that is given this presenter. changePassword forwards the context and
 * both passwords to the model's doRequest. changeSuccess, showLoading, hideLoading and showToast
 * pass straight through to the view. Each forwarding method reads its field once into a local and
 * skips the call when that local is null.
 */
package unnamed;

import android.content.Context;

public final class NetRequest implements ChangePasswordPresenterInterface {
    @NonNull2
    public ChangePasswordView companion;
    @NonNull2
    public ChangePasswordModel model;

    public NetRequest(@NonNull2 ChangePasswordView changePasswordInterface) {
        Assertions.f(changePasswordInterface, "changePasswordInterface");

        this.companion = changePasswordInterface;
        // The model receives this presenter, which gives it a route back to the view through the
        // forwarding methods below.
        this.model = new ChangePasswordModel(this);
    }

    @NonNull2
    public final ChangePasswordView getOkHttpClient() {
        // Returns the stored view.
        return this.companion;
    }

    public final void setCompanion(@NonNull2 ChangePasswordView companion) {
        Assertions.f(companion, "<set-?>");
        this.companion = companion;
    }

    @NonNull2
    public final ChangePasswordModel getModel() {
        return this.model;
    }

    public final void setModel(@NonNull2 ChangePasswordModel model) {
        Assertions.f(model, "<set-?>");
        this.model = model;
    }

    @Override
    public void changePassword(@NonNull2 Context context, @NonNull2 String oldPwd, @NonNull2 String newPwd) {
        Assertions.f(context, "context");
        Assertions.f(oldPwd, "oldPwd");
        Assertions.f(newPwd, "newPwd");
        // Reading the field into a local once means the null check and the call see the same
        // model, even if setModel runs in between.
        ChangePasswordModel model = this.model;
        if (model != null) {
            model.doRequest(context, oldPwd, newPwd);
        }

    }

    @Override
    public void changeSuccess() {
        ChangePasswordView view = this.companion;
        if (view != null) {
            view.changeSuccess();
        }

    }

    @Override
    public void hideLoading() {
        // Typed as BaseView because loading and toast calls need only the base interface, which
        // ChangePasswordView is assignable to.
        BaseView view = this.companion;
        if (view != null) {
            view.hideLoading();
        }

    }

    @Override
    public void showLoading() {
        BaseView view = this.companion;
        if (view != null) {
            view.showLoading();
        }

    }

    @Override
    public void showToast(@NonNull2 String message) {
        Assertions.f(message, "message");
        BaseView view = this.companion;
        if (view != null) {
            view.showToast(message);
        }

    }
}
