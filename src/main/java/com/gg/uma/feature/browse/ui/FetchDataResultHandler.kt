/*
 * Handles the result of the browse data fetch by appending aisles to the data and arrayList passed
 * in and handing the list to the fragment's view model. Neither list is cleared first. On success
 * it builds the aisle section only for logged-in users and marks "cat" done. On any other status
 * it marks "cat" failed, uses placeholder aisles and offers a retry dialog. Both branches keep the
 * current "zone" entry of isBothAPIsCalled, defaulting to false.
 */
package com.gg.uma.feature.browse.ui

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.feature.browse.model.BrowseByAisleUiData
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CustomAisleObject
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings

class FetchDataResultHandler(
    private val data: MutableList<AisleObject>,
    private val arrayList: ArrayList<Any>,
    private val fragment: BrowseFragmentV2
) : (DataWrapper<ArrayList<Any>>) -> Unit {
    override fun invoke(result: DataWrapper<ArrayList<Any>>) {
        when (result.status) {
            DataWrapper.STATUS.SUCCESS -> {
                // Each loaded item wraps its aisle in the first column
                data.addAll(result.data.map { (it as CustomAisleObject).columnOneAO as AisleObject })
                if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
                    val aisleList: List<AisleUiData> =
                        fragment.browseViewModel.convertAislesToAisleUiModel(data)
                    arrayList.add(BrowseByAisleUiData(aisleList))
                }
                fragment.browseViewModel.dataList = arrayList
                fragment.addOtherDataOnList()
                stopTimer("TabBrowse View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                // Logged-out users get no aisle section and no two-API wait, so the shimmer is
                // hidden at once. Logged-in users mark "cat" done instead, e.g. {cat=true,
                // zone=false} when zone has not yet reported.
                if(!LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
                    fragment.browseViewModel.showShimmerView = false;
                }
                else{
                    fragment.browseViewModel.isBothAPIsCalled.postValue (
                        hashMapOf(
                            "cat" to true,
                            "zone" to fragment.browseViewModel.isBothAPIsCalled.value?.get("zone").let { it ?: false })
                    )
                }
                fragment.scrollListToTop()
            }

            else -> {
                fragment.browseViewModel.isBothAPIsCalled.postValue (
                    hashMapOf(
                        "cat" to false,
                        "zone" to fragment.browseViewModel.isBothAPIsCalled.value?.get("zone").let { it ?: false })
                )
                // The failure branch builds the aisle section even for logged-out users, from
                // placeholder aisles, so the list still has content behind the dialog.
                data.addAll(fragment.browseViewModel.loadEmptyDataForAPIFailCase())
                val aisleList: List<AisleUiData> =
                    fragment.browseViewModel.convertAislesToAisleUiModel(data)
                arrayList.add(BrowseByAisleUiData(aisleList))
                fragment.browseViewModel.dataList = arrayList
                fragment.addOtherDataOnList()
                // The first action re-shows the shimmer and calls fetchData again, which feeds a
                // new result back into a handler like this one. The second action hides the
                // shimmer and only dismisses the dialog.
                fragment.displayErrorDialog(
                    fragment.getString(R.string.error_dialog_shop_tab_title),
                    { _, _ ->
                        fragment.browseViewModel.showShimmerView = true
                        fragment.fetchData()
                    },
                    { dialog, _ ->
                        fragment.browseViewModel.showShimmerView = false
                        dialog.dismiss()
                    }
                )
            }
        }
    }
}
