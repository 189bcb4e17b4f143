package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoHttpUrl;

import io.reactivex.rxjava3.core.Maybe;

/**
 * The one HTTP endpoint the SDK talks to; a new one replaces it.
 */
@Dao
public abstract class EkoHttpUrlDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoHttpUrl value);

    @Query("SELECT * from http_url LIMIT 1")
    public abstract Maybe<EkoHttpUrl> getCurrentHttpUrl();
}
