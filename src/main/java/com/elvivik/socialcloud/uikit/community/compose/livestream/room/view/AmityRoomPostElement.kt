/*
 * Picks the room-typed post, which is either the given post or its first room-typed child, and
 * draws a fixed-height card for it. The card's title comes from that post's raw data, with a
 * localized join caption under it. A tap on the card starts the room player activity with the id
 * of the room post that was found.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorWhite
import com.elvivik.socialcloud.uikit.common.ui.theme.amityMediaSurface
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString

/**
 * The room of a room post (AmityPost data type ROOM: the post's own data or a child's), a dark
 * frame with its title; a tap opens the room player. Nothing for any other post.
 */
@Composable
fun AmityRoomPostElement(post: AmityPost) {
    // The post itself is checked before its children, and only the first ROOM child counts. With
    // no match the function returns before emitting anything, so a caller may pass any post and
    // get no UI back.
    val roomPost = post.takeIf { it.data is AmityPost.Data.ROOM }
        ?: post.children.firstOrNull { it.data is AmityPost.Data.ROOM }
        ?: return
    // The context is read during composition so that the click lambda can start the activity from
    // the hosting context.
    val context = LocalContext.current
    // The tap passes roomPost.postId, which can be a child's id rather than the id of the post
    // passed in.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(amityMediaSurface)
            .clickable { context.startActivity(AmityRoomPlayerPageActivity.newIntent(context, roomPost.postId)) },
    ) {
        // The column is aligned to the bottom start, so both lines sit in the lower-left corner
        // over the dark surface.
        Column(modifier = Modifier.align(Alignment.BottomStart).padding(12.dp)) {
            // A missing raw data object or a missing title key gives an empty title instead of an
            // error.
            Text(
                text = roomPost.data.rawData?.get("title")?.asString.orEmpty(),
                color = amityColorWhite,
                style = AmityTheme.typography.bodyBold,
            )
            // This caption is the same localized string on every card.
            Text(
                text = amitySocialString("amity_social_status_join_live"),
                color = amityColorWhite,
                style = AmityTheme.typography.caption,
            )
        }
    }
}
