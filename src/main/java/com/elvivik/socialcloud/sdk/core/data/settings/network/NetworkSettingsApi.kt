/*
 * Declares the Retrofit endpoints for the network's settings. Each GET returns a Single that emits
 * the decoded body once, and each validation POST returns a Completable that carries only success
 * or failure. NetworkSettingsRemoteDataStore obtains an instance from AmityHttpClient and calls
 * these methods one to one, and nothing here stores a result.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.core.data.settings.network.foryoufeed.ForYouFeedSettingsDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.product.ProductCatalogueSettingDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.videostreaming.VideoStreamingSettingDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsDto
import com.elvivik.socialcloud.sdk.dto.core.link.LinkPreviewDto
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentCheck
import com.syvavia.ekosdk.internal.api.dto.SocialSettingsDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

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

    @GET("api/v3/network-settings/social")
    fun getSocialSettings(): Single<SocialSettingsDto>

    @GET("api/v3/network-settings/user")
    fun getUserSettings(): Single<UserSettingsDto>

    /**
     * Both domain and patterns may be absent in the body; the repository turns them into an empty
     * string and an empty map.
     */
    @GET("api/v3/network-settings/shareable-link")
    fun getShareableLinkSetting(): Single<ShareableLinkSettingDto>

    /**
     * Decoded straight into the app-facing model, with no DTO or mapping step in between.
     */
    @GET("api/v3/network-settings/content-check")
    fun getContentCheck(): Single<AmityContentCheck>

    /**
     * The url goes out as the query parameter url; Retrofit encodes query values, so the caller
     * passes it unescaped.
     */
    @GET("api/v3/link-preview")
    fun getLinkPreviewMetadata(@Query("url") url: String): Single<LinkPreviewDto>

    /**
     * Fails when a text holds a word the network blocks.
     */
    @POST("api/v3/network-settings/validate-texts")
    fun validateTexts(@Body body: Map<String, @JvmSuppressWildcards List<String>>): Completable

    /**
     * Fails when a url is not on the network's list of allowed urls.
     */
    @POST("api/v3/network-settings/validate-urls")
    fun validateUrls(@Body body: Map<String, @JvmSuppressWildcards List<String>>): Completable
}
