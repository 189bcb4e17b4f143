/*
 * Keeps the upload URL in the upload_url table and reads one row back, either as a stream or once.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.AmityUploadUrl;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

/**
 * The one upload URL the network settings name; a new one replaces it.
 */
@Dao
public abstract class AmityUploadUrlDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(AmityUploadUrl uploadUrl);

    /**
     * With LIMIT 1 and no ORDER BY, an arbitrary single row comes back if the table ever holds
     * more than one. Room emits again on each change to the table.
     */
    @Query("SELECT * from upload_url LIMIT 1")
    public abstract Flowable<AmityUploadUrl> observeCurrentUploadUrl();

    /**
     * The Maybe completes without a value while no URL is stored.
     */
    @Query("SELECT * from upload_url LIMIT 1")
    public abstract Maybe<AmityUploadUrl> getCurrentUploadUrl();
}
