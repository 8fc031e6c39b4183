/*
 * Room database base class; Room implements each abstract accessor to return the DAO for that
 * table group.
 */
package ch.quadevel.android.datasource;

import androidx.room.RoomDatabase;

import ch.quadevel.android.models.AdjustItemDao;
import ch.quadevel.android.models.db.FavoriteItemDao;
import ch.quadevel.android.models.db.MoreMenuItemDao;

public abstract class DbDataSource extends RoomDatabase {

    public abstract AdjustItemDao adjustItemDao();
    public abstract FavoriteItemDao favoriteItemDao();
    public abstract MoreMenuItemDao moreMenuItemDao();

}
