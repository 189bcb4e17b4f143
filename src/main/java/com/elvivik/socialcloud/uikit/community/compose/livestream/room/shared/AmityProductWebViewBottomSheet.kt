/*
 * Wraps AmityProductWebViewComponent in a modal sheet that skips the half-open state, has no drag
 * handle and uses the theme's background colour. The sheet keeps no shown or hidden state of its
 * own: dismissing only calls onDismissRequest, so the caller must stop composing it.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.shared

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/** The product's page in a full-height sheet; closing it (or its close button) dismisses it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmityProductWebViewBottomSheet(
    product: AmityProduct,
    onDismissRequest: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AmityTheme.colors.background,
        dragHandle = null,
    ) {
        // 0.95f limits the content to 95% of the height the sheet offers.
        AmityProductWebViewComponent(
            modifier = Modifier.fillMaxHeight(0.95f),
            product = product,
            onClick = onDismissRequest,
        )
    }
}
