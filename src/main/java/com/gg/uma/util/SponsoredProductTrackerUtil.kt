/*
 * Maps the screen MainActivity is showing to the AdScreen used for sponsored-product tracking. It
 * returns null when the global beacon tracker flag is off or when no screen matches.
 */
package com.gg.uma.util

import androidx.fragment.app.Fragment
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.container.ProductListContainerFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment
import com.gg.uma.feature.personalization.dfta.ui.DftaFragment
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object SponsoredProductTrackerUtil {

    fun getAdScreenFromCurrentFragment(mainActivity: MainActivity?) : AdScreen? {
        return if (UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()) {
            val currentDisplayingFragment: Fragment? =
                Utils.getCurrentDisplayingUMAFragment(mainActivity as BaseActivity?)
            val rootDisplayingFrag: Fragment? = Utils.getCurrentFragment(mainActivity as BaseActivity?)
            // Checks run in order and the first match wins: the search screens, then the product
            // list container, then product details as either the current UMA fragment or the root
            // fragment, then DftaFragment, then DynamicBuyItAgainFragment.
            if (currentDisplayingFragment is SearchContainerFragment || currentDisplayingFragment is SearchWithAskAiFragment) {
                AdScreen.SEARCH
            } else if (currentDisplayingFragment is ProductListContainerFragment) {
                AdScreen.AISLES
            } else if (currentDisplayingFragment is ProductDetailsFragment || rootDisplayingFrag is ProductDetailsFragment) {
                AdScreen.PDP
            } else {
               // DFTA is judged by the last fragment in the activity's fm rather than by the
               // current UMA fragment. A null activity or fm leaves frag null, so only the BIA
               // check can still match.
               val frag = mainActivity?.fm?.fragments?.last()
                return when {
                    frag is DftaFragment -> AdScreen.DFTA

                    currentDisplayingFragment is DynamicBuyItAgainFragment -> AdScreen.BIA

                    else -> null
                }
            }
        } else
            null
    }
}
