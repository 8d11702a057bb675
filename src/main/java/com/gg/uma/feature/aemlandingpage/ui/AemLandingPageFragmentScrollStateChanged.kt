/*
 * On a scroll-state change, gives a non-null zone view holder a callback that reports its visible
 * product impressions. Null holders are ignored.
 */
package com.gg.uma.feature.aemlandingpage.ui

import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder

/**
 * Triage the impression items through the viewholder
 */
internal object AemLandingPageFragmentScrollStateChanged : (AEMZoneViewHolder?) -> Unit {
    override fun invoke(view: AEMZoneViewHolder?) {
        view?.let {
            it.getHorizontalScrollUpdates(AemLandingPageFragmentScrollStateImpression(it))
        }
    }
}
