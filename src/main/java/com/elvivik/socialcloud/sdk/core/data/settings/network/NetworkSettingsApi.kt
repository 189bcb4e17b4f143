package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.core.data.settings.network.foryoufeed.ForYouFeedSettingsDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.product.ProductCatalogueSettingDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.videostreaming.VideoStreamingSettingDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The settings of the network (the customer's app on the server) that the SDK follows.
 */
internal interface NetworkSettingsApi {

    @GET("api/v3/network-settings/modules")
    fun getModuleSettings(): Single<ModuleSettingsDto>

    @GET("api/v3/network-settings/for-you-feed")
    fun getForYouFeedSettings(): Single<ForYouFeedSettingsDto>

    @GET("api/v3/network-settings/product-catalogue")
    fun getProductCatalogueSetting(): Single<ProductCatalogueSettingDto>

    @GET("api/v3/network-settings/video-streaming")
    fun getVideoStreamingSetting(): Single<VideoStreamingSettingDto>
}
