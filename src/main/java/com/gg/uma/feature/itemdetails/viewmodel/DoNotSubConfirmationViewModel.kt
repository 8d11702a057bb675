/*
 * Handles the buttons of the don't-substitute confirmation. A confirm or cancel tag posts true or
 * false to isSubstitutionConfirmed and sends one modalClick analytics action, and any other tag is
 * ignored.
 */
package com.gg.uma.feature.itemdetails.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class DoNotSubConfirmationViewModel : BaseViewModel(), OnClickAction<Any> {
    val isSubstitutionConfirmed = MutableLiveData<Boolean>()
    /**
     * Set by the caller before clicks arrive; when it is null or has no replacement items, the
     * substitute-not-available link names are reported.
     */
    var uiModel : ItemDetailsSubstitutionsUiModel ?= null

    override fun onClickAction(model: Any, tag: String?) {
        super.onClickAction(model, tag)
        if (tag == "ITEM_DETAILS_SUB_DECLINE_CONFIRM") {
            // postValue delivers the result to observers on the main thread even when this runs on
            // another thread.
            isSubstitutionConfirmed.postValue(true)
            AdobeAnalytics.trackAction("modalClick",
                hashMapOf(DataKeys.MODAL_LINK to if (uiModel?.replacementItems?.isNotEmpty() == true) 
                    "items-to-review-don't-substitute|confirm" 
                else 
                    "substitute-not-available-don't-substitute|confirm"))
        } else if (tag == "ITEM_DETAILS_SUB_DECLINE_CANCEL") {
            isSubstitutionConfirmed.postValue(false)
            AdobeAnalytics.trackAction("modalClick",
                hashMapOf(DataKeys.MODAL_LINK to if (uiModel?.replacementItems?.isNotEmpty() == true)
                    "items-to-review-don't-substitute|cancel"
                else 
                    "substitute-not-available-don't-substitute|cancel"))
        }
    }
}
