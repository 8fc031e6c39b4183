/*
 * Turns a one-argument call into one of two navigate-home actions, with the argument cast as
 * itemLookup. classId 0 uses the warnings card's handler and any other value uses the detail
 * screen's; nothing else is captured.
 */
package ch.quadevel.android.ui.screens.detail;

import j2.K_2;

public final class DetailItemMapper implements H9.c_2 {
   // selects which navigation action is run
   public final int classId;

   public DetailItemMapper(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object argument) {
      K_2 itemLookup = (K_2)argument;
      Object result;
      switch (this.classId) {
         case 0:
            result = DetailContentCardsKt$DetailWarningsCard$1.navigateToHomeScreen(itemLookup);
            break;
         default:
            result = DetailScreenKt$DetailScreen$2.invokeNavigateHome(itemLookup);
      }

      return result;
   }
}
