package com.elvivik.socialcloud.sdk.api.core

import com.elvivik.socialcloud.sdk.api.core.ads.AmityAdRepository
import com.elvivik.socialcloud.sdk.api.core.curatedcontent.AmityCuratedContentRepository
import com.elvivik.socialcloud.sdk.api.core.encryption.AmityDBEncryption
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.api.core.file.AmityFileRepository
import com.elvivik.socialcloud.sdk.api.core.invitation.AmityInvitationRepository
import com.elvivik.socialcloud.sdk.api.core.notification.AmityNotification
import com.elvivik.socialcloud.sdk.api.core.notificationtray.AmityNotificationTray
import com.elvivik.socialcloud.sdk.api.core.permission.AmityPermissionValidator
import com.elvivik.socialcloud.sdk.api.core.presence.AmityPresenceService
import com.elvivik.socialcloud.sdk.api.core.presence.AmityRoomPresenceRepository
import com.elvivik.socialcloud.sdk.api.core.presence.AmityUserPresenceRepository
import com.elvivik.socialcloud.sdk.api.core.product.AmityProductRepository
import com.elvivik.socialcloud.sdk.api.core.reaction.AmityLiveReactionRepository
import com.elvivik.socialcloud.sdk.api.core.reaction.AmityReactionRepository
import com.elvivik.socialcloud.sdk.api.core.session.AmityAccessTokenEstablisher
import com.elvivik.socialcloud.sdk.api.core.session.AmitySessionEstablisher
import com.elvivik.socialcloud.sdk.api.core.session.AmityVisitorEstablisher
import com.elvivik.socialcloud.sdk.api.core.user.AmityUserRepository
import com.elvivik.socialcloud.sdk.api.core.user.update.AmityUserUpdate
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.domain.link.GetLinkPreviewMetadataUseCase
import com.elvivik.socialcloud.sdk.core.domain.networksettings.GetForYouFeedSettingUseCase
import com.elvivik.socialcloud.sdk.core.domain.networksettings.GetLiveViewerCountConfigUseCase
import com.elvivik.socialcloud.sdk.core.domain.networksettings.GetModuleSettingsUseCase
import com.elvivik.socialcloud.sdk.core.domain.networksettings.GetProductCatalogueSettingUseCase
import com.elvivik.socialcloud.sdk.core.domain.networksettings.GetUserSettingsUseCase
import com.elvivik.socialcloud.sdk.core.domain.networksettings.ValidateTextsUseCase
import com.elvivik.socialcloud.sdk.core.domain.networksettings.ValidateUrlsUseCase
import com.elvivik.socialcloud.sdk.core.domain.notification.RegisterDeviceForNotificationUseCase
import com.elvivik.socialcloud.sdk.core.domain.notification.UnregisterAllUsersForNotificationUseCase
import com.elvivik.socialcloud.sdk.core.domain.session.ActiveUserIdGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.session.ActiveUserTypeGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.session.LogoutUseCase
import com.elvivik.socialcloud.sdk.core.domain.session.SecureLogoutUseCase
import com.elvivik.socialcloud.sdk.core.domain.session.VisitorDeviceIdGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.shareablelink.GetShareableLinkUseCase
import com.elvivik.socialcloud.sdk.core.session.eventbus.VisitorUsageLimitEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.infra.mqtt.MqttAutoSubscriptionRegistry
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentCheck
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.events.AmityAutoSubscription
import com.elvivik.socialcloud.sdk.model.core.events.AmityAutoSubscriptionState
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileAccessType
import com.elvivik.socialcloud.sdk.model.core.link.AmityLinkPreviewMetadata
import com.elvivik.socialcloud.sdk.model.core.module.AmityModuleSettings
import com.elvivik.socialcloud.sdk.model.core.network.AmityNetworkActivity
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermission
import com.elvivik.socialcloud.sdk.model.core.product.AmityProductCatalogueSetting
import com.elvivik.socialcloud.sdk.model.core.session.AccessTokenHandler
import com.elvivik.socialcloud.sdk.model.core.session.AmityGlobalBanEvent
import com.elvivik.socialcloud.sdk.model.core.session.AmityVisitorUsageLimitEvent
import com.elvivik.socialcloud.sdk.model.core.session.LoginMethod
import com.elvivik.socialcloud.sdk.model.core.session.SessionHandler
import com.elvivik.socialcloud.sdk.model.core.settings.AmityCoreUserSettings
import com.elvivik.socialcloud.sdk.model.core.settings.AmityForYouFeedSetting
import com.elvivik.socialcloud.sdk.model.core.settings.AmityLiveViewerCountConfig
import com.elvivik.socialcloud.sdk.model.core.shareablelink.AmityShareableLinkConfiguration
import com.elvivik.socialcloud.sdk.model.core.unread.UserUnread
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType
import com.elvivik.socialcloud.sdk.streamapi.AmityClientConfiguration
import com.elvivik.socialcloud.sdk.video.data.stream.StreamFunction
import com.syvavia.ekosdk.internal.usecase.content.GetContentCheckUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The Amity Core Client SDK provides APIs for managing user sessions, handling notifications, and more.
 */
object AmityCoreClient {
    /**
     * Retrieves the current session state of the Amity Socialcloud SDK client.
     *
     * @return The current [SessionState] representing the state of the session.
     */
    fun getCurrentSessionState(): SessionState = CoreClient.getCurrentSessionState()

    //region Setup SDK

    /**
     * Sets up the Amity Socialcloud SDK with the provided API key and endpoint.
     *
     * @param apiKey The API key for the Amity service.
     * @param endpoint The Amity endpoint to be used. Defaults to [AmityEndpoint.SG].
     * @param dbEncryption The database encryption mode. Defaults to [AmityDBEncryption.NONE].
     *
     * @return A [Completable] representing the setup operation.
     */
    fun setup(
            apiKey: String,
            endpoint: AmityEndpoint = AmityEndpoint.SG,
            dbEncryption: AmityDBEncryption = AmityDBEncryption.NONE
    ): Completable = CoreClient.setup(apiKey, endpoint, dbEncryption)

    //endregion

    //region Notifications

    /**
     * Registers the current user to receive push notifications.
     *
     * @return A [Completable] representing the notification registration operation.
     */
    fun registerPushNotification(): Completable = if (getCurrentUserType() == AmityUserType.SIGNED_IN) {
        // The user type is read when this function is called, not when the Completable is
        // subscribed, so a change of user type in between is not seen. Only signed-in users
        // register the device.
        RegisterDeviceForNotificationUseCase().execute()
    } else {
        // Visitors and other users who are not signed in get an already completed Completable and
        // no request is made, so completion here does not mean the device is registered.
        Completable.complete()
    }

    /**
     * Unregisters the current user from receiving push notifications.
     *
     * @return A [Completable] representing the notification unregistration operation.
     */
    fun unregisterPushNotification(): Completable = if (getCurrentUserType() == AmityUserType.SIGNED_IN) {
        // Same rule as registration: the user type is checked at call time, and only signed-in
        // users trigger unregistration.
        UnregisterAllUsersForNotificationUseCase().execute()
    } else {
        // Users who are not signed in complete at once, and nothing is unregistered for them.
        Completable.complete()
    }

    //endregion

    //region Disconnect

    /**
     * Disconnects the current session from the Amity Socialcloud SDK.
     *
     * @return A [Completable] representing the disconnection operation.
     */
    fun disconnect(): Completable = CoreClient.disconnect()

    //endregion

    //region Login

    /**
     * Logs in a user with the given userId and session handler.
     *
     * @param userId The ID of the user to log in.
     * @param sessionHandler The handler for session events.
     * @return A [AmitySessionEstablisher.Builder] for building the session.
     */
    fun login(userId: String, sessionHandler: SessionHandler?): AmitySessionEstablisher.Builder =
            CoreClient.login(userId, sessionHandler)

    /**
     * Creates and logs in a visitor with the given session handler.
     *
     * @param sessionHandler The handler for session events.
     * @return A [AmityVisitorEstablisher.Builder] for building the session.
     */
    @Throws(AmityException::class)
    fun loginAsVisitor(sessionHandler: SessionHandler): AmityVisitorEstablisher.Builder =
        CoreClient.loginAsVisitor(sessionHandler)

    /**
     * Logs in a user with an access token.
     *
     * @param accessToken the previously used access token.
     * @return A [AmityAccessTokenEstablisher.Builder] for building the session.
     */
    @Throws(AmityException::class)
    fun loginWithAccessToken(accessToken: String): AmityAccessTokenEstablisher.Builder =
            CoreClient.loginWithAccessToken(accessToken)

    /**
     * Sets the handler for access tokens during session establishment.
     *
     * @param handler The handler responsible for managing access tokens.
     */
    fun setAccessTokenHandler(handler: AccessTokenHandler?) =
            CoreClient.setAccessTokenHandler(handler)

    /**
     * Returns the method used for login.
     *
     * @return A enum [LoginMethod] representing the login method.
     */
    fun getLoginMethod(): LoginMethod = CoreClient.getLoginMethod()

    //endregion

    //region Logout

    /**
     * Logs out the current user from the session.
     *
     * @return A [Completable] representing the logout operation.
     */
    fun logout(): Completable = LogoutUseCase().execute()

    /**
     * Securely logs out the current user from the session.
     *
     * @return A [Completable] representing the logout operation.
     */
    fun secureLogout(): Completable = SecureLogoutUseCase().execute()

    //endregion

    //region User

    /**
     * Retrieves the user ID of the current user.
     *
     * @return The user ID of the current user.
     */
    fun getUserId(): String = ActiveUserIdGetUseCase().execute()

    //endregion

    //region Moderation

    /**
     * Edits the current user.
     *
     * @return An [AmityUserUpdate.Builder] for updating the current user.
     */
    fun editUser(): AmityUserUpdate.Builder = AmityUserUpdate.Builder(getUserId())

    /**
     * Checks if the user has the specified permission.
     *
     * @param permission The permission to be checked.
     * @return An [AmityPermissionValidator] for validating permissions.
     */
    fun hasPermission(permission: AmityPermission): AmityPermissionValidator =
        AmityPermissionValidator(permission)

    //endregion

    //region Current User

    /**
     * Retrieves the current user.
     *
     * @return A [Flowable] emitting [AmityUser] objects representing the current user.
     */
    fun getCurrentUser(): Flowable<AmityUser> = newUserRepository().getUser(getUserId())

    //endregion

    //region Users

    /**
     * Creates a new [AmityUserRepository] instance.
     *
     * @return A new [AmityUserRepository] instance.
     */
    fun newUserRepository(): AmityUserRepository = AmityUserRepository()

    //endregion

    //region Advertisements

    /**
     * Creates a new [AmityAdRepository] instance.
     *
     * @return A new [AmityAdRepository] instance.
     */
    fun newAdRepository(): AmityAdRepository = AmityAdRepository()

    //endregion

    //region Curated Content

    /**
     * Creates a new [AmityCuratedContentRepository] instance.
     *
     * @return A new [AmityCuratedContentRepository] instance.
     */
    fun newCuratedContentRepository(): AmityCuratedContentRepository =
        AmityCuratedContentRepository()

    //endregion

    //region Files

    /**
     * Creates a new [AmityFileRepository] instance
     *
     * @return A new [AmityFileRepository] instance.
     */
    fun newFileRepository(): AmityFileRepository = AmityFileRepository()

    //endregion

    //region Reactions

    /**
     * Creates a new [AmityReactionRepository] instance
     *
     * @return A new [AmityReactionRepository] instance.
     */
    fun newReactionRepository(): AmityReactionRepository = AmityReactionRepository()

    /**
     * Creates a new [AmityLiveReactionRepository] instance
     *
     * @return A new [AmityLiveReactionRepository] instance.
     */
    fun newLiveReactionRepository(): AmityLiveReactionRepository = AmityLiveReactionRepository()

    //endregion

    //region Invitation

    /**
     * Creates a new [AmityInvitationRepository] instance.
     */
    fun newInvitationRepository(): AmityInvitationRepository = AmityInvitationRepository()

    //endregion

    //region Product
    /**
     * Creates a new [AmityProductRepository] instance.
     */
    fun newProductRepository(): AmityProductRepository = AmityProductRepository()

    //endregion

    fun getAmityCoreSdkVersion(): String = "7.29.0"

    //region Session observe
    /**
     * Emits when the session is terminated because the user was banned from the network.
     */
    fun getGlobalBanEvents(): Flowable<AmityGlobalBanEvent> =
        CoreClient.observeSessionState()
            .filter { it is SessionState.Terminated && it.amityException.code == AmityError.USER_IS_GLOBAL_BANNED.code }
            .map { AmityGlobalBanEvent() }

    /**
     * Observes visitor usage limit events.
     *
     * Emits an [AmityVisitorUsageLimitEvent] whenever the visitor usage limit is reached.
     */
    fun getVisitorUsageLimitEvents(): Flowable<AmityVisitorUsageLimitEvent> =
        VisitorUsageLimitEventBus.observe()

    //region Notification Schedule API
    /**
     * Creates a new [AmityNotification] component.
     *
     * @return A new [AmityNotification] instance.
     */
    fun notifications(): AmityNotification = AmityNotification()
    //endregion

    //region NotificationTray Setting API
    fun notificationTray(): AmityNotificationTray = AmityNotificationTray()
    //endregion

    fun getShareableLinkConfiguration(): Single<AmityShareableLinkConfiguration> = GetShareableLinkUseCase().execute()

    //endregion

    fun getConfiguration(): AmityClientConfiguration {
        // Builds a new configuration with a new StreamFunction on every call. Callers holding an
        // earlier instance keep that one.
        return AmityClientConfiguration(StreamFunction())
    }

    //region Event

    fun subscription(topic: AmityTopic): AmityTopicSubscription =
        AmityTopicSubscription(topic)

    /**
     * Pairs with unsubscribeAuto for the same feature; the current set can be read with
     * autoSubscriptions().
     */
    fun subscribeAuto(feature: AmityAutoSubscription): Completable =
        MqttAutoSubscriptionRegistry.subscribe(feature)

    fun unsubscribeAuto(feature: AmityAutoSubscription): Completable =
        MqttAutoSubscriptionRegistry.unsubscribe(feature)

    /**
     * Returns a plain List taken at call time. It does not update as subscriptions change, so call
     * it again after subscribeAuto or unsubscribeAuto completes.
     */
    fun autoSubscriptions(): List<AmityAutoSubscriptionState> =
        MqttAutoSubscriptionRegistry.snapshot()

    //endregion

    fun getContentCheck(): Single<AmityContentCheck> = GetContentCheckUseCase().execute()

    /**
     * Unlike getCurrentSessionState(), which reads the state once, this emits over time, so use it
     * to react to session changes.
     */
    fun observeSessionState(): Flowable<SessionState> =
        CoreClient.observeSessionState()

    /**
     * Deprecated. The marker-based unread pipeline that backed this Flowable is being retired.
     *
     * Use AmityChatClient.newChannelRepository().getTotalChannelUnread() instead — note it computes
     * the total from channels in the local cache rather than syncing in realtime, so query channels
     * in the background first if you need an accurate total.
     */
    @Deprecated(
        "The marker-based unread pipeline is being retired. " +
        "Please use AmityChatClient.newChannelRepository().getTotalChannelUnread() instead. " +
        "Note that it computes the total from the channels in the local cache rather than " +
        "syncing in realtime, so query channels in the background first if you need an " +
        "accurate total."
    )
    /**
     * Kept only for existing callers. New code should follow the deprecation note.
     */
    fun observeUserUnread(): Flowable<UserUnread> =
        CoreClient.observeUserUnread()

    fun presence(): AmityPresenceService = CoreClient.presence()

    fun newUserPresenceRepository(): AmityUserPresenceRepository =
        CoreClient.newUserPresenceRepository()

    /**
     * Unlike newUserPresenceRepository(), which returns a repository directly, this returns a
     * builder, so the room repository must be built before use.
     */
    fun newRoomPresenceRepository(): AmityRoomPresenceRepository.Builder =
        CoreClient.newRoomPresenceRepository()

    /**
     * Deprecated. Unread count no longer needs to be enabled.
     *
     * Calling this switches the SDK back to the marker-based unread pipeline, which is being
     * retired. Remove this call.
     */
    @Deprecated(
        "Unread count no longer needs to be enabled. Calling this switches the SDK back to " +
        "the marker-based unread pipeline, which is being retired. Remove the call."
    )
    fun enableUnreadCount() = CoreClient.enableUnreadCount()

    /**
     * The list is passed through unchanged; any checking happens in ValidateUrlsUseCase.
     */
    fun validateUrls(urls: List<String>): Completable = ValidateUrlsUseCase().execute(urls)

    /**
     * The list is passed through unchanged; any checking happens in ValidateTextsUseCase.
     */
    fun validateTexts(texts: List<String>): Completable = ValidateTextsUseCase().execute(texts)

    /**
     * Pairs with getUploadedFileAccessType(); both go through CoreClient.
     */
    fun setUploadedFileAccessType(type: AmityFileAccessType) =
        CoreClient.setUploadedFileAccessType(type)


    fun getUploadedFileAccessType(): AmityFileAccessType = CoreClient.getUploadedFileAccessType()

    /**
     * Returns the token as a plain String at call time. It is not observed, so read it again when
     * needed instead of keeping an old copy.
     */
    fun getAccessToken(): String = CoreClient.getAccessToken()

    fun observeNetworkActivities(): Flowable<AmityNetworkActivity> = CoreClient.observeNetworkActivities()

    /**
     * This is a Flowable, so settings can arrive more than once. getForYouFeedSetting() below is a
     * Single and gives one value per subscription.
     */
    fun getCoreUserSettings(): Flowable<AmityCoreUserSettings> = GetUserSettingsUseCase().execute()

    fun getForYouFeedSetting(): Single<AmityForYouFeedSetting> = GetForYouFeedSettingUseCase().execute()

    /**
     * Read synchronously on each call.
     */
    fun getVisitorDeviceId(): String = VisitorDeviceIdGetUseCase().execute()

    /**
     * Read synchronously on every call. registerPushNotification() and
     * unregisterPushNotification() rely on it to decide whether to act.
     */
    fun getCurrentUserType(): AmityUserType = ActiveUserTypeGetUseCase().execute()

    /**
     * The URL is passed as is, and no parsing or validation happens here.
     */
    fun getLinkPreviewMetadata(url: String) : Single<AmityLinkPreviewMetadata> = GetLinkPreviewMetadataUseCase().execute(url)

    fun getModuleSettings() : Flowable<AmityModuleSettings> = GetModuleSettingsUseCase().execute()

    fun getProductCatalogueSetting(): Single<AmityProductCatalogueSetting> =
        GetProductCatalogueSettingUseCase().execute()

    /**
     * Each subscription gives one value, and later config changes are not pushed, so call again to
     * refresh.
     */
    fun getLiveViewerCountConfig(): Single<AmityLiveViewerCountConfig> =
        GetLiveViewerCountConfigUseCase().execute()
}
