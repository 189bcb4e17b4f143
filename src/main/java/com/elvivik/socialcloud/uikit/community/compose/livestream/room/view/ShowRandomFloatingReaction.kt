package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.elvivik.socialcloud.uikit.common.model.AmityReactionType
import com.elvivik.socialcloud.uikit.community.compose.livestream.chat.FloatingReaction
import kotlinx.coroutines.delay

// Adds the reaction to the floating tray after a random delay of up to four seconds.
private suspend fun showRandomFloatingReaction(floatingReactions: SnapshotStateList<FloatingReaction>, reaction: AmityReactionType) {
    // Math.random() is in [0, 1), so the delay runs from 0 to 3999 ms; 0.25 gives 1000 ms.
    delay((Math.random() * 4000).toLong())
    addFloatingReactionOnMain(floatingReactions, reaction)
}
