/*
 * Backs a screen that moves saved list items into the cart, with bound properties that notify data
 * binding on change. updateListItems loads eligible items on a background coroutine, fetches
 * offers for each item and attaches matching ones, marks every item selected and not yet added,
 * defaults a zero quantity to one, and posts the list. While the user edits selections,
 * updateTotalSelectedCount recounts the selected items. getProductRequests then builds cart
 * requests from selected items that have a positive quantity. updateBoughtItems marks every item
 * as added and zeroes the quantity of unselected ones.
 */
package com.gg.uma.feature.mylist.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.PriceWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.doInIo

class MyListToCartViewModel : BaseViewModel(), OnClick<BaseUiModel> {

    /**
     * Each write fires a binding notification, so the stepwise increments in
     * updateTotalSelectedCount notify once per item.
     */
    @Bindable
    var itemsSelectedCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.itemsSelectedCount)
        }

    @Bindable
    var showCtaProgress = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showCtaProgress)
        }

    /**
     * Notifies only on an actual change, and the binding id is fromProductList because the getter
     * is named isFromProductList.
     */
    @get:Bindable
    var isFromProductList: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.fromProductList)
            }
        }

    /**
     * Both per-unit price getters read from this and return empty strings while it is null.
     */
    private var productWrapper: PriceWrapper? = null

    var customListId: String = ""

    private var listToCartItems: MutableLiveData<List<ProductModel>> = MutableLiveData()
    val listToCartItemsLiveData: LiveData<List<ProductModel>>
        get() = listToCartItems

    private var showV2Stepper = MutableLiveData<Boolean>()
    val showV2StepperLiveData: LiveData<Boolean>
        get() = showV2Stepper

    /**
     * The getter ignores the backing field and recomputes from productWrapper each time,
     * lower-casing the words of the per-unit price.
     */
    @get:Bindable
    var productPricePerUnit: String = ""
        get() =
            StringUtils.lowerCaseWords(productWrapper?.perUnitPrice ?: "")

    var subHeader: MutableLiveData<String> = MutableLiveData()
    var header: MutableLiveData<String> = MutableLiveData()

    @Bindable
    var showCtaLayoutBackground: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showCtaLayoutBackground)
        }

    @get:Bindable
    val productPricePerUnitDesc: String
        get() =
            productWrapper?.getPricePerUnitDescription() ?: ""

    internal fun updateListItems() {
        doInIo{
            // takeIf passes null as the list id when custom list V1 is disabled.
            val eligibleItems: List<ProductModel> = MyListSyncProductUseCaseImpl().getListToCartItems(customListId.takeIf { MyListFeatureFlagUtils.isCustomListV1Enabled() })
                var parsedOffersData: List<ProductModel> = eligibleItems
                // The callback runs once, after every offer lookup finishes, and swaps in the
                // offer-annotated list only if at least one offer came back.
                fetchProductOffersV2(parsedOffersData) { offersList ->
                    if (offersList.isNotEmpty())
                        parsedOffersData = parseOffersIntoMyProductsList(parsedOffersData, offersList)
                }
                var selectedCount = 0
                parsedOffersData.forEach { product ->
                    product.uiType = R.layout.viewholder_list_to_cart_item
                    product.isItemSelected = true
                    product.isItemAdded = false

                    if(product.displayType == 3){
                        product.incrementWeight = product.incrementWeight
                        product.selectedWeight = product.selectedWeight
                        // For displayType 3 items with no selected weight type, the lower-cased
                        // unitQuantity is used instead.
                        product.selectedWeightType = product.selectedWeightType ?: product.unitQuantity?.lowercase()
                    }
                    // For example, qty 0 becomes 1, while qty 4 stays 4.
                    product.qty = if(product.qty == 0) DEFAULT_LIST_ADD_PRODUCT_QUANTITY else product.qty
                    product.listItemId = product.listItemId
                    ++selectedCount
                }
                // All items were just marked selected, so this equals the list size.
                itemsSelectedCount = selectedCount
                // postValue is needed because this runs inside doInIo rather than on the main
                // thread.
                listToCartItems.postValue(parsedOffersData)
        }
    }

    /**
     * Mutates each product in place so that it holds only the offers whose fromProductTitle equals
     * its name, which is an empty list when none match, and keeps the input order. Either list
     * being empty returns productList untouched.
     */
    fun parseOffersIntoMyProductsList(productList: List<ProductModel>, offerList: List<OfferObject>): List<ProductModel>{
        return if (offerList.isEmpty() || productList.isEmpty())
            productList
        else {
            val eligibleProducts = ArrayList<ProductModel>()
            if(productList.first() is ProductModel){
                productList.forEach { product ->
                    if (product is ProductModel) {
                        product.offers = offerList.filter{it.fromProductTitle == product.name}
                    }
                    eligibleProducts.add(product)
                }
            }
            eligibleProducts
        }
    }

    /**
     * Looks up offers one product at a time by UPC, name and bpnId, pools them into a single list,
     * and invokes the callback exactly once, with an empty list when listData is null.
     */
    private suspend fun fetchProductOffersV2(listData: List<ProductModel>?,offersListCallBacK: (offersArray: List<OfferObject>) -> Unit) {
        val offersSet = arrayListOf<OfferObject>()
        val offerRepo = OfferRepository()
        if(listData == null){
            offersListCallBacK(offersSet)
            return
        }
        listData.forEach { product ->
            val offers = offerRepo.getOffersByUpcSuspend(product.upc, false, "", "", product.name, product.bpnId)
            offersSet.addAll(offers)
        }
        offersListCallBacK(offersSet)
    }

    internal fun updateBoughtItems(){
        // setValue requires the main thread.
        showV2Stepper.value = true
        // Items are mutated in place without posting a new list, so observers of the LiveData are
        // not notified.
        listToCartItems.value?.forEach {
            it?.isItemAdded = true
            if (it?.isItemSelected == false) {
                it.qty = 0
            }
        }
    }

    /**
     * Counts items whose isItemSelected is true in the current list, and leaves the count at 0
     * when the list is null.
     */
    internal fun updateTotalSelectedCount(isChecked: Boolean, bpnId: String? = null) {
        itemsSelectedCount = 0
        listToCartItems.value?.filter { it?.isItemSelected == true }
            ?.forEach {
                ++itemsSelectedCount
            }
    }

    /**
     * For example, a selected item with qty 0 is excluded here and lands in
     * getProductsNotSelected.
     */
    internal fun getProductsSelected(): List<ProductModel?>? =
        listToCartItems.value?.filter { it?.isItemSelected == true && (it?.qty ?: 0) > 0 }

    /**
     * This is the exact complement of getProductsSelected, so every item falls in exactly one of
     * the two lists.
     */
    internal fun getProductsNotSelected(): List<ProductModel?>? =
        listToCartItems.value?.filter { !(it?.isItemSelected == true && (it?.qty ?: 0) > 0) }

    internal fun getProductRequests(): List<ProductRequest>? {
        // Made-to-order items carry their preferences as the comment and their modifier UPCs,
        // while other items send null for both.
        return getProductsSelected()?.map {
            ProductRequest(it?.id, it?.qty, it?.selectedWeight, it?.displayType, name = it?.name, comment = if(it?.isMadeToOrderProduct == true)it.listMtoUIModel?.preferences else null, modifierOptionUPCs = if(it?.isMadeToOrderProduct == true) getOptUpcList(it.listMtoUIModel?.mtoModifiersUiModel) else null)
        }
    }

    private fun getOptUpcList(mtoModifiersUiModel: List<MyListSyncSelectedModifierItemResponse>?): ArrayList<String>? {
        // Modifiers whose upcId is null are dropped, and a null input returns null.
        return mtoModifiersUiModel?.mapNotNull { modifier -> modifier.upcId }?.toCollection(ArrayList());
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {

    }

}
