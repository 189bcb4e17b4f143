/*
 * Draws a floating card of mention suggestions, either users or products, with an optional two-tab
 * header for switching between them and a round close chip that overlaps the card's top-right
 * corner. The chosen tab lives only in local remembered state. Tab 1 sends the search string and
 * product IDs to the product list, and every other case sends the search string and community to
 * the user list. Picks and close taps go straight to the caller's callbacks, so the caller decides
 * what to insert and when to remove the card.
 */
package com.elvivik.socialcloud.uikit.community.compose.ui.components.mentions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.uikit.common.R
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple

/**
 * The maxHeight value both caps each list through heightIn and is passed down to the list itself.
 * The community is used only by the user list, and productIds only by the product list. The
 * callbacks are forwarded without any filtering or debouncing.
 */
@Composable
fun AmityFloatingMentionSuggestionCard(
    modifier: Modifier = Modifier,
    community: AmityCommunity? = null,
    searchString: String = "",
    maxHeight: Dp = 220.dp,
    showTabs: Boolean = true,
    productIds: Set<String> = emptySet(),
    onCloseClick: () -> Unit = {},
    onUserSelected: (AmityUser) -> Unit = {},
    onProductSelected: (AmityProduct) -> Unit = {},
) {
    // The tab index survives recomposition but resets to 0 when the card leaves composition.
    // Hiding the tabs does not reset it, so a card left on tab 1 goes back to products once
    // showTabs turns true again.
    var tabIndex by remember { mutableIntStateOf(0) }
    // The shadow and the clip share one shape so the shadow follows the 12dp corners. The shadow
    // comes before the clip in the modifier chain, so it is drawn outside the clipped bounds
    // instead of being cut off.
    val cardShape = RoundedCornerShape(12.dp)

    // Chip hangs ~10dp outside the top-right, sitting on the card edge.
    Box(modifier = modifier) {
        // Card body
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(elevation = 12.dp, shape = cardShape, clip = false)
                .clip(cardShape)
                .background(AmityTheme.colors.background)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Tab row
                if (showTabs) {
                    // The transparent container lets the card background show through. The
                    // built-in divider is blanked out because the HorizontalDivider below draws
                    // its own 1dp line in the theme's divider colour.
                    TabRow(
                        selectedTabIndex = tabIndex,
                        modifier = Modifier.fillMaxWidth(),
                        containerColor = Color.Transparent,
                        contentColor = AmityTheme.colors.primary,
                        indicator = { tabPositions ->
                            TabRowDefaults.SecondaryIndicator(
                                modifier = with(TabRowDefaults) {
                                    // The tab index is only ever set to 0 or 1 by the two tabs'
                                    // click handlers, so this lookup stays within the two entries
                                    // in tabPositions.
                                    Modifier.tabIndicatorOffset(tabPositions[tabIndex])
                                },
                                height = 3.dp,
                                color = AmityTheme.colors.primary
                            )
                        },
                        divider = {},
                        tabs = {
                            Tab(
                                selected = tabIndex == 0,
                                onClick = { tabIndex = 0 },
                                icon = {},
                                selectedContentColor = AmityTheme.colors.base,
                                unselectedContentColor = AmityTheme.colors.baseShade2
                            )
                            Tab(
                                selected = tabIndex == 1,
                                onClick = { tabIndex = 1 },
                                icon = {},
                                selectedContentColor = AmityTheme.colors.base,
                                unselectedContentColor = AmityTheme.colors.baseShade2
                            )
                        }
                    )

                    // The divider is drawn only when the header is visible, so a card without tabs
                    // starts straight with the user list.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = AmityTheme.colors.divider
                    )
                }

                // Suggestion panel content
                if (showTabs && tabIndex == 1) {
                    // The list gets a square shape because the outer card already clips the
                    // rounded corners. For example, with maxHeight 220dp, a long product list
                    // scrolls inside 220dp instead of growing the card.
                    AmityProductMentionSuggestionView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = maxHeight)
                            .background(AmityTheme.colors.background),
                        searchString = searchString,
                        maxHeight = maxHeight,
                        shape = RoundedCornerShape(0.dp),
                        productIds = productIds,
                        onProductSelected = onProductSelected
                    )
                } else {
                    // This branch also runs when showTabs is false, even if the tab index is still
                    // 1. Without tabs the card therefore always shows user suggestions.
                    AmityMentionSuggestionView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = maxHeight)
                            .background(AmityTheme.colors.background),
                        community = community,
                        searchString = searchString,
                        maxHeight = maxHeight,
                        shape = RoundedCornerShape(0.dp),
                        onUserSelected = onUserSelected
                    )
                }
            }
        }

        // Close chip — 26dp circle, sits at (+10dp, -10dp) overlapping the card's top-right corner
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 10.dp, y = (-10).dp)
                .size(26.dp)
                .shadow(elevation = 6.dp, shape = CircleShape, clip = false)
                .clip(CircleShape)
                .background(AmityTheme.colors.background)
                .border(
                    width = 1.dp,
                    color = AmityTheme.colors.divider,
                    shape = CircleShape
                )
                .clickableWithoutRipple { onCloseClick() },
            contentAlignment = Alignment.Center
        ) {
            // The 12dp icon is centred inside the 26dp chip. Its "Close" content description gives
            // screen readers a label, because the chip handles taps without a ripple.
            Icon(
                painter = painterResource(id = R.drawable.amity_ic_close),
                contentDescription = "Close",
                modifier = Modifier.size(12.dp),
                tint = AmityTheme.colors.baseShade3
            )
        }
    }
}
