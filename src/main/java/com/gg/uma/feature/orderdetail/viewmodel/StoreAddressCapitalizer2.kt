/*
 * Lowercases one address part with Locale.ROOT, avoiding device-locale case rules, then passes it
 * to Utils.capitalized.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import com.android.safeway.andwallet.util.Utils
import java.util.Locale

private object StoreAddressCapitalizer2 : (String) -> CharSequence {
    override fun invoke(addressPart: String): CharSequence = Utils.capitalized(addressPart.lowercase(Locale.ROOT))
}
