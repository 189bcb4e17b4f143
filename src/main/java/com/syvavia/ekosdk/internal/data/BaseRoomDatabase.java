/*
 * Builds Room databases for subclasses through RoomUtil with a key and migrations. The two shorter
 * init overloads fill in an empty migration array and -1 for the fallback version, then hand off
 * to the full one, so all three share one build path and one class-wide lock.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

abstract class BaseRoomDatabase extends RoomDatabase {

  private static final Migration[] NO_MIGRATIONS = {};

  static synchronized <T extends BaseRoomDatabase> T init(Context context, Class<T> klass,
      String databaseFileName, T db, boolean allowMainThreadQueries, byte[] key) {
    return init(context, klass, databaseFileName, db, allowMainThreadQueries, key, NO_MIGRATIONS,
        -1);
  }

  static synchronized <T extends BaseRoomDatabase> T init(Context context, Class<T> klass,
      String databaseFileName, T db, boolean allowMainThreadQueries, byte[] key, Migration[] migrations) {
    return init(context, klass, databaseFileName, db, allowMainThreadQueries, key, migrations,
        -1);
  }

  static synchronized <T extends BaseRoomDatabase> T init(Context context, Class<T> klass,
      String databaseFileName, T db, boolean allowMainThreadQueries, byte[] key, Migration[] migrations,
      int fallbackFromVersion) {

    context = context.getApplicationContext();

    // Any previous instance passed in is closed before the new one is built, so the caller must
    // keep the returned instance and drop the old reference.
    if (db != null)
      db.close();

    Builder builder = RoomUtil.databaseBuilder(context, klass, databaseFileName, key, migrations,
        fallbackFromVersion);
    builder.setJournalMode(JournalMode.AUTOMATIC);

    if (allowMainThreadQueries)
      builder.allowMainThreadQueries();

    db = (T) builder.build();

    return db;
  }

}
