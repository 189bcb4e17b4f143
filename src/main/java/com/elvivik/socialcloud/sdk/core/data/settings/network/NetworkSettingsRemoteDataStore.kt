/*
 * Wraps NetworkSettingsApi so callers need no HTTP client. Each method waits for
 * AmityHttpClient.get to supply the API instance and then flatMaps into the matching call, so no
 * request starts before subscription. A failure to get the client fails the returned Single or
 * Completable. The two validation methods also build the JSON body, a single key holding the list.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.core.data.settings.network.foryoufeed.ForYouFeedSettingsDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.product.ProductCatalogueSettingDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.videostreaming.VideoStreamingSettingDto
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsDto
import com.elvivik.socialcloud.sdk.dto.core.link.LinkPreviewDto
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentCheck
import com.syvavia.ekosdk.internal.api.dto.SocialSettingsDto
import io.reactivex.rxjava3.core.Completable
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

    fun getSocialSettings(): Single<SocialSettingsDto> =
        AmityHttpClient.get(NetworkSettingsApi::class).flatMap { it.getSocialSettings() }

    fun getUserSettings(): Single<UserSettingsDto> =
        AmityHttpClient.get(NetworkSettingsApi::class).flatMap { it.getUserSettings() }

    fun getShareableLinkSetting(): Single<ShareableLinkSettingDto> =
        AmityHttpClient.get(NetworkSettingsApi::class).flatMap { it.getShareableLinkSetting() }

    fun getContentCheck(): Single<AmityContentCheck> =
        AmityHttpClient.get(NetworkSettingsApi::class).flatMap { it.getContentCheck() }

    /**
     * No caching: each subscription makes a new request for the url.
     */
    fun getLinkPreviewMetadata(url: String): Single<LinkPreviewDto> =
        AmityHttpClient.get(NetworkSettingsApi::class).flatMap { it.getLinkPreviewMetadata(url) }

    /**
     * Sends the list under the key texts, e.g. ["hi", "bye"] becomes {"texts": ["hi", "bye"]}; an
     * empty list is sent as it is.
     */
    fun validateTexts(texts: List<String>): Completable =
        AmityHttpClient.get(NetworkSettingsApi::class).flatMapCompletable { it.validateTexts(mapOf("texts" to texts)) }

    /**
     * Same shape with the key urls; a rejected url arrives as a Completable error, not as a value.
     */
    fun validateUrls(urls: List<String>): Completable =
        AmityHttpClient.get(NetworkSettingsApi::class).flatMapCompletable { it.validateUrls(mapOf("urls" to urls)) }
}
