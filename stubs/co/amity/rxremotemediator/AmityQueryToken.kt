// Stand-in for the co.amity.rxremotemediator library (not served here): one fetched page of a
// query stream, as the committed UserDatabase_Impl declares the amity_query_token table.
package co.amity.rxremotemediator

import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "amity_query_token", primaryKeys = ["hash", "nonce", "pageNumber"])
open class AmityQueryToken(
    var next: String? = null,
    var previous: String? = null,
    /**
     * The primary keys of the page's rows, in the server's order; listed in amity_paging_id.
     */
    @Ignore var primaryKeys: List<String> = emptyList(),
) {
    var pageNumber: Int = 0
    var hash: Int = 0
    var nonce: Int = 0
}

/**
 * A row listed in a query stream, as the committed UserDatabase_Impl declares amity_paging_id.
 */
@Entity(tableName = "amity_paging_id", primaryKeys = ["id", "hash", "nonce"])
class AmityPagingId(val id: String, val hash: Int, val nonce: Int, val position: Int)
