package ch.quadevel.android.repository;

import V9.h_2;

import ch.quadevel.android.models.AdjustItem;
import ch.quadevel.android.models.AdjustItemCategory;
import ch.quadevel.android.models.db.FavoriteItem;
import ch.quadevel.android.models.db.MoreMenuItem;

import java.util.List;

import s9.y_2;

import x9.d_2;

/**
 * Repository for favorites, adjust items and more-menu entries. Methods taking a trailing
 * continuation are one-shot calls. The h_2-returning "Flow" methods take no continuation and are
 * the separate, non-suspending way to read the same data.
 */
public interface DbRepository {
   Object addFavorite(FavoriteItem favoriteItem, d_2<? super y_2> continuation);

   Object deleteFavorite(FavoriteItem favoriteItem, d_2<? super y_2> continuation);

   /**
    * One-shot read for a category. getAdjustItemsFlow below takes the same category key but
    * returns h_2 instead.
    */
   Object getAdjustItems(AdjustItemCategory category, d_2<? super List<AdjustItem>> continuation);

   h_2 getAdjustItemsFlow(AdjustItemCategory category);

   Object getAllFavorites(d_2<? super List<FavoriteItem>> continuation);

   h_2 getAllFavoritesFlow();

   h_2 getAllHomeScreenFavoritesFlow();

   h_2 getAllMoreMenuItemsFlow();

   Object getFavoriteById(String id, d_2<? super FavoriteItem> continuation);

   h_2 getFavoriteByIdFlow(String id);

   /**
    * Both URL lookups take the same MoreMenuItem.Type key. Callers must choose submit or plain URL
    * explicitly.
    */
   Object getSubmiturlByType(MoreMenuItem.Type type, d_2<? super String> continuation);

   Object getUrlByType(MoreMenuItem.Type type, d_2<? super String> continuation);

   Object setAdjustItems(List<AdjustItem> items, d_2<? super y_2> continuation);

   /**
    * The id, the name and the flag are all passed through, so the caller supplies the name even
    * when only the flag changes.
    */
   Object setFavoriteHomeScreenItem(String id, String name, boolean isHomeScreenItem, d_2<? super y_2> continuation);

   Object updateAllFavorites(List<FavoriteItem> favorites, d_2<? super y_2> continuation);

   Object updateAllMoreMenuItems(List<MoreMenuItem> items, d_2<? super y_2> continuation);
}
