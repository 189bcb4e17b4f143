// Stand-in for the co.amity.rxremotemediator library (not served here): stores the fetched pages
// of query streams (amity_query_token) and the rows each stream lists (amity_paging_id).
package co.amity.rxremotemediator

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class AmityQueryTokenDao {

    @Query("SELECT * FROM amity_query_token WHERE hash = :hash AND nonce = :nonce ORDER BY pageNumber DESC LIMIT 1")
    abstract fun getLastToken(hash: Int, nonce: Int): AmityQueryToken?

    @Query("SELECT COALESCE(MAX(position), -1) FROM amity_paging_id WHERE hash = :hash AND nonce = :nonce")
    abstract fun getLastPosition(hash: Int, nonce: Int): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertToken(token: AmityQueryToken)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPagingIds(pagingIds: List<AmityPagingId>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertPagingIdsIfAbsent(pagingIds: List<AmityPagingId>)

    @Query("DELETE FROM amity_query_token WHERE hash = :hash AND nonce = :nonce")
    abstract fun deleteTokens(hash: Int, nonce: Int)

    @Query("DELETE FROM amity_paging_id WHERE hash = :hash AND nonce = :nonce")
    abstract fun deletePagingIds(hash: Int, nonce: Int)

    @Transaction
    open fun clear(hash: Int, nonce: Int) {
        deleteTokens(hash, nonce)
        deletePagingIds(hash, nonce)
    }

    /**
     * Stores [token] and lists its rows after those already listed; a first page starts the
     * stream over.
     */
    @Transaction
    open fun savePage(token: AmityQueryToken, isFirstPage: Boolean) {
        if (isFirstPage) {
            clear(token.hash, token.nonce)
        }
        val start = getLastPosition(token.hash, token.nonce) + 1
        insertToken(token)
        insertPagingIds(token.primaryKeys.mapIndexed { index, id ->
            AmityPagingId(id, token.hash, token.nonce, start + index)
        })
    }

    /**
     * Lists rows that arrived outside the fetched pages at the end of the stream, leaving rows
     * already listed in place.
     */
    @Transaction
    open fun addPagingIds(hash: Int, nonce: Int, ids: List<String>) {
        val start = getLastPosition(hash, nonce) + 1
        insertPagingIdsIfAbsent(ids.mapIndexed { index, id -> AmityPagingId(id, hash, nonce, start + index) })
    }
}
