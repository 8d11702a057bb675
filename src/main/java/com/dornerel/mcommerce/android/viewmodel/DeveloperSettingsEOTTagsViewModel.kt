/*
 * Builds the developer-settings list with one row per prefetch location, showing the value fetched
 * through ABTestingHelper and the value stored in DevSettingsPreferences. A row click records its
 * location and posts a bottom-sheet event. saveDevSettings then stores selectedMboxValue for that
 * location, and resetEOT clears the stored choices; both update rows in place and notify the
 * binding.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.core.component.utils.SingleLiveDataEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DevSettingsEOTTagsUIModel
import com.dornerel.mcommerce.android.preferences.DevSettingsPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingValueCallBack
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

open class DeveloperSettingsEOTTagsViewModel : BaseViewModel(), OnClickAction<Any> {

    /**
     * Maps each location to its last fetched response, with "-" for an empty one. It is declared
     * above eotModelList because initializers run in order and getEOTModelList reads it.
     */
    var hashMap = HashMap<String, String>()
    var devSettingsPrefs = DevSettingsPreferences()

    val getMboxSelectionParamters: Array<String> = Settings.GetSingltone().appContext.resources.getStringArray(R.array.mbox_parameters)
        .map { it.lowercase(Locale.ROOT) }.toTypedArray()

    internal var showBottomSheet: SingleLiveDataEvent<Boolean> = SingleLiveDataEvent()
    var selectedMboxValue = ""
    var selectedLocation = ""

    /**
     * Built once at construction. The methods change its elements rather than reassigning it, so
     * the LiveData below keeps the same list.
     */
    var eotModelList: ArrayList<DevSettingsEOTTagsUIModel> =
        getEOTModelList(ABTestingHelper.PrefetchLocation.prefetchLocations().toList())

    private val _eotLiveData = MutableLiveData<List<BaseUiModel>>(eotModelList)

    @get:Bindable
    val eotModelListLiveData: LiveData<List<BaseUiModel>> get() = _eotLiveData

    fun callback(campaignId: String): AbTestingValueCallBack {
        return object : AbTestingValueCallBack
        {

            override fun callRetrieveData(response: String?) {
                // A missing response counts as an empty one.
                val responseV2 = response.orEmpty()
                hashMap[campaignId] = if(responseV2.isEmpty()) "-" else responseV2
                eotModelList.find {
                    it.locationName == campaignId
                }?.apply {
                    // Unlike hashMap, the row gets the raw text, so an empty response shows as
                    // empty rather than "-".
                    mBoxValue = responseV2
                }
                notifyPropertyChanged(550)
            }

        }
    }

    fun resetEOT() {
        devSettingsPrefs.clear()
        eotModelList.onEach {
            it.mBoxSelectedValue = "-"
        }
        notifyPropertyChanged(550)
    }

    fun saveDevSettings(): Boolean {
        // Both the tapped location and a chosen value must be non-empty; otherwise nothing is
        // saved and false is returned.
        return if (selectedLocation.isNotNullOrEmpty() && selectedMboxValue.isNotNullOrEmpty()) {
            devSettingsPrefs.saveData(selectedLocation, selectedMboxValue)
            eotModelList.find {
                it.locationName == selectedLocation
            }?.apply {
                mBoxSelectedValue = selectedMboxValue
            }
            notifyPropertyChanged(550)
            true
        } else {
            false
        }

    }

    private fun getEOTModelList(eotList: List<String>): ArrayList<DevSettingsEOTTagsUIModel> {
        val devSettingsUIModelList = ArrayList<DevSettingsEOTTagsUIModel>()
        eotList.forEach {
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                it,callback(it)
            )
            // This is read right after the retrieve call, so it holds a response only if the
            // callback has already run. Otherwise the row starts at "-" until the callback sets
            // mBoxValue.
            val mboxValue = hashMap[it] ?: "-"
            val mBoxSelectValue = devSettingsPrefs.getData(it, "-")?.let { value -> if(value.isEmpty()) "-" else value }
            devSettingsUIModelList.add(
                DevSettingsEOTTagsUIModel(locationName = it, mBoxValue = mboxValue, mBoxSelectedValue = mBoxSelectValue)
            )
        }
        return devSettingsUIModelList
    }

    override fun onClickAction(model: Any, tag: String?) {
        super.onClickAction(model, tag)
        // The model must be a DevSettingsEOTTagsUIModel; any other type makes the cast throw.
        selectedLocation = (model as DevSettingsEOTTagsUIModel).locationName
        showBottomSheet.postValue(true)
    }
}
