package com.elvivik.socialcloud.sdk.entity.social.story

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A target that has stories (a community or a user): when its last story expires, whether the
 * active user has unseen stories there, and the local copies of those dates used for sorting.
 */
@Entity(tableName = "storyTarget")
class StoryTargetEntity : EkoObject() {
    @PrimaryKey
    var uniqueId: String = ""
    var targetId: String = ""
    var targetType: String = ""
    var lastStoryExpiresAt: DateTime? = null
    var lastStorySeenExpiresAt: DateTime? = null
    var targetUpdatedAt: DateTime = DateTime(0)
    var hasUnseen: Boolean = false
    var localSortingDate: DateTime? = null
    var localLastStoryExpiresAt: DateTime? = null
    var localLastStorySeenExpiresAt: DateTime? = null

    override fun getId(): String = uniqueId
}
