package com.elvivik.socialcloud.sdk.core

/**
 * Where a logout stands: none running, an endpoint-change logout running (setup waits on it),
 * or a manual logout clearing the session (login waits on it).
 */
enum class LogoutProcessState {
    IDLE,
    PROCESSING,
    LOGGING_OUT
}
