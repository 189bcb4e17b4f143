/*
 * Joins the remote and local network-settings stores and turns their records into app models. The
 * user and social settings take a fetch, store, observe path: the fetched DTO is mapped and saved,
 * and only after the save completes does the result switch to the database Flowable. A failed
 * fetch or save therefore ends the stream with an error before any stored value is emitted. The
 * shareable link, content check, link preview and validation calls go straight to the server and
 * are not cached.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsEntity
import com.elvivik.socialcloud.sdk.core.data.settings.network.social.SocialSettingsEntityMapper
import com.elvivik.socialcloud.sdk.dto.core.link.LinkPreviewDto
import com.elvivik.socialcloud.sdk.model.chat.settings.AmityMembershipAcceptanceType
import com.elvivik.socialcloud.sdk.model.chat.settings.AmitySocialSettings
import com.elvivik.socialcloud.sdk.model.chat.settings.AmitySocialStorySettings
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentCheck
import com.elvivik.socialcloud.sdk.model.core.settings.AmityCoreUserSettings
import com.elvivik.socialcloud.sdk.model.core.shareablelink.AmityShareableLinkConfiguration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class NetworkSettingsRepository {

    /**
     * Fetches the user settings and stores them, then emits the stored ones, again on each change.
     */
    fun getUserSettings(): Flowable<AmityCoreUserSettings> =
        NetworkSettingsRemoteDataStore().getUserSettings()
            .flatMapCompletable { dto ->
                NetworkSettingsLocalDataStore().saveUserSettings(UserSettingsEntity().apply {
                    // The same id is passed to getUserSettings below, so the row saved here is the
                    // row observed.
                    settingId = USER_SETTINGS_ID
                    // A missing flag from the server is stored as false, not as unknown.
                    isAllowUpdateDisplayName = dto.isAllowUpdateDisplayName ?: false
                })
            }
            .andThen(NetworkSettingsLocalDataStore().getUserSettings(USER_SETTINGS_ID))
            .map { AmityCoreUserSettings(it.isAllowUpdateDisplayName) }

    /**
     * Fetches the social settings and stores them, then emits the stored ones, again on each change.
     */
    fun getSocialSettings(): Flowable<AmitySocialSettings> =
        NetworkSettingsRemoteDataStore().getSocialSettings()
            .flatMapCompletable { NetworkSettingsLocalDataStore().saveSocialSettings(SocialSettingsEntityMapper().map(listOf(it))) }
            .andThen(NetworkSettingsLocalDataStore().getSocialSettings())
            .map { entity ->
                AmitySocialSettings(
                    isEnabled = entity.enabled,
                    story = AmitySocialStorySettings(entity.allowAllUserToCreateStory),
                    membershipAcceptance = AmityMembershipAcceptanceType.entries
                        .firstOrNull { it.value == entity.membershipAcceptance } ?: AmityMembershipAcceptanceType.AUTOMATIC,
                    isAllowEditCommentWhenReviewingEnabled = entity.allowEditCommentWhenReviewingEnabled,
                )
            }

    /**
     * An absent domain becomes an empty string and absent patterns an empty map, so the
     * configuration is never built with nulls; e.g. {"domain": null} yields domain "" with no
     * patterns.
     */
    fun getShareableLinkConfiguration(): Single<AmityShareableLinkConfiguration> =
        NetworkSettingsRemoteDataStore().getShareableLinkSetting()
            .map { AmityShareableLinkConfiguration(it.domain.orEmpty(), it.patterns.orEmpty()) }

    fun getContentCheck(): Single<AmityContentCheck> = NetworkSettingsRemoteDataStore().getContentCheck()

    fun getLinkPreviewMetadata(url: String): Single<LinkPreviewDto> =
        NetworkSettingsRemoteDataStore().getLinkPreviewMetadata(url)

    fun validateTexts(texts: List<String>): Completable = NetworkSettingsRemoteDataStore().validateTexts(texts)

    fun validateUrls(urls: List<String>): Completable = NetworkSettingsRemoteDataStore().validateUrls(urls)

    private companion object {
        // Primary key of the single user_settings row this repository writes and reads.
        const val USER_SETTINGS_ID = "USER_SETTINGS"
    }
}
