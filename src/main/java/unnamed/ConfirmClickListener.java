/*
 * Dialog button handler that confirms a page's pending JavaScript dialog through the JsResult
 * passed to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

public final class ConfirmClickListener implements DialogInterface.OnClickListener
{
  public final JsResult result;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Any button index confirms.
    result.confirm();
  }

  public ConfirmClickListener(final JsResult jsResult) {
    this.result = jsResult;
  }
}
