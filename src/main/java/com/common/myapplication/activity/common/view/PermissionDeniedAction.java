/*
 * Permission rationale that shows nothing to the user and resumes the pending request at once,
 * through one shared instance.
 */
package com.common.myapplication.activity.common.view;

import android.content.Context;

import java.util.List;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

public final class PermissionDeniedAction<T> implements Rationale<List<String>> {

   public static final PermissionDeniedAction instance = new PermissionDeniedAction<>();

   // Continues the permission request right away.
   @Override
   public final void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
      // Without this call the permission request would stay paused.
      executor.execute();
   }
}
