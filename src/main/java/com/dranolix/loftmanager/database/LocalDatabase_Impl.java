/*
 * Builds, checks and clears the SQLite schema behind LocalDatabase: the five tables BirdInfoTable,
 * FollowUpTable, HistoryTable, DiseaseTable and NotesTable, plus room_master_table.
 * createOpenHelper wraps a delegate in RoomOpenHelper. RoomOpenHelper calls createAllTables for a
 * new file, dropAllTables when it falls back to a destructive rebuild, onValidateSchema after
 * creating or migrating, and onOpen once the connection is ready. The same five table names appear
 * in createAllTables, dropAllTables, createInvalidationTracker and clearAllTables, so adding or
 * renaming a table means editing all four. One BirdDao is created lazily and shared through the
 * volatile _loftDao field.
 */
package com.dranolix.loftmanager.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.database.BirdDao;

/**
 * Concrete database class whose methods either describe the schema to RoomOpenHelper or act on the
 * five tables through the inherited transaction helpers.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Shared DAO, null until raceDao() first runs. It is volatile so that a thread reading it
   * without the lock sees a fully constructed object.
   */
  public volatile BirdDao _loftDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 3. When the file holds another version,
    // RoomOpenHelper runs the configured migrations. If none apply and migration is not required,
    // it calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column list here must agree with the column maps in onValidateSchema(): name, type,
        // NOT NULL and PRIMARY KEY. Any drift makes onValidateSchema() report a mismatch. IF NOT
        // EXISTS leaves a table that already exists untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BirdInfoTable` (`idRef` TEXT NOT NULL, `ringNo` TEXT NOT NULL, `year` INTEGER NOT NULL, `type` TEXT NOT NULL, `color` TEXT NOT NULL, `f` TEXT NOT NULL, `m` TEXT NOT NULL, `fType` INTEGER NOT NULL, `mType` INTEGER NOT NULL, `loftName` TEXT NOT NULL, `sex` INTEGER NOT NULL, `notes` TEXT NOT NULL, `pic` TEXT NOT NULL, `status` INTEGER NOT NULL, `tormeNix` TEXT NOT NULL, `uptime` INTEGER, `createdTime` INTEGER NOT NULL, `pairNumber` INTEGER NOT NULL, `treatmentHistory` TEXT NOT NULL, PRIMARY KEY(`idRef`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FollowUpTable` (`idRef` TEXT NOT NULL, `nestNo` INTEGER NOT NULL, `pairType` TEXT NOT NULL, `f` TEXT NOT NULL, `m` TEXT NOT NULL, `fType` INTEGER NOT NULL, `mType` INTEGER NOT NULL, `loftName` TEXT NOT NULL, `mateType` INTEGER NOT NULL, `extraNestNo` INTEGER NOT NULL, `extraPairType` TEXT NOT NULL, `extraM` TEXT NOT NULL, `extraF` TEXT NOT NULL, `firstEggDate` INTEGER, `secondEggDate` INTEGER, `notes` TEXT NOT NULL, `pairNo` INTEGER NOT NULL, `activatedEggs` INTEGER, `hatchedEggs` INTEGER, `uptime` INTEGER, `createdTime` INTEGER NOT NULL, `ringNo1` TEXT NOT NULL, `ringNo2` TEXT NOT NULL, PRIMARY KEY(`idRef`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryTable` (`id` TEXT NOT NULL, `birdId` TEXT NOT NULL, `date` INTEGER NOT NULL, `distance` REAL NOT NULL, `timeTaken` REAL NOT NULL, `velocity` REAL NOT NULL, `type` INTEGER NOT NULL, `raceType` INTEGER NOT NULL, `startTime` REAL, `endTime` REAL, `uptime` INTEGER, `fromApp` INTEGER NOT NULL, `raceID` TEXT NOT NULL, `location` TEXT NOT NULL, `nosDay` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiseaseTable` (`id` TEXT NOT NULL, `birdId` TEXT NOT NULL, `date` INTEGER NOT NULL, `diseaseName` TEXT NOT NULL, `treatment` TEXT NOT NULL, `notes` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // NotesTable has no separate id: uptime is its primary key, so the table can hold only one
        // note per uptime value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotesTable` (`notes` TEXT NOT NULL, `uptime` INTEGER NOT NULL, PRIMARY KEY(`uptime`))");
        // room_master_table is kept out of every table list in this class. Its single row, id 42,
        // is overwritten by INSERT OR REPLACE rather than duplicated, and the stored hash must
        // equal the first hash passed to RoomOpenHelper, or opening an existing file fails the
        // identity check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fa54eb413ea9c8c47ad59d98e9218d6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped; room_master_table stays and createAllTables
        // later rewrites its row. Drop order does not matter because every foreign key set in
        // onValidateSchema is empty.
        _db.execSQL("DROP TABLE IF EXISTS `BirdInfoTable`");
        _db.execSQL("DROP TABLE IF EXISTS `FollowUpTable`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryTable`");
        _db.execSQL("DROP TABLE IF EXISTS `DiseaseTable`");
        _db.execSQL("DROP TABLE IF EXISTS `NotesTable`");
      }

      // No extra work runs after the tables are first created.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      // Without the tracker set up here, no LiveData query would ever be refreshed after a write.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored in the inherited field before the tracker is initialised
        // on the same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // Compares the expected schema of every table with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column is given name, SQL type, NOT NULL flag, position in the primary
        // key (0 for none, 1 for the first key column), default value and a created-from flag. The
        // map is sized to the column count, 19 here.
        final HashMap<String, TableInfo.Column> _columnsBirdInfoTable = new HashMap<String, TableInfo.Column>(19);
        _columnsBirdInfoTable.put("idRef", new TableInfo.Column("idRef", "TEXT", true, 1, null, 1));
        _columnsBirdInfoTable.put("ringNo", new TableInfo.Column("ringNo", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("f", new TableInfo.Column("f", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("m", new TableInfo.Column("m", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("fType", new TableInfo.Column("fType", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("mType", new TableInfo.Column("mType", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("loftName", new TableInfo.Column("loftName", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("tormeNix", new TableInfo.Column("tormeNix", "TEXT", true, 0, null, 1));
        // uptime is the only nullable column of this table, matching `uptime INTEGER` without NOT
        // NULL in createAllTables. Changing the flag on only one side makes the equals check below
        // fail.
        _columnsBirdInfoTable.put("uptime", new TableInfo.Column("uptime", "INTEGER", false, 0, null, 1));
        _columnsBirdInfoTable.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("pairNumber", new TableInfo.Column("pairNumber", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("treatmentHistory", new TableInfo.Column("treatmentHistory", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBirdInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBirdInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBirdInfoTable = new TableInfo("BirdInfoTable", _columnsBirdInfoTable, _foreignKeysBirdInfoTable, _indicesBirdInfoTable);
        // TableInfo.read takes the real columns, foreign keys and indices from the open file. A
        // column that is missing, extra, retyped or has a different NOT NULL or key position
        // therefore counts as a mismatch.
        final TableInfo _existingBirdInfoTable = TableInfo.read(_db, "BirdInfoTable");
        if (! _infoBirdInfoTable.equals(_existingBirdInfoTable)) {
          // The method returns on the first table that differs, so later tables go unchecked. The
          // message names the table and its model class and prints the expected and found
          // descriptions one after the other.
          return new RoomOpenHelper.ValidationResult(false, "BirdInfoTable(com.dranolix.loftmanager.model.BirdInfo).\n"
                  + " Expected:\n" + _infoBirdInfoTable + "\n"
                  + " Found:\n" + _existingBirdInfoTable);
        }
        // FollowUpTable has 23 columns. firstEggDate, secondEggDate, activatedEggs, hatchedEggs
        // and uptime are the nullable ones, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFollowUpTable = new HashMap<String, TableInfo.Column>(23);
        _columnsFollowUpTable.put("idRef", new TableInfo.Column("idRef", "TEXT", true, 1, null, 1));
        _columnsFollowUpTable.put("nestNo", new TableInfo.Column("nestNo", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("pairType", new TableInfo.Column("pairType", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("f", new TableInfo.Column("f", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("m", new TableInfo.Column("m", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("fType", new TableInfo.Column("fType", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("mType", new TableInfo.Column("mType", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("loftName", new TableInfo.Column("loftName", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("mateType", new TableInfo.Column("mateType", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("extraNestNo", new TableInfo.Column("extraNestNo", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("extraPairType", new TableInfo.Column("extraPairType", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("extraM", new TableInfo.Column("extraM", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("extraF", new TableInfo.Column("extraF", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("firstEggDate", new TableInfo.Column("firstEggDate", "INTEGER", false, 0, null, 1));
        _columnsFollowUpTable.put("secondEggDate", new TableInfo.Column("secondEggDate", "INTEGER", false, 0, null, 1));
        _columnsFollowUpTable.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("pairNo", new TableInfo.Column("pairNo", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("activatedEggs", new TableInfo.Column("activatedEggs", "INTEGER", false, 0, null, 1));
        _columnsFollowUpTable.put("hatchedEggs", new TableInfo.Column("hatchedEggs", "INTEGER", false, 0, null, 1));
        _columnsFollowUpTable.put("uptime", new TableInfo.Column("uptime", "INTEGER", false, 0, null, 1));
        _columnsFollowUpTable.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("ringNo1", new TableInfo.Column("ringNo1", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("ringNo2", new TableInfo.Column("ringNo2", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowUpTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowUpTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowUpTable = new TableInfo("FollowUpTable", _columnsFollowUpTable, _foreignKeysFollowUpTable, _indicesFollowUpTable);
        final TableInfo _existingFollowUpTable = TableInfo.read(_db, "FollowUpTable");
        if (! _infoFollowUpTable.equals(_existingFollowUpTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FollowUpTable(com.dranolix.loftmanager.model.PairModel).\n"
                  + " Expected:\n" + _infoFollowUpTable + "\n"
                  + " Found:\n" + _existingFollowUpTable);
        }
        // In HistoryTable, distance, timeTaken and velocity are non-null REAL columns, while
        // startTime, endTime and uptime may be null. The REAL and INTEGER types here must match
        // the CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsHistoryTable = new HashMap<String, TableInfo.Column>(15);
        _columnsHistoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsHistoryTable.put("birdId", new TableInfo.Column("birdId", "TEXT", true, 0, null, 1));
        _columnsHistoryTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        _columnsHistoryTable.put("timeTaken", new TableInfo.Column("timeTaken", "REAL", true, 0, null, 1));
        _columnsHistoryTable.put("velocity", new TableInfo.Column("velocity", "REAL", true, 0, null, 1));
        _columnsHistoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("raceType", new TableInfo.Column("raceType", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("startTime", new TableInfo.Column("startTime", "REAL", false, 0, null, 1));
        _columnsHistoryTable.put("endTime", new TableInfo.Column("endTime", "REAL", false, 0, null, 1));
        _columnsHistoryTable.put("uptime", new TableInfo.Column("uptime", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("fromApp", new TableInfo.Column("fromApp", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("raceID", new TableInfo.Column("raceID", "TEXT", true, 0, null, 1));
        _columnsHistoryTable.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsHistoryTable.put("nosDay", new TableInfo.Column("nosDay", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryTable = new TableInfo("HistoryTable", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final TableInfo _existingHistoryTable = TableInfo.read(_db, "HistoryTable");
        if (! _infoHistoryTable.equals(_existingHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryTable(com.dranolix.loftmanager.model.TormeNixModel).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        // In DiseaseTable every column is NOT NULL, and id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsDiseaseTable = new HashMap<String, TableInfo.Column>(6);
        _columnsDiseaseTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDiseaseTable.put("birdId", new TableInfo.Column("birdId", "TEXT", true, 0, null, 1));
        _columnsDiseaseTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsDiseaseTable.put("diseaseName", new TableInfo.Column("diseaseName", "TEXT", true, 0, null, 1));
        _columnsDiseaseTable.put("treatment", new TableInfo.Column("treatment", "TEXT", true, 0, null, 1));
        _columnsDiseaseTable.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiseaseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiseaseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiseaseTable = new TableInfo("DiseaseTable", _columnsDiseaseTable, _foreignKeysDiseaseTable, _indicesDiseaseTable);
        final TableInfo _existingDiseaseTable = TableInfo.read(_db, "DiseaseTable");
        if (! _infoDiseaseTable.equals(_existingDiseaseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "DiseaseTable(com.dranolix.loftmanager.model.DiseaseModel).\n"
                  + " Expected:\n" + _infoDiseaseTable + "\n"
                  + " Found:\n" + _existingDiseaseTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNotesTable = new HashMap<String, TableInfo.Column>(2);
        _columnsNotesTable.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        // Key position 1 sits on uptime, not notes, mirroring PRIMARY KEY(`uptime`).
        _columnsNotesTable.put("uptime", new TableInfo.Column("uptime", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotesTable = new TableInfo("NotesTable", _columnsNotesTable, _foreignKeysNotesTable, _indicesNotesTable);
        final TableInfo _existingNotesTable = TableInfo.read(_db, "NotesTable");
        if (! _infoNotesTable.equals(_existingNotesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "NotesTable(com.dranolix.loftmanager.model.NotesModel).\n"
                  + " Expected:\n" + _infoNotesTable + "\n"
                  + " Found:\n" + _existingNotesTable);
        }
        // Reached only when all five tables matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6fa54eb413ea9c8c47ad59d98e9218d6", "0b40abfc37cd4b6b76f04a9d8eb76c53");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The SQLite configuration builder needs the context, so a null context fails at once. The
    // name is passed on as given; with the framework helper, a null name opens an in-memory
    // database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The SQLite implementation behind the database is whatever the configuration's factory
    // produces; the callback above is how Room hooks into it.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here are watched, so a table added to createAllTables but not to this
    // list would change without notifying observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BirdInfoTable","FollowUpTable","HistoryTable","DiseaseTable","NotesTable");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The five deletes share one transaction. If any of them throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls all of them back. room_master_table is
    // not touched, so the identity hash survives a clear.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BirdInfoTable`");
      _db.execSQL("DELETE FROM `FollowUpTable`");
      _db.execSQL("DELETE FROM `HistoryTable`");
      _db.execSQL("DELETE FROM `DiseaseTable`");
      _db.execSQL("DELETE FROM `NotesTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public BirdDao raceDao() {
    // Double-checked locking: once the field is set, calls return without taking the lock. The
    // second null check inside the lock stops two threads that both saw null from building two
    // DAOs, so every call returns the same instance.
    if (_loftDao != null) {
      return _loftDao;
    } else {
      synchronized(this) {
        if(_loftDao == null) {
          _loftDao = new BirdDao(this);
        }
        return _loftDao;
      }
    }
  }
}
