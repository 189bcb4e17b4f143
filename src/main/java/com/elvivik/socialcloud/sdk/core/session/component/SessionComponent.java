package com.elvivik.socialcloud.sdk.core.session.component;

import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus;
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus;
import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle;
import com.elvivik.socialcloud.sdk.core.session.model.SessionState;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A part of the SDK that lives with the session: it is told when a session is established for an
 * account, when the session ends, when the access token expires and when the state changes.
 * Java, so that its subclasses can read the buses both as properties and through their getters,
 * as they do.
 */
public abstract class SessionComponent {

    private final SessionLifeCycleEventBus sessionLifeCycleEventBus;
    private final SessionStateEventBus sessionStateEventBus;

    public SessionComponent(SessionLifeCycleEventBus sessionLifeCycleEventBus,
                            SessionStateEventBus sessionStateEventBus) {
        this.sessionLifeCycleEventBus = sessionLifeCycleEventBus;
        this.sessionStateEventBus = sessionStateEventBus;
        sessionLifeCycleEventBus.observe()
                .doOnNext(lifeCycle -> {
                    if (lifeCycle instanceof SessionLifeCycle.Establish) {
                        establish(((SessionLifeCycle.Establish) lifeCycle).getAccount());
                    } else if (lifeCycle == SessionLifeCycle.Destroy.INSTANCE) {
                        destroy();
                    } else if (lifeCycle == SessionLifeCycle.HandleTokenExpire.INSTANCE) {
                        handleTokenExpire();
                    }
                })
                .subscribe();
        // On io, so a replayed state does not reach the subclass before its own fields are set.
        sessionStateEventBus.observe()
                .subscribeOn(Schedulers.io())
                .doOnNext(this::onSessionStateChange)
                .subscribe();
    }

    public SessionLifeCycleEventBus getSessionLifeCycleEventBus() {
        return sessionLifeCycleEventBus;
    }

    public SessionStateEventBus getSessionStateEventBus() {
        return sessionStateEventBus;
    }

    /**
     * The current state; NotLoggedIn before any state is published.
     */
    public SessionState getSessionState() {
        SessionState current = sessionStateEventBus.getCurrentEvent();
        return current != null ? current : SessionState.NotLoggedIn.INSTANCE;
    }

    public void onSessionStateChange(SessionState sessionState) {
    }

    public void establish(EkoAccount account) {
    }

    public void destroy() {
    }

    public void handleTokenExpire() {
    }
}
