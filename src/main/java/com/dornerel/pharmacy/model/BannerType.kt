/*
 * Pairs each banner kind with its fragment's fully qualified class name, as Class.getName returns
 * it.
 */
package com.dornerel.pharmacy.model

import com.dornerel.pharmacy.ui.TransferBannerFragment
import com.dornerel.pharmacy.ui.VaccineBannerFragment

enum class BannerType(val className: String) {
    PRESCRIPTION(TransferBannerFragment::class.java.getName()),
    VACCINATION(VaccineBannerFragment::class.java.getName())
}
