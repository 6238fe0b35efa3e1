/*
 * Concrete AppDatabase that Room builds. createOpenHelper makes the SQLite helper, whose callback
 * creates or drops both tables and passes create, open and destructive-migration events on to the
 * registered callbacks. createInvalidationTracker watches the same two tables, and each DAO
 * accessor creates its DAO on first use. The table and column names in the CREATE statements must
 * match the names the DAO implementations query.
 */
package com.belvetra.lib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belvetra.lib.db.dao.BeginnerGuideDao;
import com.belvetra.lib.db.dao.BeginnerGuideDao_Impl;
import com.belvetra.lib.db.dao.UserDao;
import com.belvetra.lib.db.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Written by hand in the form Room's compiler gives (no annotation processing runs in this build):
 * Room.databaseBuilder loads this class by name. The schema follows the entities UserInfoBean and
 * BeginnerGuideBean and the column order in UserDao_Impl.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Passed as both the identity hash and the legacy hash. RoomOpenHelper compares it with the hash
   * stored in the database when the database opens.
   */
  private static final String IDENTITY_HASH = "b3f1c2a0d5e4f6a7b8c9d0e1f2a3b4c5";

  /**
   * Volatile so the unlocked null check in userDao sees a DAO that was fully built under the lock.
   */
  private volatile UserDao _userDao;

  private volatile BeginnerGuideDao _beginnerGuideDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) gives schema version 1, matching version = 1 on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table untouched; user_id is the primary key, so there
        // is at most one row per user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfoBean` (`user_id` TEXT NOT NULL, `nickname` TEXT, `gender` INTEGER NOT NULL, `birthday` TEXT, `avatar` TEXT, `token` TEXT, `bind_phone` INTEGER NOT NULL, `need_update_info` INTEGER NOT NULL, `level_id` INTEGER NOT NULL, `expire` INTEGER NOT NULL, `refresh_expire` INTEGER NOT NULL, `refresh_token_time` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `diamond` INTEGER NOT NULL, `host_coin` INTEGER NOT NULL, `dress_avatar_frame` TEXT, `dress_chat_pop` TEXT, `dress_car` TEXT, `host_auth_status` INTEGER NOT NULL, `credit_score` INTEGER NOT NULL, `appeal_status` INTEGER NOT NULL, `reason` TEXT, `status` INTEGER NOT NULL, `appeal_id` TEXT, `user_certification_status` INTEGER NOT NULL, `play_script_num` INTEGER NOT NULL, `task_num` INTEGER NOT NULL, `gudie_stage` INTEGER NOT NULL, `gudie_host` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BeginnerGuideBean` (`userId` TEXT NOT NULL, `guideState` INTEGER NOT NULL, `guideHost` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops both tables, then tells each registered callback about the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `UserInfoBean`");
        db.execSQL("DROP TABLE IF EXISTS `BeginnerGuideBean`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open database and sets up change tracking before the user callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper's file name comes from the builder configuration, which AppDatabase.init sets to
    // mike.db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered on these two table names are notified when the tables change.
    return new InvalidationTracker(this, "UserInfoBean", "BeginnerGuideBean");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserInfoBean`");
      _db.execSQL("DELETE FROM `BeginnerGuideBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, then VACUUM. VACUUM runs only when
      // no outer transaction is open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the type converters it requires, as reported by the DAO implementations.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BeginnerGuideDao.class, BeginnerGuideDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check under the lock stops two threads from each creating a DAO.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public BeginnerGuideDao beginnerGuideDao() {
    // Same lazy pattern as userDao, locking on the same database object.
    if (_beginnerGuideDao != null) {
      return _beginnerGuideDao;
    } else {
      synchronized (this) {
        if (_beginnerGuideDao == null) {
          _beginnerGuideDao = new BeginnerGuideDao_Impl(this);
        }
        return _beginnerGuideDao;
      }
    }
  }
}
