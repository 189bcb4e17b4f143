/*
 * Applies the FollowEventListener handling to the user.didUnblock event name.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class UserDidUnblock() : FollowEventListener() {

    override val eventName: String
        get() = "user.didUnblock"

}
