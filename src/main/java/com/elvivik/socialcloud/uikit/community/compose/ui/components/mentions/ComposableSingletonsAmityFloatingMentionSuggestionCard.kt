/*
 * Keeps composable lambdas as top-level values so the same instances can be handed to content
 * slots: an empty card body, plus two 20dp tab icons, one for user mentions and one for product
 * mentions, taken from the common module's drawables.
 */
package com.elvivik.socialcloud.uikit.community.compose.ui.components.mentions

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.R

/**
 * Draws nothing, for slots that must be filled but should show no UI.
 */
internal val emptyMentionCardContent: @Composable () -> Unit = @Composable { }

/**
 * Icon content for the user mention tab.
 */
internal val userMentionTabIcon: @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.amity_ic_user_mention_tab),
        contentDescription = "Mention Users Tab",
        modifier = Modifier.size(20.dp)
    )
}

/**
 * Icon content for the product mention tab.
 */
internal val productMentionTabIcon: @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.amity_ic_product_tag),
        contentDescription = "Mention Products Tab",
        modifier = Modifier.size(20.dp)
    )
}
