/*
 * Builds a themed Compose popover from two pieces: a shell that draws a shadowed, rounded panel
 * and can float a close button over its corner, and tappable rows placed inside it. AmityPopover
 * fixes the outer width, then gives the caller's content lambda a ColumnScope inside the padded
 * panel, so rows stack vertically. Each AmityPopoverRow keeps its own interaction source, and that
 * source's pressed state chooses its background and label colours, with destructive rows keeping
 * their destructive colours throughout. Every colour comes from AmityTheme.token lookups, and the
 * two previews at the end combine the shell with rows.
 */
package com.elvivik.socialcloud.uikit.common.ui.elements

import android.graphics.Paint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.compose.R
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonHierarchy
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonStyle
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonVariant
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityIconButtonSize
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButton
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

// ── Popover shell ────────────────────────────────────────────────────────────

/**
 * Design-system popover shell.
 *
 * Renders a floating panel with:
 * - Two-layer elevation shadow
 * - `surface/popover/background/default` background fill
 * - `12dp` corner radius
 *
 * Slot [content] should contain [AmityPopoverRow] items.
 *
 * Set [showCloseButton] to `true` to float an X button 4dp right / 8dp above the
 * top-right corner of the popover.
 *
 * Width is constrained to [width].
 */
@Composable
fun AmityPopover(
    modifier: Modifier = Modifier,
    width: Dp = 240.dp,
    showCloseButton: Boolean = false,
    onClose: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // The same popover background colour is used twice: it fills the panel and it is the paint
    // colour for the drawn shadow shapes.
    val theme = AmityTheme
    val colorBackground = theme.token(AmityColorToken.SurfacePopoverBackgroundDefault)

    // The width goes on the outer Box, so the panel (fillMaxWidth) and the close button's TopEnd
    // alignment share one width. The elevation modifier comes before clip in the chain, so its
    // drawBehind shadow is not cut off by the rounded clip.
    Box(modifier = modifier.width(width)) {
        // ── Panel ────────────────────────────────────────────────────────────
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    // Large shadow (8dp blur / 4dp y) + small shadow (2dp blur / no offset)
                    .amityPopoverElevation(colorBackground)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorBackground)
                    .padding(vertical = 8.dp),
            content = content,
        )

        // ── Close button — floats above top-right corner ──
        if (showCloseButton) {
            // The offset moves the button 4dp right and 8dp up without changing layout, so it
            // overhangs the panel corner and the Box keeps the panel's size.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 4.dp, y = (-8).dp),
            ) {
                // Tapping the button only calls onClose, and hiding the popover is left to the
                // caller.
                AmityButton(
                    variant = AmityButtonVariant.ICON,
                    icon = R.drawable.amity_ic_cross_r,
                    hierarchy = AmityButtonHierarchy.SECONDARY,
                    style = AmityButtonStyle.FILLED,
                    iconSize = AmityIconButtonSize.SIZE24,
                    onClick = onClose,
                )
            }
        }
    }
}

/**
 * Two shadow layers baked in —
 * large: 8dp blur, 4dp y-offset; small: 2dp blur, no offset.
 *
 * Uses [drawBehind] to paint the shadow directly on the native canvas.
 */
private fun Modifier.amityPopoverElevation(surfaceColor: Color): Modifier {
    // Despite the name, this value is a Dp, and it is converted inside the draw scope below, where
    // a density is available for toPx.
    val cornerRadiusPx = 12.dp
    return this.drawBehind {
        // The same radius is used for both x and y corners, matching the 12dp RoundedCornerShape
        // applied to the panel.
        val r = cornerRadiusPx.toPx()
        val bgArgb = surfaceColor.toArgb()
        val nc = drawContext.canvas.nativeCanvas
        // A new anti-aliased Paint is made on each draw pass and filled with the surface colour,
        // so the rectangle under each shadow blends into the panel background painted afterwards.
        val paint = Paint().apply { isAntiAlias = true; color = bgArgb }

        // Large shadow — 8dp blur, 4dp y
        paint.setShadowLayer(8.dp.toPx(), 0f, 4.dp.toPx(), Color(0x33606170).toArgb())
        // The rectangle covers the full measured size; the blurred shadow spreads outside those
        // bounds, and the 4dp y-offset pushes it mainly below the panel.
        nc.drawRoundRect(0f, 0f, size.width, size.height, r, r, paint)

        // Small shadow on top for sharp nearby edge — 2dp blur, no offset
        paint.setShadowLayer(2.dp.toPx(), 0f, 0f, Color(0x1A28293D).toArgb())
        // The same rectangle is drawn again with a smaller, unoffset shadow layered over the
        // first, so both shadows appear together around the panel.
        nc.drawRoundRect(0f, 0f, size.width, size.height, r, r, paint)
    }
}

// ── Popover row ──────────────────────────────────────────────────────────────

/**
 * A single tappable row inside a popover.
 *
 * - Vertical padding comes from [size].
 * - Pressed state: `surface/popover/lists/hover` background + `text/list/header/default/hover`
 *   text; destructive items always hold their destructive colours.
 * - Ripple/indication uses `surface/popover/lists/hover`.
 */
@Composable
fun AmityPopoverRow(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    label: String,
    size: AmityPopoverRowSize = AmityPopoverRowSize.LARGE,
    isDestructive: Boolean = false,
    onSelect: () -> Unit,
) {
    val theme = AmityTheme
    // Remembering the source keeps one instance across recompositions; it is passed to clickable
    // below, which sends press events that update isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    // This is true from press until release or cancel, and each change recomposes the row with new
    // colours.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Hover applies only to non-destructive rows
    val isHovered = isPressed && !isDestructive

    // Example: a non-destructive row while pressed gets the hover background; a destructive row
    // while pressed has isHovered false, so it keeps the default background, though the ripple
    // still plays.
    val bgColor =
        if (isHovered) {
            theme.token(AmityColorToken.SurfacePopoverListsHover)
        } else {
            theme.token(AmityColorToken.SurfacePopoverListsDefault)
        }

    // The background comes before clickable so the ripple draws over it, and the padding comes
    // after clickable so the padded area is also tappable.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(bgColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication =
                        ripple(
                            color = theme.token(AmityColorToken.SurfacePopoverListsHover),
                        ),
                    onClick = onSelect,
                ).padding(
                    horizontal = 16.dp,
                    vertical = size.verticalPadding,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ── Leading icon (24dp) ──────────────────────────────────────────
        val iconTint =
            if (isDestructive) {
                // The tint depends only on isDestructive, so the icon colour does not change when
                // the row is pressed.
                theme.token(AmityColorToken.IconListLeadingDestructiveDefault)
            } else {
                theme.token(AmityColorToken.IconListLeadingDefaultDefault)
            }
        // The content description is null because the text label next to it already names the
        // action.
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconTint,
        )

        Spacer(modifier = Modifier.width(8.dp))

        // ── Label ────────────────────────────────────────────────────────
        val textColor =
            when {
                // Destructive is checked first, so destructive rows keep destructive text whether
                // pressed or not.
                isDestructive -> theme.token(AmityColorToken.TextListHeaderDestructiveDefault)
                isHovered -> theme.token(AmityColorToken.TextListHeaderDefaultHover)
                else -> theme.token(AmityColorToken.TextListHeaderDefaultDefault)
            }
        // The typography style is copied with only its colour replaced, so the font settings stay
        // the same in every state.
        Text(
            text = label,
            style = theme.typography.bodyLegacy.copy(color = textColor),
        )
    }
}

// ── Preview ──────────────────────────────────────────────────────────────────

@Preview
@Composable
private fun AmityPopoverCreateChatPreview() {
    // Uses the default 240dp width and LARGE rows, with labels from string resources.
    AmityPopover {
        AmityPopoverRow(
            iconRes = R.drawable.amity_ic_chat_add_conversation,
            label = stringResource(R.string.chat_messagelist_compose_popover_option_create_chat),
            onSelect = {},
        )
        AmityPopoverRow(
            iconRes = R.drawable.amity_ic_chat_convo_gallery_add,
            label = stringResource(R.string.chat_messagelist_compose_popover_option_create_group),
            onSelect = {},
        )
    }
}

/**
 * Example destructive style.
 */
@Preview
@Composable
private fun AmityPopoverDestructivePreview() {
    // Shows a narrower 160dp panel holding one SMALL destructive row.
    AmityPopover(width = 160.dp) {
        AmityPopoverRow(
            iconRes = R.drawable.amity_ic_trash,
            label = "Delete Conversation",
            size = AmityPopoverRowSize.SMALL,
            isDestructive = true,
            onSelect = {},
        )
    }
}
