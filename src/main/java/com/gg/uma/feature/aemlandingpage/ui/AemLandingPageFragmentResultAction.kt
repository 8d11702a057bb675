/*
 * Runs a deferred navigation for a pushed section after a 100 ms pause. The landing-page section
 * is handled inside the owning fragment: it sets the drawer flag, clears the track-state flag and
 * passes the bundle's productModel to the common CTA handler. Any other section goes to
 * DeepLinkMap with the owner's view and parent fragment manager. DeepLinkMap also receives the
 * grandparent fragment when it is a DashBoardFragment.
 */
package com.gg.uma.feature.aemlandingpage.ui

import android.os.Bundle
import android.os.Parcelable

import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.DeepLinkMap

import java.util.Locale

import kotlinx.coroutines.delay

internal class AemLandingPageFragmentResultAction(
    private val pushSection: String,
    private val owner: AemLandingPageFragment,
    private val bundle: Bundle,
) {
    suspend fun perform() {
        // delay suspends, so perform must run in a coroutine, and cancelling it during the pause
        // skips the navigation.
        delay(100L)
        // This match is case-sensitive, unlike the ztpaddpayment check below, which lowercases the
        // section first.
        if (pushSection == "landing-page") {
            owner.aemPageViewModel.isFromDrawer = true
            owner.trackStateCalled = false
            owner.handleCommonCTALinkTypeClick(
                bundle.getParcelable<AEMZoneUiModel>("productModel"),
            )
        } else {
            DeepLinkMap.deepLinkNavigation(
                pushSection,
                view = owner.view,
                curFragment = owner,
                dashBoardFragment = (owner.parentFragment?.requireParentFragment()) as? DashBoardFragment,
                bundleData =
                    buildMap {
                        // The add-payment deep link needs the contactless pay navigation object in the bundle
                        if (pushSection.lowercase(Locale.getDefault()) == "ztpaddpayment") {
                            // The pay object is written into the same bundle that is put under
                            // extraBundle next, so the deep-link target finds it there.
                            bundle.putParcelable(
                                "contactLessPayObject",
                                owner.mainActivityViewModel.getContactLessPayNavObject() as Parcelable?,
                            )
                        }
                        put("extraBundle", bundle)
                        put(
                            "productModel",
                            bundle.getParcelable<Parcelable>("productModel"),
                        )
                    },
                fragmentManager = owner.parentFragmentManager,
            )
        }
    }
}
