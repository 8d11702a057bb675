/*
 * Builds the in-app settings rows from stored preference flags and resource string arrays,
 * publishes them through settingListLiveData for a recycler, and then handles taps on those rows.
 * fetchInAppSettings rebuilds inAppSettingsList and posts it. onClick is the rows' click listener:
 * it flips the tapped preference, sets that row's isEnabled and posts the same list again. The
 * background location row also updates onBackgroundLocationToggleDisabled and sends analytics
 * actions. Both paths share inAppSettingsList, so onClick shows rows only after fetchInAppSettings
 * has filled it.
 */
package com.gg.uma.feature.scan.settings.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper
import com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel
import com.gg.uma.util.Util
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.launch

class InAppSettingsViewModel(
    private val context: Context,
    private val umaSystemPreference: UMASystemPreference
) : BaseViewModel(), OnClick<Any> {

    /**
     * Holds the rows in display order. getInAppSettings clears and refills it, and both
     * fetchInAppSettings and onClick post this same instance.
     */
    private val inAppSettingsList = mutableListOf<BaseUiModel>()

    private val _settingListLiveData = MutableLiveData<RecyclerDataWrapper>()
    val settingListLiveData: LiveData<RecyclerDataWrapper> get() = _settingListLiveData

    /**
     * Names and descriptions are matched by index: 0 is vibration and haptics, 1 is add offers and
     * 2 is background location. A missing name index falls back to an empty string.
     */
    private val settingNameArray: Array<String> =
        context.resources.getStringArray(R.array.setting_name)
    private val settingDescriptionArray: Array<String> =
        context.resources.getStringArray(R.array.setting_description)

    /**
     * Set only from onClick: true after the background location toggle turns off, false after it
     * turns on.
     */
    private val _onBackgroundLocationToggleDisabled = MutableLiveData<Boolean>()
    val onBackgroundLocationToggleDisabled: LiveData<Boolean> get() = _onBackgroundLocationToggleDisabled

     fun fetchInAppSettings(){
        viewModelScope.launch {
            getInAppSettings()
            // Assigning value rather than calling postValue relies on viewModelScope launching on
            // the main dispatcher.
            _settingListLiveData.value = RecyclerDataWrapper(dataList = inAppSettingsList)
        }
    }

     private fun getInAppSettings() {
        // Clearing first keeps repeated fetches from adding duplicate rows.
        inAppSettingsList.clear()
        val addOffersToggleFlag =
            umaSystemPreference.getBoolean("IsAddOfferSetting")

        val bgLocationToggleFlag = umaSystemPreference.getBoolean(
            "BackGroundLocationEnabled"
        )

        // Header rows carry only a name. uiType selects the view holder layout for each row.
        val generalHeader = InAppSettingItemUiModel (
            settingName = context.getString(R.string.general),
            uiType = R.layout.viewholder_app_setting_header_item,
        )

        // The unnamed third argument, the toggle's content description, is empty here. Only the
        // background location row passes text in it.
        val vibrationAndHapticSetting = InAppSettingItemUiModel(
            settingName = settingNameArray.firstOrNull() ?: "",
            settingDescription = settingDescriptionArray.first(),
            "",
            isEnabled = umaSystemPreference.isVibrationAndHapticEnable,
            tag = "VIBRATION_AND_HAPTIC_SETTING_CLICKED",
            uiType = R.layout.viewholder_in_app_setting_item,
        )

        val scannerIsmHeader =InAppSettingItemUiModel (
            settingName = context.getString(R.string.scanner_ism),
            uiType = R.layout.viewholder_app_setting_header_item,
        )

        val addOffersSetting = InAppSettingItemUiModel(
            settingName = settingNameArray.getOrNull(1) ?: "",
            settingDescription = settingDescriptionArray[1],
            "",
            isEnabled = addOffersToggleFlag,
            tag = "ADD_OFFERS_SETTING_CLICKED",
            uiType = R.layout.viewholder_in_app_setting_item
        )

        val backgroundLocationHeader = InAppSettingItemUiModel (
            settingName = context.getString(R.string.profile_and_preferences_in_app_settings_background_location_header),
            uiType = R.layout.viewholder_app_setting_header_item,
        )

        // isSelectionActive depends on whether location permission is granted when the list is
        // built, separately from the stored toggle flag.
        val backgroundLocationSetting = InAppSettingItemUiModel(
            settingName = settingNameArray.getOrNull(2) ?: "",
            settingDescription = settingDescriptionArray[2],
            "Enable in-store location services for in-store mode, ",
            isEnabled = bgLocationToggleFlag,
            tag = "BACKGROUND_LOCATION_SETTING_CLICKED",
            uiType = R.layout.viewholder_in_app_setting_item,
            isSelectionActive = PermissionUtils.hasLocationPermission(context)
        )

        inAppSettingsList.add(generalHeader)
        inAppSettingsList.add(vibrationAndHapticSetting)
        inAppSettingsList.add(scannerIsmHeader)
        inAppSettingsList.add(addOffersSetting)
        // The background location header and row appear only when the current store id enables the
        // omni auto pick path. Otherwise the list holds four rows.
        if (Utils.isOmniAutoPickPathEnabled(Util.userPreferences.storeId)) {
            inAppSettingsList.add(backgroundLocationHeader)
            inAppSettingsList.add(backgroundLocationSetting)
        }
    }

    /**
     * Current flags are read before any write so each branch can store their negation and show it
     * on the row. For example, a stored false becomes true in both the preference and
     * model.isEnabled.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        val addOffersToggleFlag =
            umaSystemPreference.getBoolean("IsAddOfferSetting")
        val vibrationAndHapticToggleFlag =
            umaSystemPreference.getBoolean("IsVibrationAndHapticEnabled")
        val bgLocationToggleFlag = umaSystemPreference.getBoolean(
            "BackGroundLocationEnabled"
        )

        // Any tapped object that is not a setting item model is ignored, and this check runs after
        // the preference reads.
        val model = dataModel as? InAppSettingItemUiModel ?: return

        // An unmatched tag changes no preference, but the list is still reposted.
        when (tag) {
            "ADD_OFFERS_SETTING_CLICKED" -> {
                umaSystemPreference.writeBoolean("IsAddOfferSetting", !addOffersToggleFlag)
                model.isEnabled = !addOffersToggleFlag
            }

            "VIBRATION_AND_HAPTIC_SETTING_CLICKED" -> {
                umaSystemPreference.isVibrationAndHapticEnable = !vibrationAndHapticToggleFlag
                model.isEnabled = !vibrationAndHapticToggleFlag
            }
            "BACKGROUND_LOCATION_SETTING_CLICKED" -> {
                // For example, a stored true is written as false, and the row then shows false.
                umaSystemPreference.writeBoolean("BackGroundLocationEnabled", !bgLocationToggleFlag)

                // Reads back the value just written, so the branch follows the new state. Turning
                // the toggle off tracks the toggle-off action and emits true. Turning it on emits
                // false and tracks toggle-on.
                if (!umaSystemPreference.getBoolean("BackGroundLocationEnabled")) {
                    IsmAnalyticsHelper.trackAction(
                        "appsettings-location|toggle-off",
                        null,
                        "account",
                        null,
                        null
                    )
                    _onBackgroundLocationToggleDisabled.value = true
                } else {
                    _onBackgroundLocationToggleDisabled.value = false
                    IsmAnalyticsHelper.trackAction(
                        "appsettings-location|toggle-on",
                        null,
                        "account",
                        null,
                        null
                    )
                }

                model.isEnabled = !bgLocationToggleFlag
            }
        }

        val updatedList = inAppSettingsList.map {
            if (it is InAppSettingItemUiModel && it.settingName == model.settingName) model else it
        }

        // Reposts the same list instance. When the tapped model came from this list, it was
        // already changed in place.
        _settingListLiveData.value = RecyclerDataWrapper(dataList = inAppSettingsList)
    }
}
