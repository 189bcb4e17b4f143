package com.elvivik.socialcloud.sdk.api.social.poll

/**
 * The polls of the social part, from AmitySocialClient; the present code calls none of its members
 * yet.
 */
class AmityPollRepository internal constructor()
