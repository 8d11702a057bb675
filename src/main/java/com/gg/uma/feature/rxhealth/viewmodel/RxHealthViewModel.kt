package com.gg.uma.feature.rxhealth.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.newmember.model.NewMemberUiModel
import com.gg.uma.feature.rxhealth.util.Constants.NUTRITION_INSIGHTS
import com.gg.uma.feature.rxhealth.util.Constants.PRESCRIPTION_REFILL
import com.gg.uma.feature.rxhealth.util.Constants.RX_PHARMACY_AND_HEALTH
import com.gg.uma.feature.rxhealth.util.Constants.RX_TRANSFER
import com.gg.uma.feature.rxhealth.util.Constants.VACCINE_SCHEDULER
import com.dornerel.andztp.R
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.util.BannerUtils

/**
 * Holds the fixed five-row menu and emits the tapped row's index for the host to act on.
 */
class RxHealthViewModel() : BaseObservableViewModel(), OnClick<Any> {
    private val _rxHealthItemsLiveData = MutableLiveData<List<BaseUiModel>>()
    val rxHealthItemsLiveData: LiveData<List<BaseUiModel>> = _rxHealthItemsLiveData
    private val _navigationLiveData = MutableLiveData<Int>()
    val navigationLiveData: LiveData<Int> = _navigationLiveData

    /**
     * Titles are read once when the ViewModel is built and are not refreshed later.
     */
    init {
        _rxHealthItemsLiveData.value = getRxHealthItems()
    }

    /**
     * The order of adds is the display order, and each row's index equals its position (0 to 4).
     */
    private fun getRxHealthItems(): MutableList<BaseUiModel> {
        val items: MutableList<BaseUiModel> = mutableListOf()
        items.add(
            NewMemberUiModel(
                R.drawable.health_outlined_24,
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.pharmacy_and_health_title),
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.pharmacy_and_health_sub_title),
                RX_PHARMACY_AND_HEALTH
            )
        )
        items.add(
            NewMemberUiModel(
                com.dornerel.mcommerce.android.R.drawable.prescription_refill_outlined_24,
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.prescription_refill_title),
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.prescription_refill_sub_title),
                PRESCRIPTION_REFILL
            )
        )
        items.add(
            NewMemberUiModel(
                R.drawable.swap_outlined_24,
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.rx_transfer_title),
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.rx_transfer_sub_title),
                RX_TRANSFER
            )
        )
        items.add(
            NewMemberUiModel(
                R.drawable.vaccine_outlined_24,
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.vaccine_scheduler_title),
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.vaccine_scheduler_sub_title),
                VACCINE_SCHEDULER
            )
        )
        items.add(
            NewMemberUiModel(
                R.drawable.organic_outlined_24,
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.nutrition_insights_title),
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.nutrition_insights_sub_title),
                NUTRITION_INSIGHTS
            )
        )
        return items
    }

    override fun onClick(view: View, dataModel: Any?) {
        super<OnClick>.onClick(view, dataModel)
        if (dataModel is NewMemberUiModel) {
            // A row with a null itemIndex emits nothing. Tapping the same row twice emits again,
            // because setValue doesn't skip equal values. setValue must run on the main thread.
            dataModel.itemIndex?.let {
                _navigationLiveData.value = it
            }
        }
    }

    /**
     * Clicks that come in through this overload never trigger navigation.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

    class Factory :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds RxHealthViewModel no matter which modelClass is asked for, so request only
         * that type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RxHealthViewModel() as T
        }
    }
}
