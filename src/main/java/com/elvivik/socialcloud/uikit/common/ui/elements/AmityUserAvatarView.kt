/*
 * Shows a circular avatar of a fixed size, with the user's remote picture layered over the first
 * letter of their display name. The letter is always composed. The picture is composed only when
 * the user resolves to an avatar URL, and it covers the letter once it is drawn.
 */
package com.elvivik.socialcloud.uikit.common.ui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.resolvedAvatarUrl

/** A user's avatar at [avatarSize]: the avatar picture over the first letter of the name. */
@Composable
fun AmityUserAvatarView(
    user: AmityUser?,
    modifier: Modifier = Modifier,
    avatarSize: Dp = 32.dp,
) {
    // Clipping before the background makes the fill round, and the picture inside is clipped by
    // the same box.
    Box(
        modifier = modifier
            .size(avatarSize)
            .clip(CircleShape)
            .background(AmityTheme.token(AmityColorToken.SurfaceAvatarProfileDefault)),
        contentAlignment = Alignment.Center,
    ) {
        // The name is trimmed and its first character uppercased, so "  bob" gives "B". A null
        // user or name leaves only the coloured circle.
        Text(
            text = user?.getDisplayName()?.trim()?.take(1)?.uppercase().orEmpty(),
            style = AmityTheme.typography.titleBold.copy(
                color = AmityTheme.token(AmityColorToken.TextAvatarAtomicGeneral),
            ),
        )
        // The image comes after the text, so it covers the letter. Crop scaling fills the whole
        // circle without leaving bars.
        user?.resolvedAvatarUrl()?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(avatarSize),
            )
        }
    }
}
