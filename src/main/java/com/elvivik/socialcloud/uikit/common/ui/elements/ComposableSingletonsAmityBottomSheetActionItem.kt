/*
 * Holds one composable lambda, built once, that draws a 24 dp camera icon tinted with the theme's
 * base colour. Its content description is null, so accessibility services treat the icon as
 * decorative. Callers fetch the same instance through the getter rather than building a new lambda
 * on each use.
 */
package com.elvivik.socialcloud.uikit.common.ui.elements

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.elvivik.socialcloud.uikit.common.R
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/**
 * Cached composable lambdas used by AmityBottomSheetActionItem.
 */
internal object `ComposableSingletons$AmityBottomSheetActionItemKt` {
  private val `_lambda$_1448030658`: @Composable () -> Unit =
      composableLambdaInstance(-1448030658, false) @Composable {
        Icon(painter = painterResource(R.drawable.amity_ic_camera2),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AmityTheme.colors.base)
      } as @Composable () -> Unit

  /**
   * Returns the stored value, so repeated calls return the same lambda object.
   */
  internal fun `getLambda$_1448030658`(): @Composable () -> Unit = `_lambda$_1448030658`
}
