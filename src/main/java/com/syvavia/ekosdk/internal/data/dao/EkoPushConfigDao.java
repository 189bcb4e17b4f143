package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;

/**
 * A DAO of the auth database that nothing in this build reads or writes yet.
 */
@Dao
public abstract class EkoPushConfigDao {
}
