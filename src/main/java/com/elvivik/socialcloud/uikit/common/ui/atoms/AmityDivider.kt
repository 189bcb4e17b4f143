/*
 * Draws a 1dp horizontal divider whose colour depends on its place, reading different line tokens
 * for content and for posts.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/** A 1dp horizontal line in the colour of its [variant]'s divider token. */
@Composable
fun AmityDivider(
    modifier: Modifier = Modifier,
    variant: AmityDividerVariant = AmityDividerVariant.Content,
) {
    // The when covers every variant, so adding one forces a token choice here.
    val token = when (variant) {
        AmityDividerVariant.Content -> AmityColorToken.LineDividerContentDefault
        AmityDividerVariant.Post -> AmityColorToken.LineDividerPostDefault
    }
    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = AmityTheme.token(token))
}
