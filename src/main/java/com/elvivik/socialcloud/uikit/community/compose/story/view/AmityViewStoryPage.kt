package com.elvivik.socialcloud.uikit.community.compose.story.view

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.closePage

/**
 * The stories of [type], one at a time: an image, or a video's place (the player is the device's).
 * A tap on the right half shows the next story, on the left half the previous one; past the last
 * story the page closes. Each story shown is marked seen.
 */
@Composable
fun AmityViewStoryPage(modifier: Modifier = Modifier, type: AmityViewStoryPageType) {
    val context = LocalContext.current
    val viewModel = viewModel<AmityViewStoryPageViewModel>()
    val stories by remember(type) { viewModel.getStories(type) }.collectAsState(initial = emptyList())
    var index by remember { mutableIntStateOf(0) }
    val story = stories.getOrNull(index)

    LaunchedEffect(story?.getStoryId()) {
        story?.let(viewModel::markSeen)
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .pointerInput(stories.size) {
                detectTapGestures { offset ->
                    if (offset.x > size.width / 2) {
                        if (index < stories.size - 1) index++ else context.closePage()
                    } else if (index > 0) {
                        index--
                    }
                }
            },
    ) {
        when {
            story == null -> Unit
            story.isVideo() -> Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.align(Alignment.Center),
            )
            else -> AsyncImage(
                model = story.getImage()?.getUrl(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            stories.indices.forEach { i ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(3.dp)
                        .background(if (i <= index) Color.White else Color.White.copy(alpha = 0.4f)),
                )
            }
        }
        Text(
            text = if (stories.isEmpty()) "" else "${index + 1}/${stories.size}",
            style = AmityTheme.typography.caption,
            color = Color.White,
            modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
        )
        IconButton(onClick = { context.closePage() }, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
        }
    }
}
