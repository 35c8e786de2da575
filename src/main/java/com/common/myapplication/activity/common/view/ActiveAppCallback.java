package com.common.myapplication.activity.common.view;

import unnamed.CacheStore;
import unnamed.EventLogger;
import unnamed.Nullable3;
import unnamed.TextCallback;

public final class ActiveAppCallback implements TextCallback {
   @Override
   public void onTextChanged(@Nullable3 String s) {
   }

   @Override
   public void onTextSubmitted(@Nullable3 String s) {
      CacheStore.instance.put(EventLogger.companion.getActiveStateKey(), "Y");
   }
}
