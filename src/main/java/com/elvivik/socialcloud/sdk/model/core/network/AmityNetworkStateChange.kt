/*
 * Records a change reported by source into state to; from and detail default to null.
 */
package com.elvivik.socialcloud.sdk.model.core.network

data class AmityNetworkStateChange(
    val source: String,
    val from: String? = null,
    val to: String,
    val detail: String? = null
)
