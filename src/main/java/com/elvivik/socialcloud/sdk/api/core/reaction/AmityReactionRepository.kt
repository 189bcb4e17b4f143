package com.elvivik.socialcloud.sdk.api.core.reaction

/**
 * Reactions to posts, comments and messages, from AmityCoreClient.newReactionRepository; the present code calls none of its members yet.
 */
class AmityReactionRepository internal constructor()
