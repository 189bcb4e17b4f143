package com.elvivik.socialcloud.sdk.common;

import java.util.List;

/**
 * Turns the DTOs of a server response into the entities that are stored.
 */
public abstract class EntityMapper<Dto, Entity> {

    public abstract List<Entity> map(List<Dto> list);
}
