package unnamed;

import android.content.Context;

import com.common.myapplication.bean.UploadInfo;

/**
 * Forwards display calls to messageInterface and requests to its own MessageModel.
 */
public final class FeedbackMessageHandler implements MessagePresenterInterface {
  @bx0
  public MessageInterface messageInterface;

  @bx0
  public MessageModel presenter;

  @bx0
  public final MessageInterface getMessageInterface() {
    return this.messageInterface;
  }

  @bx0
  public final MessageModel getPresenter() {
    return this.presenter;
  }

  @Override
  public void showToast(@bx0 String message) {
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

  public FeedbackMessageHandler(@bx0 MessageInterface messageInterface) {
    ih0.f(messageInterface, "messageInterface");
    this.messageInterface = messageInterface;
    // messageInterface must be assigned before this line, because the model receives this handler
    // while the constructor is still running.
    this.presenter = new MessageModel(this);
  }

  @Override
  public void setData(@cx0 UploadInfo uploadInfo) {
    MessageInterface view = this.messageInterface;
    if(view != null) {
      view.setData(uploadInfo);
    }
  }

  public final void setPresenter(@bx0 MessageModel presenter) {
    ih0.f(presenter, "<set-?>");
    this.presenter = presenter;
  }

  @Override
  public void doRequest(@bx0 Context context) {
    ih0.f(context, "context");
    MessageModel model = this.presenter;
    if(model != null) {
      // Uses whichever model is current, so setPresenter redirects all later requests.
      model.doRequest(context);
    }
  }

  public final void setMessageInterface(@bx0 MessageInterface messageInterface) {
    ih0.f(messageInterface, "<set-?>");
    this.messageInterface = messageInterface;
  }
}
