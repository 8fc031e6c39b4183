/*
 * Runs one of three no-argument actions on the single captured object. classId 0 navigates back, 1
 * navigates to the adjust screen, and any other value toggles the water row state. The default
 * case casts f$0 to a different type than the first two cases.
 */
package ch.quadevel.android.ui.screens.detail;

import V.Y_2;

public final class DetailSupplier implements H9.a_2 {
   // selects which action is run
   public final int classId;

   public final Object f$0;

   public DetailSupplier(Object navController, int classId) {
      this.classId = classId;
      this.f$0 = navController;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.classId) {
         case 0:
            result = DetailScreenKt$DetailScreen$1.invokeNavigateBack((j2.q_2)this.f$0);
            break;
         case 1:
            result = DetailScreenKt$WeatherDetailContent$1.invokeNavigateToAdjust((j2.q_2)this.f$0);
            break;
         default:
            result = DetailContentCardsKt.toggleWaterRowState((Y_2)this.f$0);
      }

      return result;
   }
}
