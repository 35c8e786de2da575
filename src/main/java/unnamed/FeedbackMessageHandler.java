package unnamed;

import android.content.Context;

import com.common.myapplication.bean.UploadInfo;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * Forwards display calls to messageInterface and requests to its own MessageModel.
 */
public final class FeedbackMessageHandler implements MessagePresenterInterface {
  @NotNull
  public MessageInterface messageInterface;

  @NotNull
  public MessageModel presenter;

  @NotNull
  public final MessageInterface getMessageInterface() {
    return this.messageInterface;
  }

  @NotNull
  public final MessageModel getPresenter() {
    return this.presenter;
  }

  @Override
  public void showToast(@NotNull String message) {
    ih0.f(message, "message");
    // With a null view the call does nothing, and the message is dropped.
    LoadingView loadingView = this.messageInterface;
    if(loadingView != null) {
      loadingView.showToast(message);
    }
  }

  @Override
  public void showLoading() {
    LoadingView loadingView = this.messageInterface;
    if(loadingView != null) {
      loadingView.showLoading();
    }
  }

  @Override
  public void hideLoading() {
    LoadingView loadingView = this.messageInterface;
    if(loadingView != null) {
      loadingView.hideLoading();
    }
  }

  public FeedbackMessageHandler(@NotNull MessageInterface messageInterface) {
    ih0.f(messageInterface, "messageInterface");
    this.messageInterface = messageInterface;
    // messageInterface must be assigned before this line, because the model receives this handler
    // while the constructor is still running.
    this.presenter = new MessageModel(this);
  }

  @Override
  public void setData(@Nullable UploadInfo uploadInfo) {
    MessageInterface view = this.messageInterface;
    if(view != null) {
      view.setData(uploadInfo);
    }
  }

  public final void setPresenter(@NotNull MessageModel presenter) {
    ih0.f(presenter, "<set-?>");
    this.presenter = presenter;
  }

  @Override
  public void doRequest(@NotNull Context context) {
    ih0.f(context, "context");
    MessageModel model = this.presenter;
    if(model != null) {
      // Uses whichever model is current, so setPresenter redirects all later requests.
      model.doRequest(context);
    }
  }

  public final void setMessageInterface(@NotNull MessageInterface messageInterface) {
    ih0.f(messageInterface, "<set-?>");
    this.messageInterface = messageInterface;
  }
}
