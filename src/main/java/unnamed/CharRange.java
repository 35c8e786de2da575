/*
 * Adapts a Fragment to ImageSource. Starting activities, getting the context and checking
 * permission rationale all go to that fragment.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

public class CharRange extends ImageSource {
  public Fragment fragment;

  public CharRange(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void startActivity(Intent intent) {
    fragment.startActivity(intent);
  }

  @Override public Context getContext() {
    return fragment.getContext();
  }

  @Override public void startActivityForResult(Intent intent, int requestCode) {
    fragment.startActivityForResult(intent, requestCode);
  }

  /**
   * Below API 23 this returns false without asking the fragment; the && short-circuits before the
   * call.
   */
  @Override public boolean shouldShowRationale(String permission) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fragment.shouldShowRequestPermissionRationale(permission);
  }
}
