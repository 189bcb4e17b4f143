/*
 * Keeps two composable text labels for a delete-confirmation dialog: a delete label in the theme's
 * alert colour and a cancel label in its primary colour. Both use 17 sp text, weight 600 and a 22
 * sp line height, and read their text from common localized strings by key. Each lambda is created
 * once, when the object is first used, and is handed out by its own getter.
 */
package com.elvivik.socialcloud.uikit.common.ui.elements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.elvivik.socialcloud.uikit.common.localization.amityCommonString
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/**
 * Cached button labels used by the delete message confirmation dialog.
 */
internal object `ComposableSingletons$AmityConfirmDeleteMessageDialogKt` {
  /**
   * The RowScope receiver is ignored; it is there only so the lambda matches parameters typed as
   * RowScope content.
   */
  private val `lambda$1114508605`: @Composable RowScope.() -> Unit =
      composableLambdaInstance(1114508605, false) @Composable { _: RowScope ->
        Text(text = amityCommonString("amity_common_button_delete"),
            color = AmityTheme.colors.alert, fontSize = 17.sp, fontWeight = FontWeight(600),
            lineHeight = 22.sp)
      } as @Composable RowScope.() -> Unit

  /**
   * Differs from the delete label only in its string key and its colour, which is primary instead
   * of alert.
   */
  private val `lambda$1465561204`: @Composable RowScope.() -> Unit =
      composableLambdaInstance(1465561204, false) @Composable { _: RowScope ->
        Text(text = amityCommonString("amity_common_button_cancel"),
            color = AmityTheme.colors.primary, fontSize = 17.sp, fontWeight = FontWeight(600),
            lineHeight = 22.sp)
      } as @Composable RowScope.() -> Unit

  internal fun `getLambda$1114508605`(): @Composable RowScope.() -> Unit = `lambda$1114508605`

  /**
   * Both getters return the stored values, so every caller shares the same two lambda instances.
   */
  internal fun `getLambda$1465561204`(): @Composable RowScope.() -> Unit = `lambda$1465561204`
}
