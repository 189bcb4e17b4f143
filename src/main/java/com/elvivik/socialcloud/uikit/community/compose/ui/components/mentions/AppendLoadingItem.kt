/*
 * Draws a small centred spinner in the primary colour inside a full-width row, for use as the
 * trailing row of a paged list.
 */
package com.elvivik.socialcloud.uikit.community.compose.ui.components.mentions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/** The row at the end of a suggestion list while its next page loads: a small spinner. */
@Composable
internal fun AppendLoadingItem() {
    // The full width and 8dp vertical padding keep the spinner centred under the last item, with
    // space above and below it.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = AmityTheme.colors.primary,
            strokeWidth = 2.dp,
        )
    }
}
