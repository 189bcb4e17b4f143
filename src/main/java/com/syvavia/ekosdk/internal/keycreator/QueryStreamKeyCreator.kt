package com.syvavia.ekosdk.internal.keycreator

/**
 * Names one query stream: the map of its query parameters keys the stream's stored pages (its hash),
 * and the optional filter, when given, is a further SQL condition on the stream's rows.
 */
interface QueryStreamKeyCreator {

    fun toMap(): Map<String, Any?>

    fun optionalFilterQuery(): String? = null
}
