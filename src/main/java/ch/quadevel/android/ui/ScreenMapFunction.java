/*
 * Wraps one of several two-argument callbacks as a single object: four values and an int index are
 * captured at construction, and invoke forwards them, with the composer and flags it receives, to
 * the recompose function chosen by caseIndex. Cases 0 to 3 reach the navigation graph, the detail
 * screen, the radar map and the shops map; any other index reaches the webcams map. Each target
 * takes the captured values in its own order, so arg1 to arg4 must be filled to match the chosen
 * case.
 */
package ch.quadevel.android.ui;

import H9.e_2;

import V.m_2;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import ch.quadevel.android.models.apiResponses.ShopItem;
import ch.quadevel.android.models.apiResponses.WebcamItem;
import ch.quadevel.android.ui.screens.detail.DetailScreenKt;
import ch.quadevel.android.ui.screens.detail.DetailViewModel;
import ch.quadevel.android.ui.screens.radar.RadarMapKt;
import ch.quadevel.android.ui.screens.radar.RadarViewModel;
import ch.quadevel.android.ui.screens.shops.ShopsMapKt;
import ch.quadevel.android.ui.screens.shops.ShopsViewModel;
import ch.quadevel.android.ui.screens.webcams.WebcamsMapKt;
import ch.quadevel.android.ui.screens.webcams.WebcamsViewModel;
import ch.quadevel.android.utils.PreferencesHelper;
import ch.quadevel.android.utils.Resource;

import h0.r_2;

import j2.G_2;
import j2.q_2;

import java.util.List;

import t7.h_2;

public final class ScreenMapFunction implements e_2 {
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;
   public final int caseIndex;
   /**
    * Passed unchanged as the fifth argument to whichever function runs; invoke does nothing else
    * with it.
    */
   public final int index;

   public ScreenMapFunction(Object arg1, Object arg2, Object arg3, Object arg4, int index, int caseIndex) {
      this.caseIndex = caseIndex;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.index = index;
   }

   // Several two-argument recomposition callbacks share this class; caseIndex selects which one runs.
   @Override
   public final Object invoke(Object composer, Object flags) {
      if (this.caseIndex != 0) {
         if (this.caseIndex != 1) {
            if (this.caseIndex != 2) {
               if (this.caseIndex != 3) {
                  // Reached for every caseIndex outside 0 to 3. Here arg2 is the list and arg4 the
                  // view model, while the shops case expects the view model in arg2 and the list
                  // in arg3.
                  return WebcamsMapKt.recomposeWebcamsMap((r_2)this.arg1, (List)this.arg2, (WebcamItem)this.arg3, (WebcamsViewModel)this.arg4, this.index, (m_2)composer, (Integer)flags);
               } else {
                  return ShopsMapKt.recomposeShopsMap((r_2)this.arg1, (ShopsViewModel)this.arg2, (List)this.arg3, (ShopItem)this.arg4, this.index, (m_2)composer, (Integer)flags);
               }
            } else {
               return RadarMapKt.recomposeRadarMap((r_2)this.arg1, (RadarViewModel)this.arg2, (Drawable)this.arg3, (h_2)this.arg4, this.index, (m_2)composer, (Integer)flags);
            }
         } else {
            return DetailScreenKt.recomposeDetailScreen((String)this.arg1, (Resource)this.arg2, (DetailViewModel)this.arg3, (q_2)this.arg4, this.index, (m_2)composer, (Integer)flags);
         }
      } else {
         return NavigationGraphKt.recomposeNavigationGraph((G_2)this.arg1, (PreferencesHelper)this.arg2, (Activity)this.arg3, (e_2)this.arg4, this.index, (m_2)composer, (Integer)flags);
      }
   }
}
