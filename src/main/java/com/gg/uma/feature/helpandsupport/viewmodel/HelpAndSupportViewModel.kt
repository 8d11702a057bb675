/*
 * Supplies the help-and-support menu and turns taps on it into navigation events. Three options
 * are built once from string resources and published as the list when the view model is created. A
 * tap on one of them publishes its index on the navigation LiveData and records an analytics event
 * with its text.
 */
package com.gg.uma.feature.helpandsupport.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.helpandsupport.model.HelpAndSupportMenuOptions
import com.gg.uma.feature.helpandsupport.utils.ConstantsHelpAndSupport
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

class HelpAndSupportViewModel : BaseViewModel(), OnClick<Any> {
    /**
     * The order matches the constants 0, 1 and 2, so each option's list position equals its
     * itemIndex.
     */
    private val titlesList: List<HelpAndSupportMenuOptions> = listOf(
        HelpAndSupportMenuOptions(BannerUtils.getString(R.string.help_and_faqs_item), ConstantsHelpAndSupport.HELP_AND_FAQS),
        HelpAndSupportMenuOptions(BannerUtils.getString(R.string.feedback_item), ConstantsHelpAndSupport.FEEDBACK),
        HelpAndSupportMenuOptions(BannerUtils.getString(R.string.contact_us_item), ConstantsHelpAndSupport.CONTACT_US)
    )

    private val _helpSupportLiveData = MutableLiveData<List<BaseUiModel>>()
    val helpSupportLiveData: LiveData<List<BaseUiModel>>
        get() = _helpSupportLiveData
    private val _navigationLiveData = MutableLiveData<Int>()
    val navigationLiveData: LiveData<Int>
        get() = _navigationLiveData

    init {
        // Because the value is set in init, the first observer gets the menu without calling
        // anything.
        _helpSupportLiveData.value = titlesList
    }

    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        // Any other model gets only the super call.
        if (dataModel is HelpAndSupportMenuOptions) {
            // A null itemIndex skips navigation but still records analytics. A null subTitle is
            // sent as the text "null".
            dataModel.itemIndex?.let { _navigationLiveData.value = it }
            Utils.accountPreferencesClickAnalyticTracking(dataModel.subTitle.toString())
        }
    }

    /**
     * This overload does nothing. Only the overload above reacts to taps.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }
}
