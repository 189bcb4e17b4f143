/*
 * Holds the SDK's process-wide core state as a singleton: the event buses, the session state
 * manager, the MQTT client, token renewal and the sync engines. setup() opens the databases and
 * compares the stored API key and endpoints with the new ones. If they differ, it logs out before
 * storing the new values; if none are stored yet, it stores them directly. It then builds the
 * session components, creating them only on the first call. Login entry points refuse to start
 * while a session is Establishing and hand the shared buses to a builder. Most other methods
 * forward to an engine through safe calls, so before setup() they do nothing or return a default.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.encryption.AmityDBEncryption
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.api.core.presence.AmityPresenceService
import com.elvivik.socialcloud.sdk.api.core.presence.AmityRoomPresenceRepository
import com.elvivik.socialcloud.sdk.api.core.presence.AmityUserPresenceRepository
import com.elvivik.socialcloud.sdk.api.core.session.AmityAccessTokenEstablisher
import com.elvivik.socialcloud.sdk.api.core.session.AmitySessionEstablisher
import com.elvivik.socialcloud.sdk.api.core.session.AmityVisitorEstablisher
import com.elvivik.socialcloud.sdk.chat.data.marker.user.ObserveUserMarker
import com.elvivik.socialcloud.sdk.chat.data.marker.user.UserUnreadModelMapper
import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEngine
import com.elvivik.socialcloud.sdk.core.presence.PresenceSyncEngine
import com.elvivik.socialcloud.sdk.core.session.SessionError
import com.elvivik.socialcloud.sdk.core.session.SessionStateManager
import com.elvivik.socialcloud.sdk.core.session.component.DatabaseSessionComponent
import com.elvivik.socialcloud.sdk.core.session.component.NetworkSettingSessionComponent
import com.elvivik.socialcloud.sdk.core.session.component.TokenRenewalSessionComponent
import com.elvivik.socialcloud.sdk.core.session.component.TokenWatcherSessionComponent
import com.elvivik.socialcloud.sdk.core.session.component.UserSettingSessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.infra.mqtt.AmityMqttClient
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileAccessType
import com.elvivik.socialcloud.sdk.model.core.network.AmityNetworkActivity
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import com.elvivik.socialcloud.sdk.model.core.session.AccessTokenHandler
import com.elvivik.socialcloud.sdk.model.core.session.LoginMethod
import com.elvivik.socialcloud.sdk.model.core.session.SessionHandler
import com.elvivik.socialcloud.sdk.model.core.unread.UserUnread
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.http.NetworkActivityRecorder
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.dao.AmityUploadUrlDao
import com.syvavia.ekosdk.internal.data.dao.EkoApiKeyDao
import com.syvavia.ekosdk.internal.data.dao.EkoHttpUrlDao
import com.syvavia.ekosdk.internal.data.dao.EkoMqttUrlDao
import com.syvavia.ekosdk.internal.data.model.AmityUploadUrl
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.syvavia.ekosdk.internal.data.model.EkoApiKey
import com.syvavia.ekosdk.internal.data.model.EkoHttpUrl
import com.syvavia.ekosdk.internal.data.model.EkoMqttUrl
import com.syvavia.ekosdk.internal.init.AmityCoreSDKInitializer
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import com.syvavia.ekosdk.internal.util.AppContext

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.CompletableSubject

import org.joda.time.DateTime

object CoreClient {

    private const val TAG = "AmityCoreClient"

    /**
     * Created lazily in setupSessionComponents and handed to every component, so it stays null
     * until setup() has run.
     */
    internal var sessionLifeCycleEventBus: SessionLifeCycleEventBus? = null

    internal var appEventBus: AppEventBus? = null

    internal var sessionStateEventBus: SessionStateEventBus? = null

    /**
     * Built once from the three buses; getCurrentSessionState dereferences it with !!, so calling
     * that before setup() throws a NullPointerException.
     */
    internal var sessionStateManager: SessionStateManager? =
        null

    private var mqttClient: AmityMqttClient? = null

    /**
     * Receives the caller's SessionHandler from login and loginAsVisitor; while it is null those
     * handlers are not stored anywhere.
     */
    private var renewalManager: TokenRenewalSessionComponent? = null

    /**
     * Selects which read-receipt engine markRead uses; only enableUnreadCount sets it, and nothing
     * here resets it to false.
     */
    var isUnreadCountEnable: Boolean = false
        private set

    private var messageSyncEngine: MessageSyncEngine? = null

    private var channelReadReceiptSyncEngine: ChannelReadReceiptSyncEngine? = null

    private var subChannelReadReceiptSyncEngine: SubChannelReadReceiptSyncEngine? = null

    private var markerSyncEngine: MarkerSyncEngine? = null

    private var markReadEngine: MarkReadEngine? = null

    private var messagePreviewEngine: MessagePreviewEngine? = null

    private var objectResolverEngine: ObjectResolverEngine? = null

    private var liveReactionSyncEngine: LiveReactionSyncEngine? = null

    var analyticsEngine: AnalyticsEngine? = null
        private set

    internal var presenceSyncEngine: PresenceSyncEngine? = null

    internal var blockedUserSyncEngine: BlockedUserSyncEngine? = null

    internal var blockingUserSyncEngine: BlockingUserSyncEngine? = null

    /**
     * Offset in milliseconds added to the device clock, so a value of 1500 makes serverTime 1.5
     * seconds ahead of DateTime.now().
     */
    internal var millisTimeDiff: Int = 0
    internal val serverTime: DateTime
        get() = DateTime.now().plusMillis(millisTimeDiff)

    fun getCurrentSessionState(): SessionState {
        return sessionStateManager!!.getSessionState()
    }

    /**
     * An account stored without a login method signed in with a user id.
     */
    fun getLoginMethod(): LoginMethod {
        return SessionRepository().getLoginMethod() ?: LoginMethod.USER_ID
    }

    fun getAccessToken(): String {
        // Yields an empty string both when no account is stored and when its token is null.
        return currentAccount?.accessToken ?: ""
    }

    /**
     * Queries the account DAO on every access, so each read reflects the current stored account
     * rather than a cached copy.
     */
    private val currentAccount: EkoAccount?
        get() = EkoDatabase.get().accountDao().getCurrentAccountNow()

    private var accessTokenHandler: AccessTokenHandler? = null

    /**
     * Volatile because setup's chain writes it on an io-scheduler thread while callers read it
     * from others; PROCESSING blocks an endpoint change until the running logout ends.
     */
    @Volatile
    private var logoutProcessState = LogoutProcessState.IDLE

    fun getLogoutProcessState(): LogoutProcessState = logoutProcessState

    fun setLogoutProcessState(state: LogoutProcessState) {
        logoutProcessState = state
    }

    /**
     * PUBLIC until setUploadedFileAccessType changes it; this object only stores and returns the
     * value.
     */
    private var uploadedFileAccessType: AmityFileAccessType = AmityFileAccessType.PUBLIC

    fun setup(
        apiKey: String,
        endpoint: AmityEndpoint,
        dbEncryption: AmityDBEncryption = AmityDBEncryption.NONE
    ): Completable {
        // Without the init provider the returned Completable neither completes nor errors, so a
        // subscriber waits indefinitely.
        if (!EkoSdkInitProvider.isInitialized()) {
            return Completable.never()
        }
        // Both databases must be initialized before EkoDatabase.get() below can return the DAOs.
        EkoDatabase.init(AppContext.get(), dbEncryption)
        UserDatabase.init(AppContext.get(), dbEncryption)
        // Keeps PROCESSING so a logout started by an earlier setup call is not marked finished
        // while it is still running.
        if (logoutProcessState != LogoutProcessState.PROCESSING) {
            logoutProcessState = LogoutProcessState.IDLE
        }
        // The chain below feeds this subject, and hide() returns a view through which callers
        // cannot complete or fail it themselves.
        val completable = CompletableSubject.create()
        val ekoDatabase: EkoDatabase = EkoDatabase.get()
        val httpUrlDao: EkoHttpUrlDao = ekoDatabase.httpUrlDao()
        val mqttUrlDao: EkoMqttUrlDao = ekoDatabase.mqttUrlDao()
        val uploadUrlDao: AmityUploadUrlDao = ekoDatabase.uploadUrlDao()
        val httpUrl = endpoint.getHttpEndpoint()
        val mqttUrl = endpoint.getMqttEndpoint()
        val uploadUrl = endpoint.getUploadEndpoint()
        val apiKeyDao: EkoApiKeyDao = EkoDatabase.get().apiKeyDao()

        // zip emits only when all four stored values exist; if any of them is absent it completes
        // empty, which takes the doOnComplete branch as on a first setup.
        Maybe.zip(apiKeyDao.getCurrentApiKey(), httpUrlDao.currentHttpUrl,
            mqttUrlDao.currentMqttUrl, uploadUrlDao.currentUploadUrl,
            Function4<EkoApiKey, EkoHttpUrl,
                    EkoMqttUrl, AmityUploadUrl, Pair<Pair<EkoApiKey, EkoHttpUrl>, Pair<EkoMqttUrl, AmityUploadUrl>>> { currentApiKey, currentHttpUrl, currentMqttUrl, currentUploadUrl ->
                return@Function4 Pair(Pair(currentApiKey, currentHttpUrl), Pair(currentMqttUrl, currentUploadUrl))
            }).subscribeOn(Schedulers.io()).doOnSuccess { (apiKeyAndHttpUrl, mqttUrlAndUploadUrl) ->
            // compare the stored api key and endpoints with the new ones
            val isSame = apiKeyAndHttpUrl.first.getApiKey() == apiKey &&
                    apiKeyAndHttpUrl.second.getHttpUrl() == httpUrl &&
                    mqttUrlAndUploadUrl.first.getMqttUrl() == mqttUrl &&
                    mqttUrlAndUploadUrl.second.getUploadUrl() == uploadUrl
            // When the values match, nothing is rewritten and initApiService is not called from
            // this chain.
            if (!isSame) {
                if (logoutProcessState == LogoutProcessState.PROCESSING) {
                    // Thrown inside doOnSuccess, this becomes an onError of the chain and reaches
                    // the Completable returned by setup().
                    throw AmityException.create(
                        "Logout is being processed!",
                        null,
                        AmityError.BAD_REQUEST_ERROR
                    )
                }
                // endpoints have changed!
                logoutProcessState = LogoutProcessState.PROCESSING
                mqttClient?.disconnect()
                sessionStateEventBus?.publish(SessionState.NotSetup)
                // This logout is subscribed separately with empty handlers, so setup's Completable
                // can complete before the logout and the inserts below have finished.
                AmityCoreClient.logout().doOnComplete {
                    logoutProcessState = LogoutProcessState.IDLE
                    httpUrlDao.insert(EkoHttpUrl.create(httpUrl))
                    mqttUrlDao.insert(EkoMqttUrl.create(mqttUrl))
                    uploadUrlDao.insert(AmityUploadUrl.create(uploadUrl))
                    apiKeyDao.insert(EkoApiKey.create(apiKey))
                    AmityCoreSDKInitializer.initApiService()
                }.doOnError {
                    // Resetting to IDLE lets a later setup call try again; the old key and
                    // endpoints remain stored.
                    logoutProcessState = LogoutProcessState.IDLE
                }
                    .subscribe({ }, { })
            }
        }.doOnComplete {
            // Reached only when zip found a missing value, so the new key and endpoints are stored
            // without a logout.
            logoutProcessState = LogoutProcessState.IDLE
            httpUrlDao.insert(EkoHttpUrl.create(httpUrl))
            mqttUrlDao.insert(EkoMqttUrl.create(mqttUrl))
            uploadUrlDao.insert(AmityUploadUrl.create(uploadUrl))
            apiKeyDao.insert(EkoApiKey.create(apiKey))
            AmityCoreSDKInitializer.initApiService()
        }.flatMapCompletable {
            Completable.complete()
        }.subscribe(completable)

        // Runs right after subscribing, while the io-scheduled comparison may still be pending, so
        // the components exist when setup returns regardless of that outcome.
        setupSessionComponents()
        return completable.hide()
    }

    fun disconnect(): Completable {
        // With no client yet there is nothing to disconnect, so it returns an already completed
        // Completable.
        return mqttClient?.disconnect() ?: Completable.complete()
    }


    fun login(
        userId: String,
        sessionHandler: SessionHandler?
    ): AmitySessionEstablisher.Builder {
        // A null handler tells the builder to use its default; a non-null one is installed on
        // renewalManager before the builder is returned.
        val useDefaultSessionHandler = sessionHandler == null
        sessionStateManager?.let {
            // Thrown synchronously from this call, before any builder exists, so a second login
            // cannot overlap one in progress.
            if (it.getSessionState() is SessionState.Establishing) {
                throw SessionError.fromState(it.getSessionState())
            }
        }
        if (sessionHandler != null) {
            renewalManager?.sessionHandler = sessionHandler
        }
        return AmitySessionEstablisher.Builder(
            appEventBus, sessionLifeCycleEventBus, userId, useDefaultSessionHandler
        )
    }

    @Throws(AmityException::class)
    fun loginWithAccessToken(accessToken: String): AmityAccessTokenEstablisher.Builder {
        sessionStateManager?.let {
            if (it.getSessionState() is SessionState.Establishing) {
                throw SessionError.fromState(it.getSessionState())
            }
        }
        // Unlike login, no SessionHandler is installed on renewalManager for this path.
        return AmityAccessTokenEstablisher.Builder(
            appEventBus,
            sessionLifeCycleEventBus,
            accessToken
        )
    }

    @Throws(AmityException::class)
    fun loginAsVisitor(sessionHandler: SessionHandler): AmityVisitorEstablisher.Builder {
        sessionStateManager?.let {
            if (it.getSessionState() is SessionState.Establishing) {
                throw SessionError.fromState(it.getSessionState())
            }
        }
        // Replaces any handler set by an earlier login; before setup() renewalManager is null and
        // the handler is not kept.
        renewalManager?.sessionHandler = sessionHandler
        return AmityVisitorEstablisher.Builder(appEventBus, sessionLifeCycleEventBus)
    }

    fun setAccessTokenHandler(handler: AccessTokenHandler?) {
        accessTokenHandler = handler
    }

    fun getAccessTokenHandler(): AccessTokenHandler? = accessTokenHandler

    fun publishLogoutEvent() {
        // Before setup() the bus is null and the ManualLogout event is not published.
        appEventBus?.publish(AppEvent.ManualLogout)
    }

    fun observeSessionState(): Flowable<SessionState> {
        // Before setup() this returns an error Flowable rather than throwing, so the failure
        // reaches the subscriber.
        return sessionStateEventBus?.observe()
            ?: Flowable.error(
                AmityException.create(
                    "This function cannot be called before setup()",
                    null,
                    AmityError.UNSUPPORTED
                )
            )
    }

    fun observeUserUnread(): Flowable<UserUnread> {
        val mapper = UserUnreadModelMapper()
        // Each call builds a new marker observation and mapper, so separate subscribers get
        // independent streams.
        return ObserveUserMarker().execute().map(mapper::map)
    }

    /**
     * Wraps whatever presenceSyncEngine holds at call time, which is null before setup(); a new
     * service is created on every call.
     */
    fun presence(): AmityPresenceService = AmityPresenceService(presenceSyncEngine)

    fun newUserPresenceRepository(): AmityUserPresenceRepository = AmityUserPresenceRepository()

    fun newRoomPresenceRepository(): AmityRoomPresenceRepository.Builder = AmityRoomPresenceRepository.Builder()


    fun createTextMessage(message: EkoMessageEntity, emitter: CompletableEmitter) {
        // Before setup() the engine is null, so the job is not queued and this method sends
        // nothing to the emitter.
        messageSyncEngine?.addTextMessageJob(message, emitter)
    }

    fun createAttachmentMessage(
        message: EkoMessageEntity,
        emitter: CompletableEmitter,
        attachment: AmityMessageAttachment
    ) {
        messageSyncEngine?.addAttachmentMessageJob(message, emitter, attachment)
    }

    fun isConsistentMode(): Boolean {
        // Reports true when no marker engine exists yet.
        return markerSyncEngine?.isConsistentMode() ?: true
    }

    fun enableUnreadCount() {
        isUnreadCountEnable = true
    }

    private fun setupSessionComponents() {
        if (logoutProcessState != LogoutProcessState.PROCESSING) {
            logoutProcessState = LogoutProcessState.IDLE
        }

        // Buses are created only once and reused by later setup calls, so subscribers from earlier
        // components stay attached to them.
        if (CoreClient.sessionLifeCycleEventBus == null) {
            CoreClient.sessionLifeCycleEventBus = SessionLifeCycleEventBus()
        }
        if (CoreClient.appEventBus == null) {
            CoreClient.appEventBus = AppEventBus()
        }
        if (CoreClient.sessionStateEventBus == null) {
            CoreClient.sessionStateEventBus = SessionStateEventBus()
        }
        if (sessionStateManager == null) {
            sessionStateManager = SessionStateManager(
                appEventBus!!,
                sessionLifeCycleEventBus!!,
                sessionStateEventBus!!
            )
        }

        // Both fields are assigned only here and together, so after the first setup this block is
        // skipped and no engine is built twice or subscribed twice to the buses.
        if (mqttClient == null || renewalManager == null) {
            // Every component takes the same bus instances, which is how they all follow one
            // shared session lifecycle.
            mqttClient = AmityMqttClient(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            renewalManager = TokenRenewalSessionComponent(
                appEventBus!!,
                sessionLifeCycleEventBus!!,
                sessionStateEventBus!!
            )
            presenceSyncEngine = PresenceSyncEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            analyticsEngine = AnalyticsEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)

            // The following components are used only for their lifecycle effects, so assignments are not necessary.
            AmityHttpClient(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            DatabaseSessionComponent(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            UserSettingSessionComponent(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            NetworkSettingSessionComponent(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            TokenWatcherSessionComponent(
                appEventBus!!,
                sessionLifeCycleEventBus!!,
                sessionStateEventBus!!
            )
            // Engines are constructed in this order; none receives another engine, so they
            // coordinate only through the buses.
            markerSyncEngine = MarkerSyncEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            markReadEngine = MarkReadEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            messagePreviewEngine = MessagePreviewEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            messageSyncEngine = MessageSyncEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            subChannelReadReceiptSyncEngine = SubChannelReadReceiptSyncEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            objectResolverEngine = ObjectResolverEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            channelReadReceiptSyncEngine = ChannelReadReceiptSyncEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            liveReactionSyncEngine = LiveReactionSyncEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            blockedUserSyncEngine = BlockedUserSyncEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
            blockingUserSyncEngine = BlockingUserSyncEngine(sessionLifeCycleEventBus!!, sessionStateEventBus!!)
        }
    }

    fun markRead(channelId: String, subChannelId: String, segment: Int) {
        // Only one id is used: with unread count off, channelId goes to the channel engine and
        // subChannelId is ignored; with it on, the reverse.
        if (!isUnreadCountEnable) channelReadReceiptSyncEngine?.markRead(channelId, segment)
        else subChannelReadReceiptSyncEngine?.markRead(subChannelId, segment)
    }

    /**
     * Before setup() the resolver is null and the request is dropped.
     */
    fun resolve(id: String, referenceType: ObjectResolverEngine.Companion.ReferenceType) {
        objectResolverEngine?.resolve(id, referenceType)
    }

    /**
     * Same as the single-id overload but passes the whole list to the resolver in one call.
     */
    fun resolve(ids: List<String>, referenceType: ObjectResolverEngine.Companion.ReferenceType) {
        objectResolverEngine?.resolve(ids, referenceType)
    }

    fun setUploadedFileAccessType(type: AmityFileAccessType) {
        uploadedFileAccessType = type
    }

    fun getUploadedFileAccessType(): AmityFileAccessType {
        return uploadedFileAccessType
    }

    fun observeNetworkActivities(): Flowable<AmityNetworkActivity> {
        // Reads the recorder directly and needs no setup(), unlike the session-bound streams
        // above.
        return NetworkActivityRecorder.observe()
    }

    internal fun createReaction(domainId: LiveReactionSyncEngine.ReactionDomainId, referenceId: String, referenceType: AmityLiveReactionReferenceType, reactionName: String) {
        // The reaction is stamped with the device clock, not serverTime, and with the user id
        // current at call time; before setup() the engine is null and nothing is sent.
        liveReactionSyncEngine?.createReaction(domainId, AmityLiveReaction(
                referenceType.value,
                referenceId, reactionName, AmityCoreClient.getUserId(), DateTime.now()
            )
        )
    }
}
