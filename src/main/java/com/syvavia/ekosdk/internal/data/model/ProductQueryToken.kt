package com.syvavia.ekosdk.internal.data.model

/**
 * The paging cursors of a page of products.
 */
class ProductQueryToken : EkoQueryToken()
