package com.syvavia.ekosdk.internal.data.model

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

// Resolves whether the current user has flagged the user with the given id.
internal object UserIdToFlagByMe : Function<String, SingleSource<out Boolean>> {
    override fun apply(userId: String): SingleSource<out Boolean> {
        // A new UserRepository is built on every call; only the isFlagByMe value of the result is
        // kept.
        return UserRepository().getFlagsByMe(userId)
            .map(FlagByMeToBoolean)
    }
}
