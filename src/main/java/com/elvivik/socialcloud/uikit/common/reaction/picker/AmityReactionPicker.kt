/*
 * Draws a rounded, shadowed row of reaction icons from AmitySocialReactions.list. The icon whose
 * name equals selectedReaction gets a highlight background. The icon at selectedIndex is zoomed
 * with a bouncy scale, lifted upward and shown with its display name in a tooltip. Tapping an icon
 * goes through AmityReactionItem, which runs the add-or-remove callback and then onDismiss.
 * getReactionIndexByX turns a horizontal pixel position inside the popup into a 0-based index in
 * the same order as the drawn icons.
 */
package com.elvivik.socialcloud.uikit.common.reaction.picker

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.localization.amitySocialReactionDisplayName
import com.elvivik.socialcloud.uikit.common.model.AmitySocialReactions
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBaseElement
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposeComponentScope
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposePageScope
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorWhite
import com.elvivik.socialcloud.uikit.common.ui.theme.amityReactionTooltipBase
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple
import kotlin.ranges.coerceIn

@Composable
fun AmityReactionPicker(
    modifier: Modifier = Modifier,
    pageScope: AmityComposePageScope? = null,
    componentScope: AmityComposeComponentScope? = null,
    selectedReaction: String?,
    onAddReaction: (String) -> Unit,
    onRemoveReaction: (String) -> Unit,
    selectedIndex: Int? = null,
    onDismiss: () -> Unit
) {
    // remember keeps the same list across recompositions; its order fixes the index of each icon,
    // which both selectedIndex and getReactionIndexByX depend on.
    val reactions = remember { AmitySocialReactions.list }
    // Captured once here so the graphicsLayer lambdas below can turn Dp offsets into pixels.
    val density = LocalDensity.current

    AmityBaseElement(
        pageScope = pageScope,
        componentScope = componentScope,
        elementId = "reaction_picker"
    ) {
        Row(
            modifier = modifier
                .shadow(
                    4.dp,
                    RoundedCornerShape(32.dp),
                    clip = false
                )
                .background(AmityTheme.colors.background, RoundedCornerShape(32.dp))
                .padding(4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null selectedIndex matches no index, so no icon is zoomed and no tooltip is shown.
            reactions.forEachIndexed { index, reaction ->

                val isSelected = selectedReaction == reaction.name
                // Selection and zoom are separate, so one icon can carry the selected highlight
                // while a different one is zoomed.
                val isZoomed = selectedIndex == index

                // A zoomed icon grows to 1.25 times its size, so the 40dp slot draws about 50dp
                // wide. graphicsLayer changes only drawing, not layout, so the neighbouring icons
                // do not shift.
                val scale by animateFloatAsState(
                    targetValue = if (isZoomed) 1.25f else 1f,
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioMediumBouncy,
                        stiffness = Spring.StiffnessLow
                    ),
                    label = "reactionScale"
                )

                // Uses the default spring, so the lift settles without the extra bounce given to
                // the scale.
                val animatedTranslationY by animateDpAsState(
                    targetValue = if (isZoomed) (-12).dp else 0.dp,
                    label = "reactionYOffset"
                )

                Box(
                    modifier = Modifier.size(size = 40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // --- Tooltip ---
                    if (isZoomed) {
                        // The offset is the icon's lift minus 40dp, so at full zoom the tooltip is
                        // drawn 52dp above the slot's centre (-12 - 40). Because it is declared
                        // before the icon Box, the icon draws on top wherever the two overlap.
                        Box(
                            modifier = Modifier
                                .graphicsLayer {
                                    // Place the tooltip above the icon
                                    translationY = with(density) { animatedTranslationY.toPx() - 40.dp.toPx() }
                                }
                                .background(
                                    color = amityReactionTooltipBase.copy(alpha = 0.67f),
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                                .widthIn(min = 0.dp, max = 64.dp),
                            contentAlignment = Alignment.Center,

                            ) {
                            // It is capped at 64dp wide and one line, so a long display name is
                            // cut with an ellipsis instead of widening the tooltip.
                            Text(
                                text = amitySocialReactionDisplayName(reaction.name),
                                color = amityColorWhite,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AmityTheme.typography.captionSmall,
                            )
                        }
                    }

                    // The background comes before graphicsLayer in the chain, so the selected
                    // highlight stays in place while only the icon inside it scales and lifts.
                    Box(
                        modifier = Modifier
                            .background(
                                color = if (isSelected) AmityTheme.colors.secondaryShade4 else Color.Transparent,
                                shape = RoundedCornerShape(28.dp)
                            )
                            .graphicsLayer {
                                // Scale and lift read the same animated values as the tooltip, so
                                // the icon and its label move together.
                                scaleX = scale
                                scaleY = scale
                                translationY = with(density) { animatedTranslationY.toPx() }
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The action toggles: tapping the reaction that is already selected
                        // removes it, and tapping any other reaction adds that one.
                        AmityReactionItem(
                            icon = ImageVector.vectorResource(reaction.icon),
                            onDismiss = onDismiss,
                            action = {
                                if (isSelected) onRemoveReaction(reaction.name)
                                else onAddReaction(reaction.name)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * A single tappable reaction icon, 32dp with 4dp padding, which fills the 40dp slot the picker
 * gives it.
 */
@Composable
fun AmityReactionItem(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    onDismiss: () -> Unit,
    action: () -> Unit
) {
    Row(
        modifier = modifier.clickableWithoutRipple {
            // The action runs before onDismiss, so the add or remove callback fires before the
            // dismiss callback.
            action()
            onDismiss()
        }.clip(shape = RoundedCornerShape(28.dp))
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The empty contentDescription gives the icon no spoken label.
            Image(
                imageVector = icon,
                contentDescription = "",
                modifier = Modifier.size(32.dp)
            )
        }

    }
}

/**
 * Maps a horizontal position in pixels to a reaction index by splitting the popup width into
 * reactionsCount equal parts, returning null when x is outside the popup.
 */
internal fun getReactionIndexByX(
    x: Float,
    popupWidthPx: Int,
    reactionsCount: Int
): Int? {
    // Both edges are inclusive, so x equal to popupWidthPx still counts and falls into the last
    // slot.
    if (x < 0 || x > popupWidthPx) return null

    // A width of zero can only get past the check above with x equal to 0; that case maps to
    // fraction 0 and skips dividing by zero.
    val fraction = if (popupWidthPx > 0) {
        (x / popupWidthPx).coerceIn(0f, 1f)
    } else {
        0f
    }

    // Example: width 400, 5 reactions, x 250 gives 0.625 * 5 = 3.125, which truncates to index 3.
    // At x 400 the product is 5, which is clamped to the last index, 4.
    return (fraction * reactionsCount)
        .toInt()
        .coerceIn(0, reactionsCount - 1)
}
