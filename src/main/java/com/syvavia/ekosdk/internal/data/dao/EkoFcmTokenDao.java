/*
 * Room access to the fcm_token table. A replacing insert stores the push token, and it is read
 * back as a single row.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoFcmToken;

@Dao
public abstract class EkoFcmTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoFcmToken value);

    /**
     * Returns the first row, in no set order, or null when the table is empty. Its plain return
     * type means it runs synchronously on the caller's thread.
     */
    @Query("SELECT * from fcm_token LIMIT 1")
    public abstract EkoFcmToken getFcmTokenNow();
}
