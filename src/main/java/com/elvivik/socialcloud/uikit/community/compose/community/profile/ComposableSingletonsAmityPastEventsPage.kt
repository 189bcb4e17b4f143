/*
 * Holds shared composable lambdas, each built once as a property of a singleton object so the same
 * instance can be handed to any slot that needs it. Labels come from amitySocialString lookups,
 * and colors and text styles come from AmityTheme, read when the lambda composes. None takes
 * parameters or keeps state. LoadingMoreItem alone has a LazyItemScope receiver, so it can only
 * serve as an item in a lazy list.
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
 * Composable lambdas used by "AmityPastEventsPage".
 */
internal object ComposableSingletonsAmityPastEventsPage {

    /**
     * Full width together with TextAlign.Center centers the label across the whole slot, not just
     * within the text's own bounds.
     */
    internal val PastEventsButton: @Composable () -> Unit = {
        Text(
            text = amitySocialString("amity_social_button_past_events"),
            modifier = Modifier
                .fillMaxWidth(),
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

    /**
     * Emits no UI at all.
     */
    internal val EmptyPlaceholder: @Composable () -> Unit = {

    }

    /**
     * The 16 dp padding applies on all four sides inside the full-width box, and Alignment.Center
     * centers the caption both horizontally and vertically.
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
