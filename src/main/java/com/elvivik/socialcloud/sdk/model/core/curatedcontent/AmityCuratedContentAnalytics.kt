/*
 * Reports curated content analytics events for one topic, passing its topicId to a newly created
 * use case on each call.
 */
package com.elvivik.socialcloud.sdk.model.core.curatedcontent

import com.syvavia.ekosdk.internal.usecase.analytics.MarkCuratedContentPostAsViewedUseCase
import com.syvavia.ekosdk.internal.usecase.analytics.MarkCuratedContentPostClickUseCase
import com.syvavia.ekosdk.internal.usecase.analytics.MarkCuratedContentWidgetAsViewedUseCase

class AmityCuratedContentAnalytics(private val topic: AmityCuratedContentTopic) {

    fun markAsViewed() {
        MarkCuratedContentWidgetAsViewedUseCase().execute(topic.topicId)
    }

    fun markPostAsViewed(postId: String) {
        // Blank or whitespace-only post IDs are dropped without sending any event; markPostClick
        // applies the same check.
        if (postId.isBlank()) return
        MarkCuratedContentPostAsViewedUseCase().execute(topic.topicId, postId)
    }

    fun markPostClick(postId: String) {
        if (postId.isBlank()) return
        MarkCuratedContentPostClickUseCase().execute(topic.topicId, postId)
    }
}
