/*
 * Holds one search entry with its timestamp, search text, optional aisle and three flags marking
 * it as recent, item-recent or a header. Every field is mutable and has a default.
 */
package com.dornerel.mcommerce.android.model

data class RecentSearchObject(
    var timestamp : String? = null,
    var searchString : String ? = null,
    var aisle : String? = null,
    var isRecent : Boolean = true,
    var isItemRecent : Boolean = false,
    var isHeader : Boolean = false) {

    /**
     * Delegates to the no-argument primary constructor, so aisle stays null and isRecent stays
     * true; for example, RecentSearchObject("t", "milk", true, false) yields isRecent true,
     * isItemRecent true and isHeader false.
     */
    constructor( timestamp : String?, searchString : String?, isItemRecent: Boolean, isHeader: Boolean ) : this() {
        this.timestamp = timestamp
        this.searchString = searchString
        this.isItemRecent = isItemRecent
        this.isHeader = isHeader
    }

    /**
     * Replaces the generated data-class toString with a comma-separated listing that begins with a
     * space; equals, hashCode and copy still use all six properties.
     */
    override fun toString(): String {
        return " timestamp: $timestamp " +
                ", searchString: $searchString " +
                ", aisle: $aisle " +
                ", isRecent: $isRecent " +
                ", isItemRecent: $isItemRecent " +
                ", isHeader: $isHeader"
    }
}
