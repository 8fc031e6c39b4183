/*
 * Implements the DbDataSource Room database at schema version 1 over three tables: MoreMenuItem,
 * FavoriteItem and AdjustItem. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates these tables and forwards lifecycle events to the registered callbacks. The
 * invalidation tracker watches the same three tables so observers learn of writes. The DAO
 * accessors hand out lazily built implementations bound to this database. Table names and column
 * definitions must agree across createAllTables, onValidateSchema, the tracker and clearAllTables,
 * or opening the database fails validation.
 */
package ch.quadevel.android.datasource

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import ch.quadevel.android.models.AdjustItemDao
import ch.quadevel.android.models.AdjustItemDao_Impl
import ch.quadevel.android.models.db.FavoriteItemDao
import ch.quadevel.android.models.db.FavoriteItemDao_Impl
import ch.quadevel.android.models.db.MoreMenuItemDao
import ch.quadevel.android.models.db.MoreMenuItemDao_Impl

@Suppress("UNCHECKED_CAST")
internal class DbDataSource_Impl : DbDataSource() {
  /**
   * Built on first request and then reused, so every caller of moreMenuItemDao() gets the same
   * instance tied to this database.
   */
  private val _moreMenuItemDao: Lazy<MoreMenuItemDao> = lazy {
    MoreMenuItemDao_Impl(this)
  }

  private val _favoriteItemDao: Lazy<FavoriteItemDao> = lazy {
    FavoriteItemDao_Impl(this)
  }

  private val _adjustItemDao: Lazy<AdjustItemDao> = lazy {
    AdjustItemDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate carries the schema logic, while the concrete SQLite implementation comes from
    // the factory in config.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
            object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // MoreMenuItem is keyed by its order column, so two items with the same order cannot
        // coexist; order is backquoted because it is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoreMenuItem` (`order` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `iconRes` INTEGER, `url` TEXT, `submitUrl` TEXT, PRIMARY KEY(`order`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteItem` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `homeScreenItem` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // AdjustItem is keyed by type, so there is one row per type; name is stored as INTEGER,
        // and onValidateSchema must declare the same type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdjustItem` (`category` TEXT NOT NULL, `name` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`type`))")
        // room_master_table holds a single row with the identity hash, which RoomOpenHelper reads
        // on later opens to detect a schema change made without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32dc7cb13befdb8027153037c7bea466')")
      }

      // Used when the database is recreated destructively; after the tables are dropped, each
      // registered callback is notified through onDestructiveMigration.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `MoreMenuItem`")
        db.execSQL("DROP TABLE IF EXISTS `FavoriteItem`")
        db.execSQL("DROP TABLE IF EXISTS `AdjustItem`")
        // mCallbacks may be null when no callbacks were registered, hence the null check here and
        // in onCreate and onOpen.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The open connection is stored and the invalidation tracker initialized on it before any
        // callback runs, so callbacks see a fully set-up database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks the three tables in turn and returns on the first mismatch; the result is valid
      // only when all three match.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsMoreMenuItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // The arguments are name, SQL type, not-null flag, position in the primary key (1 for the
        // sole key column, 0 otherwise) and default value; for example, order is INTEGER, not
        // null, key position 1, matching PRIMARY KEY(`order`) in createAllTables.
        _columnsMoreMenuItem.put("order", TableInfo.Column("order", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreMenuItem.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreMenuItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreMenuItem.put("iconRes", TableInfo.Column("iconRes", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreMenuItem.put("url", TableInfo.Column("url", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreMenuItem.put("submitUrl", TableInfo.Column("submitUrl", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean no foreign keys or indices are expected, so an index present on disk
        // makes the comparison fail.
        val _foreignKeysMoreMenuItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMoreMenuItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMoreMenuItem: TableInfo = TableInfo("MoreMenuItem", _columnsMoreMenuItem,
                _foreignKeysMoreMenuItem, _indicesMoreMenuItem)
        val _existingMoreMenuItem: TableInfo = TableInfo.read(db, "MoreMenuItem")
        // The failure message prints the expected TableInfo followed by the one found, so the
        // differing column can be read off directly.
        if (!_infoMoreMenuItem.equals(_existingMoreMenuItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoreMenuItem(ch.quadevel.android.models.db.MoreMenuItem).
              | Expected:
              |""".trimMargin() + _infoMoreMenuItem + "\n"
                  + " Found:\n" + _existingMoreMenuItem)
        }
        val _columnsFavoriteItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsFavoriteItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteItem.put("homeScreenItem", TableInfo.Column("homeScreenItem", "INTEGER",
                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteItem.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFavoriteItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFavoriteItem: TableInfo = TableInfo("FavoriteItem", _columnsFavoriteItem,
                _foreignKeysFavoriteItem, _indicesFavoriteItem)
        val _existingFavoriteItem: TableInfo = TableInfo.read(db, "FavoriteItem")
        if (!_infoFavoriteItem.equals(_existingFavoriteItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FavoriteItem(ch.quadevel.android.models.db.FavoriteItem).
              | Expected:
              |""".trimMargin() + _infoFavoriteItem + "\n"
                  + " Found:\n" + _existingFavoriteItem)
        }
        val _columnsAdjustItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsAdjustItem.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAdjustItem.put("name", TableInfo.Column("name", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAdjustItem.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAdjustItem.put("type", TableInfo.Column("type", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAdjustItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAdjustItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAdjustItem: TableInfo = TableInfo("AdjustItem", _columnsAdjustItem,
                _foreignKeysAdjustItem, _indicesAdjustItem)
        val _existingAdjustItem: TableInfo = TableInfo.read(db, "AdjustItem")
        if (!_infoAdjustItem.equals(_existingAdjustItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |AdjustItem(ch.quadevel.android.models.AdjustItem).
              | Expected:
              |""".trimMargin() + _infoAdjustItem + "\n" + " Found:\n"
                  + _existingAdjustItem)
        }
        // Reached only after all three tables matched their expected definitions.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "32dc7cb13befdb8027153037c7bea466", "6515213ef46b4e38905a5496ad37dbac")
    // Only the name and callback are set on top of the context; everything else about the
    // connection is left to the factory in config.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // With no shadow tables or views, both maps are empty and the tracker observes exactly the
    // three entity tables.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MoreMenuItem", "FavoriteItem",
            "AdjustItem")
  }

  public override fun clearAllTables() {
    // Deletes every row while keeping the schema; assertNotMainThread rejects calls made on the
    // main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The three deletes share one transaction, so if any of them throws, the transaction ends
      // without being marked successful and no table is emptied.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `MoreMenuItem`")
      _db.execSQL("DELETE FROM `FavoriteItem`")
      _db.execSQL("DELETE FROM `AdjustItem`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file,
      // and VACUUM then reclaims freed pages; VACUUM is skipped while an outer transaction is
      // still open because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * on initialization that each was supplied.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(MoreMenuItemDao::class.java, MoreMenuItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoriteItemDao::class.java, FavoriteItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AdjustItemDao::class.java, AdjustItemDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared, so both this method and
   * getAutoMigrations return empty collections.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
            AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * The first call constructs the DAO, and later calls return the same instance.
   */
  public override fun moreMenuItemDao(): MoreMenuItemDao = _moreMenuItemDao.value

  public override fun favoriteItemDao(): FavoriteItemDao = _favoriteItemDao.value

  public override fun adjustItemDao(): AdjustItemDao = _adjustItemDao.value
}
