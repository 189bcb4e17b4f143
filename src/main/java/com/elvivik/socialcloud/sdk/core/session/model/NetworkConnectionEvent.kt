package com.elvivik.socialcloud.sdk.core.session.model

/**
 * Whether the device is connected to the network.
 */
sealed class NetworkConnectionEvent {
    object Connected : NetworkConnectionEvent()
    object Disconnected : NetworkConnectionEvent()
}
