/*
 * Dialog button handler that cancels a page's pending JavaScript dialog through the JsResult
 * passed to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

public final class CancelClickListener implements DialogInterface.OnClickListener
{
  public final JsResult result;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The button index is ignored.
    result.cancel();
  }

  public CancelClickListener(final JsResult jsResult) {
    this.result = jsResult;
  }
}
