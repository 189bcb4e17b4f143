/*
 * Shows an empty-list placeholder of an optional image over a centred title. The variant decides
 * whether the image is a tinted 48dp icon or a 160dp illustration drawn in its own colours. The
 * tint and the title colour come from the theme tokens.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/**
 * A centred empty state: [icon] (tinted with the empty-state icon token in the ICON variant,
 * drawn as it is in the ILLUSTRATION variant) over [title].
 */
@Composable
internal fun AmityEmptyState(
    variant: AmityEmptyStateVariant,
    title: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
) {
    // Items are grouped in the middle of whatever height the modifier gives, 8dp apart.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Without an icon the variant has no effect and only the title shows.
        if (icon != null) {
            when (variant) {
                AmityEmptyStateVariant.ICON -> Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = AmityTheme.token(AmityColorToken.IconEmptyStateIconDefault),
                )
                // Image is used rather than Icon so the illustration keeps its own colours.
                AmityEmptyStateVariant.ILLUSTRATION -> Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(160.dp),
                )
            }
        }
        // The title is centred so that a title wrapping onto several lines stays aligned under the
        // image.
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = AmityTheme.typography.titleBold.copy(
                color = AmityTheme.token(AmityColorToken.TextEmptyStateTitleDefault),
            ),
        )
    }
}
