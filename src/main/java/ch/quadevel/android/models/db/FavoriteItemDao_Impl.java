/*
 * Maps FavoriteItem objects to and from SQLite rows through Room. Each read builds a query, runs
 * it on the Room database and turns the cursor into objects through one shared row reader, so all
 * four reads agree on how columns become fields. The one-shot suspend reads release their query
 * after a single run. The Flow reads keep their query bound and rerun it whenever the FavoriteItem
 * table is written. Writes go through two adapters built once in the constructor: an
 * insert-or-replace for whole rows and a delete matched by id alone.
 */
package ch.quadevel.android.models.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * Reads and writes the FavoriteItem table. homeScreenItem is stored as 0 or 1; the order column
 * keeps the position the repository gives each favorite.
 */
public final class FavoriteItemDao_Impl implements FavoriteItemDao {
    private final RoomDatabase __db;
    /**
     * Built once and reused for every insertAll call; it prepares its statement from createQuery
     * and calls bind once per item.
     */
    private final EntityInsertionAdapter __insertionAdapterOfFavoriteItem;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFavoriteItem;

    public FavoriteItemDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteItem = new EntityInsertionAdapter<FavoriteItem>(__db) {
            @Override
            public String createQuery() {
                // A favorite with a stored id replaces that row, so the whole list can be written
                // again with new order values.
                return "INSERT OR REPLACE INTO `FavoriteItem` (`id`,`name`,`homeScreenItem`,`order`) VALUES (?,?,?,?)";
            }

            public void bind(final SupportSQLiteStatement statement, final FavoriteItem entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getName());
                // The flag goes in as 1 or 0; the home-screen query matches on 1, and the reader
                // treats any non-zero value as true.
                final int _tmp = entity.getHomeScreenItem() ? 1 : 0;
                statement.bindLong(3, _tmp);
                // Reads sort on this value, so two favorites with the same order come back in an
                // order SQLite does not define.
                statement.bindLong(4, entity.getOrder());
            }
        };
        this.__deletionAdapterOfFavoriteItem = new EntityDeletionOrUpdateAdapter<FavoriteItem>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `FavoriteItem` WHERE `id` = ?";
            }

            public void bind(final SupportSQLiteStatement statement, final FavoriteItem entity) {
                // Only the id is bound, so the name, flag and order of the passed item play no
                // part in which row is deleted.
                statement.bindString(1, entity.getId());
            }
        };
    }

    @Override
    public Object getAll(final Continuation<? super List<FavoriteItem>> continuation) {
        final String _sql = "SELECT * FROM FavoriteItem ORDER BY `order`";
        // No bind arguments, so the count is 0; the finally below releases the statement after
        // this single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets a cancelled coroutine abort the running query instead of waiting for it to finish.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false runs the read without opening a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    return __readFavoriteItems(_cursor);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<FavoriteItem>> getAllFlow() {
        final String _sql = "SELECT * FROM FavoriteItem ORDER BY `order`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list tells Room which writes rerun the query; any insert, replace or delete on
        // FavoriteItem makes the flow emit a fresh list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"FavoriteItem"}, new Callable<List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> call() throws Exception {
                // The statement stays bound across reruns, so each run closes only its cursor and
                // not the statement.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return __readFavoriteItems(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the query only when the Callable is finalized, because the flow may run
                // it again at any time before that.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<FavoriteItem>> getAllHomeScreenFavorites() {
        // Rows with homeScreenItem 0 are left out, but the flow watches the whole table, so a
        // change to such a row still reruns the query.
        final String _sql = "SELECT * FROM FavoriteItem WHERE homeScreenItem = 1 ORDER BY `order`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"FavoriteItem"}, new Callable<List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return __readFavoriteItems(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<FavoriteItem> getFavoriteByIdFlow(final String id) {
        final String _sql = "SELECT * FROM FavoriteItem WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The id is bound once here and reused by every rerun, so one flow always follows the same
        // favorite.
        _statement.bindString(1, id);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"FavoriteItem"}, new Callable<FavoriteItem>() {
            @Override
            public FavoriteItem call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // No row with this id gives null.
                    final List<FavoriteItem> _result = __readFavoriteItems(_cursor);
                    return _result.isEmpty() ? null : _result.get(0);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getFavoriteById(final String id, final Continuation<? super FavoriteItem> continuation) {
        final String _sql = "SELECT * FROM FavoriteItem WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FavoriteItem>() {
            @Override
            public FavoriteItem call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final List<FavoriteItem> _result = __readFavoriteItems(_cursor);
                    // This is the same lookup as getFavoriteByIdFlow but read once; the query is
                    // released right after, so each call acquires its own.
                    return _result.isEmpty() ? null : _result.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final FavoriteItem[] favoriteItem, final Continuation<? super Unit> continuation) {
        // true makes Room run this write on its transaction path; the begin and end below wrap the
        // adapter's per-item inserts.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction for the whole array: a failing item rolls back all of them.
                __db.beginTransaction();
                try {
                    // Inserts each array element in turn with the same prepared statement; an
                    // empty array writes nothing but still commits.
                    __insertionAdapterOfFavoriteItem.insert(favoriteItem);
                    // Without this mark, endTransaction rolls back, and this line is reached only
                    // if every insert succeeded.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final FavoriteItem favoriteItem, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the delete once for the item; an id with no stored row deletes nothing
                    // and raises no error.
                    __deletionAdapterOfFavoriteItem.handle(favoriteItem);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    private List<FavoriteItem> __readFavoriteItems(final Cursor _cursor) {
        // Columns are found by name, so SELECT * works whatever the table's column order; a
        // missing column throws IllegalArgumentException.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfHomeScreenItem = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreenItem");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        // Sized to the row count. Rows are added in cursor order, which is the ORDER BY of the
        // calling query.
        final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpHomeScreenItem = _cursor.getInt(_cursorIndexOfHomeScreenItem) != 0;
            final FavoriteItem _item = new FavoriteItem(_tmpId, _tmpName, _tmpHomeScreenItem);
            // order is not a constructor argument, so it is copied in with setOrder; without this
            // line a read would lose the stored position.
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            _result.add(_item);
        }
        return _result;
    }

    public static List<Class<?>> getRequiredConverters() {
        // Empty, because no type converter is needed: the boolean is mapped inline in bind and in
        // the reader.
        return Collections.emptyList();
    }
}
