package com.elvivik.socialcloud.sdk.api.social.comment.latest

/**
 * What a latest-comment query reads, from AmityCommentRepository.getLatestComment(); the present
 * code calls none of its members yet.
 */
class AmityLatestCommentQueryType internal constructor()
