/*
 * Returns whatever getDeliveryTypePreferences gives; unlike the other wrapper suppliers here, it
 * passes no app context.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences

internal object ProductCardItemWrapperDeliveryTypePreferences : Function0<DeliveryTypePreferences> {
    override fun invoke(): DeliveryTypePreferences = DeliveryTypePreferences.getDeliveryTypePreferences()
}
