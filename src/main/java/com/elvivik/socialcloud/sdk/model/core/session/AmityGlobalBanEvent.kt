package com.elvivik.socialcloud.sdk.model.core.session

/**
 * The signed-in user was banned from the whole network.
 */
class AmityGlobalBanEvent
