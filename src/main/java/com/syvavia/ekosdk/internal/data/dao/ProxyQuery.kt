package com.syvavia.ekosdk.internal.data.dao

/**
 * Names, beside a DAO query, the query of the server-side model that the local query stands for.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class ProxyQuery(val value: String)
