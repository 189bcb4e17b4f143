/*
 * Draws a rounded, themed search field that keeps its own query text and reports every edit
 * upward. The query lives in remembered state inside the composable, and both the text field's
 * edits and the clear icon go through one update lambda, so the shown text and the caller's
 * callback stay in step. Whether that state is empty decides if the placeholder or the clear icon
 * is drawn, so they swap on the recomposition after each change.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.compose.R
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple

/**
 * A one-line search field: a search icon, the query (or [placeholder] while empty) and, once there
 * is a query, a cross that clears it. Each change of the query goes to [onQueryChange].
 */
@Composable
fun AmitySearchBar(
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
) {
    // The query is held here, not passed in, so a caller can neither set nor reset it. It starts
    // empty whenever the bar enters composition.
    var query by remember { mutableStateOf("") }
    // This is the only path for a change. It writes the state before notifying the caller, and
    // both the text field and the clear icon use it.
    val update = { value: String ->
        query = value
        onQueryChange(value)
    }
    // The 16dp padding before the background is a margin outside the rounded box. The 12dp padding
    // after it insets the content inside the box.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(40.dp)
            .background(
                AmityTheme.token(AmityColorToken.SurfaceInputBoxedInputDefault),
                RoundedCornerShape(8.dp),
            )
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This icon is decorative: with no content description, accessibility services skip it.
        Icon(
            painter = painterResource(R.drawable.amity_ic_search_r),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AmityTheme.token(AmityColorToken.IconInputTextInputDefault),
        )
        Spacer(Modifier.width(8.dp))
        // Weight 1 gives the text area whatever width the icons leave. The Box stacks the
        // placeholder under the field.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            // The placeholder shows only while the query is empty. It lies beneath the field in
            // the same Box, so the first typed character hides it.
            if (query.isEmpty()) {
                Text(
                    text = placeholder,
                    style = AmityTheme.typography.body.copy(
                        color = AmityTheme.token(AmityColorToken.TextInputTextInputPlaceholderEnabled),
                    ),
                )
            }
            // The typed text uses the filled-placeholder colour token, and single-line mode keeps
            // the query on one line.
            BasicTextField(
                value = query,
                onValueChange = update,
                singleLine = true,
                textStyle = AmityTheme.typography.body.copy(
                    color = AmityTheme.token(AmityColorToken.TextInputTextInputPlaceholderEnabledFilled),
                ),
                cursorBrush = SolidColor(AmityTheme.token(AmityColorToken.TextInputTextInputTextCursorDefault)),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // A tap on the cross calls update(""), so the caller receives an empty string exactly as
        // it would for a typed deletion.
        if (query.isNotEmpty()) {
            Icon(
                painter = painterResource(R.drawable.amity_ic_cross_r),
                contentDescription = null,
                modifier = Modifier.size(20.dp).clickableWithoutRipple { update("") },
                tint = AmityTheme.token(AmityColorToken.IconInputTextInputDefault),
            )
        }
    }
}
