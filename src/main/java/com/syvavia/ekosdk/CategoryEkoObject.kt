/*
 * A type that can report the category ids it is filed under.
 */
package com.syvavia.ekosdk

interface CategoryEkoObject {
    fun getCategoryIds(): EkoCategoryIds
}
