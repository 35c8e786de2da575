/*
 * Response handler whose success and failure methods do nothing, leaving the response text unused.
 */
package com.common.myapplication.activity.common.view;

import unnamed.TextCallback;
import org.jetbrains.annotations.Nullable;

public final class EmptyScanLogCallback implements TextCallback {
   @Override
   public void onFailure(@Nullable String s) {
   }

   @Override
   public void onSuccess(@Nullable String s) {
   }
}
