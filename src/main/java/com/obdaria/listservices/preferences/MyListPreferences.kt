package com.obdaria.listservices.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * This class acts as the static layer of data persistence.
 * Each preference item should have a getter and setter.
 */
class MyListPreferences(
    context: Context
) {

    /**
     * Private to the app; every instance reads and writes the same named file.
     */
    val settings: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Whether an offer has been clipped for a duplicate shopping list item.
     */
    var isOfferDuplicateClipped: Boolean
        get() = settings.getBoolean(IS_OFFER_DUPLICATE_CLIPPED, false)
        set(value) = settings.edit().putBoolean(IS_OFFER_DUPLICATE_CLIPPED, value).apply()

    companion object {
        private const val FILE_NAME = "MY_LIST_PREFERENCES"

        // Stored key; renaming it makes existing installs read the default false.
        private const val IS_OFFER_DUPLICATE_CLIPPED = "isOfferDuplicateClipped"
    }
}
