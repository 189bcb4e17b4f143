package com.syvavia.ekosdk.internal.data.model

/**
 * The paging cursors of a page of live rooms.
 */
class RoomQueryToken : EkoQueryToken()
