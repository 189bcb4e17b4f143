/*
 * Supplies query stream key data for product search built only from the keyword; the optional
 * filter query defers to the interface default.
 */
package com.elvivik.socialcloud.sdk.core.data.product

import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

internal class ProductSearchKeyCreator(private val keyword: String) : QueryStreamKeyCreator {

    override fun optionalFilterQuery(): String? {
        return super.optionalFilterQuery()
    }

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "keyword" to keyword,
        )
    }
}
