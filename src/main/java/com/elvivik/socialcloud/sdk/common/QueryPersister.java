package com.elvivik.socialcloud.sdk.common;

import io.reactivex.rxjava3.core.Completable;

/**
 * Stores everything a server response carries (the objects and the ones they refer to).
 */
public abstract class QueryPersister<Dto> {

    public abstract Completable persist(Dto dto);
}
