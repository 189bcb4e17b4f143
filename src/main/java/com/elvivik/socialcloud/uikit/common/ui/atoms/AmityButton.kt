/*
 * Draws one button in three forms from a single set of inputs. Its colours come from a token path
 * built from the variant, colour family, style, hierarchy and state, looked up through tokenAt,
 * which falls back to transparent when no token matches. Press state comes from the interaction
 * source shared with the clickable modifier, so colours change while the finger is down and no
 * ripple is drawn.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/**
 * The design system's button. [variant] picks the form: MAIN shows [text] (with [icon] before it)
 * in [size]; ICON shows [icon] alone in [iconSize]; SQUARE shows [icon] over [text]. Its colours are
 * the tokens of its form, [style], [hierarchy] and [color] for its state (enabled, pressed,
 * disabled).
 */
@Composable
fun AmityButton(
    variant: AmityButtonVariant,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    @DrawableRes icon: Int? = null,
    hierarchy: AmityButtonHierarchy = AmityButtonHierarchy.PRIMARY,
    style: AmityButtonStyle = AmityButtonStyle.FILLED,
    color: AmityButtonColor = AmityButtonColor.DEFAULT,
    size: AmityMainButtonSize = AmityMainButtonSize.LG,
    iconSize: AmityIconButtonSize = AmityIconButtonSize.SIZE32,
    enabled: Boolean = true,
) {
    // The source is remembered across recompositions and handed to clickable, so presses on the
    // button feed collectIsPressedAsState.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // The indication is null, so the only press feedback is the token colour change. When
    // disabled, the modifier ignores taps.
    val clickable = Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
    val h = hierarchy.segment
    when (variant) {
        AmityButtonVariant.MAIN -> {
            // The default filled primary button gives MainButton/Default/Filled/Primary/, and each
            // layer prefixes this and appends the state.
            val base = "MainButton/${color.segment}/${style.segment}/$h/"
            // Disabled wins over pressed, and the pressed state is named Hover in these paths.
            val state = when {
                !enabled -> "Disabled"
                pressed -> "Hover"
                else -> "Enabled"
            }
            // A pressed default button reads Surface/MainButton/Default/Filled/Primary/Hover for
            // its fill and the Text/ path with the same tail for its label.
            val surface = tokenAt("Surface/$base$state")
            val content = tokenAt("Text/$base$state")
            // The clip comes before the background so the fill follows the 8dp rounded corners. LG
            // keeps a 40dp minimum height, and any other size keeps 32dp.
            Row(
                modifier = modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(surface)
                    .then(clickable)
                    .heightIn(min = if (size == AmityMainButtonSize.LG) 40.dp else 32.dp)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is optional, but the label is always drawn, even when text is empty.
                if (icon != null) {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = tokenAt("Icon/$base$state"),
                    )
                }
                Text(
                    text = text,
                    style = AmityTheme.typography.bodyBold.copy(color = content),
                )
            }
        }

        AmityButtonVariant.ICON -> {
            // The icon form has no colour family segment; its paths hold only style and hierarchy.
            val base = "IconButton/${style.segment}/$h/"
            val surface = tokenAt("Surface/$base" + if (!enabled) "Disabled" else if (pressed) "Hover" else "Enabled")
            // The tint uses different state names from the surface, Default and Hovered, so a
            // pressed filled primary icon button reads Icon/IconButton/Filled/Primary/Hovered.
            val tint = tokenAt("Icon/$base" + if (!enabled) "Disabled" else if (pressed) "Hovered" else "Default")
            // The circle's outer size and inner padding both come from iconSize, and the glyph
            // inside is sized separately.
            Box(
                modifier = modifier
                    .size(iconSize.dp.dp)
                    .clip(CircleShape)
                    .background(surface)
                    .then(clickable)
                    .padding(iconSize.padding.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (icon != null) {
                    // This form shows no label, so a non-empty text becomes the icon's content
                    // description.
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = text.ifEmpty { null },
                        modifier = Modifier.size(iconSize.glyph.dp),
                        tint = tint,
                    )
                }
            }
        }

        AmityButtonVariant.SQUARE -> {
            // This matches MAIN, except the rest state is named Default.
            val state = when {
                !enabled -> "Disabled"
                pressed -> "Hover"
                else -> "Default"
            }
            // The square form has no style segment and ends its path with the state, so its
            // surface, icon and text paths differ only in their layer prefix.
            val base = "SquareButton/${color.segment}/$h/$state"
            // It fills the height its parent allows at a fixed 80dp width and has no clip, so its
            // corners stay square.
            Column(
                modifier = modifier
                    .fillMaxHeight()
                    .width(80.dp)
                    .background(tokenAt("Surface/$base"))
                    .then(clickable)
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (icon != null) {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = tokenAt("Icon/$base"),
                    )
                }
                // Unlike MAIN, an empty text draws no label here.
                if (text.isNotEmpty()) {
                    Text(
                        text = text,
                        style = AmityTheme.typography.caption.copy(
                            color = tokenAt("Text/$base"),
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
            }
        }
    }
}

/** The token at [path]; a combination the design has no token for (a ghost's rest) is clear. */
@Composable
private fun tokenAt(path: String): Color =
    AmityColorToken.fromPath(path)?.let { AmityTheme.token(it) } ?: Color.Transparent
