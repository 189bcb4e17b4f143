package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.syvavia.ekosdk.internal.data.model.EkoFcmToken;

@Dao
public abstract class EkoFcmTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoFcmToken value);
}
