package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent

/** The event of an event post: loading, not available (failed or cancelled), or loaded. */
sealed class EventPostUiState {
    data object Loading : EventPostUiState()
    data object Unavailable : EventPostUiState()
    data class Loaded(val event: AmityEvent) : EventPostUiState()
}
