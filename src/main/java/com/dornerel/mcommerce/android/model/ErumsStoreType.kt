/*
 * Integer store-type constants; NONE is -1 and the others run 0 to 2.
 */
package com.dornerel.mcommerce.android.model

object ErumsStoreType {
    const val NONE = -1
    const val HYBRID = 0
    const val STANDARD_ONLY = 1
    const val PREMIUM_ONLY = 2
}
