package com.elvivik.socialcloud.sdk.api.core.ads

/**
 * The ads of the network, from AmityCoreClient.newAdRepository; the present code calls none of its members yet.
 */
class AmityAdRepository internal constructor()
