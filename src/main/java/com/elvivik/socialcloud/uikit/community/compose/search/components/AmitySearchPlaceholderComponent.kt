/*
 * Shows a centered search icon above a localized placeholder message inside a full-width column
 * that is fixed at 600dp tall and padded by 32dp. The caller's modifier starts the column's
 * modifier chain. A parameterless overload with the same name renders it for the preview.
 */
package com.elvivik.socialcloud.uikit.community.compose.search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.R
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString

@Composable
fun AmitySearchPlaceholderComponent(
    modifier: Modifier = Modifier,
) {
    // The fixed 600dp height sets the column's size, not its content. Arrangement.Center then
    // places the icon, spacer and text in the middle of the 536dp left after 32dp of padding on
    // the top and bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(600.dp)
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative, and
        // the text below carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.amity_ic_search_placeholder),
            contentDescription = null,
            modifier = modifier.size(60.dp),
            tint = AmityTheme.colors.baseShade4
        )
        Spacer(
            modifier = modifier.size(8.dp),
        )
        // The message is looked up by key through amitySocialString and drawn in titleLegacy
        // recolored with baseShade3, a different shade from the icon's baseShade4.
        Text(
            text = amitySocialString("amity_social_placeholder_community_search_placeholder"),
            style = AmityTheme.typography.titleLegacy.copy(
                color = AmityTheme.colors.baseShade3
            )
        )
    }
}

/**
 * Kotlin prefers a parameterless overload over one whose parameters all have defaults, so an
 * empty-argument call inside this body would resolve to this preview itself.
 */
@Preview
@Composable
fun AmitySearchPlaceholderComponent() {
    // Passes the modifier explicitly so the overload with the modifier parameter is chosen
    AmitySearchPlaceholderComponent(modifier = Modifier)
}
