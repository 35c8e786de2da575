package com.common.myapplication.activity.common.view;

import android.content.Context;

import java.util.List;

import unnamed.ByteArrayIterator;
import unnamed.RequestExecutor;

public final class PermissionDeniedAction<T> implements ByteArrayIterator<List<String>> {

   public static final PermissionDeniedAction instance = new PermissionDeniedAction<>();

   // Continues the permission request right away.
   @Override
   public final void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
      executor.execute();
   }
}
