/*
 * Renders a centered start-search icon over a localized search prompt in a full-width column fixed
 * at 600dp tall with 32dp padding. It uses the same layout as the search placeholder, with a
 * different drawable, string key and text shade. The caller's modifier begins the column chain,
 * and the preview calls it with every default.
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
fun AmityShortSearchInputComponent(
    modifier: Modifier = Modifier,
) {
    // With verticalArrangement set to Center, the icon, spacer and single text line sit in the
    // middle of the 536dp left after subtracting 2 × 32dp of padding from the 600dp height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(600.dp)
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.amity_ic_start_search),
            contentDescription = null,
            modifier = modifier.size(60.dp),
            tint = AmityTheme.colors.baseShade4
        )
        Spacer(
            modifier = modifier.size(8.dp),
        )
        // The text uses the search button's string key and baseShade2, a different shade from the
        // baseShade4 icon above it.
        Text(
            text = amitySocialString("amity_social_button_search"),
            style = AmityTheme.typography.titleLegacy.copy(
                color = AmityTheme.colors.baseShade2
            )
        )
    }
}

/**
 * The preview passes no arguments, so the default Modifier is used, and its distinct name keeps
 * the call from resolving to itself.
 */
@Preview
@Composable
fun AmityShortSearchInputComponentPreview() {
    AmityShortSearchInputComponent()
}
