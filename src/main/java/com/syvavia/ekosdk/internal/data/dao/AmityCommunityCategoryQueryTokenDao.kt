/*
 * Stores and looks up the query tokens of community category lists. Inserting a token with an
 * existing primary key replaces the stored row.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryQueryToken
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
abstract class AmityCommunityCategoryQueryTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertToken(token: EkoCommunityCategoryQueryToken): Completable

    /**
     * Runs whatever SQL the caller built, and the Maybe completes without a value when no row
     * matches.
     */
    @RawQuery
    abstract fun queryToken(queryToken: SimpleSQLiteQuery): Maybe<EkoCommunityCategoryQueryToken>
}
