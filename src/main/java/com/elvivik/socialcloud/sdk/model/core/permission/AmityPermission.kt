package com.elvivik.socialcloud.sdk.model.core.permission

/**
 * Each constant's value is spelled the same as its name. Renaming a constant leaves value
 * unchanged, and editing value changes the string without touching code that refers to the
 * constant.
 */
enum class AmityPermission(val value: String) {
    // Channel Permissions
    MUTE_CHANNEL("MUTE_CHANNEL"),            // permission for mute Channel
    CLOSE_CHANNEL("CLOSE_CHANNEL"),           // permission for close Channel
    EDIT_CHANNEL("EDIT_CHANNEL"),             // permission for edit Channel information
    EDIT_CHANNEL_RATELIMIT("EDIT_CHANNEL_RATELIMIT"), // permission for edit channel ratelimit
    EDIT_MESSAGE("EDIT_MESSAGE"),             // permission for Channel moderator to edit other user message
    DELETE_MESSAGE("DELETE_MESSAGE"),         // permission for Channel moderator to delete other user message
    PIN_MESSAGE("PIN_MESSAGE"),         // permission for Channel moderator to pin message
    BAN_CHANNEL_USER("BAN_CHANNEL_USER"),     // permission for ban user in Channel
    MUTE_CHANNEL_USER("MUTE_CHANNEL_USER"),   // permission for mute user in Channel
    /**
     * Has its own value string, separate from BAN_CHANNEL_USER. Nothing in this enum ties the two
     * together, so each is a distinct constant.
     */
    BAN_USER_FROM_CHANNEL("BAN_USER_FROM_CHANNEL"), // permission for ban user from Channel
    /**
     * Kept apart from MUTE_CHANNEL_USER in the same way; the two strings must stay distinct.
     */
    MUTE_USER_INSIDE_CHANNEL("MUTE_USER_INSIDE_CHANNEL"), // permission for mute user in Channel

    ADD_CHANNEL_USER("ADD_CHANNEL_USER"),     // permission for add user to Channel
    REMOVE_CHANNEL_USER("REMOVE_CHANNEL_USER"), // permission for remove user from Channel
    EDIT_CHANNEL_USER("EDIT_CHANNEL_USER"),    // permission for update role and membership of user in Channel

    // User Permissions
    BAN_USER("BAN_USER"),                   // permission for ban an user
    EDIT_USER("EDIT_USER"),                 // permission for edit user information
    ASSIGN_USER_ROLE("ASSIGN_USER_ROLE"),     // permission for assign role to user

    // User feed permission
    EDIT_USER_FEED_POST("EDIT_USER_FEED_POST"), // permission for user feed moderator to edit posts
    DELETE_USER_FEED_POST(
        "DELETE_USER_FEED_POST"
    ),  // permission for user feed moderator to delete posts
    EDIT_USER_FEED_COMMENT("EDIT_USER_FEED_COMMENT"), // permission for user feed moderator to edit comments
    DELETE_USER_FEED_COMMENT(
        "DELETE_USER_FEED_COMMENT"
    ),  // permission for user feed moderator to delete comments
    ADD_COMMUNITY_USER("ADD_COMMUNITY_USER"), // permission for add user to community
    REMOVE_COMMUNITY_USER("REMOVE_COMMUNITY_USER"), // permission for remove user from community
    EDIT_COMMUNITY_USER("EDIT_COMMUNITY_USER"),
    BAN_COMMUNITY_USER("BAN_COMMUNITY_USER"),
    MUTE_COMMUNITY_USER("MUTE_COMMUNITY_USER"),

    // Community Permissions
    EDIT_COMMUNITY("EDIT_COMMUNITY"),         // permission for edit community
    DELETE_COMMUNITY("DELETE_COMMUNITY"),     // permission for delete community
    EDIT_COMMUNITY_POST("EDIT_COMMUNITY_POST"),   // permission for edit post in community
    DELETE_COMMUNITY_POST("DELETE_COMMUNITY_POST"),
    PIN_COMMUNITY_POST("PIN_COMMUNITY_POST"),
    EDIT_COMMUNITY_COMMENT("EDIT_COMMUNITY_COMMENT"),
    DELETE_COMMUNITY_COMMENT("DELETE_COMMUNITY_COMMENT"),
    REVIEW_COMMUNITY_POST("REVIEW_COMMUNITY_POST"),
    REVIEW_COMMUNITY_COMMENT("REVIEW_COMMUNITY_COMMENT"),
    CREATE_COMMUNITY_POST("CREATE_COMMUNITY_POST"),
    CREATE_PRIVILEGED_POST(
        "CREATE_PRIVILEGED_POST"
    ),  // permission for creating privileged post in community
    MANAGE_COMMUNITY_STORY("MANAGE_COMMUNITY_STORY"),

    // Event Permissions
    CREATE_EVENT("CREATE_EVENT"), // permission for community moderator to create events in the community
    DELETE_EVENT("DELETE_EVENT"), // permission for community moderator to delete any event of the community
    CREATE_EVENT_WITH_LIVESTREAM("CREATE_EVENT_WITH_LIVESTREAM"), // permission for community moderator to create livestream event in the community
    UPDATE_EVENT("UPDATE_EVENT"), // permission for community moderator to update events in the community
    /**
     * Its own string, not a union of CREATE_EVENT, UPDATE_EVENT and DELETE_EVENT. The enum encodes
     * no grouping between them.
     */
    MANAGE_COMMUNITY_EVENTS("MANAGE_COMMUNITY_EVENTS") // permission for community moderator to manage events in the community
}
