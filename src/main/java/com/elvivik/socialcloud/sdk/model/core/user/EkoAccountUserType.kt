package com.elvivik.socialcloud.sdk.model.core.user

import com.syvavia.ekosdk.internal.data.model.EkoAccount

/**
 * Whether the account is a visitor's rather than a signed-in user's.
 */
fun EkoAccount.isVisitor(): Boolean = AmityUserType.fromString(userType) == AmityUserType.VISITOR
