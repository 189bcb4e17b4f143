/*
 * Provides two fixed sample menus for the popover. The first uses regular-size rows for direct and
 * group chat. The second uses compact rows for reply and delete, and marks delete as destructive.
 * Labels are hard-coded English rather than localized strings, and every click handler does
 * nothing, so these menus only show layout. Each menu is built once and returned by its getter.
 */
package com.elvivik.socialcloud.uikit.common.ui.elements

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.elvivik.socialcloud.uikit.common.compose.R

/**
 * Cached sample popover contents used by AmityPopover.
 */
internal object `ComposableSingletons$AmityPopoverKt` {
  private val `lambda$1338684117`: @Composable ColumnScope.() -> Unit =
      composableLambdaInstance(1338684117, false) @Composable { _: ColumnScope ->
        AmityPopoverRow(icon = R.drawable.amity_ic_user_plus_r, text = "Direct chat", onClick = {})
        // Rows are emitted into the column in call order, so Direct chat sits above Group chat.
        AmityPopoverRow(icon = R.drawable.amity_ic_user_group_r, text = "Group chat", onClick = {})
      } as @Composable ColumnScope.() -> Unit

  private val `lambda$2007597697`: @Composable ColumnScope.() -> Unit =
      composableLambdaInstance(2007597697, false) @Composable { _: ColumnScope ->
        AmityPopoverRow(icon = R.drawable.amity_ic_share_left_l, text = "Reply", rowSize =
            AmityPopoverRowSize.COMPACT, onClick = {})
        // Only this row sets destructive to true; how that changes its appearance is decided
        // inside AmityPopoverRow.
        AmityPopoverRow(icon = R.drawable.amity_ic_trash_r, text = "Delete", rowSize =
            AmityPopoverRowSize.COMPACT, destructive = true, onClick = {})
      } as @Composable ColumnScope.() -> Unit

  internal fun `getLambda$1338684117`(): @Composable ColumnScope.() -> Unit = `lambda$1338684117`

  internal fun `getLambda$2007597697`(): @Composable ColumnScope.() -> Unit = `lambda$2007597697`
}
