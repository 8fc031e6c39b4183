/*
 * Forwards a two-argument call either to the full detail screen composable or to a shop
 * bottom-sheet button. Each target takes six captured values plus cmp and the unboxed second
 * argument. Each constructor sets classId itself, so the stored values always line up with the
 * casts in invoke.
 */
package ch.quadevel.android.ui.screens.detail;

import ch.quadevel.android.ui.screens.shops.ShopsScreenKt;

public final class DetailRowComposable implements H9.e_2 {
   // selects which composable the call is forwarded to
   public final int classId;

   /**
    * f$0 and f$3 hold different types depending on the constructor: navController and
    * detailViewModel for classId 0, modifier and onClick for classId 1.
    */
   public final Object f$0;
   public final String f$1;
   public final int f$2;
   public final Object f$3;
   public final int f$4;
   public final int f$5;

   /**
    * Builds the detail screen call, with classId always 0.
    */
   public DetailRowComposable(j2.q_2 navController, String text, int value, DetailViewModel detailViewModel, int changed, int defaults) {
      this.classId = 0;
      this.f$0 = navController;
      this.f$1 = text;
      this.f$2 = value;
      this.f$3 = detailViewModel;
      this.f$4 = changed;
      this.f$5 = defaults;
   }

   /**
    * Builds the bottom-sheet button call, with classId always 1. It reuses f$1 for text and f$2
    * for icon, and both are passed before the modifier in f$0.
    */
   public DetailRowComposable(String text, int icon, h0.r_2 modifier, H9.a_2 onClick, int changed, int defaults) {
      this.classId = 1;
      this.f$1 = text;
      this.f$2 = icon;
      this.f$0 = modifier;
      this.f$3 = onClick;
      this.f$4 = changed;
      this.f$5 = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      V.m_2 cmp = (V.m_2)composerArg;
      int anInt = (Integer)changedArg;
      Object result;
      switch (this.classId) {
         case 0:
            result = DetailScreenKt.invokeDetailScreen((j2.q_2)this.f$0, this.f$1, this.f$2, (DetailViewModel)this.f$3, this.f$4, this.f$5, cmp, anInt);
            return result;
         default:
            result = ShopsScreenKt.bottomSheetButton(this.f$1, this.f$2, (h0.r_2)this.f$0, (H9.a_2)this.f$3, this.f$4, this.f$5, cmp, anInt);
            return result;
      }
   }
}
