/*
 * Forwards a two-argument call to one of ten composables from the detail, home favorite map,
 * pollen, radar, warnings, alarm detail and webcam screens, with classId choosing the target.
 * Three captured objects and an int are stored. invoke casts the objects to the chosen target's
 * parameter types, unboxes the second argument, and returns the target's result. Any classId
 * outside 0 to 8 reaches composeWebcamDetailInfoButton.
 */
package ch.quadevel.android.ui.screens.detail;

import C.y_2;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import ch.quadevel.android.models.apiResponses.UserSubscribedWarningLevel;
import ch.quadevel.android.models.apiResponses.WarningType;
import ch.quadevel.android.models.apiResponses.WebcamItem;
import ch.quadevel.android.ui.screens.home.favorite_map.HomeFavoriteMapKt;
import ch.quadevel.android.ui.screens.home.favorite_map.HomeFavoriteMapViewModel;
import ch.quadevel.android.ui.screens.pollen.PollenMapKt;
import ch.quadevel.android.ui.screens.pollen.PollenViewModel;
import ch.quadevel.android.ui.screens.radar.RadarScreenKt;
import ch.quadevel.android.ui.screens.radar.RadarViewModel;
import ch.quadevel.android.ui.screens.warnings.WarningsScreenKt;
import ch.quadevel.android.ui.screens.warnings.alarm.detail.AlarmDetailScreenKt;
import ch.quadevel.android.ui.screens.webcams.WebcamsScreenKt;
import ch.quadevel.android.ui.screens.webcams.detail.WebcamDetailBottomSheetKt;
import ch.quadevel.android.ui.screens.webcams.detail.WebcamDetailInfoBottomSheetKt;
import ch.quadevel.android.utils.Resource;

public final class DetailScreenComposable implements H9.e_2 {
   // selects which composable the call is forwarded to
   public final int classId;

   /**
    * The three Object fields carry no type of their own; the case chosen by classId decides how
    * each is cast. Pairing values with the wrong classId therefore fails with ClassCastException
    * only when invoke runs.
    */
   public final Object f$0;
   public final Object f$1;
   public final Object f$2;
   /**
    * f$3 is passed unchanged to every target, right before cmp.
    */
   public final int f$3;

   /**
    * General constructor that stores first, second and third as f$0, f$1 and f$2 in order.
    */
   public DetailScreenComposable(Object first, Object second, Object third, int changed, int classId) {
      this.classId = classId;
      this.f$0 = first;
      this.f$1 = second;
      this.f$2 = third;
      this.f$3 = changed;
   }

   /**
    * Constructor used only for the home favorite map, with classId fixed at 2. It stores viewModel
    * in f$0 and navController in f$1, the reverse of parameter order.
    */
   public DetailScreenComposable(j2.q_2 navController, HomeFavoriteMapViewModel viewModel, h0.r_2 modifier, int changed) {
      this.classId = 2;
      this.f$1 = navController;
      this.f$0 = viewModel;
      this.f$2 = modifier;
      this.f$3 = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      V.m_2 cmp = (V.m_2)composerArg;
      // A null second argument throws NullPointerException here, before the switch.
      int index = (Integer)changedArg;
      switch (this.classId) {
         case 0:
            Object result = DetailContentCardsKt.restartWinterSportRow((NearbyInfo.WinterSport)this.f$0, (j2.q_2)this.f$1, (String)this.f$2, this.f$3, cmp, index);
            return result;
         case 1:
            result = DetailScreenKt.invokeDetailFavoriteButtons((FavoriteState)this.f$0, (H9.a_2)this.f$1, (H9.a_2)this.f$2, this.f$3, cmp, index);
            return result;
         case 2:
            // navController is read from f$1 and the view model from f$0, which undoes the swapped
            // storage in the dedicated constructor.
            result = HomeFavoriteMapKt.homeFavoriteMapComposable((j2.q_2)this.f$1, (HomeFavoriteMapViewModel)this.f$0, (h0.r_2)this.f$2, this.f$3, cmp, index);
            return result;
         case 3:
            result = PollenMapKt.callPollenMap((h0.r_2)this.f$0, (PollenViewModel)this.f$1, (Drawable)this.f$2, this.f$3, cmp, index);
            return result;
         case 4:
            result = RadarScreenKt.invokeRadarSuccess((y_2)this.f$0, (Resource)this.f$1, (RadarViewModel)this.f$2, this.f$3, cmp, index);
            return result;
         case 5:
            result = WarningsScreenKt.warningsErrorBottomSheetAction((y_2)this.f$0, (Resource)this.f$1, (H9.a_2)this.f$2, this.f$3, cmp, index);
            return result;
         case 6:
            result = AlarmDetailScreenKt.recomposeAlarmDetailScreenItem((WarningType)this.f$0, (UserSubscribedWarningLevel)this.f$1, (H9.c_2)this.f$2, this.f$3, cmp, index);
            return result;
         case 7:
            result = WebcamsScreenKt.recomposeWebcamsBottomSheet((WebcamItem)this.f$0, (H9.a_2)this.f$1, (H9.a_2)this.f$2, this.f$3, cmp, index);
            return result;
         case 8:
            result = WebcamDetailBottomSheetKt.recomposeWebcamDetailBottomSheet((H9.a_2)this.f$0, (Activity)this.f$1, (WebcamItem)this.f$2, this.f$3, cmp, index);
            return result;
         default:
            result = WebcamDetailInfoBottomSheetKt.composeWebcamDetailInfoButton((h0.r_2)this.f$0, (H9.a_2)this.f$1, (String)this.f$2, this.f$3, cmp, index);
            return result;
      }

   }
}
