package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/**
 * Builds a Room database on the framework's SQLite. A key asks for an encrypted database, which
 * needs SQLCipher, which this build does not include.
 */
final class RoomUtil {

    private RoomUtil() {
    }

    static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass,
            String databaseFileName, byte[] key, Migration[] migrations, int fallbackFromVersion) {
        if (key != null && key.length > 0) {
            throw new UnsupportedOperationException("encrypted databases need SQLCipher, which this build does not include");
        }
        RoomDatabase.Builder<T> builder = Room.databaseBuilder(context, klass, databaseFileName)
                .addMigrations(migrations);
        // a database older than fallbackFromVersion has no migration: it is created anew
        if (fallbackFromVersion > 1) {
            int[] versions = new int[fallbackFromVersion - 1];
            for (int i = 0; i < versions.length; i++) {
                versions[i] = i + 1;
            }
            builder.fallbackToDestructiveMigrationFrom(true, versions);
        }
        return builder;
    }
}
