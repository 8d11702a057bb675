package com.dornerel.mcommerce.android.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

class MainActivityViewModel(val app: Application) : BaseObservableViewModel(),  SSOViewModel,  MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {

    private val cartRepository: CartRepository = CartRepository()

    fun updateItemInCart(products: List<ProductRequest>): LiveData<DataWrapper<out Any>> = liveData {
        // Runs once when the LiveData gains an active observer and emits a single result.
        emit(cartRepository.updateMarketplaceCartItem(products, getZipCode()))
    }

    fun updateItemInCart(products: List<ProductRequest>, apiCallBack: MainActivity.ApiCallBack) {
        // Both callbacks run on an IO worker thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            cartRepository.updateMarketplaceCartItem(products, getZipCode()).also {

                // Coupons are processed before either callback, whatever the result.
                processCartAndEditOrderCoupons(it)

                // A success status with null data still counts as an error, so onSuccess is
                // reached only when status is SUCCESS and data is present.
                if (it.status == DataWrapper.STATUS.FAILED || it.data == null)  {
                    apiCallBack.onError(it.errorCode, it.message)
                }
                else if(it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
                    apiCallBack.onSuccess()
                }
            }
        }
    }

    fun addProductsToOrderFromRecipe(
        orderId: String,
        items: List<ProductRequest>,
        apiCallBack: BaseActivity.AddToOrderApiCallBack?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            cartRepository.addToOrderFromRecipe(orderId, items).also {
                if(it.status == CoreDataWrapper.STATUS.FAILED){
                    apiCallBack?.onError(it.errorCode, it.message)
                }
                else {
                    val editOrder: EditOrder? = it.data
                    if(editOrder != null && apiCallBack != null) {
                        apiCallBack.onSuccess(
                            editOrder.storeId,
                            editOrder.wysiwygOrderSummary?.modifiedItemCount ?: -1
                        )
                    }
                    else apiCallBack?.onSuccess("", -1)
                }
            }
        }
    }

}
