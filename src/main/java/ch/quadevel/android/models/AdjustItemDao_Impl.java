/*
 * Reads and writes AdjustItem rows through Room; each row holds a category, an integer name, an
 * enabled flag and a type, and both enums are stored as their constant names. The constructor
 * builds one insert adapter and one update adapter that bind an entity's fields to statement
 * parameters. The private converters at the bottom supply the enum-to-text step for both adapters
 * and for the category filter of the queries. getAll runs one suspending query, while getAllFlow
 * re-runs the same query whenever the adjustitem table changes. insertAll and updateAll each wrap
 * a whole array in one transaction, so a batch is stored entirely or not at all.
 */
package ch.quadevel.android.models;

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

public final class AdjustItemDao_Impl implements AdjustItemDao {
    private final RoomDatabase __db;
    /**
     * Built once and reused by every insertAll call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAdjustItem;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdjustItem;

    public AdjustItemDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Bind positions 1 to 4 follow the column order in the INSERT text, so reordering the
        // columns there means reordering the binds below.
        this.__insertionAdapterOfAdjustItem = new EntityInsertionAdapter<AdjustItem>(__db) {
            @Override
            public String createQuery() {
                // When an inserted row clashes with an existing one on a unique or primary key,
                // the old row is deleted and the new one written in its place instead of the
                // insert failing.
                return "INSERT OR REPLACE INTO `AdjustItem` (`category`,`name`,`enabled`,`type`) VALUES (?,?,?,?)";
            }

            public void bind(final SupportSQLiteStatement statement, final AdjustItem entity) {
                statement.bindString(1, AdjustItemDao_Impl.this.__AdjustItemCategory_enumToString(entity.getCategory()));
                statement.bindLong(2, entity.getName());
                // SQLite has no boolean type, so enabled is stored as 1 or 0; the queries read any
                // nonzero value back as true, e.g. 2 becomes true.
                final int _tmp = entity.getEnabled() ? 1 : 0;
                statement.bindLong(3, _tmp);
                statement.bindString(4, AdjustItemDao_Impl.this.__AdjustItemType_enumToString(entity.getType()));
            }
        };
        // Updates find the stored row by its type, so the type acts as the row's identity here; an
        // item whose type matches no stored row changes nothing and raises no error.
        this.__updateAdapterOfAdjustItem = new EntityDeletionOrUpdateAdapter<AdjustItem>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT stops the statement on a constraint violation and throws, which in
                // updateAll skips setTransactionSuccessful and so rolls back the whole batch.
                return "UPDATE OR ABORT `AdjustItem` SET `category` = ?,`name` = ?,`enabled` = ?,`type` = ? WHERE `type` = ?";
            }

            public void bind(final SupportSQLiteStatement statement, final AdjustItem entity) {
                statement.bindString(1, AdjustItemDao_Impl.this.__AdjustItemCategory_enumToString(entity.getCategory()));
                statement.bindLong(2, entity.getName());
                final int _tmp = entity.getEnabled() ? 1 : 0;
                statement.bindLong(3, _tmp);
                statement.bindString(4, AdjustItemDao_Impl.this.__AdjustItemType_enumToString(entity.getType()));
                // Position 5 fills the WHERE clause with the same type as position 4, so an update
                // never changes an item's type; it only rewrites category, name and enabled.
                statement.bindString(5, AdjustItemDao_Impl.this.__AdjustItemType_enumToString(entity.getType()));
            }
        };
    }

    @Override
    public Object getAll(final AdjustItemCategory category,
            final Continuation<? super List<AdjustItem>> continuation) {
        final String _sql = "SELECT * FROM adjustitem WHERE category = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single argument is the category's constant name, e.g. DETAIL is bound as the text
        // "DETAIL".
        _statement.bindString(_argIndex, __AdjustItemCategory_enumToString(category));
        // Passed to both the executor and the query, so cancelling the calling coroutine can also
        // cancel the running SQLite query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false runs the read outside a transaction; the call suspends until the callable's list
        // is ready.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AdjustItem>>() {
            @Override
            public List<AdjustItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    // Column indexes are looked up by name once per query instead of being assumed
                    // from the SELECT * order; a missing column throws rather than reading the
                    // wrong one.
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Sized to the row count; with no matching rows the loop never runs and an
                    // empty list, not null, is returned.
                    final List<AdjustItem> _result = new ArrayList<AdjustItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AdjustItem _item;
                        final AdjustItemCategory _tmpCategory;
                        // An unrecognised stored text throws here, which fails the whole query
                        // instead of skipping that row.
                        _tmpCategory = __AdjustItemCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                        final int _tmpName;
                        _tmpName = _cursor.getInt(_cursorIndexOfName);
                        final boolean _tmpEnabled;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                        _tmpEnabled = _tmp != 0;
                        final AdjustItemType _tmpType;
                        _tmpType = __AdjustItemType_stringToEnum(_cursor.getString(_cursorIndexOfType));
                        _item = new AdjustItem(_tmpCategory,_tmpName,_tmpEnabled,_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled statement released even if a conversion
                    // throws; this statement serves only one query, so it is released at once,
                    // unlike in getAllFlow.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<AdjustItem>> getAllFlow(final AdjustItemCategory category) {
        final String _sql = "SELECT * FROM adjustitem WHERE category = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, __AdjustItemCategory_enumToString(category));
        // Watching the adjustitem table makes the flow run this callable once when collected and
        // again after each committed change to that table, emitting a fresh list each time.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"adjustitem"}, new Callable<List<AdjustItem>>() {
            @Override
            public List<AdjustItem> call() throws Exception {
                // No cancellation signal is passed, so a query already running finishes even if
                // the collector is cancelled.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<AdjustItem> _result = new ArrayList<AdjustItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AdjustItem _item;
                        final AdjustItemCategory _tmpCategory;
                        _tmpCategory = __AdjustItemCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                        final int _tmpName;
                        _tmpName = _cursor.getInt(_cursorIndexOfName);
                        final boolean _tmpEnabled;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                        _tmpEnabled = _tmp != 0;
                        final AdjustItemType _tmpType;
                        _tmpType = __AdjustItemType_stringToEnum(_cursor.getString(_cursorIndexOfType));
                        _item = new AdjustItem(_tmpCategory,_tmpName,_tmpEnabled,_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is only released once the callable is collected
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object insertAll(final AdjustItem[] adjustItem,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws for any element, setTransactionSuccessful is skipped and
                // endTransaction rolls back every row already written from this array.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAdjustItem.insert(adjustItem);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final AdjustItem[] adjustItem,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The count of updated rows from handleMultiple is discarded, so callers
                    // cannot tell how many items matched a stored type.
                    __updateAdapterOfAdjustItem.handleMultiple(adjustItem);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes each category as its constant name, the same text the reverse method accepts; a null
     * category throws NullPointerException from the switch before any case is tried.
     */
    private String __AdjustItemCategory_enumToString(final AdjustItemCategory _value) {
        switch (_value) {
            case HOME: return "HOME";
            case TEXT_PROGNOSIS: return "TEXT_PROGNOSIS";
            case DETAIL: return "DETAIL";
            // Reached only by a constant added to the enum but not to this switch, so each new
            // category needs a case here and in the reverse method.
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Matching is exact and case-sensitive, e.g. "detail" throws; a null column value throws
     * NullPointerException from the string switch.
     */
    private AdjustItemCategory __AdjustItemCategory_stringToEnum(final String _value) {
        switch (_value) {
            case "HOME": return AdjustItemCategory.HOME;
            case "TEXT_PROGNOSIS": return AdjustItemCategory.TEXT_PROGNOSIS;
            case "DETAIL": return AdjustItemCategory.DETAIL;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Same name-based mapping for the 19 item types; a type added to AdjustItemType without a case
     * here and below makes storing or reading it throw.
     */
    private String __AdjustItemType_enumToString(final AdjustItemType _value) {
        switch (_value) {
            case HOME_MULTI_MAP: return "HOME_MULTI_MAP";
            case HOME_FAVORITE_MAP: return "HOME_FAVORITE_MAP";
            case HOME_TEXT_PROGNOSIS: return "HOME_TEXT_PROGNOSIS";
            case HOME_WEATHER_TV: return "HOME_WEATHER_TV";
            case HOME_WEBCAMS: return "HOME_WEBCAMS";
            case TEXT_PROGNOSIS_NORTH_EAST: return "TEXT_PROGNOSIS_NORTH_EAST";
            case TEXT_PROGNOSIS_WEST: return "TEXT_PROGNOSIS_WEST";
            case TEXT_PROGNOSIS_SOUTH: return "TEXT_PROGNOSIS_SOUTH";
            case DETAIL_GENERAL_SITUATION: return "DETAIL_GENERAL_SITUATION";
            case DETAIL_OUTLOOKS: return "DETAIL_OUTLOOKS";
            case DETAIL_INFO: return "DETAIL_INFO";
            case DETAIL_SUN_MOON: return "DETAIL_SUN_MOON";
            case DETAIL_WIND: return "DETAIL_WIND";
            case DETAIL_WARNINGS: return "DETAIL_WARNINGS";
            case DETAIL_POLLEN: return "DETAIL_POLLEN";
            case DETAIL_POLLUTANTS: return "DETAIL_POLLUTANTS";
            case DETAIL_MEASURING_STATION: return "DETAIL_MEASURING_STATION";
            case DETAIL_NEARBY: return "DETAIL_NEARBY";
            case DETAIL_WEBCAMS: return "DETAIL_WEBCAMS";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    private AdjustItemType __AdjustItemType_stringToEnum(final String _value) {
        switch (_value) {
            case "HOME_MULTI_MAP": return AdjustItemType.HOME_MULTI_MAP;
            case "HOME_FAVORITE_MAP": return AdjustItemType.HOME_FAVORITE_MAP;
            case "HOME_TEXT_PROGNOSIS": return AdjustItemType.HOME_TEXT_PROGNOSIS;
            case "HOME_WEATHER_TV": return AdjustItemType.HOME_WEATHER_TV;
            case "HOME_WEBCAMS": return AdjustItemType.HOME_WEBCAMS;
            case "TEXT_PROGNOSIS_NORTH_EAST": return AdjustItemType.TEXT_PROGNOSIS_NORTH_EAST;
            case "TEXT_PROGNOSIS_WEST": return AdjustItemType.TEXT_PROGNOSIS_WEST;
            case "TEXT_PROGNOSIS_SOUTH": return AdjustItemType.TEXT_PROGNOSIS_SOUTH;
            case "DETAIL_GENERAL_SITUATION": return AdjustItemType.DETAIL_GENERAL_SITUATION;
            case "DETAIL_OUTLOOKS": return AdjustItemType.DETAIL_OUTLOOKS;
            case "DETAIL_INFO": return AdjustItemType.DETAIL_INFO;
            case "DETAIL_SUN_MOON": return AdjustItemType.DETAIL_SUN_MOON;
            case "DETAIL_WIND": return AdjustItemType.DETAIL_WIND;
            case "DETAIL_WARNINGS": return AdjustItemType.DETAIL_WARNINGS;
            case "DETAIL_POLLEN": return AdjustItemType.DETAIL_POLLEN;
            case "DETAIL_POLLUTANTS": return AdjustItemType.DETAIL_POLLUTANTS;
            case "DETAIL_MEASURING_STATION": return AdjustItemType.DETAIL_MEASURING_STATION;
            case "DETAIL_NEARBY": return AdjustItemType.DETAIL_NEARBY;
            case "DETAIL_WEBCAMS": return AdjustItemType.DETAIL_WEBCAMS;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Empty because both enums are converted by the private methods above, so no outside type
     * converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
