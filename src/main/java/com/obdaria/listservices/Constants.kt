/*
 * Collects shared constants for list offers: clip and choice strings, aisle-sort flags and
 * messages, a default sort key, and a sort-order number per offer kind. The OfferType enum ties
 * each offer kind to a short code string and an int, and its two from functions turn either form
 * back into an OfferType. Anything they cannot match becomes NONE rather than an exception.
 */
package com.obdaria.listservices

object Constants {

    /**
     * Private helpers, read only inside this object, for LIST_SORT_ORDER_CC, LIST_SORT_ORDER_WS
     * and some OfferType int values.
     */
    private const val INT_TWO = 2
    private const val INT_THREE = 3
    private const val INT_FOUR = 4

    /**
     * List Offers: Start
     * */
    const val STR_CLIP_TYPE: String = "clipType"
    const val STR_ONE: String = "1"
    const val STR_NULL: String = "null"
    const val STR_EMPTY: String = ""
    const val INT_ZERO: Int = 0
    const val INT_ONE: Int = 1

    const val DEFAULT_SORT_KEY: Int = 3000
    const val SORT_AISLE_SUPPORTED: String = "2"
    const val SORT_AISLE_NOT_SUPPORTED_MSG: String = "Sort Aisle Not Supported"
    const val AISLE_DATA_NOT_AVAILABLE: Int = 0
    const val AISLE_DATA_AVAILABLE: Int = 1

    const val ADDED_ITEM_CATEGORY_NAME = "Added Items"

    const val LIST_SORT_ORDER_PD: Int = 1
    const val LIST_SORT_ORDER_CC: Int = INT_TWO
    const val LIST_SORT_ORDER_WS: Int = INT_FOUR
    const val LIST_SORT_ORDER_SN: Int = 5
    const val LIST_SORT_ORDER_UPC: Int = 6
    const val LIST_SORT_ORDER_FF: Int = 7

    const val COL_END_DATE: String = "END_DATE"
    const val CLIP_FOR_LIST: String = "L"
    const val REFERENCE_ID: String = "referenceId"

    const val CHOICE_VALUE_TRUE = "true"
    const val CHOICE_VALUE_FALSE = "false"

    /**
     * COMPANION_OFFER and NONE share the code "DEFAULT_VALUE", so from("DEFAULT_VALUE") returns
     * COMPANION_OFFER, the first declared match, not NONE.
     */
    enum class OfferType(val stringValue: String, val intValue: Int) {
        TEXT_ITEM("FF", 0),
        WEEKLY_SPECIALS("WS", 1),
        COUPON_CENTER("CC", INT_TWO),
        PERSONALIZED_DEALS("PD", INT_THREE),
        COMPANION_OFFER("DEFAULT_VALUE", INT_FOUR),
        SIMPLE_NUTRITION("SN", 5),
        NONE("DEFAULT_VALUE", -1),
        UPC("UPC", 6),
        MANUFACTURE_COUPON("MF", 7),
        STORE_COUPON("SC", 8),
        GROCERY_REWARDS("GR", 9),
        TRIGGER_REWARDS("TR", 10);

        companion object {
            /**
             * find returns the first entry whose code matches, or null; the null case throws and
             * is caught at once, so the result is NONE. For example from("WS") gives
             * WEEKLY_SPECIALS and from("XX") gives NONE.
             */
            fun from(offerType: String): OfferType {
                return try {
                    values().find { it.stringValue == offerType }
                        ?: throw IllegalArgumentException(NONE.toString())
                } catch (e: IllegalArgumentException) {
                    NONE
                }
            }

            /**
             * No entry has a null intValue, so from(null) gives NONE, as does any unlisted number
             * such as 11; from(-1) also gives NONE, by matching NONE itself.
             */
            fun from(intValue: Int?): OfferType {
                return try {
                    values().find { it.intValue == intValue }
                        ?: throw IllegalArgumentException(NONE.toString())
                } catch (e: IllegalArgumentException) {
                    NONE
                }
            }
        }
    }
    /**
     * List Offers: End
     * */
}
