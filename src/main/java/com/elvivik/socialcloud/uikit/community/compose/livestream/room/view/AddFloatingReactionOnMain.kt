package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.elvivik.socialcloud.uikit.common.model.AmityReactionType
import com.elvivik.socialcloud.uikit.community.compose.livestream.chat.FloatingReaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Spawns a single floating reaction by mutating the floatingReactions list
// on the main dispatcher.
internal suspend fun addFloatingReactionOnMain(floatingReactions: SnapshotStateList<FloatingReaction>, reaction: AmityReactionType) {
    withContext(Dispatchers.Main) {
        // The list is mutated on Main to keep Compose state writes on the UI thread; each entry
        // carries its wall-clock time.
        floatingReactions.add(FloatingReaction(reaction, System.currentTimeMillis()))
    }
}
