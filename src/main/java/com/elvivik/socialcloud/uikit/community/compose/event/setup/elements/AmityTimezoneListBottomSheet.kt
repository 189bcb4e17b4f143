/*
 * Shows a modal bottom sheet listing every time zone the JVM reports, ordered by raw UTC offset,
 * and passes the tapped zone back to the caller. The caller controls visibility through isVisible.
 * A tap first calls onTimezoneSelected, then animates the sheet closed and calls onDismiss only
 * after the hide has finished.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.setup.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBaseElement
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposePageScope
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple
import java.util.TimeZone
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmityTimezoneListBottomSheet(
    modifier: Modifier = Modifier,
    scope: AmityComposePageScope? = null,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onTimezoneSelected: (TimeZone) -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open fully, and hide() goes straight
    // to hidden with no half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // This scope is tied to the composition, so a pending hide() is cancelled if the composable
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // Built once and kept across recompositions. rawOffset ignores daylight saving, so a UTC-5
    // zone sorts before a UTC+1 zone all year. sortedBy is stable, so zones with equal offsets
    // keep the order getAvailableIDs returned.
    val timezones = remember {
        TimeZone.getAvailableIDs()
            .map { TimeZone.getTimeZone(it) }
            .sortedBy { it.rawOffset }
    }

    // When false, no sheet is composed, but sheetState and the zone list stay remembered above
    // this check.
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = AmityTheme.colors.background,
            dragHandle = {
                BottomSheetDefaults.DragHandle()
            },
        ) {
            AmityBaseElement(
                pageScope = scope,
                elementId = "timezone_list",
            ) {

                // The caller's modifier styles the list, not the sheet. The list is capped at 90%
                // of the available height.
                LazyColumn(
                    modifier = modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.9f),
                ) {
                    items(timezones) { timezone ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ){
                            Text(
                                text = TimezoneFormatter.format(timezone),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickableWithoutRipple {
                                        // The selection is reported before the close animation
                                        // starts, so it is delivered even if the hide is
                                        // interrupted.
                                        onTimezoneSelected(timezone)
                                        // Hide the sheet first, then dismiss once it is no longer visible
                                        coroutineScope
                                            .launch {
                                                sheetState.hide()
                                            }
                                            .invokeOnCompletion {
                                                // The completion handler also runs when the hide
                                                // coroutine is cancelled, so onDismiss is called
                                                // only if the sheet really ended up hidden.
                                                if (!sheetState.isVisible) {
                                                    onDismiss()
                                                }
                                            }
                                    }
                                    .padding(16.dp),
                                color = AmityTheme.colors.base,
                                style = AmityTheme.typography.bodyLegacy
                            )
                            HorizontalDivider(
                                thickness = 1.dp,
                                color = AmityTheme.colors.baseShade4,
                            )
                        }
                    }
                    item {
                        // This spacer takes the height of the navigation bar inset, so the last
                        // row can scroll clear of the system navigation bar.
                        Spacer(modifier = Modifier.navigationBarsPadding())
                    }
                }
            }
        }
    }
}
