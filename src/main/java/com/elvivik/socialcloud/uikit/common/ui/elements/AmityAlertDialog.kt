package com.elvivik.socialcloud.uikit.common.ui.elements

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/**
 * A confirmation dialog: [dialogTitle], [dialogText], a confirm button and, when
 * [dismissButtonText] is given, a dismiss button. Dismissing it outside its buttons counts as the
 * dismiss button (or as nothing when there is none).
 */
@Composable
fun AmityAlertDialog(
    dialogTitle: String,
    dialogText: String,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    dismissButtonText: String? = null,
    confirmButtonTextColor: Color = AmityTheme.colors.primary,
    dismissButtonTextColor: Color = AmityTheme.colors.primary,
    onDismiss: () -> Unit = {},
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = AmityTheme.colors.background,
        title = { Text(dialogTitle, style = AmityTheme.typography.titleLegacy) },
        text = { Text(dialogText, style = AmityTheme.typography.body) },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(confirmButtonText, style = AmityTheme.typography.bodyBold.copy(color = confirmButtonTextColor))
            }
        },
        dismissButton = dismissButtonText?.let {
            {
                TextButton(onClick = onDismiss) {
                    Text(it, style = AmityTheme.typography.body.copy(color = dismissButtonTextColor))
                }
            }
        },
    )
}
