/*
 * Fetches the product catalogue setting and keeps only its product.enabled flag in an
 * AmityProductCatalogueSetting.
 */
package com.elvivik.socialcloud.sdk.core.domain.networksettings

import com.elvivik.socialcloud.sdk.core.data.settings.network.product.ProductCatalogueSettingRepository
import com.elvivik.socialcloud.sdk.model.core.product.AmityProductCatalogueSetting
import io.reactivex.rxjava3.core.Single

class GetProductCatalogueSettingUseCase {
    fun execute(): Single<AmityProductCatalogueSetting> {
        return ProductCatalogueSettingRepository().getProductCatalogueSetting()
            .map {
                // Unlike the For You feed mapping, no null default is applied here.
                AmityProductCatalogueSetting(it.product.enabled)
            }
    }
}
