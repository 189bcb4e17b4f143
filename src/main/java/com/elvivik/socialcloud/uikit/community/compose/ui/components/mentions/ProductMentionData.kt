package com.elvivik.socialcloud.uikit.community.compose.ui.components.mentions

import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct

/**
 * Data class to hold product mention information for display and indexing.
 */
data class ProductMentionData(
    val productId: String,
    val displayName: String,
    val startPosition: Int,
    val length: Int,
    val product: AmityProduct? = null
)
