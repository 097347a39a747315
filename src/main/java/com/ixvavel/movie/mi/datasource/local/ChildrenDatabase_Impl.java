/*
 * Opens the app's SQLite file for Room. createOpenHelper hands the file name and a RoomOpenHelper
 * to the configured open-helper factory. The delegate inside it creates the user table and writes
 * the schema mark, and on open it stores the database and starts change tracking before the
 * callbacks run. clearAllTables empties the user table off the main thread.
 */
package com.ixvavel.movie.mi.datasource.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The implementation Room's builder looks up for ChildrenDatabase (room-compiler would generate it;
 * no annotation processor runs in this build). Schema version 1: the table "user" of UserInfoBean.
 */
public final class ChildrenDatabase_Impl extends ChildrenDatabase {

  /**
   * Only nickname, isVip, age, avatar and mobile may be null; every other column is NOT NULL, so
   * the matching UserInfoBean fields must have values on insert, and userId is the primary key.
   */
  static final String CREATE_USER = "CREATE TABLE IF NOT EXISTS `user` (`birthday` TEXT NOT NULL, "
      + "`dayWatchTime` INTEGER NOT NULL, `desc` TEXT NOT NULL, `nickname` TEXT, `openid` TEXT NOT NULL, "
      + "`sex` INTEGER NOT NULL, `singleStopTime` INTEGER NOT NULL, `singleWatchTime` INTEGER NOT NULL, "
      + "`userId` INTEGER NOT NULL, `vipEndTime` INTEGER NOT NULL, `isVip` INTEGER, `age` TEXT, "
      + "`avatar` TEXT, `mobile` TEXT, `bindWx` INTEGER NOT NULL, PRIMARY KEY(`userId`))";

  /** Marks the schema in room_master_table; a file with another mark is rebuilt (destructive migration). */
  static final String IDENTITY_HASH = "children-db-user-v1";

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The 1 is the schema version this delegate describes.
    RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL(CREATE_USER);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The mark is written with INSERT OR REPLACE, so running table creation again leaves a
        // single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops only the user table, then tells each callback that a destructive migration
        // happened.
        db.execSQL("DROP TABLE IF EXISTS `user`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Stored before the tracker and the callbacks run, since both work on the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Reports any existing schema as valid; the columns are not compared with CREATE_USER.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // IDENTITY_HASH is given as both the identity and the legacy hash, so it is the only mark that
    // matches.
    SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
    SupportSQLiteOpenHelper.Configuration configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
    return config.sqliteOpenHelperFactory.create(configuration);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks changes to the user table only, with no shadow tables or views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "user");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full WAL checkpoint and a VACUUM shrink the file; VACUUM cannot run
      // inside a transaction, hence the check.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    return Collections.emptyMap();
  }
}
