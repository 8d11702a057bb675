package com.dornerel.mcommerce.android.util

import androidx.annotation.StringRes
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences

/** Texts that name the service type the user chose for the order. */
object ServiceTypeUtils {

    /**
     * The string resource filled with the chosen service type's name: pickup for drive-up-and-go,
     * delivery otherwise.
     */
    @JvmStatic
    fun getServiceTypeString(@StringRes resId: Int): String {
        val context = Settings.GetSingltone().appContext ?: return ""
        val serviceType = if (DeliveryTypePreferences(context).isDugPreference()) {
            context.getString(R.string.pickup)
        } else {
            context.getString(R.string.delivery_title_text)
        }
        return context.getString(resId, serviceType)
    }
}
