/*
 * Embeds a Media3 PlayerView in Compose to show a player supplied by the caller; this code neither
 * creates nor releases that player.
 */
package com.elvivik.socialcloud.uikit.community.compose.story.view.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/** Media3's player view showing [player], with its controller when [useController]. */
@Composable
fun AmityStoryVideoPlayer(
    player: Player,
    modifier: Modifier = Modifier,
    useController: Boolean = false,
    resizeMode: Int,
) {
    // The view is created once. update applies the player, controller flag and resize mode on each
    // recomposition, so new values take effect on the same view.
    AndroidView(
        factory = { context -> PlayerView(context) },
        update = {
            it.player = player
            it.useController = useController
            it.resizeMode = resizeMode
        },
        modifier = modifier,
    )
}
