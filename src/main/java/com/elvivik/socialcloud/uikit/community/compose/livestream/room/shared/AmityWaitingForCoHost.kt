/*
 * Composable tiles for a LiveKit live room: one draws a participant's video track, another fills
 * the tile with an avatar and waiting text while no video is shown, and both put
 * AmityCoHostOverlay at the top start. The overlay has two independent layers. A name pill with a
 * menu button appears only when a menu callback is passed, and a standalone mute badge appears for
 * a muted co-host. Together, isMuted and isCoHost decide where the mute icon goes: inside the pill
 * when muted and not a co-host, or as the badge below the pill when muted and a co-host.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.uikit.common.compose.R
import com.elvivik.socialcloud.uikit.common.ui.elements.AmityUserAvatarView
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorBlack
import com.elvivik.socialcloud.uikit.common.ui.theme.amityCoHostWaitingBackground
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString

import io.livekit.android.compose.types.TrackReference
import io.livekit.android.compose.ui.ScaleType
import io.livekit.android.compose.ui.VideoTrackView
import io.livekit.android.room.Room

@Composable
fun AmityCoHostVideo(
    reference: TrackReference,
    modifier: Modifier = Modifier,
    user: AmityUser?,
    room: Room? = null,
    isCoHost: Boolean,
    isMuted: Boolean,
    isMirrored: Boolean = false,
    scaleType: ScaleType = ScaleType.Fill,
    onMenuClick: (() -> Unit)?,
) {
    // Box children draw in order, so the video is placed first and the overlay is drawn on top of
    // it.
    Box(modifier = modifier.fillMaxSize()) {
        VideoTrackView(
            reference = reference,
            room = room,
            modifier = modifier,
            mirror = isMirrored,
            scaleType = scaleType,
        )

        // When onMenuClick is null, the overlay draws no name pill or menu, and only the muted
        // co-host badge can still show.
        AmityCoHostOverlay(
            modifier = Modifier.align(Alignment.TopStart),
            user = user,
            isMuted = isMuted,
            isCoHost = isCoHost,
            onMenuClick = onMenuClick,
        )
    }
}

@Composable
fun AmityWaitingForCoHost(
    modifier: Modifier = Modifier,
    isCoHost: Boolean,
    user: AmityUser?,
    onMenuClick: (() -> Unit)?,
    isMuted: Boolean = false,
) {
    // The flat waiting background fills the whole tile, standing in for the video that
    // AmityCoHostVideo would draw.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(amityCoHostWaitingBackground),
    ) {
        // The overlay is skipped entirely without a menu callback, and when it is shown it gets
        // isMuted = false, so neither mute icon appears on this placeholder.
        if (onMenuClick !== null) {
            AmityCoHostOverlay(
                modifier = Modifier.align(Alignment.TopStart),
                user = user,
                isCoHost = isCoHost,
                isMuted = false,
                onMenuClick = onMenuClick,
            )
        }
        // The avatar and label are centred with 16dp between them, and the 32dp padding keeps
        // wrapped text off the tile edges.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AmityUserAvatarView(
                modifier = Modifier.clip(CircleShape),
                avatarSize = 64.dp,
                user = user,
            )
            // When isCoHost is true the co-host waiting text is chosen, otherwise the host waiting
            // text, both looked up through amitySocialString.
            val waitingLabel = if (isCoHost) {
                amitySocialString("amity_social_label_waiting_for_cohost")
            } else {
                amitySocialString("amity_social_label_waiting_for_host")
            }
            Text(
                text = waitingLabel,
                color = AmityTheme.colors.baseInverse,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            )
        }
    }
}

@Composable
fun AmityCoHostOverlay(
    modifier: Modifier = Modifier,
    user: AmityUser?,
    isCoHost: Boolean,
    isMuted: Boolean,
    onMenuClick: (() -> Unit)? = null,
) {
    Box {
        // onMenuClick is passed to the menu button as its click handler, so the whole top row
        // exists only when the callback is non-null.
        if (onMenuClick != null) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives this group all the width left after the fixed 32dp menu button,
                // so a long name is cut short instead of pushing the button off the row.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A translucent black pill with rounded 20dp corners keeps the white text
                    // readable over any video frame.
                    Row(
                        modifier = Modifier
                            .background(
                                color = amityColorBlack.copy(alpha = 0.2f),
                                shape = RoundedCornerShape(20.dp),
                            )
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f, fill = false) lets the name shrink to leave room for the
                        // badge and mute icon without stretching past its own text; a null user
                        // shows the unknown-user label.
                        Text(
                            text = (user?.getDisplayName() ?: amitySocialString("amity_social_button_unknown_user")),
                            modifier = Modifier.weight(1f, fill = false),
                            color = AmityTheme.colors.baseInverse,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Light,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                        // Comparing with true treats a null user as not a brand, so no badge is
                        // shown.
                        if (user?.isBrand() == true) {
                            Image(
                                painter = painterResource(R.drawable.amity_ic_brand_badge),
                                contentDescription = "Brand badge",
                                modifier = Modifier.size(16.dp),
                            )
                        }

                        // Example: isMuted true and isCoHost false puts the mute icon in the pill;
                        // isMuted true and isCoHost true leaves it out here and uses the separate
                        // badge below instead.
                        if (isMuted && !isCoHost) {
                            Image(
                                painter = painterResource(com.elvivik.socialcloud.uikit.common.R.drawable.amity_ic_room_mute_state),
                                contentDescription = "Mute state",
                                modifier = Modifier.size(24.dp),
                            )
                        }
                    }
                }

                // Menu button
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(
                            color = amityColorBlack.copy(alpha = 0.5f),
                            shape = CircleShape,
                        )
                        .clickableWithoutRipple(onClick = onMenuClick),
                ) {
                    // A 24dp icon centred in the 32dp circle leaves a 4dp ring of background on
                    // each side.
                    Icon(
                        painter = painterResource(com.elvivik.socialcloud.uikit.common.R.drawable.amity_ic_more_vertical),
                        contentDescription = "Menu",
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        tint = AmityTheme.colors.baseInverse,
                    )
                }
            }
        }

        // Overlay for isCoHost and isMuted user
        if (isMuted && isCoHost) {
            // The 48dp top padding equals the row's 16dp padding plus the 32dp menu button, so the
            // badge sits just under the top row; it is drawn even when onMenuClick is null.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 48.dp)
                    .size(32.dp)
                    .background(
                        color = amityColorBlack.copy(alpha = 0.2f),
                        CircleShape,
                    ),
            ) {
                Icon(
                    painter = painterResource(com.elvivik.socialcloud.uikit.common.R.drawable.amity_ic_room_mute_state),
                    contentDescription = "host mute state icon",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    tint = AmityTheme.colors.baseInverse,
                )
            }
        }
    }
}
