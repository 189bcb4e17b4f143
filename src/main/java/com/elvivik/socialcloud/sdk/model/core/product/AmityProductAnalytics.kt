/*
 * Reports analytics events for one product. Each call creates a new use case and passes it the
 * product along with the caller's location, source type and source id.
 */
package com.elvivik.socialcloud.sdk.model.core.product

import com.elvivik.socialcloud.sdk.core.domain.product.markclick.MarkProductAsClickedUseCase
import com.elvivik.socialcloud.sdk.core.domain.product.markview.MarkProductAsViewedUseCase
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSourceType

class AmityProductAnalytics(private val product: AmityProduct) {

    /**
     * Records a view of the wrapped product. markAsClicked below takes the same arguments and
     * records a click.
     */
    fun markAsViewed(location: String, sourceType: AnalyticsEventSourceType, sourceId: String) {
        val useCase = MarkProductAsViewedUseCase()
        useCase.execute(product, location, sourceType, sourceId)
    }

    fun markAsClicked(location: String, sourceType: AnalyticsEventSourceType, sourceId: String) {
        val useCase = MarkProductAsClickedUseCase()
        useCase.execute(product, location, sourceType, sourceId)
    }
}
