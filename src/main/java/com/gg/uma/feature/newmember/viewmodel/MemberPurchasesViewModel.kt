/*
 * Builds a fixed purchases menu once, when the view model is created, and publishes it through a
 * list LiveData. A click on one of those entries pushes its itemIndex to a navigation LiveData,
 * and the observer decides where to go. Index 0 is purchase history and index 1 is receipts.
 */
package com.gg.uma.feature.newmember.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.newmember.model.MemberPurchasesUiModel
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

class MemberPurchasesViewModel : BaseObservableViewModel() , OnClick<Any>{
    private val _memberPurchasesItemsLiveData: MutableLiveData<List<BaseUiModel>> = MutableLiveData()
    val memberPurchasesItemsLiveData = _memberPurchasesItemsLiveData as LiveData<List<BaseUiModel>>

    /**
     * Holds the itemIndex of the tapped entry; setting the same index again still notifies active
     * observers.
     */
    private val _navigationLiveData = MutableLiveData<Int>()
    val navigationLiveData: LiveData<Int> get() = _navigationLiveData

    init {
        // Runs in init, so observers that attach later get the list at once as the current value.
        _memberPurchasesItemsLiveData.value = getMemberPurchasesItems()
    }

    private fun getMemberPurchasesItems(): List<BaseUiModel> {
        val items = mutableListOf<BaseUiModel>()
        items.add(
            MemberPurchasesUiModel(
                image = R.drawable.ic_purchase_history,
                title = BannerUtils.getString(R.string.purchase_history_title),
                subTitle = BannerUtils.getString(R.string.purchase_history_subtitle),
                itemIndex = 0
            )
        )
        // The list order matches itemIndex, so position 1 and navigation value 1 both mean
        // receipts.
        items.add(
            MemberPurchasesUiModel(
                image = R.drawable.ic_receipts,
                title = BannerUtils.getString(R.string.receipts_title),
                subTitle = BannerUtils.getString(R.string.receipts_subtitle),
                itemIndex = 1
            )
        )
        return items
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        // Payloads that are not MemberPurchasesUiModel, and entries whose itemIndex is null,
        // produce no navigation.
        when (dataModel) {
            is MemberPurchasesUiModel -> {
                dataModel.itemIndex?.let { itemIndex ->
                    _navigationLiveData.value = itemIndex
                }
            }
        }
    }
}
