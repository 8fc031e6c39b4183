/*
 * Stores and reads the more-menu rows through Room. Writes either insert whole rows with
 * insert-or-replace or clear the table with one shared DELETE statement. Reads either stream the
 * full list in order as a Flow or fetch one URL column for all rows of a given type. The Type enum
 * crosses the database boundary as its constant name through a pair of switch-based converters.
 * Both converters must list the same names, or a row cannot be written and read back.
 */
package ch.quadevel.android.models.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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
 * Reads and writes the MoreMenuItem table, keyed by order. The type is stored as its constant
 * name; the title is not stored.
 */
public final class MoreMenuItemDao_Impl implements MoreMenuItemDao {
    private final RoomDatabase __db;
    /**
     * Built once and reused for every insertAll call; it binds all five columns for each item.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMoreMenuItem;
    /**
     * One prepared DELETE reused across calls; each acquire must be paired with a release so a
     * later deleteAll can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MoreMenuItemDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMoreMenuItem = new EntityInsertionAdapter<MoreMenuItem>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, an item whose key is already stored overwrites that row instead
                // of failing the insert.
                return "INSERT OR REPLACE INTO `MoreMenuItem` (`order`,`type`,`iconRes`,`url`,`submitUrl`) VALUES (?,?,?,?,?)";
            }

            public void bind(final SupportSQLiteStatement statement, final MoreMenuItem entity) {
                statement.bindLong(1, entity.getOrder());
                // The type goes in as a name string; a constant the converter does not list throws
                // here and rolls back the whole insertAll.
                statement.bindString(2, MoreMenuItemDao_Impl.this.__Type_enumToString(entity.getType()));
                // iconRes, url and submitUrl may be null; each is bound as SQL NULL so the reader
                // can give null back.
                if (entity.getIconRes() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getIconRes());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUrl());
                }
                if (entity.getSubmitUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSubmitUrl());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM MoreMenuItem";
            }
        };
    }

    @Override
    public Flow<List<MoreMenuItem>> getAllFlow() {
        final String _sql = "SELECT * FROM MoreMenuItem ORDER BY `order`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Any write to MoreMenuItem, deleteAll included, reruns the query and emits a new list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"MoreMenuItem"}, new Callable<List<MoreMenuItem>>() {
            @Override
            public List<MoreMenuItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so SELECT * does not depend on the table's
                    // column order; a missing column throws.
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfIconRes = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRes");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfSubmitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "submitUrl");
                    final List<MoreMenuItem> _result = new ArrayList<MoreMenuItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Built as a Spacer by the order constructor, then given the stored
                        // columns.
                        final MoreMenuItem _item = new MoreMenuItem(_cursor.getInt(_cursorIndexOfOrder));
                        // A stored name the converter does not know throws
                        // IllegalArgumentException and fails this run of the query.
                        _item.setType(__Type_stringToEnum(_cursor.getString(_cursorIndexOfType)));
                        // isNull is checked first so a NULL column comes back as null instead of
                        // as a number.
                        _item.setIconRes(_cursor.isNull(_cursorIndexOfIconRes) ? null : _cursor.getInt(_cursorIndexOfIconRes));
                        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                        _item.setSubmitUrl(_cursor.isNull(_cursorIndexOfSubmitUrl) ? null : _cursor.getString(_cursorIndexOfSubmitUrl));
                        _result.add(_item);
                    }
                    return _result;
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
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Takes the shared DELETE statement; the outer finally hands it back even if the
                // transaction throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // Removes every row; on an empty table it affects nothing and still
                        // commits.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Runs after endTransaction, so the statement is returned only once the
                    // transaction has closed.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final MoreMenuItem[] moreMenuItem, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All items go in inside one transaction, so a failure on any item leaves none
                    // of them stored.
                    __insertionAdapterOfMoreMenuItem.insert(moreMenuItem);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getUrlByType(final MoreMenuItem.Type type, final Continuation<? super List<String>> continuation) {
        // Returns the url of every row of this type; the query has no ORDER BY, so the order is
        // not set, and no matching row gives an empty list.
        return __selectColumnByType("SELECT url FROM MoreMenuItem WHERE type = ?", type, continuation);
    }

    @Override
    public Object getSubmitUrlByType(final MoreMenuItem.Type type, final Continuation<? super List<String>> continuation) {
        // Same lookup on the submitUrl column; for example, two Contact rows with one NULL
        // submitUrl give a two-item list that holds one null.
        return __selectColumnByType("SELECT submitUrl FROM MoreMenuItem WHERE type = ?", type, continuation);
    }

    /**
     * Runs a one-column query for the given type; a NULL column value stays null in the list.
     */
    private Object __selectColumnByType(final String _sql, final MoreMenuItem.Type type,
            final Continuation<? super List<String>> continuation) {
        // One bind argument, the type's name, matching how bind stores it in the type column.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, __Type_enumToString(type));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Index 0, because the query selects a single column.
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the one run, so each call acquires its own query.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes each constant as its own name; __Type_stringToEnum must accept the same strings, or
     * rows written here cannot be read back.
     */
    private String __Type_enumToString(final MoreMenuItem.Type _value) {
        switch (_value) {
            case Locations: return "Locations";
            case TopOffers: return "TopOffers";
            case Newsletter: return "Newsletter";
            case Contact: return "Contact";
            case Share: return "Share";
            case Settings: return "Settings";
            case Privacy: return "Privacy";
            case Impressum: return "Impressum";
            case ShopApp: return "ShopApp";
            case Unknown: return "Unknown";
            case Spacer: return "Spacer";
            // Reached only for a constant that is in the enum but not in this switch.
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Inverse of __Type_enumToString. The match is case-sensitive, so "contact" is not accepted.
     */
    private MoreMenuItem.Type __Type_stringToEnum(final String _value) {
        switch (_value) {
            case "Locations": return MoreMenuItem.Type.Locations;
            case "TopOffers": return MoreMenuItem.Type.TopOffers;
            case "Newsletter": return MoreMenuItem.Type.Newsletter;
            case "Contact": return MoreMenuItem.Type.Contact;
            case "Share": return MoreMenuItem.Type.Share;
            case "Settings": return MoreMenuItem.Type.Settings;
            case "Privacy": return MoreMenuItem.Type.Privacy;
            case "Impressum": return MoreMenuItem.Type.Impressum;
            case "ShopApp": return MoreMenuItem.Type.ShopApp;
            case "Unknown": return MoreMenuItem.Type.Unknown;
            case "Spacer": return MoreMenuItem.Type.Spacer;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Empty, because the Type mapping is done by the two private methods and not by a
        // converter class.
        return Collections.emptyList();
    }
}
