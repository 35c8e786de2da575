/*
 * Sits between a message view and a message model. It builds its own model bound to itself,
 * forwards loadData to that model, and passes loading, toast and data calls back to the view. Both
 * the view and the model can be replaced through setters. Each call reads the current field, so a
 * swap takes effect on the next call.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.UploadInfo;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MessagePresenter implements AddressWheelAdapter {
  @NotNull
  public MessageInterface messageInterface;

  @NotNull
  public MessageModel model;

  @NotNull
  public final MessageInterface getMessageInterface() {
    return this.messageInterface;
  }

  @NotNull
  public final MessageModel getModel() {
    return this.model;
  }

  @Override
  public void showToast(@NotNull String message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    BaseView loadingView = this.messageInterface;
    if(loadingView != null) {
      loadingView.showToast(message);
    }
  }

  @Override
  public void showLoading() {
    BaseView loadingView = this.messageInterface;
    if(loadingView != null) {
      loadingView.showLoading();
    }
  }

  @Override
  public void hideLoading() {
    BaseView loadingView = this.messageInterface;
    if(loadingView != null) {
      loadingView.hideLoading();
    }
  }

  public MessagePresenter(@NotNull MessageInterface messageInterface) {
    Intrinsics.checkParameterIsNotNull(messageInterface, "messageInterface");
    this.messageInterface = messageInterface;
    // messageInterface is assigned first, so the presenter already has its view when the model
    // receives this presenter.
    this.model = new MessageModel(this);
  }

  @Override
  public void setData(@Nullable UploadInfo uploadInfo) {
    // uploadInfo may be null and is forwarded unchanged.
    MessageInterface view = this.messageInterface;
    if(view != null) {
      view.setData(uploadInfo);
    }
  }

  public final void setModel(@NotNull MessageModel model) {
    Intrinsics.checkParameterIsNotNull(model, "<set-?>");
    this.model = model;
  }

  @Override
  public void loadData(@NotNull Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    MessageModel model = this.model;
    if(model != null) {
      // Uses whichever model is current, so setModel redirects all later requests.
      model.fetchMessages(context);
    }
  }

  public final void setMessageInterface(@NotNull MessageInterface messageInterface) {
    Intrinsics.checkParameterIsNotNull(messageInterface, "<set-?>");
    // The new view gets no replay of earlier calls, so a loading indicator shown on the old view
    // is not hidden here.
    this.messageInterface = messageInterface;
  }
}
