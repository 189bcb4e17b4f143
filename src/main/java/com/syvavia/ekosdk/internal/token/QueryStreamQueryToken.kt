package com.syvavia.ekosdk.internal.token

import co.amity.rxremotemediator.AmityQueryToken
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * One fetched page of the query stream that [queryKeyCreator] names: the server's tokens and the
 * primary keys of the page's rows in the server's order.
 */
open class QueryStreamQueryToken(
    val queryKeyCreator: QueryStreamKeyCreator,
    nextPageToken: String?,
    previousPageToken: String?,
    primaryKeys: List<String>,
) : AmityQueryToken(nextPageToken, previousPageToken, primaryKeys)
