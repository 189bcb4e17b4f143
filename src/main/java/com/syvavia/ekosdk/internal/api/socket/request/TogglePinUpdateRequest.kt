/*
 * Carries only an optional pinned product id, null by default.
 */
package com.syvavia.ekosdk.internal.api.socket.request

data class TogglePinUpdateRequest(
    val pinnedProductId: String? = null,
)
