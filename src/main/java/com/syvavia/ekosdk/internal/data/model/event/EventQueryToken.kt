package com.syvavia.ekosdk.internal.data.model.event

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken

/**
 * The paging cursors of a page of events.
 */
class EventQueryToken : EkoQueryToken()
