package com.elvivik.socialcloud.sdk.api.core.presence

/**
 * The presence of users, from AmityCoreClient.newUserPresenceRepository; the present code calls none of its members yet.
 */
class AmityUserPresenceRepository internal constructor()
