/*
 * Signs a customer in through the login preferences and stores two explore-section entries in the
 * AEM preferences. It then builds a BrowseViewModel whose list starts with a single aisle row.
 * After the explore section and then zone one are added, the list must read aisle row, zone model,
 * halo nav row, and the halo row must list the two entries in their stored order.
 */
package com.gg.uma.feature.browse.viewmodel

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.feature.browse.model.BrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The Shop tab's list, built as the tab builds it once both its calls are done (BrowseFragmentV2.addOtherDataOnList).
 */
@RunWith(ProcessStartRunner::class)
class BrowseViewModelTest {

    @Test
    fun exploreSectionFollowsZoneOneForASignedInCustomer() {
        val context = RuntimeEnvironment.getApplication()
        // The explore section is expected for a signed-in customer, so the flag is set before the
        // view model is made.
        LoginPreferences(context).isLoggedIn = true
        val preferences = AEMSupportPreferences.getInstance(context)
        preferences.aemExploreSectionList = listOf(NavOptions(name = "Made to Order", pushSection = "mtolanding"), NavOptions(name = "Buy It Again", pushSection = "buyitagain"))
        val viewModel = BrowseViewModel(AisleRepository(), preferences)
        // The list starts with only the aisle row, as it would after the aisle call.
        viewModel.dataList = arrayListOf(BrowseByAisleUiData(emptyList()))

        // The explore section is added before zone one arrives. The expected order still puts the
        // halo row after the zone model.
        viewModel.addExploreSection()
        viewModel.addZoneUiOnList(AEMZone(1, listOf(AEMZoneUiModel(title = "Shop by category", type = "shopbycategory"))))

        assertEquals(listOf("BrowseByAisleUiData", "AEMZoneUiModel", "HaloNavUiModel"), viewModel.dataList.map { it.javaClass.simpleName })
        // The last row is cast to HaloNavUiModel, so a different row type there throws instead of
        // comparing names.
        assertEquals(listOf("Made to Order", "Buy It Again"), (viewModel.dataList.last() as HaloNavUiModel).listOfFeatures.map { it.name })
    }
}
