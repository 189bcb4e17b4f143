package com.syvavia.ekosdk

/**
 * The ids of the categories a community is filed under.
 */
class EkoCategoryIds(categoryIds: List<String> = emptyList()) : EkoStringList(categoryIds) {

    companion object {
        @JvmField
        val CREATOR = stringListCreator(::EkoCategoryIds)
    }
}
