package com.syvavia.ekosdk.internal.data.model;

import androidx.room.Entity;

/**
 * The mqttUrl given at SDK setup, kept in the one row of `mqtt_url`.
 */
@Entity(tableName = "mqtt_url")
public class EkoMqttUrl extends EkoSetupValue {

    private String mqttUrl;

    public EkoMqttUrl() {
        super("mqtt_url");
    }

    public static EkoMqttUrl create(String mqttUrl) {
        EkoMqttUrl value = new EkoMqttUrl();
        value.mqttUrl = mqttUrl;
        return value;
    }

    public String getMqttUrl() {
        return mqttUrl;
    }

    public void setMqttUrl(String mqttUrl) {
        this.mqttUrl = mqttUrl;
    }
}
