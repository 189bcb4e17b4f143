package com.elvivik.socialcloud.sdk.push

import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.model.EkoFcmToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Push through Firebase Cloud Messaging: setup keeps the device's FCM token, which
 * AmityCoreClient.registerPushNotification then registers for the signed-in user.
 */
class AmityFcm private constructor() {

    fun setup(token: String): Completable {
        return Completable.fromAction {
            EkoDatabase.get().fcmTokenDao().insert(EkoFcmToken.create(token))
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        fun create(): AmityFcm = AmityFcm()
    }
}
