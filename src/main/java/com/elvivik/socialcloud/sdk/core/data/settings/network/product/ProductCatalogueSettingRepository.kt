/*
 * Pass-through that builds a new NetworkSettingsRemoteDataStore on each call and returns its
 * product catalogue setting Single unchanged.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.product

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRemoteDataStore
import io.reactivex.rxjava3.core.Single

class ProductCatalogueSettingRepository {
    
    fun getProductCatalogueSetting(): Single<ProductCatalogueSettingDto> {
        return NetworkSettingsRemoteDataStore().getProductCatalogueSetting()
    }
}
