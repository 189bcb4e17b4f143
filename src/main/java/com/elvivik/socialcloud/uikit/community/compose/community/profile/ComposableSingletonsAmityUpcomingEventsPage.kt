/*
 * Provides the same set of fixed composable lambdas for the upcoming-events page: a bold title, a
 * themed back arrow, an empty slot and a loading-more row. Each is a property of a singleton
 * object, so it is created once and reused wherever it is passed. Text comes from
 * amitySocialString, and colors and styles come from AmityTheme at composition time.
 */
package com.elvivik.socialcloud.uikit.community.compose.community.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elvivik.socialcloud.uikit.common.R
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString

/**
 * Composable lambdas used by "AmityUpcomingEventsPage".
 */
internal object ComposableSingletonsAmityUpcomingEventsPage {

    /**
     * No fillMaxWidth here, unlike the past-events button, so the Text is only as wide as its
     * content. TextAlign.Center then affects only lines shorter than the widest one, and the
     * title's place in the slot depends on the caller.
     */
    internal val UpcomingEventsButton: @Composable () -> Unit = {
        Text(
            text = amitySocialString("amity_social_status_upcoming_events"),
            color = AmityTheme.colors.base,
            textAlign = TextAlign.Center,
            style = AmityTheme.typography.title.copy(
                fontWeight = FontWeight.Bold,
            ),
        )
    }

    internal val BackIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.amity_ic_back),
            contentDescription = "Back",
            tint = AmityTheme.colors.base,
        )
    }

    internal val EmptyPlaceholder: @Composable () -> Unit = {

    }

    /**
     * The LazyItemScope receiver means this fits only where a lazy list item is expected. It uses
     * baseShade1 and the caption style rather than the base color used by the title and icon.
     */
    internal val LoadingMoreItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = amitySocialString("amity_social_button_loading_more"),
                color = AmityTheme.colors.baseShade1,
                style = AmityTheme.typography.caption,
            )
        }
    }
}
