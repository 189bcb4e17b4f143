package com.elvivik.socialcloud.sdk.api.social.story

/**
 * The stories of the social part, from AmitySocialClient; the present code calls none of its members
 * yet.
 */
class AmityStoryRepository internal constructor()
