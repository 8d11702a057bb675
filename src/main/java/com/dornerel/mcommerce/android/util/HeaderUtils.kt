package com.dornerel.mcommerce.android.util

/** Values of the request headers that the cart calls share. */
object HeaderUtils {

    /** "true" while the user shops in store, where in-store promotions apply; "false" otherwise. */
    @JvmStatic
    fun getInStorePromoValue(): String = Utils.isInStoreDeliveryPreferenceSelected().toString()
}
