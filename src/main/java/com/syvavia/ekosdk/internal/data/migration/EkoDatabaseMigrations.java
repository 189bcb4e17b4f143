package com.syvavia.ekosdk.internal.data.migration;

import androidx.room.migration.Migration;

/**
 * The migrations of the auth database from version 11 on (older files are created anew). Its
 * schema has not changed since then in this build, so there are none.
 */
public final class EkoDatabaseMigrations {

    private EkoDatabaseMigrations() {
    }

    public static Migration[] getAllMigrations() {
        return new Migration[0];
    }
}
