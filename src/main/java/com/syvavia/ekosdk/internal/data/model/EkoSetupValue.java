package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

/**
 * Base of the values stored at SDK setup (API key and endpoints): each table holds a single row
 * under a fixed id, so storing a new value replaces the old one. updateAt is when it was stored.
 */
public abstract class EkoSetupValue {

    @PrimaryKey
    @NonNull
    private String id;
    private long updateAt = System.currentTimeMillis();

    protected EkoSetupValue(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }
}
