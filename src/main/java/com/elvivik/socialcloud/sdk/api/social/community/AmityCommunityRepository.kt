package com.elvivik.socialcloud.sdk.api.social.community

/**
 * The communities of the social part, from AmitySocialClient; the present code calls none of its members
 * yet.
 */
class AmityCommunityRepository internal constructor()
