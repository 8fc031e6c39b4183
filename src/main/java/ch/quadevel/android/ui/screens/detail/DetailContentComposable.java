/*
 * Forwards a deferred two-argument call to one of twenty-one composable functions spread across
 * the app's screens, with classId choosing the target. A caller builds the object with two
 * captured objects and an int. When invoke runs, it unboxes its second argument, casts the
 * captured objects to the types the chosen target expects, and returns that target's result. All
 * fields are final, so each instance always calls the same target with the same captured values.
 */
package ch.quadevel.android.ui.screens.detail;

import C.G_2;
import C.y_2;

import ch.quadevel.android.models.apiResponses.Forecast;
import ch.quadevel.android.models.apiResponses.GeoData;
import ch.quadevel.android.models.apiResponses.Observation;
import ch.quadevel.android.models.apiResponses.ShopItem;
import ch.quadevel.android.models.apiResponses.WebcamItem;
import ch.quadevel.android.models.db.FavoriteItem;
import ch.quadevel.android.models.db.MoreMenuItem;
import ch.quadevel.android.ui.screens.favorites.FavoritesScreenKt;
import ch.quadevel.android.ui.screens.favorites.FavoritesViewModel;
import ch.quadevel.android.ui.screens.home.HomeScreenKt;
import ch.quadevel.android.ui.screens.home.HomeViewModel;
import ch.quadevel.android.ui.screens.home.text_prognosis.HomeTextPrognosisCardKt;
import ch.quadevel.android.ui.screens.more.MoreScreenKt;
import ch.quadevel.android.ui.screens.newsletter.NewsletterScreenKt;
import ch.quadevel.android.ui.screens.newsletter.NewsletterViewModel;
import ch.quadevel.android.ui.screens.pollen.PollenScreenKt;
import ch.quadevel.android.ui.screens.pollen.PollenViewModel;
import ch.quadevel.android.ui.screens.radar.RadarScreenKt;
import ch.quadevel.android.ui.screens.radar.RadarViewModel;
import ch.quadevel.android.ui.screens.shops.ShopsScreenKt;
import ch.quadevel.android.ui.screens.webcams.detail.WebcamDetailInfoBottomSheetKt;
import ch.quadevel.android.ui.shared.FilterBottomSheetItem;
import ch.quadevel.android.ui.shared.FilterBottomSheetKt;
import ch.quadevel.android.ui.shared.SalutationOption;
import ch.quadevel.android.ui.shared.SalutationSwtichKt;
import ch.quadevel.android.ui.shared.map.MapViewKt;
import ch.quadevel.android.ui.widget.WidgetConfigurationScreenKt;
import ch.quadevel.android.ui.widget.WidgetConfigurationViewModel;
import ch.quadevel.android.utils.Resource;

public final class DetailContentComposable implements H9.e_2 {
   // selects which composable the call is forwarded to
   public final int classId;

   /**
    * f$0 and f$1 are stored as plain Object, and their real type is fixed only by the case that
    * reads them. If a classId is paired with values of the wrong type, the mismatch shows up as a
    * ClassCastException inside invoke, not at construction.
    */
   public final Object f$0;
   public final Object f$1;
   /**
    * f$2 is passed unchanged as the int argument, right before cmp, to every target.
    */
   public final int f$2;

   /**
    * General constructor: first, second and changed map straight onto f$0, f$1 and f$2.
    */
   public DetailContentComposable(Object first, Object second, int changed, int classId) {
      this.classId = classId;
      this.f$0 = first;
      this.f$1 = second;
      this.f$2 = changed;
   }

   /**
    * Alternate constructor that takes the int first and a String last, and puts the String in f$1.
    * Cases 14 and 17 read their String from f$1 for this reason. For example, new
    * DetailContentComposable(3, 14, "b", "a") makes invoke call composeTableCell("a", "b", 3, cmp,
    * index).
    */
   public DetailContentComposable(int index, int classId, Object first, String str) {
      this.classId = classId;
      this.f$1 = str;
      this.f$0 = first;
      this.f$2 = index;
   }

   /**
    * Every case has the shape target(captured values, f$2, cmp, index) and returns the result
    * directly. The cases differ only in the casts and, for 14 and 17, in which field goes first.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      V.m_2 cmp = (V.m_2)composerArg;
      // The second argument is unboxed from Integer, so a null here throws NullPointerException
      // before any target is reached.
      int index = (Integer)changedArg;
      // Only classId values 0 to 19 have their own case. Any other value, including negative ones,
      // falls to the default and reaches recomposeWidgetConfiguration.
      switch (this.classId) {
         case 0:
            Object result = DetailContentCardsKt.restartDetailSunMoonCard((Forecast)this.f$0, (String)this.f$1, this.f$2, cmp, index);
            return result;
         case 1:
            result = DetailContentCardsKt.restartStoreRow((NearbyInfo.Store)this.f$0, (j2.q_2)this.f$1, this.f$2, cmp, index);
            return result;
         case 2:
            result = DetailContentCardsKt.restartDetailMeasuringStationCard((GeoData)this.f$0, (Observation)this.f$1, this.f$2, cmp, index);
            return result;
         case 3:
            result = FavoritesScreenKt.recomposeFavoritesContent((y_2)this.f$0, (FavoritesViewModel)this.f$1, this.f$2, cmp, index);
            return result;
         case 4:
            result = HomeScreenKt.recomposeSearchInput((HomeViewModel)this.f$0, (H9.a_2)this.f$1, this.f$2, cmp, index);
            return result;
         case 5:
            result = HomeScreenKt.recomposeSearchSuggestions((HomeViewModel)this.f$0, (H9.c_2)this.f$1, this.f$2, cmp, index);
            return result;
         case 6:
            result = HomeScreenKt.recomposeFavoritesSectionWeatherItem((FavoriteItem)this.f$0, (j2.q_2)this.f$1, this.f$2, cmp, index);
            return result;
         case 7:
            result = HomeTextPrognosisCardKt.recomposeHomeTextPrognosisCard((Resource)this.f$0, (j2.q_2)this.f$1, this.f$2, cmp, index);
            return result;
         case 8:
            result = MoreScreenKt.showMoreScreenRowItem((MoreMenuItem)this.f$0, (H9.a_2)this.f$1, this.f$2, cmp, index);
            return result;
         case 9:
            result = NewsletterScreenKt.newsletterFormWithModifier((h0.r_2)this.f$0, (NewsletterViewModel)this.f$1, this.f$2, cmp, index);
            return result;
         case 10:
            result = PollenScreenKt.recomposeGeneralPollenMap((G_2)this.f$0, (PollenViewModel)this.f$1, this.f$2, cmp, index);
            return result;
         case 11:
            result = RadarScreenKt.invokeRadarError((y_2)this.f$0, (H9.a_2)this.f$1, this.f$2, cmp, index);
            return result;
         case 12:
            result = RadarScreenKt.invokeTimelineIndicator((y_2)this.f$0, (RadarViewModel)this.f$1, this.f$2, cmp, index);
            return result;
         case 13:
            result = ShopsScreenKt.showShopBottomSheet((ShopItem)this.f$0, (H9.a_2)this.f$1, this.f$2, cmp, index);
            return result;
         case 14:
            // f$1 is passed before f$0 here, so the String given last to the alternate constructor
            // becomes the first argument.
            result = WebcamDetailInfoBottomSheetKt.composeTableCell((String)this.f$1, (String)this.f$0, this.f$2, cmp, index);
            return result;
         case 15:
            result = WebcamDetailInfoBottomSheetKt.composeWebcamDetailInfoBottomSheet((H9.a_2)this.f$0, (WebcamItem)this.f$1, this.f$2, cmp, index);
            return result;
         case 16:
            result = FilterBottomSheetKt.invokeCellLocation((FilterBottomSheetItem)this.f$0, (H9.a_2)this.f$1, this.f$2, cmp, index);
            return result;
         case 17:
            // The String from f$1 goes first and the callback in f$0 second, the reverse of field
            // order.
            result = FilterBottomSheetKt.invokeSearchBar((String)this.f$1, (H9.c_2)this.f$0, this.f$2, cmp, index);
            return result;
         case 18:
            result = SalutationSwtichKt.salutationSwitchScope((SalutationOption)this.f$0, (H9.c_2)this.f$1, this.f$2, cmp, index);
            return result;
         case 19:
            result = MapViewKt.mapOverlayAt((t7.h_2)this.f$0, (H9.f_2)this.f$1, this.f$2, cmp, index);
            return result;
         default:
            result = WidgetConfigurationScreenKt.recomposeWidgetConfiguration((q5.d_2)this.f$0, (WidgetConfigurationViewModel)this.f$1, this.f$2, cmp, index);
            return result;
      }

   }
}
