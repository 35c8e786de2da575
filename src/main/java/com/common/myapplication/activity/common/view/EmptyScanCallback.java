package com.common.myapplication.activity.common.view;

import unnamed.Nullable3;
import unnamed.TextCallback;

public final class EmptyScanCallback implements TextCallback {
   @Override
   public void onTextChanged(@Nullable3 String s) {
   }

   @Override
   public void onTextSubmitted(@Nullable3 String s) {
   }
}
