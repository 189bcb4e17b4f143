package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoApiKey;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * The one API key the SDK was set up with; a new one replaces it.
 */
@Dao
public abstract class EkoApiKeyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoApiKey value);

    @Query("SELECT * from api_key LIMIT 1")
    public abstract Maybe<EkoApiKey> getCurrentApiKey();

    @Query("SELECT * from api_key LIMIT 1")
    public abstract Single<EkoApiKey> getCurrentApiKeySingle();
}
