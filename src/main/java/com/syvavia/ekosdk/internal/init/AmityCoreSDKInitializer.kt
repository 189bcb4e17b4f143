package com.syvavia.ekosdk.internal.init

import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.data.EkoDatabase

internal object AmityCoreSDKInitializer {

    /**
     * Points the API clients at the endpoints the setup stored; a changed REST URL makes them be
     * rebuilt on the next request.
     */
    fun initApiService() {
        val database = EkoDatabase.get()
        val httpUrl = database.httpUrlDao().currentHttpUrl.blockingGet()?.httpUrl ?: return
        EkoEndpoint.setEndpoints(
            httpUrl,
            database.mqttUrlDao().currentMqttUrl.blockingGet()?.mqttUrl ?: "",
            database.uploadUrlDao().currentUploadUrl.blockingGet()?.uploadUrl ?: "",
        )
    }
}
