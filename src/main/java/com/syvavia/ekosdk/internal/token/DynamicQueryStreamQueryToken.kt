/*
 * A page token of a dynamic query stream: its key creator serves as the parent's query key and
 * stays exposed with its dynamic type.
 */
package com.syvavia.ekosdk.internal.token

import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

class DynamicQueryStreamQueryToken(
    val keyCreator: DynamicQueryStreamKeyCreator,
    nextPageToken: String?,
    previousPageToken: String?,
    primaryKeys: List<String>,
) : QueryStreamQueryToken(keyCreator, nextPageToken, previousPageToken, primaryKeys)
