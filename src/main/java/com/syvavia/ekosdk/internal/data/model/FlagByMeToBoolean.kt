/*
 * Unwraps an AmityUserFlagByMe into its isFlagByMe boolean as a stateless RxJava Function, passed
 * to map by UserIdToFlagByMe.
 */
package com.syvavia.ekosdk.internal.data.model

import com.elvivik.socialcloud.sdk.model.core.user.report.AmityUserFlagByMe

import io.reactivex.rxjava3.functions.Function

internal object FlagByMeToBoolean : Function<AmityUserFlagByMe, Boolean> {
    override fun apply(flagByMe: AmityUserFlagByMe): Boolean {
        return flagByMe.isFlagByMe
    }
}
