/*
 * Renders a post that carries an event: the post's own title and description above a card for the
 * event found among its children. The description goes through AmityExpandableText, using mention
 * and hashtag getters built from the post's metadata. The event is fetched from the event
 * repository into remembered state keyed by the event id. That state moves from Loading to Loaded
 * or Unavailable and picks which card is drawn, with AmityEventPostUnavailableCard shown for
 * cancelled or failed events.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow
import com.elvivik.socialcloud.sdk.helper.core.hashtag.AmityHashtagMetadataGetter
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionMetadataGetter
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.uikit.common.ui.elements.AmityExpandableText
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposeComponentScope
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.R
import com.elvivik.socialcloud.uikit.community.compose.community.profile.component.EventCardItem
import com.elvivik.socialcloud.uikit.community.compose.community.profile.component.EventCardStyle
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.post.detail.components.AmityPostContentComponentStyle
import com.elvivik.socialcloud.uikit.community.compose.ui.shimmer.AmityEventCardShimmer
import com.google.gson.JsonObject

import kotlinx.coroutines.flow.catch

@Composable
fun AmityPostEventElement(
    modifier: Modifier = Modifier,
    scope: AmityComposeComponentScope? = null,
    post: AmityPost,
    style: AmityPostContentComponentStyle,
    highlight: String? = null,
    onClick: () -> Unit,
    onEventClick: (eventId: String) -> Unit = {},
    onMentionClick: (userId: String) -> Unit = {},
    onHashtagClick: (hashtag: String) -> Unit = {},
) {
    // Only the first child whose data is EVENT is used. If there is none, the composable returns
    // before drawing anything, so even the post's own text is not shown.
    val eventData = (post.children.firstOrNull { it.data is AmityPost.Data.EVENT }?.data
        as? AmityPost.Data.EVENT) ?: return

    val eventId = eventData.getEventId()

    // The parent post's values are preferred. The event child's values are used when the parent
    // data is not TEXT or its getter yields null.
    val title = (post.data as? AmityPost.Data.TEXT)?.getTitle() ?: eventData.getTitle()
    val description = (post.data as? AmityPost.Data.TEXT)?.getText() ?: eventData.getText()
    // Keying on postId and updatedAt rebuilds the getters when the post is edited, not on every
    // recomposition. Null metadata becomes an empty JsonObject, so the getters always receive an
    // object.
    val metadata = remember(post.postId, post.updatedAt) {
        AmityMentionMetadataGetter(post.metadata ?: JsonObject())
    }
    val hashtag = remember(post.postId, post.updatedAt) {
        AmityHashtagMetadataGetter(post.metadata ?: JsonObject())
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        if (title.isNotEmpty()) {
            Text(
                text = title,
                color = AmityTheme.colors.base,
                style = AmityTheme.typography.titleBold.copy(
                    fontSize = 17.sp,
                    textAlign = TextAlign.Start,
                ),
            )

            // Adds the 16dp gap only when both title and description are present. A lone title
            // gets no extra space here.
            if (description.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // highlight is wrapped as a one-element list, or passed as an empty list when null.
        // isContent is true only in the DETAIL style.
        if (description.isNotEmpty()) {
            AmityExpandableText(
                modifier = Modifier,
                text = description,
                metadata = metadata,
                mentionees = post.mentionees,
                hashtagMetadata = hashtag,
                highlight = highlight?.let { listOf(it) } ?: emptyList(),
                style = AmityTheme.typography.body,
                isContent = style == AmityPostContentComponentStyle.DETAIL,
                onTextClick = onClick,
                onMentionClick = onMentionClick,
                onHashtagClick = onHashtagClick,
            )
        }

        // A single 12dp gap separates any shown text from the card. With no text, the card starts
        // right at the column's padding.
        if (title.isNotEmpty() || description.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Because the state is keyed on eventId, a different event resets it to Loading instead of
        // briefly showing the previous event.
        val eventState = remember(eventId) {
            mutableStateOf<EventPostUiState>(EventPostUiState.Loading)
        }

        // The effect restarts when eventId changes, cancelling the previous collection, so only
        // the current event's updates write to the state.
        LaunchedEffect(eventId) {
            AmitySocialClient.newEventRepository()
                .getEvent(eventId)
                .asFlow()
                .catch {
                    // Keep an already loaded event visible when a later update fails
                    if (eventState.value !is EventPostUiState.Loaded) {
                        // A failure before anything has loaded shows the unavailable card rather
                        // than leaving the shimmer on screen.
                        eventState.value = EventPostUiState.Unavailable
                    }
                }
                .collect {
                    // A cancelled event is shown like a missing one. Because each emission
                    // replaces the state, a later non-cancelled emission switches it back to
                    // Loaded.
                    eventState.value = if (it.status == AmityEventStatus.CANCELLED) {
                        EventPostUiState.Unavailable
                    } else {
                        EventPostUiState.Loaded(it)
                    }
                }
        }

        // Exactly one of shimmer, unavailable card or event card is drawn, chosen only by the
        // current state.
        when (val state = eventState.value) {
            EventPostUiState.Loading -> {
                AmityEventCardShimmer(
                    style = EventCardStyle.Large,
                )
            }

            EventPostUiState.Unavailable -> {
                AmityEventPostUnavailableCard()
            }

            is EventPostUiState.Loaded -> {
                // The click reports the eventId read from the post data, not an id taken from the
                // loaded event.
                EventCardItem(
                    event = state.event,
                    style = EventCardStyle.Large,
                    onClick = { onEventClick(eventId) },
                )
            }
        }
    }
}

/**
 * A fixed-height placeholder, 193dp for the icon area plus 80dp for the caption, showing a
 * localized "no longer available" label.
 */
@Composable
fun AmityEventPostUnavailableCard(modifier: Modifier = Modifier) {
    // Clip and border use the same 12dp rounded shape, so the inner backgrounds stay inside the
    // border's corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(
                border = BorderStroke(1.dp, AmityTheme.colors.divider),
                shape = RoundedCornerShape(12.dp),
            ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(193.dp)
                .background(AmityTheme.colors.baseShade4),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.amity_ic_event_unavailable),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(AmityTheme.colors.background)
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = amitySocialString("amity_social_label_this_event_is_no_longer_available"),
                color = AmityTheme.colors.baseShade2,
                style = AmityTheme.typography.bodyBold.copy(fontSize = 15.sp),
            )
        }
    }
}
