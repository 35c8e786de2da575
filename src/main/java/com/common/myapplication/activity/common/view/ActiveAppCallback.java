/*
 * Response handler that marks the app as activated when the activation request succeeds.
 */
package com.common.myapplication.activity.common.view;

import unnamed.CacheStore;
import unnamed.TextCallback;
import org.jetbrains.annotations.Nullable;
import unnamed.Constants;

public final class ActiveAppCallback implements TextCallback {
   @Override
   public void onFailure(@Nullable String s) {
   }

   @Override
   public void onSuccess(@Nullable String s) {
      // Stores "Y" whatever the response text holds, and a failure leaves the key unchanged.
      CacheStore.instance.put(Constants.companion.getActiveStateKey(), "Y");
   }
}
