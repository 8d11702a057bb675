/*
 * Callback that receives the BannerType of the banner that was clicked.
 */
package com.dornerel.pharmacy.model

interface BannerClickListener {
    fun onBannerClick(bannerType: BannerType)
}
