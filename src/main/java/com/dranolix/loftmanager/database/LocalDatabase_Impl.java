package com.dranolix.loftmanager.database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.database.BirdDao;
import app.core.data.database.BirdDao_Impl;
import t.z.h;
import t.z.j;

/**
 * Database holding five tables. It supplies the callback that creates and checks them, and a
 * single shared BirdDao.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Volatile so that the unlocked read in raceDao() sees a fully built instance published by
   * another thread; without it the double-checked locking there is not reliable.
   */
  public volatile BirdDao _loftDao;

  @Override
  public t.b0.a.c e(t.z.c configuration) {
    final j _openCallback = new j(configuration, new j.a(3) {
      @Override
      public void a(t.b0.a.b _db) {
        final t.b0.a.f.a _framework = (t.b0.a.f.a) _db;
        // Every column list here must agree with the column maps in b(): name, type, NOT NULL and
        // PRIMARY KEY. Any drift makes b() report a mismatch. IF NOT EXISTS leaves a table that
        // already exists untouched.
        _framework.k.execSQL("CREATE TABLE IF NOT EXISTS `BirdInfoTable` (`idRef` TEXT NOT NULL, `ringNo` TEXT NOT NULL, `year` INTEGER NOT NULL, `type` TEXT NOT NULL, `color` TEXT NOT NULL, `f` TEXT NOT NULL, `m` TEXT NOT NULL, `fType` INTEGER NOT NULL, `mType` INTEGER NOT NULL, `loftName` TEXT NOT NULL, `sex` INTEGER NOT NULL, `notes` TEXT NOT NULL, `pic` TEXT NOT NULL, `status` INTEGER NOT NULL, `tormeNix` TEXT NOT NULL, `uptime` INTEGER, `createdTime` INTEGER NOT NULL, `pairNumber` INTEGER NOT NULL, `treatmentHistory` TEXT NOT NULL, PRIMARY KEY(`idRef`))");
        _framework.k.execSQL("CREATE TABLE IF NOT EXISTS `FollowUpTable` (`idRef` TEXT NOT NULL, `nestNo` INTEGER NOT NULL, `pairType` TEXT NOT NULL, `f` TEXT NOT NULL, `m` TEXT NOT NULL, `fType` INTEGER NOT NULL, `mType` INTEGER NOT NULL, `loftName` TEXT NOT NULL, `mateType` INTEGER NOT NULL, `extraNestNo` INTEGER NOT NULL, `extraPairType` TEXT NOT NULL, `extraM` TEXT NOT NULL, `extraF` TEXT NOT NULL, `firstEggDate` INTEGER, `secondEggDate` INTEGER, `notes` TEXT NOT NULL, `pairNo` INTEGER NOT NULL, `activatedEggs` INTEGER, `hatchedEggs` INTEGER, `uptime` INTEGER, `createdTime` INTEGER NOT NULL, `ringNo1` TEXT NOT NULL, `ringNo2` TEXT NOT NULL, PRIMARY KEY(`idRef`))");
        _framework.k.execSQL("CREATE TABLE IF NOT EXISTS `HistoryTable` (`id` TEXT NOT NULL, `birdId` TEXT NOT NULL, `date` INTEGER NOT NULL, `distance` REAL NOT NULL, `timeTaken` REAL NOT NULL, `velocity` REAL NOT NULL, `type` INTEGER NOT NULL, `raceType` INTEGER NOT NULL, `startTime` REAL, `endTime` REAL, `uptime` INTEGER, `fromApp` INTEGER NOT NULL, `raceID` TEXT NOT NULL, `location` TEXT NOT NULL, `nosDay` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _framework.k.execSQL("CREATE TABLE IF NOT EXISTS `DiseaseTable` (`id` TEXT NOT NULL, `birdId` TEXT NOT NULL, `date` INTEGER NOT NULL, `diseaseName` TEXT NOT NULL, `treatment` TEXT NOT NULL, `notes` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _framework.k.execSQL("CREATE TABLE IF NOT EXISTS `NotesTable` (`notes` TEXT NOT NULL, `uptime` INTEGER NOT NULL, PRIMARY KEY(`uptime`))");
        _framework.k.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps this table at a single row, and OR REPLACE overwrites it on every
        // run. This hash literal must stay identical to the first string passed after the callback
        // below.
        _framework.k.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fa54eb413ea9c8c47ad59d98e9218d6')");
      }

      // Compares the expected schema of every table with the one found in the database.
      @Override
      public j.b b(t.b0.a.b _db) {
        final HashMap<String, t.z.r.c.a> _columnsBirdInfoTable = new HashMap<String, t.z.r.c.a>(19);
        // The third argument is true exactly where the CREATE statement says NOT NULL. The fourth
        // is 1 only for the column declared PRIMARY KEY and 0 elsewhere. The map capacity equals
        // the column count: 19 here, 23, 15, 6 and 2 below.
        _columnsBirdInfoTable.put("idRef", new t.z.r.c.a("idRef", "TEXT", true, 1, null, 1));
        _columnsBirdInfoTable.put("ringNo", new t.z.r.c.a("ringNo", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("year", new t.z.r.c.a("year", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("type", new t.z.r.c.a("type", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("color", new t.z.r.c.a("color", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("f", new t.z.r.c.a("f", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("m", new t.z.r.c.a("m", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("fType", new t.z.r.c.a("fType", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("mType", new t.z.r.c.a("mType", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("loftName", new t.z.r.c.a("loftName", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("sex", new t.z.r.c.a("sex", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("notes", new t.z.r.c.a("notes", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("pic", new t.z.r.c.a("pic", "TEXT", true, 0, null, 1));
        _columnsBirdInfoTable.put("status", new t.z.r.c.a("status", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("tormeNix", new t.z.r.c.a("tormeNix", "TEXT", true, 0, null, 1));
        // Nullable (false) because uptime has no NOT NULL in BirdInfoTable's CREATE statement. The
        // same holds for the egg dates, egg counts and start/end times below.
        _columnsBirdInfoTable.put("uptime", new t.z.r.c.a("uptime", "INTEGER", false, 0, null, 1));
        _columnsBirdInfoTable.put("createdTime", new t.z.r.c.a("createdTime", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("pairNumber", new t.z.r.c.a("pairNumber", "INTEGER", true, 0, null, 1));
        _columnsBirdInfoTable.put("treatmentHistory", new t.z.r.c.a("treatmentHistory", "TEXT", true, 0, null, 1));
        // Both sets are empty because no table declares foreign keys or indices. Adding one to a
        // CREATE statement means adding it here too.
        final HashSet<t.z.r.c.b> _foreignKeysBirdInfoTable = new HashSet<t.z.r.c.b>(0);
        final HashSet<t.z.r.c.d> _indicesBirdInfoTable = new HashSet<t.z.r.c.d>(0);
        final t.z.r.c _infoBirdInfoTable = new t.z.r.c("BirdInfoTable", _columnsBirdInfoTable, _foreignKeysBirdInfoTable, _indicesBirdInfoTable);
        final t.z.r.c _existingBirdInfoTable = t.z.r.c.a(_db, "BirdInfoTable");
        // Tables are checked in a fixed order, and the first mismatch returns at once. Tables
        // after it are not examined, so the message only ever names one table.
        if (! _infoBirdInfoTable.equals(_existingBirdInfoTable)) {
          // The message names the table and its model class, then prints the expected and the
          // found schema for comparison.
          return new j.b(false, "BirdInfoTable(com.dranolix.loftmanager.model.BirdInfo).\n"
                  + " Expected:\n" + _infoBirdInfoTable + "\n"
                  + " Found:\n" + _existingBirdInfoTable);
        }
        final HashMap<String, t.z.r.c.a> _columnsFollowUpTable = new HashMap<String, t.z.r.c.a>(23);
        _columnsFollowUpTable.put("idRef", new t.z.r.c.a("idRef", "TEXT", true, 1, null, 1));
        _columnsFollowUpTable.put("nestNo", new t.z.r.c.a("nestNo", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("pairType", new t.z.r.c.a("pairType", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("f", new t.z.r.c.a("f", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("m", new t.z.r.c.a("m", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("fType", new t.z.r.c.a("fType", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("mType", new t.z.r.c.a("mType", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("loftName", new t.z.r.c.a("loftName", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("mateType", new t.z.r.c.a("mateType", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("extraNestNo", new t.z.r.c.a("extraNestNo", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("extraPairType", new t.z.r.c.a("extraPairType", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("extraM", new t.z.r.c.a("extraM", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("extraF", new t.z.r.c.a("extraF", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("firstEggDate", new t.z.r.c.a("firstEggDate", "INTEGER", false, 0, null, 1));
        _columnsFollowUpTable.put("secondEggDate", new t.z.r.c.a("secondEggDate", "INTEGER", false, 0, null, 1));
        _columnsFollowUpTable.put("notes", new t.z.r.c.a("notes", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("pairNo", new t.z.r.c.a("pairNo", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("activatedEggs", new t.z.r.c.a("activatedEggs", "INTEGER", false, 0, null, 1));
        _columnsFollowUpTable.put("hatchedEggs", new t.z.r.c.a("hatchedEggs", "INTEGER", false, 0, null, 1));
        _columnsFollowUpTable.put("uptime", new t.z.r.c.a("uptime", "INTEGER", false, 0, null, 1));
        _columnsFollowUpTable.put("createdTime", new t.z.r.c.a("createdTime", "INTEGER", true, 0, null, 1));
        _columnsFollowUpTable.put("ringNo1", new t.z.r.c.a("ringNo1", "TEXT", true, 0, null, 1));
        _columnsFollowUpTable.put("ringNo2", new t.z.r.c.a("ringNo2", "TEXT", true, 0, null, 1));
        final HashSet<t.z.r.c.b> _foreignKeysFollowUpTable = new HashSet<t.z.r.c.b>(0);
        final HashSet<t.z.r.c.d> _indicesFollowUpTable = new HashSet<t.z.r.c.d>(0);
        final t.z.r.c _infoFollowUpTable = new t.z.r.c("FollowUpTable", _columnsFollowUpTable, _foreignKeysFollowUpTable, _indicesFollowUpTable);
        final t.z.r.c _existingFollowUpTable = t.z.r.c.a(_db, "FollowUpTable");
        if (! _infoFollowUpTable.equals(_existingFollowUpTable)) {
          return new j.b(false, "FollowUpTable(com.dranolix.loftmanager.model.PairModel).\n"
                  + " Expected:\n" + _infoFollowUpTable + "\n"
                  + " Found:\n" + _existingFollowUpTable);
        }
        final HashMap<String, t.z.r.c.a> _columnsHistoryTable = new HashMap<String, t.z.r.c.a>(15);
        _columnsHistoryTable.put("id", new t.z.r.c.a("id", "TEXT", true, 1, null, 1));
        _columnsHistoryTable.put("birdId", new t.z.r.c.a("birdId", "TEXT", true, 0, null, 1));
        _columnsHistoryTable.put("date", new t.z.r.c.a("date", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("distance", new t.z.r.c.a("distance", "REAL", true, 0, null, 1));
        _columnsHistoryTable.put("timeTaken", new t.z.r.c.a("timeTaken", "REAL", true, 0, null, 1));
        _columnsHistoryTable.put("velocity", new t.z.r.c.a("velocity", "REAL", true, 0, null, 1));
        _columnsHistoryTable.put("type", new t.z.r.c.a("type", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("raceType", new t.z.r.c.a("raceType", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("startTime", new t.z.r.c.a("startTime", "REAL", false, 0, null, 1));
        _columnsHistoryTable.put("endTime", new t.z.r.c.a("endTime", "REAL", false, 0, null, 1));
        _columnsHistoryTable.put("uptime", new t.z.r.c.a("uptime", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("fromApp", new t.z.r.c.a("fromApp", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("raceID", new t.z.r.c.a("raceID", "TEXT", true, 0, null, 1));
        _columnsHistoryTable.put("location", new t.z.r.c.a("location", "TEXT", true, 0, null, 1));
        _columnsHistoryTable.put("nosDay", new t.z.r.c.a("nosDay", "INTEGER", true, 0, null, 1));
        final HashSet<t.z.r.c.b> _foreignKeysHistoryTable = new HashSet<t.z.r.c.b>(0);
        final HashSet<t.z.r.c.d> _indicesHistoryTable = new HashSet<t.z.r.c.d>(0);
        final t.z.r.c _infoHistoryTable = new t.z.r.c("HistoryTable", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final t.z.r.c _existingHistoryTable = t.z.r.c.a(_db, "HistoryTable");
        if (! _infoHistoryTable.equals(_existingHistoryTable)) {
          return new j.b(false, "HistoryTable(com.dranolix.loftmanager.model.TormeNixModel).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        final HashMap<String, t.z.r.c.a> _columnsDiseaseTable = new HashMap<String, t.z.r.c.a>(6);
        _columnsDiseaseTable.put("id", new t.z.r.c.a("id", "TEXT", true, 1, null, 1));
        _columnsDiseaseTable.put("birdId", new t.z.r.c.a("birdId", "TEXT", true, 0, null, 1));
        _columnsDiseaseTable.put("date", new t.z.r.c.a("date", "INTEGER", true, 0, null, 1));
        _columnsDiseaseTable.put("diseaseName", new t.z.r.c.a("diseaseName", "TEXT", true, 0, null, 1));
        _columnsDiseaseTable.put("treatment", new t.z.r.c.a("treatment", "TEXT", true, 0, null, 1));
        _columnsDiseaseTable.put("notes", new t.z.r.c.a("notes", "TEXT", true, 0, null, 1));
        final HashSet<t.z.r.c.b> _foreignKeysDiseaseTable = new HashSet<t.z.r.c.b>(0);
        final HashSet<t.z.r.c.d> _indicesDiseaseTable = new HashSet<t.z.r.c.d>(0);
        final t.z.r.c _infoDiseaseTable = new t.z.r.c("DiseaseTable", _columnsDiseaseTable, _foreignKeysDiseaseTable, _indicesDiseaseTable);
        final t.z.r.c _existingDiseaseTable = t.z.r.c.a(_db, "DiseaseTable");
        if (! _infoDiseaseTable.equals(_existingDiseaseTable)) {
          return new j.b(false, "DiseaseTable(com.dranolix.loftmanager.model.DiseaseModel).\n"
                  + " Expected:\n" + _infoDiseaseTable + "\n"
                  + " Found:\n" + _existingDiseaseTable);
        }
        final HashMap<String, t.z.r.c.a> _columnsNotesTable = new HashMap<String, t.z.r.c.a>(2);
        _columnsNotesTable.put("notes", new t.z.r.c.a("notes", "TEXT", true, 0, null, 1));
        // In this table the key is uptime, not notes, as in its CREATE statement. Two notes with
        // the same uptime value cannot both be stored.
        _columnsNotesTable.put("uptime", new t.z.r.c.a("uptime", "INTEGER", true, 1, null, 1));
        final HashSet<t.z.r.c.b> _foreignKeysNotesTable = new HashSet<t.z.r.c.b>(0);
        final HashSet<t.z.r.c.d> _indicesNotesTable = new HashSet<t.z.r.c.d>(0);
        final t.z.r.c _infoNotesTable = new t.z.r.c("NotesTable", _columnsNotesTable, _foreignKeysNotesTable, _indicesNotesTable);
        final t.z.r.c _existingNotesTable = t.z.r.c.a(_db, "NotesTable");
        if (! _infoNotesTable.equals(_existingNotesTable)) {
          return new j.b(false, "NotesTable(com.dranolix.loftmanager.model.NotesModel).\n"
                  + " Expected:\n" + _infoNotesTable + "\n"
                  + " Found:\n" + _existingNotesTable);
        }
        // Reached only when all five tables matched.
        return new j.b(true, null);
      }
    }, "6fa54eb413ea9c8c47ad59d98e9218d6", "0b40abfc37cd4b6b76f04a9d8eb76c53");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected with IllegalArgumentException before any config is built. The
    // callback built above is then discarded.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final t.b0.a.c.b _sqliteConfig = new t.b0.a.c.b(_context, _name, _openCallback);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public h d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h(this, _shadowTablesMap, _viewTables, "BirdInfoTable","FollowUpTable","HistoryTable","DiseaseTable","NotesTable");
  }

  @Override
  public BirdDao raceDao() {
    // Fast path that skips the lock once the DAO exists.
    if (_loftDao != null) {
      return _loftDao;
    } else {
      synchronized(this) {
        if(_loftDao == null) {
          _loftDao = new BirdDao_Impl(this);
        }
        return _loftDao;
      }
    }
  }
}
