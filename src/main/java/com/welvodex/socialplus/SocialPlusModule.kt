/*
 * Bridges React Native calls to the Amity social SDK and its UIKit screens. Most entry points
 * store the translation map, check the apiKey, ask AmityInitializer to initialize, and then run
 * loginWithAuthToken; its onSuccess lambda opens a screen from the current React activity. Opening
 * a screen first registers a one-time activity lifecycle callback. That callback either applies
 * the stored locale and records the new activity in amityActivityRef, or sets the system bars and
 * overlays a home button. Rx subscriptions go into one CompositeDisposable, which invalidate
 * clears. The Chat tab and channel wait in two fields until the open step reads them, and a
 * process-wide flag records whether the UIKit network config has synced.
 */
package com.welvodex.socialplus

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.session.AccessTokenRenewal
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.session.SessionHandler
import com.elvivik.socialcloud.sdk.push.AmityFcm
import com.elvivik.socialcloud.uikit.AmityUIKit4Manager
import com.elvivik.socialcloud.uikit.community.compose.community.profile.AmityCommunityProfilePageActivity
import com.elvivik.socialcloud.uikit.community.compose.event.detail.AmityEventDetailPageActivity
import com.elvivik.socialcloud.uikit.community.compose.post.detail.AmityPostDetailPageActivity
import com.elvivik.socialcloud.uikit.community.compose.socialhome.AmitySocialHomePageActivity
import com.elvivik.socialcloud.uikit.community.compose.story.view.AmityViewStoryPageActivity
import com.elvivik.socialcloud.uikit.community.compose.story.view.AmityViewStoryPageType
import com.elvivik.socialcloud.uikit.community.compose.user.profile.AmityUserProfilePageActivity
import com.welvodex.global.R
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The reactContext field and several helpers are internal so that the top-level
 * loginWithAuthTokenStartLogin, and the consumer objects handed this module, can reach the session
 * handler, the disposables and the push and ban helpers.
 */
class SocialPlusModule(
    internal val reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        private const val TAG = "SocialPlusModule"
        /**
         * The public code used by rejectAsBanned, so the JavaScript side can tell a ban apart from
         * other rejection codes such as ERROR, NO_ACTIVITY or MISSING_CREDENTIALS.
         */
        const val ERROR_USER_BANNED = "USER_BANNED"

        // Process-wide: true once the UIKit network config has synced.
        @Volatile private var configWarmed = false

    }

    // True while a registerFabCallback is pending — prevents stacking a second callback.
    internal var fabCallbackPending = false

    /**
     * The name JavaScript uses to find this module among React Native's native modules.
     */
    override fun getName(): String = "SocialPlusModule"
    /**
     * Held weakly so that a finished activity can still be garbage-collected. The locale callback
     * in registerLocaleAndInjectCallback sets it on create and resume, and unregisterDevice nulls
     * it. The open helpers read it to finish the previous surface, and consumeSocialPlusRestore
     * reads it to see whether that surface is still alive.
     */
    internal var amityActivityRef: WeakReference<Activity>? = null
    /**
     * Chat tab requested by the most recent Chat entry point. syncThenInjectThenOpenChat reads it
     * and resets it to 0, and a value of 0 means no "openTab" extra is put on the intent.
     */
    private var pendingOpenTab: Int = 0
    /**
     * Chat channel requested by the most recent Chat entry point. It is reset to empty when read,
     * and an empty value means no "chatChannelId" extra is sent.
     */
    private var pendingChannelId: String = ""

    /**
     * Every Rx subscription started here is added to this container, so invalidate can dispose any
     * that are still running. clear() disposes the contents but leaves the container usable for
     * later calls.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Passed to AmityCoreClient.login in loginWithAuthTokenStartLogin. The SDK calls
     * sessionWillRenewAccessToken on it when the session needs a new auth token.
     */
    internal val sessionHandler = object : SessionHandler {
        override fun sessionWillRenewAccessToken(accessTokenRenewal: AccessTokenRenewal) {
            // Call the synchronous BNI backend from a background thread via Thread
            Thread {
                try {
                    // BniBackendClient.fetchAuthToken blocks, so it runs on this separate thread
                    // rather than on the thread the SDK called from.
                    val freshToken = BniBackendClient.fetchAuthToken(reactContext)
                    // Both null and blank tokens count as failure. The renewal object is then told
                    // unableToRetrieveAuthToken, so every path gives it an answer.
                    if (!freshToken.isNullOrBlank()) {
                        accessTokenRenewal.renewWithAuthToken(freshToken)
                    } else {
                        accessTokenRenewal.unableToRetrieveAuthToken()
                    }
                } catch (e: Throwable) {
                    Log.w(TAG, "Amity token renewal failed safely: ${e.message}")
                    // unableToRetrieveAuthToken is wrapped again because an exception escaping a
                    // raw Thread reaches the default uncaught-exception handler, which on Android
                    // ends the process.
                    try {
                        accessTokenRenewal.unableToRetrieveAuthToken()
                    } catch (_: Throwable) {
                    }
                }
            }.start()
        }
    }

    /** True when the error carries Amity's global-ban code. */
    internal fun isGlobalBan(throwable: Throwable?): Boolean {
        // With no throwable there is no error code, so a null input never counts as a ban.
        if (throwable == null) return false
        return try {
            // A direct AmityException is read as it is. Any other throwable is converted with
            // AmityException.fromThrowable so that wrapped SDK errors still expose their code.
            val code = (throwable as? AmityException)?.code
                ?: AmityException.fromThrowable(throwable).code
            code == AmityError.USER_IS_GLOBAL_BANNED.code
        } catch (_: Throwable) {
            false
        }
    }

    /** True if the terminated Amity session carries the global-ban code. */
    internal fun isSessionGloballyBanned(): Boolean {
        return try {
            // Only a Terminated state carries an amityException. Established, Establishing and the
            // other states always return false here.
            val state = AmityCoreClient.getCurrentSessionState()
            state is SessionState.Terminated && isGlobalBan(state.amityException)
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Shared by the login flow and openSocialChatHomeSkipLogin, so both reject a ban with the same
     * ERROR_USER_BANNED code and message.
     */
    internal fun rejectAsBanned(promise: Promise) {
        Log.w(TAG, "Social Plus open refused: member is globally banned")
        // A failing reject is swallowed so the bridge thread never crashes.
        try { promise.reject(ERROR_USER_BANNED, "Member is globally banned from Social Plus") } catch (_: Throwable) {
            // Reject failed; nothing else to do
        }
    }

    /**
     * The apiKey has already been checked by the callers, so this only guards the token.
     * autoRegisterPush defaults to true, which makes a fresh login also start push registration.
     * registerForPushNotifications and warmSocialPlusSession pass false.
     */
    private fun loginWithAuthToken(
        userId: String,
        displayName: String,
        authToken: String,
        promise: Promise,
        autoRegisterPush: Boolean = true,
        onSuccess: () -> Unit
    ) {
        // A blank token is rejected before any SDK call, so the current session is neither logged
        // out nor replaced.
        if (authToken.isBlank()) {
            promise.reject("MISSING_CREDENTIALS", "Social Plus authToken is empty")
            return
        }

        loginWithAuthTokenProceed(promise, userId, authToken, onSuccess, displayName, autoRegisterPush)
    }

    /**
     * Signs in to Amity only when needed:
     *  - a globally banned member is rejected and nothing is started or torn down;
     *  - an already Established session for the same [userId] opens right away;
     *  - a session that is still Establishing is awaited, then checked again;
     *  - a different signed-in user is logged out first;
     *  - otherwise a fresh login is started.
     */
    internal fun loginWithAuthTokenProceed(
        promise: Promise,
        userId: String,
        authToken: String,
        onSuccess: () -> Unit,
        displayName: String,
        autoRegisterPush: Boolean,
    ) {
        // The session state is compared by class simple name, for example "Established" or
        // "Establishing". If the lookup fails, "Unknown" matches neither name, so the flow falls
        // through to the logout or login branches.
        var state = "Unknown"
        try {
            state = AmityCoreClient.getCurrentSessionState().javaClass.simpleName
        } catch (_: Throwable) {
            state = "Unknown"
        }
        try {
            var current = ""
            try {
                // A null or failing getUserId becomes "", meaning nobody is signed in. A blank
                // value never triggers the logout branch below.
                current = AmityCoreClient.getUserId() ?: ""
            } catch (_: Throwable) {
                current = ""
            }

            // The ban check runs before every branch, so even an Established session for the same
            // userId is refused when it was terminated for a global ban.
            if (isSessionGloballyBanned()) {
                rejectAsBanned(promise)
                return
            }

            // Example: state "Established", current "u1", userId "u1" opens right away. With
            // userId "u2" and the same state, the flow reaches the logout branch and signs in
            // again as "u2".
            if (state == "Established" && current == userId) {
                // Same member is already signed in, so open immediately without touching the SDK.
                reactContext.runOnUiQueueThread {
                    try {
                        onSuccess.invoke()
                    } catch (error: Throwable) {
                        Log.e(TAG, "Social Plus open after sign-in failed: ${error.message}")
                        try { promise.reject("ERROR", error.message) } catch (_: Throwable) {
                            // Reject failed; nothing else to do
                        }
                    }
                }
                return
            }

            if (state == "Establishing") {
                // startWithItem emits the current state first, so a session that finished between
                // the string check and the subscription is not missed. The filter waits for
                // Established or Terminated, and firstOrError takes that single state.
                // ProceedSessionConsumer receives it with all of the original arguments.
                val concurrentSub = AmityCoreClient.observeSessionState()
                    .startWithItem(AmityCoreClient.getCurrentSessionState())
                    .filter { s ->
                        s is SessionState.Established ||
                            s is SessionState.Terminated
                    }
                    .firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ProceedSessionConsumer(this, promise, userId, authToken, onSuccess, displayName, autoRegisterPush),
                        { err ->
                            Log.e(TAG, "Social Plus sign-in wait failed: ${err.message}")
                            // A failure while waiting rejects with LOGIN_FAILED, falling back to a
                            // fixed message when the error has none.
                            try { promise.reject("LOGIN_FAILED", err.message ?: "Login failed") } catch (_: Throwable) {
                                // Reject failed; nothing else to do
                            }
                        }
                    )
                // Tracked so that invalidate disposes the wait if the module is torn down before
                // the session settles.
                disposables.add(concurrentSub)
                return
            }

            // Logout first when a different user is logged in
            if (current.isNotBlank() && current != userId) {
                // The new login starts only after logout completes. A logout error goes to
                // ProceedLogoutErrorConsumer, which gets the same arguments needed to continue or
                // reject.
                val logoutSub = AmityCoreClient.logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        loginWithAuthTokenStartLogin(userId, this, displayName, autoRegisterPush, onSuccess, promise, authToken)
                    }, ProceedLogoutErrorConsumer(authToken, userId, this, displayName, autoRegisterPush, onSuccess, promise))
                disposables.add(logoutSub)
                return
            }

            // Reached when the state is neither same-user Established nor Establishing, and no
            // other user is signed in. Example: state "Terminated", current "", userId "u1" starts
            // a fresh login with no logout.
            loginWithAuthTokenStartLogin(userId, this, displayName, autoRegisterPush, onSuccess, promise, authToken)
        } catch (e: Throwable) {
            // Catches synchronous throws from building the session stream or the logout call, so
            // the promise is rejected instead of the bridge thread failing.
            Log.e(TAG, "Social Plus proceed failed: ${e.message}")
            try { promise.reject("ERROR", e.message) } catch (_: Throwable) {
                // Reject failed; nothing else to do
            }
        }
    }

    /** Open Social Home — signs in, then opens the Social Home surface. */
    @ReactMethod
    fun registerAndOpenSocialHome(
        userId: String,
        displayName: String,
        apiKey: String,
        authToken: String,
        translations: ReadableMap,
        promise: Promise
    ) {
        // Translations are stored before the apiKey check, so a call rejected for a missing key
        // still updates the string store and the locale bridge.
        storeTranslations(translations)

        if (apiKey.isBlank()) {
            promise.reject("MISSING_CREDENTIALS", "Social Plus apiKey is empty")
            return
        }

        // Initialization is requested before any AmityCoreClient call in the login path below.
        AmityInitializer.initializeIfNeeded(reactContext, apiKey)

        try {
            // The trailing lambda is onSuccess. It runs only after sign-in succeeds or is already
            // in place, and then opens Social Home through the config sync step.
            loginWithAuthToken(userId, displayName, authToken, promise) {
                syncThenInjectThenOpenSocial(promise)
            }
        } catch (e: Exception) {
            // Covers synchronous exceptions thrown while starting the login. Asynchronous failures
            // are settled inside the login chain itself.
            Log.e(TAG, "Exception during login: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * Same as registerAndOpenSocialHome, but first updates the member's about text.
     */
    @ReactMethod
    fun registerAndOpenSocialHomeWithAbout(
        userId: String,
        displayName: String,
        about: String,
        apiKey: String,
        authToken: String,
        translations: ReadableMap,
        promise: Promise
    ) {
        // As in registerAndOpenSocialHome, the store is updated even if the apiKey check then
        // rejects.
        storeTranslations(translations)

        if (apiKey.isBlank()) {
            promise.reject("MISSING_CREDENTIALS", "Social Plus apiKey is empty")
            return
        }

        AmityInitializer.initializeIfNeeded(reactContext, apiKey)

        try {
            loginWithAuthToken(userId, displayName, authToken, promise) {
                // Sign-in comes first because editing the member's description needs a signed-in
                // session. Opening still happens even if that edit fails.
                updateAboutThenOpen(about, promise)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception during login: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * Performs no login, apiKey check or ban check. It relies on whatever session is already
     * established and goes straight to the sync-then-open step.
     */
    @ReactMethod
    fun openSocialHome(promise: Promise) {
        syncThenInjectThenOpenSocial(promise)
    }

    @ReactMethod
    fun registerAndOpenSocialChatHome(
        userId: String,
        displayName: String,
        about: String,
        apiKey: String,
        authToken: String,
        translations: ReadableMap,
        openTab: Int,
        channelId: String,
        promise: Promise
    ) {
        // The target is kept on the module rather than passed down the login chain.
        // updateAboutThenOpenChat later reaches syncThenInjectThenOpenChat, which reads and resets
        // these fields. A second call before that point replaces them.
        pendingOpenTab = openTab
        pendingChannelId = channelId
        storeTranslations(translations)

        if (apiKey.isBlank()) {
            promise.reject("MISSING_CREDENTIALS", "Social Plus apiKey is empty")
            return
        }

        AmityInitializer.initializeIfNeeded(reactContext, apiKey)

        try {
            loginWithAuthToken(userId, displayName, authToken, promise) {
                // Runs after sign-in. It updates the description when about is not blank, then
                // opens Chat with the pending tab and channel.
                updateAboutThenOpenChat(about, promise)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception during login: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * Splits on underscores: "en_US" gives Locale("en", "US") and "ar" gives Locale("ar"). A
     * string with more than three parts keeps only the first three.
     */
    private fun buildLocale(localeStr: String): Locale {
        val parts = localeStr.split("_")
        return when (parts.size) {
            1 -> Locale(parts[0])
            2 -> Locale(parts[0], parts[1])
            else -> Locale(parts[0], parts[1], parts[2])
        }
    }

    /** Apply the stored locale to the activity when it or the process default is right-to-left */
    internal fun applyLocaleToActivity(activity: Activity) {
        // A right-to-left locale is always applied. A left-to-right locale is applied only when
        // the process default is still right-to-left. When no "__locale__" is stored, the
        // configuration is left as it is.
        AmityTranslationStore.get("__locale__")?.let { localeStr ->
            val locale = buildLocale(localeStr)
            // Example: a stored "ar_SA" is right-to-left, so it is applied. A stored "en_US" is
            // applied only if the process default is still right-to-left, for example after an
            // earlier Arabic open, which turns the layout back to left-to-right. "en_US" with a
            // default of "fr" changes nothing.
            val isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
            if (isRtl || TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                // This changes the process-wide default, so the next call's Locale.getDefault()
                // check sees this locale.
                Locale.setDefault(locale)
                // The application-level resources are updated as well as the activity's, so text
                // resolved through the application context uses the same locale and direction. A
                // copy of the configuration is changed, never the live object.
                val appResources = activity.applicationContext.resources
                val appConfig = android.content.res.Configuration(appResources.configuration)
                appConfig.setLocale(locale)
                appConfig.setLayoutDirection(locale)
                appResources.updateConfiguration(appConfig, appResources.displayMetrics)

                // The activity's own resources get the locale and layout direction too, so views
                // it inflates after this point pick up the new direction.
                val config = android.content.res.Configuration(activity.resources.configuration)
                config.setLocale(locale)
                config.setLayoutDirection(locale)
                activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
            }
        }
    }

    /**
     * Null values are skipped, so a key sent with null is simply absent from the stored map.
     */
    private fun storeTranslations(translations: ReadableMap) {
        val map = mutableMapOf<String, String>()
        val iterator = translations.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            translations.getString(key)?.let { map[key] = it }
        }
        // The special keys "__locale__" and "__profileImageUrl__" travel in the same map as the
        // display strings and are stored with them.
        AmityTranslationStore.store(map)
        // Only a non-blank image URL is cached, so a missing or blank entry leaves any earlier
        // cached URL in place.
        map["__profileImageUrl__"]?.takeIf { it.isNotBlank() }?.let {
            BniBackendClient.cacheProfileImageUrl(reactContext, it)
        }

        // Hand the strings and locale to the UIKit localization layer.
        val code = map["__locale__"] ?: "en_US"
        AmityLocalizationBridge.apply(code, map)
    }

    @ReactMethod
    fun syncTranslations(translations: ReadableMap, promise: Promise) {
        try {
            storeTranslations(translations)
            // This method never rejects. It resolves true when storing succeeds and false when it
            // throws.
            promise.resolve(true)
        } catch (e: Throwable) {
            // Best-effort. Catches Throwable so no error can propagate out of
            // this @ReactMethod and crash the RN bridge.
            Log.w(TAG, "syncTranslations failed: ${e.message}")
            promise.resolve(false)
        }
    }

    /**
     * currentActivity is the activity React Native is currently attached to. It is null when no
     * activity is attached, which leads to the NO_ACTIVITY rejection.
     */
    private fun openSocialHomeActivity(promise: Promise) {
        try {
            val activity = currentActivity
            if (activity != null) {
                // Close any prior surface first so this is a fresh open.
                amityActivityRef?.get()?.let { prev ->
                    if (!prev.isFinishing && !prev.isDestroyed) prev.finish()
                }
                // The FAB callback is registered before startActivity so that it sees the new
                // activity's onActivityCreated. Social Home uses this callback instead of
                // registerLocaleAndInjectCallback, so the locale step and amityActivityRef are not
                // updated for it.
                registerFabCallback(AmitySocialHomePageActivity::class.java)
                activity.startActivity(
                    Intent(activity, AmitySocialHomePageActivity::class.java)
                )
                // The promise resolves once the start is requested, not when the screen becomes
                // visible.
                promise.resolve(true)
            } else {
                Log.e(TAG, "No current activity available")
                promise.reject("NO_ACTIVITY", "No current activity available")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception opening Social Home: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * The defaults 0 and "" mean no target, and in that case the matching extra is left off the
     * intent.
     */
    private fun openSocialChatHomeActivity(promise: Promise, openTab: Int = 0, channelId: String = "") {
        try {
            val activity = currentActivity
            if (activity != null) {
                amityActivityRef?.get()?.let { prev ->
                    if (!prev.isFinishing && !prev.isDestroyed) prev.finish()
                }
                // This registers the locale and activity-tracking callback, not the FAB callback
                // used for Social Home, so no home button is injected here.
                registerLocaleAndInjectCallback(AmitySocialChatHomeActivity::class.java)
                val intent = Intent(activity, AmitySocialChatHomeActivity::class.java)
                // Extras are added only for non-default values. Example: openTab 0 with channelId
                // "c1" sends only "chatChannelId".
                if (openTab != 0) intent.putExtra("openTab", openTab)
                if (channelId.isNotEmpty()) intent.putExtra("chatChannelId", channelId)
                activity.startActivity(intent)
                promise.resolve(true)
            } else {
                Log.e(TAG, "No current activity available")
                promise.reject("NO_ACTIVITY", "No current activity available")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception opening Social+Chat Home: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * The steps run in a chain: get the Firebase Messaging token, then AmityFcm setup with that
     * token, then AmityCoreClient.registerPushNotification. onComplete(true) is called only after
     * both SDK steps succeed. Each failing step hands onComplete to its error consumer or calls it
     * with false. There is no observeOn, so the success callback runs on an Rx io thread.
     */
    internal fun registerAmityPushNotification(onComplete: ((Boolean) -> Unit)? = null) {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { fcmToken ->
                val setupSub = AmityFcm.create().setup(fcmToken)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Nested inside the setup success handler so that registration starts only
                        // once the FCM token has been handed to the SDK.
                        val registerSub = AmityCoreClient.registerPushNotification()
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                onComplete?.invoke(true)
                            }, PushRegistrationErrorConsumer(onComplete))
                        // Both the inner and outer subscriptions go into disposables, so
                        // invalidate can stop either stage.
                        disposables.add(registerSub)
                    }, FcmSetupErrorConsumer(onComplete))
                disposables.add(setupSub)
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "FCM token request failed: ${e.message}")
                // When no FCM token can be obtained, the SDK steps never run and the caller gets
                // false.
                onComplete?.invoke(false)
            }
    }

    /**
     * A blank about skips the profile edit completely. An edit that fails is only logged and
     * Social still opens, so the promise is settled by the open step either way.
     */
    private fun updateAboutThenOpen(about: String, promise: Promise) {
        if (about.isBlank()) {
            syncThenInjectThenOpenSocial(promise)
            return
        }
        val disposable = AmityCoreClient.editUser()
            .description(about)
            .build()
            .apply()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    syncThenInjectThenOpenSocial(promise)
                },
                { error ->
                    Log.w(TAG, "Failed to update about, opening anyway: ${error.message}")
                    syncThenInjectThenOpenSocial(promise)
                }
            )
        disposables.add(disposable)
    }

    /**
     * The same flow as updateAboutThenOpen, but it ends in the Chat open step, which reads the
     * pending tab and channel.
     */
    private fun updateAboutThenOpenChat(about: String, promise: Promise) {
        if (about.isBlank()) {
            syncThenInjectThenOpenChat(promise)
            return
        }
        val disposable = AmityCoreClient.editUser()
            .description(about)
            .build()
            .apply()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    syncThenInjectThenOpenChat(promise)
                },
                { error ->
                    Log.w(TAG, "Failed to update about for Chat, opening anyway: ${error.message}")
                    syncThenInjectThenOpenChat(promise)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Syncs the UIKit network config before the first open; later opens go
     * straight to the surface and refresh the config in the background.
     * A failed sync still opens the surface.
     */
    private fun syncThenInjectThenOpenSocial(promise: Promise) {
        // Example: on the first open in the process, configWarmed is false, so the surface opens
        // after the sync finishes. Later opens start the surface at once and refresh in the
        // background. A failed sync leaves the flag false, so the next open waits again.
        if (!configWarmed) {
            val disposable = AmityUIKit4Manager.syncNetworkConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The flag is set only on success and lives in the companion object, so it
                        // holds for every module instance in the process.
                        configWarmed = true
                        openSocialHomeActivity(promise)
                    },
                    { error ->
                        Log.w(TAG, "syncNetworkConfig failed: ${error.message}, opening Social anyway")
                        openSocialHomeActivity(promise)
                    }
                )
            disposables.add(disposable)
        } else {
            openSocialHomeActivity(promise)
            syncNetworkConfigSafely()
        }
    }

    /** Same sync-then-open flow as Social Home, but for the Chat surface. */
    private fun syncThenInjectThenOpenChat(promise: Promise) {
        // The pending target is copied into locals and reset before any async step. The lambdas
        // use the copies, and the next Chat call starts from 0 and "" unless it sets new values.
        // Example: pending 2 and "c1" open with those values, and the fields become 0 and "".
        val openTab = pendingOpenTab
        val channelId = pendingChannelId
        pendingOpenTab = 0
        pendingChannelId = ""
        if (!configWarmed) {
            val disposable = AmityUIKit4Manager.syncNetworkConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        configWarmed = true
                        openSocialChatHomeActivity(promise, openTab, channelId)
                    },
                    { error ->
                        Log.w(TAG, "syncNetworkConfig failed: ${error.message}, opening Chat anyway")
                        openSocialChatHomeActivity(promise, openTab, channelId)
                    }
                )
            disposables.add(disposable)
        } else {
            openSocialChatHomeActivity(promise, openTab, channelId)
            syncNetworkConfigSafely()
        }
    }

    /** Background config refresh that never blocks an open. */
    private fun syncNetworkConfigSafely() {
            // Errors are only logged, and only a success sets configWarmed.
            val disposable = AmityUIKit4Manager.syncNetworkConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { configWarmed = true },
                    SyncNetworkConfigErrorConsumer()
                )
            // Tracked so that invalidate can dispose a refresh that is still running. No promise
            // depends on this subscription.
            disposables.add(disposable)
    }

    /**
     * Watches for the first created activity whose exact class is clazz; subclasses are ignored.
     * Unlike registerFabCallback it has no pending flag, so each call adds its own callback until
     * a matching activity is created.
     */
    private fun registerLocaleAndInjectCallback(clazz: Class<out Activity>) {
        // The application context of a React context is the Application, which is where lifecycle
        // callbacks are registered.
        val app = reactContext.applicationContext as Application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {
                if (activity::class.java != clazz) return
                // Unregistered on the first match, so later instances of clazz are neither
                // localized nor tracked by this callback.
                app.unregisterActivityLifecycleCallbacks(this)
                // The locale is applied during creation, before the surface builds its views, so
                // their text and layout direction follow the stored locale.
                applyLocaleToActivity(activity)
                amityActivityRef = WeakReference(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                // Because the callback is removed on creation, this only runs when an existing
                // instance of clazz resumes before a new one is created. It keeps the reference
                // pointing at that instance.
                if (activity::class.java != clazz) return
                amityActivityRef = WeakReference(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * White status bar with dark icons; content is laid out inside the system bars.
     */
    internal fun applyBniSystemBars(activity: Activity) {
        // Passing true keeps content inside the system bars instead of drawing behind them, so the
        // status bar color applies behind the icons.
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        activity.window.statusBarColor = Color.WHITE
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = true
    }

    private fun registerFabCallback(clazz: Class<out Activity>) {
        // Avoid stacking a second pending callback.
        if (fabCallbackPending) return
        // The flag is set before registering and cleared only when an activity of clazz is
        // created. Until then, later calls return early without registering.
        fabCallbackPending = true
        val app = reactContext.applicationContext as Application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {
                if (activity::class.java != clazz) return
                // Unregister first so the button is injected only once.
                app.unregisterActivityLifecycleCallbacks(this)
                fabCallbackPending = false
                // Posted to the decor view so the work runs after the view is attached. Root
                // window insets are then available to injectHomeFab, where they would be null
                // before attachment.
                activity.window.decorView.post {
                    applyBniSystemBars(activity)
                    injectHomeFab(activity)
                }
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Overlays a circular BNI home button at the bottom end of the activity.
     * Tapping it clears the surface state and finishes the Activity.
     */
    internal fun injectHomeFab(activity: Activity) {
        val decor = activity.window.decorView

        // Root insets are null for a detached view, and the elvis falls back to a navigation-bar
        // height of 0.
        val insets = ViewCompat.getRootWindowInsets(decor)
        val navBarBottom = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        val density = activity.resources.displayMetrics.density
        // Example at density 3.0 with a 132px navigation bar: size 168px, margin 48px, and bottom
        // 132 + 300 = 432px.
        val size = (56 * density).toInt()
        val margin = (16 * density).toInt()
        // Lifted 100dp above the nav bar.
        val bottom = navBarBottom + (100 * density).toInt()

        val fab = ImageButton(activity).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // An oval drawable filled with a fixed color forms the circular button background.
                setColor(0xFFCF2030.toInt())
            }
            setImageResource(R.drawable.ic_bni_home)
            // Elevation is given in dp and scaled to pixels, so the button casts a shadow above
            // the surface's content.
            elevation = 6f * density
            contentDescription = "Back to BNI Home"
            setOnClickListener {
                // SocialPlusSurfaceState is cleared before the activity finishes; unregisterDevice
                // clears it the same way.
                SocialPlusSurfaceState.clear()
                activity.finish()
            }
        }
        // addContentView places the button in the activity's content frame, above the views
        // already there. END|BOTTOM with the computed margins pins it to the bottom end corner.
        activity.addContentView(
            fab,
            FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.END or Gravity.BOTTOM
                marginEnd = margin
                bottomMargin = bottom
            }
        )
    }

    /**
     * Starts the Social+Chat home beneath the screen about to be opened, so
     * closing that screen returns to it.
     */
    private fun launchSocialHomeUnder(activity: Activity) {
        // Callers start this activity right before their target screen from the same activity, so
        // the target lands on top and going back from it shows Chat home on tab 0.
        activity.startActivity(
            Intent(activity, AmitySocialChatHomeActivity::class.java).apply {
                putExtra("openTab", 0)
            }
        )
    }

    /**
     * The standard login-then-open entry point for one post. It shares its checks and order with
     * the other open entry points.
     */
    @ReactMethod
    fun openPostDetail(
        userId: String,
        displayName: String,
        about: String,
        apiKey: String,
        authToken: String,
        translations: ReadableMap,
        postId: String,
        commentId: String?,
        promise: Promise
    ) {
        storeTranslations(translations)

        if (apiKey.isBlank()) {
            promise.reject("MISSING_CREDENTIALS", "Social Plus apiKey is empty")
            return
        }

        AmityInitializer.initializeIfNeeded(reactContext, apiKey)

        try {
            loginWithAuthToken(userId, displayName, authToken, promise) {
                // Runs after sign-in. A null or empty commentId opens the post without focusing
                // any comment.
                openPostDetailActivity(postId, commentId, promise)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception during openPostDetail: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * Open a specific post in the Social+ post-detail page WITHOUT re-running
     * the Amity login sequence; requires an established session. A non-empty
     * [commentId] is passed on to the post-detail page.
     */
    @ReactMethod
    fun openPostDetailSkipLogin(postId: String, commentId: String?, promise: Promise) {
        // Both a blank postId and a missing session are rejected before any activity is started.
        if (postId.isBlank()) {
            promise.reject("MISSING_TARGET", "postId is empty")
            return
        }
        if (!isSessionEstablished()) {
            promise.reject("NO_SESSION", "Amity session is not established")
            return
        }
        openPostDetailActivity(postId, commentId, promise)
    }

    /**
     * Compares the state's class name with "Established". Any failure to read the state counts as
     * no session.
     */
    private fun isSessionEstablished(): Boolean = try {
        AmityCoreClient.getCurrentSessionState().javaClass.simpleName == "Established"
    } catch (_: Throwable) {
        false
    }

    private fun openPostDetailActivity(postId: String, commentId: String?, promise: Promise) {
        try {
            val activity = currentActivity

            if (activity != null) {
                // Order matters here: the callback is registered first so it catches the detail
                // activity's creation, Chat home is started next as the lower screen, and the post
                // detail is started last.
                registerLocaleAndInjectCallback(AmityPostDetailPageActivity::class.java)
                launchSocialHomeUnder(activity)
                val intent = AmityPostDetailPageActivity.newIntent(
                    context = activity,
                    postId = postId,
                    commentId = if (commentId.isNullOrEmpty()) null else commentId
                )
                activity.startActivity(intent)
                // The promise resolves once both starts are requested.
                promise.resolve(true)
            } else {
                Log.e(TAG, "No current activity for post detail")
                promise.reject("NO_ACTIVITY", "No current activity available")
            }
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to open post detail: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * Login-then-open entry for a community event. Here the eventId is not checked for blank
     * before sign-in.
     */
    @ReactMethod
    fun openEventDetail(
        userId: String,
        displayName: String,
        about: String,
        apiKey: String,
        authToken: String,
        translations: ReadableMap,
        eventId: String,
        promise: Promise
    ) {
        storeTranslations(translations)
        if (apiKey.isBlank()) {
            promise.reject("MISSING_CREDENTIALS", "Social Plus apiKey is empty")
            return
        }
        AmityInitializer.initializeIfNeeded(reactContext, apiKey)
        try {
            loginWithAuthToken(userId, displayName, authToken, promise) {
                openEventDetailActivity(eventId, promise)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception during openEventDetail: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * Open a specific community event WITHOUT re-running the Amity login
     * sequence; requires an established session.
     */
    @ReactMethod
    fun openEventDetailSkipLogin(eventId: String, promise: Promise) {
        // The skip-login path checks that eventId is not blank and that a session is Established
        // before opening.
        if (eventId.isBlank()) {
            promise.reject("MISSING_TARGET", "eventId is empty")
            return
        }
        if (!isSessionEstablished()) {
            promise.reject("NO_SESSION", "Amity session is not established")
            return
        }
        openEventDetailActivity(eventId, promise)
    }

    private fun openEventDetailActivity(eventId: String, promise: Promise) {
        try {
            val activity = currentActivity
            if (activity != null) {
                // The same order as the post detail: register the callback, start Chat home
                // underneath, then start the event page on top.
                registerLocaleAndInjectCallback(AmityEventDetailPageActivity::class.java)
                launchSocialHomeUnder(activity)
                val intent = AmityEventDetailPageActivity.newIntent(
                    context = activity,
                    eventId = eventId
                )
                activity.startActivity(intent)
                promise.resolve(true)
            } else {
                Log.e(TAG, "No current activity for event detail")
                promise.reject("NO_ACTIVITY", "No current activity available")
            }
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to open event detail: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * Login-then-open entry for a community profile, following the same checks and order as
     * openEventDetail.
     */
    @ReactMethod
    fun openCommunityProfile(
        userId: String,
        displayName: String,
        about: String,
        apiKey: String,
        authToken: String,
        translations: ReadableMap,
        communityId: String,
        promise: Promise
    ) {
        storeTranslations(translations)
        if (apiKey.isBlank()) {
            promise.reject("MISSING_CREDENTIALS", "Social Plus apiKey is empty")
            return
        }
        AmityInitializer.initializeIfNeeded(reactContext, apiKey)
        try {
            loginWithAuthToken(userId, displayName, authToken, promise) {
                openCommunityProfileActivity(communityId, promise)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception during openCommunityProfile: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * Open a community profile WITHOUT re-running the Amity login sequence;
     * requires an established session.
     */
    @ReactMethod
    fun openCommunityProfileSkipLogin(communityId: String, promise: Promise) {
        // Rejects a blank communityId and a missing session before starting any activity.
        if (communityId.isBlank()) {
            promise.reject("MISSING_TARGET", "communityId is empty")
            return
        }
        if (!isSessionEstablished()) {
            promise.reject("NO_SESSION", "Amity session is not established")
            return
        }
        openCommunityProfileActivity(communityId, promise)
    }

    private fun openCommunityProfileActivity(communityId: String, promise: Promise) {
        try {
            val activity = currentActivity
            if (activity != null) {
                // Chat home is started under the community profile, so going back from the profile
                // returns to Chat.
                registerLocaleAndInjectCallback(AmityCommunityProfilePageActivity::class.java)
                launchSocialHomeUnder(activity)
                val intent = AmityCommunityProfilePageActivity.newIntent(
                    context = activity,
                    communityId = communityId
                )
                activity.startActivity(intent)
                promise.resolve(true)
            } else {
                Log.e(TAG, "No current activity for community profile")
                promise.reject("NO_ACTIVITY", "No current activity available")
            }
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to open community profile: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * Login-then-open entry for a community's story feed. The open step is written inline instead
     * of through a helper.
     */
    @ReactMethod
    fun openStoryViewer(
        userId: String,
        displayName: String,
        about: String,
        apiKey: String,
        authToken: String,
        translations: ReadableMap,
        communityId: String,
        promise: Promise
    ) {
        storeTranslations(translations)
        if (apiKey.isBlank()) {
            promise.reject("MISSING_CREDENTIALS", "Social Plus apiKey is empty")
            return
        }
        AmityInitializer.initializeIfNeeded(reactContext, apiKey)
        try {
            loginWithAuthToken(userId, displayName, authToken, promise) {
                try {
                    val activity = currentActivity
                    if (activity != null) {
                        // Follows the same order as the other detail screens: the locale callback
                        // first, Chat home underneath, then the story viewer on top.
                        registerLocaleAndInjectCallback(AmityViewStoryPageActivity::class.java)
                        launchSocialHomeUnder(activity)
                        val intent = AmityViewStoryPageActivity.newIntent(
                            context = activity,
                            type = AmityViewStoryPageType.CommunityFeed(communityId)
                        )
                        activity.startActivity(intent)
                        promise.resolve(true)
                    } else {
                        Log.e(TAG, "No current activity for story viewer")
                        promise.reject("NO_ACTIVITY", "No current activity available")
                    }
                } catch (e2: Throwable) {
                    // Failures while building or starting the viewer intent reject from inside
                    // onSuccess, because the outer catch only sees synchronous login errors.
                    Log.e(TAG, "Failed to open story viewer: ${e2.message}")
                    promise.reject("ERROR", e2.message)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception during openStoryViewer: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    @ReactMethod
    fun openUserProfile(
        userId: String,
        displayName: String,
        about: String,
        apiKey: String,
        authToken: String,
        translations: ReadableMap,
        targetUserId: String,
        promise: Promise
    ) {
        storeTranslations(translations)

        if (apiKey.isBlank()) {
            promise.reject("MISSING_CREDENTIALS", "Social Plus apiKey is empty")
            return
        }

        // The target is checked after the apiKey but before initialization, so a missing target
        // skips both initialization and login.
        if (targetUserId.isBlank()) {
            promise.reject("MISSING_TARGET", "Target userId is empty")
            return
        }

        AmityInitializer.initializeIfNeeded(reactContext, apiKey)

        try {
            loginWithAuthToken(userId, displayName, authToken, promise) {
                // Uses the overload that opens the profile directly on the current activity, with
                // no Chat home beneath it.
                openUserProfileActivity(targetUserId, promise)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception during openUserProfile: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * Open a specific user's profile WITHOUT re-running the Amity login sequence.
     */
    @ReactMethod
    fun openUserProfileSkipLogin(targetUserId: String, promise: Promise) {
        // Only the target is checked. The profile then opens on top of the current activity
        // without a Chat home beneath it.
        if (targetUserId.isBlank()) {
            promise.reject("MISSING_TARGET", "Target userId is empty")
            return
        }
        openUserProfileActivity(targetUserId, promise)
    }

    private fun openUserProfileActivity(targetUserId: String, promise: Promise) {
        // Delegates with openInSocial false, so no Chat home is started under the profile.
        openUserProfileActivity(targetUserId, openInSocial = false, promise = promise)
    }

    /** Open another member's profile on top of the Social surface. */
    @ReactMethod
    fun openUserProfileInSocial(
        userId: String,
        displayName: String,
        about: String,
        apiKey: String,
        authToken: String,
        translations: ReadableMap,
        targetUserId: String,
        promise: Promise
    ) {
        // As in openUserProfile, but after sign-in Chat home is started under the profile.
        storeTranslations(translations)

        if (apiKey.isBlank()) {
            promise.reject("MISSING_CREDENTIALS", "Social Plus apiKey is empty")
            return
        }

        if (targetUserId.isBlank()) {
            promise.reject("MISSING_TARGET", "Target userId is empty")
            return
        }

        AmityInitializer.initializeIfNeeded(reactContext, apiKey)

        try {
            loginWithAuthToken(userId, displayName, authToken, promise) {
                openUserProfileActivity(targetUserId, openInSocial = true, promise = promise)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception during openUserProfileInSocial: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /** Skip-login variant of openUserProfileInSocial; requires an established session. */
    @ReactMethod
    fun openUserProfileInSocialSkipLogin(targetUserId: String, promise: Promise) {
        if (targetUserId.isBlank()) {
            promise.reject("MISSING_TARGET", "Target userId is empty")
            return
        }
        // Rejects with NO_SESSION when the session is not Established, before any activity is
        // started.
        if (!isSessionEstablished()) {
            promise.reject("NO_SESSION", "Amity session is not established")
            return
        }
        openUserProfileActivity(targetUserId, openInSocial = true, promise = promise)
    }

    /**
     * openInSocial decides whether Chat home is started first. With true, going back from the
     * profile shows Chat; with false, it returns to the React screen.
     */
    private fun openUserProfileActivity(targetUserId: String, openInSocial: Boolean, promise: Promise) {
        try {
            val activity = currentActivity
            if (activity != null) {
                // The callback is registered before either start, so it catches the profile
                // activity's creation whichever branch runs.
                registerLocaleAndInjectCallback(AmityUserProfilePageActivity::class.java)
                if (openInSocial) {
                    launchSocialHomeUnder(activity)
                }
                val intent = AmityUserProfilePageActivity.newIntent(
                    context = activity,
                    userId = targetUserId
                )
                activity.startActivity(intent)
                promise.resolve(true)
            } else {
                Log.e(TAG, "No current activity for user profile")
                promise.reject("NO_ACTIVITY", "No current activity available")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception opening user profile: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    @ReactMethod
    fun getPendingAmityNotification(promise: Promise) {
        try {
            // A pending notification is stored as one JSON string under the "pending_notification"
            // key in the "AmityNotification" preferences.
            val prefs = reactContext.getSharedPreferences("AmityNotification", Activity.MODE_PRIVATE)
            val json = prefs.getString("pending_notification", null)
            if (json != null) {
                // The key is removed before the JSON is parsed, so each payload is returned at
                // most once. A payload that fails to parse is also gone afterwards.
                prefs.edit().remove("pending_notification").apply()
                val obj = org.json.JSONObject(json)
                val map = WritableNativeMap()
                // Every value is read with getString and put as a string, so the JavaScript side
                // always gets a flat map of string values.
                obj.keys().forEach { key -> map.putString(key, obj.getString(key)) }
                promise.resolve(map)
            } else {
                promise.resolve(null)
            }
        } catch (e: Exception) {
            Log.e(TAG, "getPendingAmityNotification error: ${e.message}")
            // Read and parse errors resolve null, the same result as when nothing is pending, so
            // the JavaScript caller never sees a rejection here.
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun cacheBniContext(jwt: String, authTokenUrl: String, promise: Promise) {
        try {
            // Stores the values BniBackendClient uses later, for example in fetchAuthToken during
            // token renewal. unregisterDevice overwrites them with empty strings.
            BniBackendClient.cacheBniContext(reactContext, jwt, authTokenUrl)
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject("ERROR", e.message)
        }
    }

    @ReactMethod
    fun cacheProfileImageUrl(url: String, promise: Promise) {
        try {
            // Caches the URL directly. Unlike storeTranslations, this path has no blank check.
            BniBackendClient.cacheProfileImageUrl(reactContext, url)
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject("ERROR", e.message)
        }
    }

    @ReactMethod
    fun getSessionState(promise: Promise) {
        try {
            val state = AmityCoreClient.getCurrentSessionState()
            // Resolves the state's class name, for example "Established". If the state cannot be
            // read, it resolves "NotLoggedIn".
            promise.resolve(state.javaClass.simpleName)
        } catch (e: Exception) {
            promise.resolve("NotLoggedIn")
        }
    }

    /**
     * Returns {openTab, channelId} of the Social+ surface to re-open, or null
     * when a surface is still live or nothing should be restored. The restore
     * state is consumed here.
     */
    @ReactMethod
    fun consumeSocialPlusRestore(promise: Promise) {
        try {
            // A live Social+ surface is still open; leave it as it is.
            if (SocialPlusSurfaceState.hasLiveSurface()) {
                promise.resolve(null)
                return
            }

            // The last Social surface activity opened here is still alive:
            // do not consume the restore state.
            val mine = amityActivityRef?.get()
            // The activity is considered alive only if it has been neither finished nor destroyed.
            // In that case the restore state is kept for a later call.
            if (mine != null && !mine.isFinishing && !mine.isDestroyed) {
                promise.resolve(null)
                return
            }

            // This is the only step that consumes the state. It runs after both checks, so restore
            // data survives while a surface is alive.
            val pair = SocialPlusSurfaceState.consumeRestore(reactContext)
                ?: run {
                promise.resolve(null)
                return
            }
            // Example: consumeRestore returns (2, "c1"), which resolves {openTab: 2, channelId:
            // "c1"}.
            val map = WritableNativeMap().apply {
                putInt("openTab", pair.first)
                putString("channelId", pair.second)
            }
            promise.resolve(map)
        } catch (e: Throwable) {
            Log.w(TAG, "consumeSocialPlusRestore failed: ${e.message}")
            // Any failure resolves null, so the JavaScript caller treats it as having nothing to
            // restore.
            promise.resolve(null)
        }
    }

    /**
     * Returns the Amity user ID of the current session, or an empty string.
     */
    @ReactMethod
    fun getCurrentAmityUserId(promise: Promise) {
        try {
            val uid = AmityCoreClient.getUserId()
            // A null user ID resolves "", the same as a lookup that throws.
            promise.resolve(uid ?: "")
        } catch (e: Exception) {
            promise.resolve("")
        }
    }

    /**
     * Open Social+Chat on the current session at the given tab and channel,
     * skipping login. Follows the same syncNetworkConfig + activity launch
     * flow as [registerAndOpenSocialChatHome], minus the about-update.
     */
    @ReactMethod
    fun openSocialChatHomeSkipLogin(openTab: Int, channelId: String, promise: Promise) {
        // A globally banned member cannot use Social Plus — never open it.
        if (isSessionGloballyBanned()) {
            // This path has no login step, so the ban check runs here before any pending state is
            // set.
            rejectAsBanned(promise)
            return
        }
        // The target is set right before the open step that reads it and resets it to 0 and "".
        pendingOpenTab = openTab
        pendingChannelId = channelId
        syncThenInjectThenOpenChat(promise)
    }

    @ReactMethod
    fun registerForPushNotifications(
        userId: String,
        displayName: String,
        apiKey: String,
        authToken: String,
        translations: ReadableMap,
        promise: Promise
    ) {
        // Register the signed-in BNI member on Social Plus and set up push
        // WITHOUT navigating away from the current BNI screen.
        if (apiKey.isBlank()) {
            // Unlike the open entry points, the apiKey is checked before storing translations, so
            // a rejected call leaves the store unchanged.
            promise.reject("MISSING_CREDENTIALS", "Social Plus apiKey is empty")
            return
        }

        storeTranslations(translations)
        AmityInitializer.initializeIfNeeded(reactContext, apiKey)
        // A background config refresh starts before login, and another starts after sign-in inside
        // onSuccess.
        syncNetworkConfigSafely()

        try {
            // autoRegisterPush is false because onSuccess performs the push registration itself
            // with a callback. Without it, a fresh login would register twice.
            loginWithAuthToken(userId, displayName, authToken, promise, autoRegisterPush = false) {
                // Refresh the config, then settle the promise with the push
                // registration result.
                syncNetworkConfigSafely()
                // The promise is settled only by the push result: true resolves it, and false
                // rejects with REGISTER_FAILED.
                registerAmityPushNotification { ok ->
                    if (ok) {
                        promise.resolve(true)
                    } else {
                        promise.reject("REGISTER_FAILED", "Social Plus push registration failed")
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception during registerForPushNotifications: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * Perform the BNI -> Amity sign-in in the background only, without
     * opening a native Social+ screen.
     */
    @ReactMethod
    fun warmSocialPlusSession(
        userId: String,
        displayName: String,
        apiKey: String,
        authToken: String,
        translations: ReadableMap,
        promise: Promise
    ) {
        // Like registerForPushNotifications, the apiKey is checked before the translation store is
        // touched.
        if (apiKey.isBlank()) {
            promise.reject("MISSING_CREDENTIALS", "Social Plus apiKey is empty")
            return
        }

        storeTranslations(translations)
        AmityInitializer.initializeIfNeeded(reactContext, apiKey)
        syncNetworkConfigSafely()

        try {
            // Resolves once the session is signed in.
            loginWithAuthToken(userId, displayName, authToken, promise, autoRegisterPush = false) {
                syncNetworkConfigSafely()
                // Resolves after sign-in and the background refresh request; the refresh is not
                // awaited.
                promise.resolve(true)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception during warmSocialPlusSession: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    @ReactMethod
    fun unregisterDevice(promise: Promise) {
        try {
            // Read before reset, so the answer reflects the initializer's state from before this
            // call clears it.
            val hadAmitySession = AmityInitializer.isReady()

            // Local state is cleared whether or not an Amity session existed: strings,
            // initializer, cached context, profile URL, surface state and the activity reference.
            AmityTranslationStore.clear()
            AmityInitializer.reset()
            BniBackendClient.cacheBniContext(reactContext, "", "")
            BniBackendClient.cacheProfileImageUrl(reactContext, "")
            SocialPlusSurfaceState.clear()
            amityActivityRef = null

            // With no ready session there is nothing to unregister or log out from, so the call
            // resolves right away.
            if (!hadAmitySession) {
                promise.resolve(true)
                return
            }

            // onErrorComplete turns a failed push unregistration into completion, so logout still
            // runs. Only a logout error rejects the promise.
            val disposable = AmityCoreClient.unregisterPushNotification()
                .onErrorComplete()
                .andThen(AmityCoreClient.logout())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    promise.resolve(true)
                }, { err ->
                    Log.e(TAG, "Logout failed: ${err.message}")
                    promise.reject("ERROR", err.message)
                })
            // Tracked so that invalidate can dispose the unregister-and-logout chain if the module
            // is torn down while it is still running.
            disposables.add(disposable)
        } catch (e: Exception) {
            Log.e(TAG, "Exception during logout: ${e.message}")
            promise.reject("ERROR", e.message)
        }
    }

    override fun invalidate() {
        super.invalidate()
        // Disposing stops pending SDK subscriptions, so their callbacks never run. Promises
        // waiting on those callbacks are left unsettled.
        disposables.clear()
    }
}

/**
 * Starts the Amity login with [authToken]. An error that tells of an expired token is retried
 * once with a fresh token from the BNI backend while [canRetryExpiredToken] holds.
 */
internal fun loginWithAuthTokenStartLogin(
    userId: String,
    module: SocialPlusModule,
    displayName: String,
    autoRegisterPush: Boolean,
    onSuccess: () -> Unit,
    promise: Promise,
    authToken: String,
    canRetryExpiredToken: Boolean = true,
) {
    // A top-level function that receives the module as a parameter. It reaches the module's
    // internal sessionHandler, push helper and disposables.
    val builder = AmityCoreClient.login(userId, module.sessionHandler)
    // The display name is passed to the login builder only when it is not blank.
    if (displayName.isNotBlank()) {
        builder.displayName(displayName)
    }
    builder.authToken(authToken)
    val loginSub = builder.build()
        .submit()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // When true, push registration starts with no callback, before onSuccess, and its
            // result does not affect the promise.
            if (autoRegisterPush) {
                module.registerAmityPushNotification()
            }
            onSuccess.invoke()
        }, StartLoginErrorConsumer(module, promise, canRetryExpiredToken, userId, displayName, autoRegisterPush, onSuccess))
    // Added to the module's container, so invalidate disposes a login that is still in flight.
    module.disposables.add(loginSub)
}
