/*
 * Supplies fixed composable blocks for items in a lazy event feed: loading shimmer cards, vertical
 * spacers, a bold section heading and an empty-state message. Each block is built once as a stored
 * lambda typed to match the content of a lazy list item, so callers can pass the same instance on
 * every recomposition. The blocks share no state and need no call order; each reads only theme
 * values and localized strings while it composes.
 */
package com.elvivik.socialcloud.uikit.community.compose.community.profile.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.R
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.ui.shimmer.AmityEventCardShimmer

internal object ComposableSingletons {
    // cache of all content lambdas in AmityCommunityEventFeed
    object AmityCommunityEventFeedKt {
        /**
         * Large-style shimmer card with a 16dp horizontal inset, shaped like a big event card
         * while data loads.
         */
        internal val `lambda$1415853061`: @Composable LazyItemScope.() -> Unit = {
            AmityEventCardShimmer(style = EventCardStyle.Large, modifier = Modifier.padding(horizontal = 16.dp))
        }

        /**
         * Holds the same 24dp gap as the later spacer, kept as its own value so each can be placed
         * on its own.
         */
        internal val `lambda$393791548`: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(24.dp))
        }

        /**
         * Bold title-style heading from a localized string key, padded 16dp on every side so it
         * lines up with the inset cards.
         */
        internal val `lambda$2086526958`: @Composable LazyItemScope.() -> Unit = {
            Text(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                ),
                text = amitySocialString("amity_social_button_happening_now"),
                style = AmityTheme.typography.title.copy(fontWeight = FontWeight.Bold),
                color = AmityTheme.colors.base,
            )
        }

        internal val `lambda$-862043547`: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(24.dp))
        }

        internal val `lambda$168513761`: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(16.dp))
        }

        /**
         * Takes an Int so it fits an indexed items content slot; the index is ignored, so each
         * index shows the same List-style shimmer.
         */
        internal val `lambda$-1170582715`: @Composable LazyItemScope.(Int) -> Unit = {
            AmityEventCardShimmer(style = EventCardStyle.List)
        }

        /**
         * Full-width empty state with 80dp above and below, its icon and text centered
         * horizontally.
         */
        internal val `lambda$-1740502043`: @Composable LazyItemScope.() -> Unit = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 80.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description keeps screen readers on the text below rather than on
                // the decorative icon.
                Image(
                    painter = painterResource(R.drawable.amity_ic_event_empty),
                    modifier = Modifier.size(80.dp),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AmityTheme.colors.baseShade4)
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = amitySocialString("amity_social_label_no_events_yet"),
                    color = AmityTheme.colors.baseShade3,
                    style = AmityTheme.typography.title.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}
