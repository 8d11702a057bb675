/*
 * Pairs each action bar icon drawable with the string resource used as its accessibility content
 * description.
 */
package com.dornerel.pharmacy.util.ui

import com.dornerel.pharmacy.R

enum class ActionBarIcon(val iconRes: Int,
                         val contentDescriptionRes: Int) {
    BACK(R.drawable.ic_pharmacy_back, R.string.pharmacy_back),
    CLOSE(R.drawable.ic_pharmacy_cancel, R.string.pharmacy_close),
    DONE(R.drawable.bg_counter_txt, R.string.pharmacy_done)
}
