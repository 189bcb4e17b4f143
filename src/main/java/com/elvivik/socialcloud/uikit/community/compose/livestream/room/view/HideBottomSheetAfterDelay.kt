/*
 * Closes a bottom sheet by clearing its visibility flag after a 100 ms suspend.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun hideBottomSheetAfterDelay(showBottomSheet: MutableState<Boolean>) {
    delay(100)
    showBottomSheet.value = false
}
