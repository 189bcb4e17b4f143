/*
 * Supplies two sample item renderers for lazy lists. Each receives the zero-based item index and
 * shows it as a one-based label. The first fills the available width and pads 16 dp on every side.
 * The second shows only the number, with 8 dp horizontal and 16 dp vertical padding. Both are
 * created once and shared through getters.
 */
package com.elvivik.socialcloud.uikit.common.ui.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Cached sample list items used by AmityScrollbar.
 */
internal object `ComposableSingletons$AmityScrollbarKt` {
  /**
   * The index is shifted by one for display, so index 0 shows "Item 1" and index 4 shows "Item 5".
   */
  private val `_lambda$_44903247`: @Composable LazyItemScope.(Int) -> Unit =
      composableLambdaInstance(-44903247, false) @Composable { _: LazyItemScope,
          index: Int ->
        Text(text = "Item ${index + 1}", modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp))
      } as @Composable LazyItemScope.(Int) -> Unit

  /**
   * No fillMaxWidth is applied, so the item is only as wide as its text plus 8 dp on each side;
   * index 9 shows "10".
   */
  private val `_lambda$_1287349633`: @Composable LazyItemScope.(Int) -> Unit =
      composableLambdaInstance(-1287349633, false) @Composable { _: LazyItemScope,
          index: Int ->
        Text(text = "${index + 1}", modifier = Modifier.padding(horizontal = 8.dp, vertical =
                16.dp))
      } as @Composable LazyItemScope.(Int) -> Unit

  internal fun `getLambda$_1287349633`(): @Composable LazyItemScope.(Int) -> Unit =
      `_lambda$_1287349633`

  internal fun `getLambda$_44903247`(): @Composable LazyItemScope.(Int) -> Unit =
      `_lambda$_44903247`
}
