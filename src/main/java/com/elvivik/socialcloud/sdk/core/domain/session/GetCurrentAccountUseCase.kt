package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Maybe

class GetCurrentAccountUseCase {
    /**
     * The current account; completes empty when there is none.
     */
    fun execute(): Maybe<EkoAccount> {
        return SessionRepository().getCurrentAccount().toMaybe().onErrorComplete()
    }
}
