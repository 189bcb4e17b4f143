package com.elvivik.socialcloud.sdk.common;

/**
 * Turns one stored entity (or settings DTO) into the public model handed to the app.
 */
public abstract class ModelMapper<Entity, Model> {

    public abstract Model map(Entity entity);
}
