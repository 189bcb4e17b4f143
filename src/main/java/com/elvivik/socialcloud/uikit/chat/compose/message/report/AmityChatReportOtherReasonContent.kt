/*
 * Shows a sheet where the user types a free-text reason for reporting a chat message and submits
 * it. The sheet has a header with back and close actions, a text field capped at 300 characters
 * with a live counter, and a submit button at the bottom. The typed text and the button's enabled
 * flag are kept in remembered state. On first composition the field takes focus and the keyboard
 * is raised. Submitting disables the button and hands the caller the text plus a callback, which
 * the caller must invoke to enable the button again.
 */
package com.elvivik.socialcloud.uikit.chat.compose.message.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.chat.compose.localization.amityChatString
import com.elvivik.socialcloud.uikit.common.compose.R
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonColor
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonHierarchy
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButton
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonStyle
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonVariant
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityDivider
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityDividerVariant
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityMainButtonSize
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple
import kotlinx.coroutines.delay

/**
 * The onSubmit callback receives the current reason, which may be empty because the field is
 * marked optional and the text is not checked here, and a completion lambda. The defaults do
 * nothing, so a caller that wires up only some actions still gets a working sheet.
 */
@Composable
fun AmityChatReportOtherReasonContent(onBack: () -> Unit = {}, onSubmit: (String, () -> Unit) -> Unit = { _, _ -> }, onClose: () -> Unit = {}) {
    // Starts empty, and the input handler below keeps it at 300 characters or fewer.
    var reason by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // This is true until the first tap. It stays false from a tap until the caller runs the
    // completion lambda passed to onSubmit.
    var isButtonEnabled by remember { mutableStateOf(true) }

    // The Unit key makes this run once each time the sheet enters composition, not on every
    // recomposition. Focus is requested only after a 100 ms delay. The keyboard controller may be
    // null, in which case only focus is requested.
    LaunchedEffect(Unit) {
        delay(100)
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // This fills 95% of the height the parent offers, not all of it.
    Column(
        modifier = Modifier.fillMaxHeight(0.95f)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header is a Box, so its three children overlap and are placed by alignment: back at
        // the start, title centred, close at the end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Icon(
                painter = painterResource(R.drawable.amity_ic_chevron_left),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickableWithoutRipple(onClick = onBack),
                tint = AmityTheme.token(AmityColorToken.IconIconButtonGhostSecondaryDefault),
            )
            Text(
                text = amityChatString("chat.report.others"),
                modifier = Modifier.align(Alignment.Center),
                color = AmityTheme.token(AmityColorToken.TextSheetsHeaderTitleDefault),
                style = AmityTheme.typography.titleBold,
            )
            // The close icon is wrapped in a 24 dp box, and the click handler sits on the box
            // rather than on the icon.
            Box(modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(24.dp)
                .clickableWithoutRipple(onClick = onClose)) {
                Icon(
                    painter = painterResource(R.drawable.amity_ic_cross_r),
                    contentDescription = "cancel_report_button",
                    modifier = Modifier.align(Alignment.CenterEnd),
                    tint = AmityTheme.token(AmityColorToken.IconIconButtonGhostSecondaryDefault),
                )
            }
        }

        AmityDivider(variant = AmityDividerVariant.Post)

        Spacer(modifier = Modifier.height(24.dp))

        // The weight of 1 gives this section all leftover height, which keeps the last divider and
        // the submit button pinned to the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .weight(1f),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = amityChatString("chat.report.other.reason.desc"),
                    color = AmityTheme.token(AmityColorToken.TextInputTextInputTitleDefault),
                    style = AmityTheme.typography.titleBold,
                )

                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = amityChatString("chat.report.other.reason.optional"),
                    color = AmityTheme.token(AmityColorToken.TextInputTextInputIndicatorDefault),
                    style = AmityTheme.typography.caption,
                )

                // The weighted spacer takes the remaining row width, pushing the counter to the
                // far right.
                Spacer(modifier = Modifier.weight(1f))

                // Shows the current length against the cap, for example 42 typed characters gives
                // "42/300".
                Text(
                    text = "${reason.length}/300",
                    color = AmityTheme.token(AmityColorToken.TextInputTextInputTextCountDefault),
                    style = AmityTheme.typography.caption,
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            BasicTextField(
                value = reason,
                onValueChange = {
                    if (it.length <= 300) {
                        // An edit that would make the text longer than 300 characters is dropped
                        // whole, not cut down. For example, pasting 10 characters into 295 leaves
                        // the text at 295, unchanged.
                        reason = it
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = AmityTheme.typography.body.copy(
                    color = AmityTheme.token(AmityColorToken.TextInputTextInputPlaceholderEnabledFilled),
                    textAlign = TextAlign.Start,
                ),
                cursorBrush = SolidColor(AmityTheme.token(AmityColorToken.TextInputTextInputTextCursorDefault)),
                decorationBox = { innerTextField ->
                    if (reason.isEmpty()) {
                        // The placeholder is drawn only while the text is empty. The inner text
                        // field is still drawn after it, so the cursor shows over the placeholder.
                        Text(
                            text = amityChatString("chat.report.other.reason.placeholder"),
                            color = AmityTheme.token(AmityColorToken.TextInputTextInputPlaceholderEnabled),
                            style = AmityTheme.typography.body,
                        )
                    }
                    innerTextField()
                },
            )

            Spacer(modifier = Modifier.height(16.dp))

            AmityDivider(variant = AmityDividerVariant.Post)
        }

        // This divider sits outside the weighted section, directly above the button.
        AmityDivider(variant = AmityDividerVariant.Post)
        // The button is disabled before onSubmit is called, so repeated taps cannot submit twice
        // while the first submission is pending. If the caller never invokes the completion
        // lambda, the button stays disabled for as long as this composition lives.
        AmityButton(variant = AmityButtonVariant.MAIN, modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp), onClick = {
            isButtonEnabled = false
            onSubmit(reason) {
                // The caller runs this lambda when it is done, whether the submission succeeded or
                // failed, to let the user tap submit again.
                isButtonEnabled = true
            }
        }, color = AmityButtonColor.DEFAULT, hierarchy = AmityButtonHierarchy.PRIMARY, style = AmityButtonStyle.FILLED, size = AmityMainButtonSize.LG, text = amityChatString("chat.report.submit"), enabled = isButtonEnabled)
    }
}
