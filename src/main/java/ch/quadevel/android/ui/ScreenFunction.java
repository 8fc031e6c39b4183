/*
 * Wraps one of several screen callbacks as a single object: three values captured at construction
 * sit in arg1 to arg3, and invoke adds the runtime argument and forwards all four to the function
 * chosen by caseIndex. Cases 0 to 4 reach navigation-graph building, the favorites list, the home
 * screen's location result, its lifecycle effect and the view model's location handling; any other
 * index reaches the temperature list. The captured values must match the types the chosen case
 * casts to, or invoke throws ClassCastException.
 */
package ch.quadevel.android.ui;

import D.y_2;

import H9.c_2;
import H9.e_2;

import V.H_2;
import V.Y_2;

import android.app.Activity;

import ch.quadevel.android.ui.screens.favorites.FavoritesScreenKt;
import ch.quadevel.android.ui.screens.favorites.FavoritesViewModel;
import ch.quadevel.android.ui.screens.home.HomeScreenKt;
import ch.quadevel.android.ui.screens.home.HomeViewModel;
import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewScreenKt;
import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewViewModel;
import ch.quadevel.android.utils.LocationsClient;

import e2.r_2;

import j2.E_2;
import j2.G_2;

public final class ScreenFunction implements c_2 {
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final int caseIndex;

   public ScreenFunction(Object arg1, Object arg2, Object arg3, int caseIndex) {
      this.caseIndex = caseIndex;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   // Several single-argument callbacks share this class; caseIndex selects which one runs.
   @Override
   public final Object invoke(Object argument) {
      if (this.caseIndex != 0) {
         if (this.caseIndex != 1) {
            if (this.caseIndex != 2) {
               if (this.caseIndex != 3) {
                  if (this.caseIndex != 4) {
                     // Reached for every caseIndex outside 0 to 4, for example 5 or -1.
                     return TemperatureOverviewScreenKt.temperatureListContent((Y_2)this.arg1, (Y_2)this.arg2, (TemperatureOverviewViewModel)this.arg3, (y_2)argument);
                  } else {
                     return HomeViewModel.handleLocationResult((W6.b_2)this.arg1, (HomeViewModel)this.arg2, (LocationsClient)this.arg3, (Boolean)argument);
                  }
               } else {
                  return HomeScreenKt.lifecycleEffect((r_2)this.arg1, (X9.c_2)this.arg2, (HomeViewModel)this.arg3, (H_2)argument);
               }
            } else {
               // Unboxing makes a null argument throw NullPointerException here, while case 4
               // passes the Boolean still boxed, so there a null reaches handleLocationResult.
               boolean booleanValue = (Boolean)argument;
               return HomeScreenKt.onLocationResult((X9.c_2)this.arg1, (HomeViewModel)this.arg2, (LocationsClient)this.arg3, booleanValue);
            }
         } else {
            return FavoritesScreenKt.favoritesListContent((Y_2)this.arg1, (Y_2)this.arg2, (FavoritesViewModel)this.arg3, (y_2)argument);
         }
      } else {
         return NavigationGraphKt.buildNavigationGraph((G_2)this.arg1, (Activity)this.arg2, (e_2)this.arg3, (E_2)argument);
      }
   }
}
