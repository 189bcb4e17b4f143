package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoMqttUrl;

import io.reactivex.rxjava3.core.Maybe;

/**
 * The one MQTT endpoint the SDK talks to; a new one replaces it.
 */
@Dao
public abstract class EkoMqttUrlDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoMqttUrl value);

    @Query("SELECT * from mqtt_url LIMIT 1")
    public abstract Maybe<EkoMqttUrl> getCurrentMqttUrl();
}
