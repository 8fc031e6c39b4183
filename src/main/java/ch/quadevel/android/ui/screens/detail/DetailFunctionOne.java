/*
 * Runs one of two one-argument actions for the detail screen, chosen by classId, with the single
 * captured object f$0 as the first argument of each.
 */
package ch.quadevel.android.ui.screens.detail;

import o0.C_2;

import x.E0_2;

public final class DetailFunctionOne implements H9.c_2 {
   // selects which action is run
   public final int classId;

   public final Object f$0;

   public DetailFunctionOne(Object rowObserver, int classId) {
      this.classId = classId;
      this.f$0 = rowObserver;
   }

   @Override
   public final Object invoke(Object argument) {
      Object result;
      switch (this.classId) {
         case 0:
            result = DetailScreenKt$DetailScreen$1.invokeGraphicsLayer((E0_2) this.f$0, (C_2) argument);
            return result;
         default:
            // The default path unboxes the argument as an Integer index, so it needs a non-null
            // Integer; case 0 instead casts the argument to C_2.
            int index = (Integer) argument;
            result = DetailScreenKt$DetailScreen$2.invokeSetSelectedSliderItem((DetailViewModel) this.f$0, index);
            return result;
      }
   }
}
