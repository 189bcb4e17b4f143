package com.elvivik.socialcloud.sdk.common;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

/**
 * A repository of one kind of object that can be kept live: it fetches an object by id from the
 * server and stores it, reads it from the local store once or as a stream, and maps the stored
 * entity to the public model.
 */
public abstract class AmityObjectRepository<Entity, Model> {

    public abstract Completable fetchAndSave(String objectId);

    public abstract Entity queryFromCache(String objectId);

    public abstract Flowable<Entity> observeFromCache(String objectId);

    public abstract ModelMapper<Entity, Model> mapper();
}
