package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.core.data.settings.network.foryoufeed.ForYouFeedSettingsDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.product.ProductCatalogueSettingDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.videostreaming.VideoStreamingSettingDto
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import io.reactivex.rxjava3.core.Single

internal class NetworkSettingsRemoteDataStore {

    fun getModuleSettings(): Single<ModuleSettingsDto> =
        AmityHttpClient.get(NetworkSettingsApi::class).flatMap { it.getModuleSettings() }

    fun getForYouFeedSettings(): Single<ForYouFeedSettingsDto> =
        AmityHttpClient.get(NetworkSettingsApi::class).flatMap { it.getForYouFeedSettings() }

    fun getProductCatalogueSetting(): Single<ProductCatalogueSettingDto> =
        AmityHttpClient.get(NetworkSettingsApi::class).flatMap { it.getProductCatalogueSetting() }

    fun getVideoStreamingSetting(): Single<VideoStreamingSettingDto> =
        AmityHttpClient.get(NetworkSettingsApi::class).flatMap { it.getVideoStreamingSetting() }
}
