/*
 * Holds ready-made composable blocks for the event setup page: two Function2 blocks that draw grey
 * placeholder or label text, and eight Function3 blocks that take a RowScope and draw an OK or
 * Cancel button label in the primary color. Each block is built once through
 * composableLambdaInstance with tracked set to false and kept in a field of a singleton object.
 * Callers therefore pass the same instance on every composition instead of creating a new lambda
 * each time. The text of each block is looked up by key from DefaultAmitySocialStringProvider when
 * the block runs, and colors and typography are read from AmityTheme at that point.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.localization.DefaultAmitySocialStringProvider

/**
 * The Suppress covers the casts at the end of each field, which turn the generic result of
 * composableLambdaInstance into the Function2 or Function3 type its callers invoke.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AmityEventSetupPageKt` {
    //region: Lambdas
    internal val `lambda$792046297`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 792046297,
        tracked = false,
        block = @Composable {
            // The placeholder uses baseShade1 and bodyLegacy, the same look as the label block
            // below, so both read as secondary text. The string is fetched when the block is
            // composed, not when the field is created.
            Text(
                text = DefaultAmitySocialStringProvider.getInstance()
                    .getString("amity_social_placeholder_event_setup_event_details_placeholder"),
                color = AmityTheme.colors.baseShade1,
                style = AmityTheme.typography.bodyLegacy
            )
        }) as Function2<Composer, Int, Unit>

    internal val `lambda$453864048`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 453864048,
        tracked = false,
        block = @Composable {
            // The label for the event name field is looked up by its own key and uses the same
            // style as the placeholder above.
            Text(
                text = DefaultAmitySocialStringProvider.getInstance()
                    .getString("amity_social_label_name_your_event"),
                color = AmityTheme.colors.baseShade1,
                style = AmityTheme.typography.bodyLegacy,
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * The RowScope argument is ignored; it only lets the block fit a row-scoped content slot such
     * as a button's. The text has no style argument, so it takes whatever text style is current
     * where it is placed.
     */
    internal val `lambda$-2130831689`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -2130831689,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text(
                text = DefaultAmitySocialStringProvider.getInstance()
                    .getString("amity_social_button_ok"),
                color = AmityTheme.colors.primary
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This block is the Cancel partner of the OK block above and uses the same primary color.
     */
    internal val `lambda$932843064`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(key = 932843064, tracked = false, block = @Composable { _: RowScope ->
            Text(
                text = DefaultAmitySocialStringProvider.getInstance()
                    .getString("amity_social_button_cancel"),
                color = AmityTheme.colors.primary
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * It draws the same OK text as lambda$-2130831689 but is a separate instance with its own key.
     */
    internal val `lambda$-1565354857`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1565354857,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text(
                text = DefaultAmitySocialStringProvider.getInstance()
                    .getString("amity_social_button_ok"),
                color = AmityTheme.colors.primary
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * It pairs with the OK block just above and has the same content as lambda$932843064.
     */
    internal val `lambda$1498319896`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(key = 1498319896, tracked = false, block = @Composable { _: RowScope ->
            Text(
                text = DefaultAmitySocialStringProvider.getInstance()
                    .getString("amity_social_button_cancel"),
                color = AmityTheme.colors.primary
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the third OK block. Its content matches the others, but its key is distinct.
     */
    internal val `lambda$458006005`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 458006005,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text(
                text = DefaultAmitySocialStringProvider.getInstance()
                    .getString("amity_social_button_ok"),
                color = AmityTheme.colors.primary
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * It pairs with lambda$458006005 as that block's Cancel label.
     */
    internal val `lambda$-773286538`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -773286538,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text(
                text = DefaultAmitySocialStringProvider.getInstance()
                    .getString("amity_social_button_cancel"),
                color = AmityTheme.colors.primary
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the fourth OK block, and its content is the same as every other OK field here.
     */
    internal val `lambda$1023482837`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1023482837,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text(
                text = DefaultAmitySocialStringProvider.getInstance()
                    .getString("amity_social_button_ok"),
                color = AmityTheme.colors.primary
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the last Cancel block. It pairs with lambda$1023482837.
     */
    internal val `lambda$-207809706`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -207809706,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text(
                text = DefaultAmitySocialStringProvider.getInstance()
                    .getString("amity_social_button_cancel"),
                color = AmityTheme.colors.primary
            )
        }) as Function3<RowScope, Composer, Int, Unit>
    //endregion
}
