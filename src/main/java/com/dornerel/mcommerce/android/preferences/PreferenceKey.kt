package com.dornerel.mcommerce.android.preferences

/**
 * Keys under which screens pass values to the fragments they open.
 */
object PreferenceKey {
    /** The tag of the fragment that opened the product details page. */
    const val LOAD_FRAGMENT_TAG = "LOAD_FRAGMENT_TAG"
}
