/*
 * Holds the state behind a cart list of non-snap products, turning the raw list from the
 * repository into a display list sorted and grouped by department, with a header row before each
 * group. The repository writes into nonSnapCartLiveData, and the getters rebuild the grouped list
 * from its current value on each read. Bindable properties (the item list, its count text, the
 * count's content description and a loading flag) push changes to data binding through
 * notifyPropertyChanged. Setting nonSnapCartListItems updates snapItemCount, which in turn
 * rebuilds titleContentDescription. Deleting an item first adjusts the shared abandoned-cart
 * analytics and then asks the repository to delete it, while removing all items sends
 * zero-quantity requests from a coroutine.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.view.View

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.util.ComparatorUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics

import java.util.Collections

import kotlinx.coroutines.launch

class NonSnapCartViewModel(
    val repository: CartRepository,
    val cartPreferences: CartPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : BaseObservableViewModel(), OnClick<BaseUiModel> {
    /**
     * Read only by getNonSnapCartItemsOld; nothing in this class posts to it.
     */
    val nonSnapCartLiveDataLegacy = MutableLiveData<DataWrapper<List<ProductObject>>>()
    /**
     * The repository writes into this in fetchCart and deleteCartItem, and this class only reads
     * it.
     */
    val nonSnapCartLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()
    private var isSnapLoading = false
    private var isSCPEnabled =  false

    private val _onSnapItemsRemove = MutableLiveData<Boolean>()
    val onSnapItemsRemove: LiveData<Boolean> get() = _onSnapItemsRemove

    var nonSnapCartListItems: List<ProductModel> = emptyList()
        @Bindable get
        set(productObjectList) {
            // The count comes from the input list before grouping, so header rows are not counted:
            // three products in two departments give "(3)", while the stored list holds five rows.
            snapItemCount = "(${productObjectList.size})"
            // Grouped with isCartV2 set to true, so each row also gets a cart-V2 layout.
            getProductArrayForCart(productObjectList, true)?.let { field = it }
            notifyPropertyChanged(BR.nonSnapCartListItems)
        }

    var snapItemCount = ""
        @Bindable get
        set(snapItemCount) {
            field = snapItemCount
            // Every count change also rebuilds the accessibility text from a format string.
            titleContentDescription =
                String.format(getString(R.string.non_snap_title_desc), snapItemCount)
            notifyPropertyChanged(BR.snapItemCount)
        }

    var titleContentDescription = ""
        @Bindable get
        set(titleContentDescription) {
            field = titleContentDescription
            notifyPropertyChanged(BR.titleContentDescription)
        }

    @Bindable
    fun isSnapLoading(): Boolean {
        return isSnapLoading
    }

    /**
     * Notifies BR.snapLoading, the binding name that comes from the isSnapLoading getter.
     */
    fun setSnapLoading(isSnapLoading: Boolean) {
        this.isSnapLoading = isSnapLoading
        notifyPropertyChanged(BR.snapLoading)
    }

    /**
     * Returns a new empty list when there is no value or the data is null or empty. Otherwise it
     * returns the sorted list with header rows.
     */
    fun getNonSnapCartItemsOld(): ArrayList<ProductObject> =
        if (nonSnapCartLiveDataLegacy.value?.data.isNullOrEmpty().not()) {
            nonSnapCartLiveDataLegacy.value?.data?.let {
                getProductArrayForCartOld(it)
            } ?: arrayListOf()
        } else arrayListOf()

    fun getNonSnapCartItems(): List<ProductModel> =
        if (nonSnapCartLiveData.value?.data.isNullOrEmpty().not()) {
            nonSnapCartLiveData.value?.data?.let {
                getProductArrayForCart(it)
            } ?: arrayListOf()
        } else arrayListOf()

    /**
     * Rebuilt from the live data on every read; notifyCart is what prompts bindings to read it
     * again.
     */
    @get:Bindable
    val cartItems: List<ProductModel>
        get() = getNonSnapCartItems()

    fun isSCPEnabled():Boolean {
      // Any delivery preference type other than 3 selects the SCP item layout.
      return deliveryTypePreferences.getSelectedDeliveryPreferenceType() != 3
    }
    fun fetchCart(cartId: String, storeId: String) {
        // Turns on the loading flag before the repository request that writes into
        // nonSnapCartLiveData.
        setSnapLoading(true)
        repository.fetchNonSnapCartItem(nonSnapCartLiveData,
            cartId, storeId)
    }

    fun deleteCartItem(productId: String) {
        // The item is looked up before deletion because the analytics need its price and quantity.
        // If no item matches, the analytics stay unchanged, but the delete request is still sent.
        val item = getNonSnapCartItems().find { it.id == productId }

        item?.let {
            // For example, a price of 2.5 with a quantity of 4 subtracts 10.0 from the total.
            AbandonedCartAnalytics.totalCartValue -= it.price * it.qty
            AbandonedCartAnalytics.productList.remove(productId)
            if (Features.PRODUCT_ANALYTICS) AbandonedCartAnalytics.productDetailsList.remove(
                productId
            )
            AbandonedCartAnalytics.sequentialCounter++
        }

        repository.deleteNonSnapCartItem(productId, nonSnapCartLiveData)
    }

    /**
     * Notifies bindings that the cart items have changed.
     */
    fun notifyCart() {
        notifyPropertyChanged(BR.cartItems)
    }

    fun getProductArrayForCartOld(inList: List<ProductObject>?): ArrayList<ProductObject>? {
        var returnInList: ArrayList<ProductObject>? = null
        // A null input returns null, and an empty input returns an empty list.
        if (inList != null) {
            returnInList = arrayListOf()
            val sortedInList: MutableList<ProductObject> =
                ArrayList<ProductObject>(inList.toMutableList())
            // Sorts a copy, so the caller's list keeps its order.
            Collections.sort(sortedInList, ComparatorUtils.CART_COMPARATOR)
            var deptName = ""
            val unavailableProducts = Settings.GetSingltone().appContext?.getString(
                R.string.unavailable_products
            )
            for (orderNode in sortedInList) {
                // In MFC mode, a product counts as unavailable if its price is 0 or isUnAvailable
                // is 1. Otherwise only a price of 0 makes it unavailable, and unavailable products
                // are placed under the "unavailable products" heading.
                var aisleName = if ((cartPreferences.isMFC && (orderNode.price == 0.0 || orderNode.isUnAvailable == 1))
                    || (!cartPreferences.isMFC && orderNode.price == 0.0)
                )
                    unavailableProducts
                else orderNode.departmentName
                // A header row (itemType 2) is added only when the name differs from the previous
                // one, which relies on the sort keeping each group together. A null name adds no
                // header and leaves deptName as it was.
                if (aisleName != null && deptName != aisleName) {
                    val productObject = ProductObject()
                    productObject.aisleName = aisleName
                    productObject.itemType = 2
                    returnInList.add(productObject)
                    deptName = aisleName
                }
                // Overwrites each product's quantity with the quantity stored in Settings for its
                // product id, and marks the product as a normal row with itemType 1.
                orderNode.quantity = Settings.getCartQtyByProductId(orderNode.productId).toFloat()
                orderNode.itemType = 1
                returnInList.add(orderNode)
            }
        }
        return returnInList
    }

    /**
     * Groups the product list by department and puts a header item before each group.
     * parameter1 - inList, List<ProductModel>?
     * parameter2 - isCartV2, Boolean
     * returns -  List<ProductModel>?
     */
    fun getProductArrayForCart(
        inList: List<ProductModel>?,
        isCartV2: Boolean = false
    ): List<ProductModel>? =
        getSortedProductList(inList, isCartV2)?.groupBy {
            // groupBy keeps the order in which keys first appear, and the sort places price-0
            // items first because false sorts before true. For example, Milk at price 0, Bread
            // (Bakery, 2.0) and Apples (Produce, 1.0) give the groups unavailable, Bakery and
            // Produce, which makes six rows. Priced items with no department go under an empty
            // header.
            if (it.price != 0.0) it.departmentName ?: "" else getString(R.string.unavailable_products)
        }
            ?.flatMap { (department, products) ->
                buildList {
                    // The header row is a ProductModel with itemType 3 that carries the department
                    // name in its description.
                    add(
                        ProductModel(
                            itemType = 3,
                            description = department,
                            viewType = ProductModel.ViewType.CART_ITEM
                        ).apply {
                            if (isCartV2) uiType = R.layout.viewholder_cart_department_header
                        }
                    )
                    if (isCartV2) {
                        products.forEach {
                            // Reads the delivery preference again for each product.
                            it.uiType = if (isSCPEnabled()) R.layout.viewholder_scp_non_snap_items
                            else R.layout.viewholder_non_snap_items
                        }
                    }
                    addAll(products)
                }
            }

    /**
     * Both orders put price-0 items first and then sort by department. The V2 order compares
     * description before aisleName, and the other order compares them the other way round.
     */
    private fun getSortedProductList(
        inList: List<ProductModel>?,
        isCartV2: Boolean
    ) = if (isCartV2) inList?.sortedWith(
        compareBy<ProductModel> { it.price != 0.0 }
            .thenBy { it.departmentName }
            .thenBy { it.description }
            .thenBy { it.aisleName }
    )
    else inList?.sortedWith(
        compareBy<ProductModel> { it.price != 0.0 }
            .thenBy { it.departmentName }
            .thenBy { it.aisleName }
            .thenBy { it.description }
    )

    fun removeAllSnapItems() {
        // Returns early when there are no items, without turning on the loading flag.
        if (nonSnapCartListItems.isEmpty()) return

        setSnapLoading(true)
        viewModelScope.launch {
            // Skips items with a null or empty id and sends each remaining item with quantity 0.
            val productList = nonSnapCartListItems.filter { it.id.isNullOrEmpty().not() }
                .map { ProductRequest(it.id, 0, 0.0F, null, null, null, null, null, null, null) }
            val response = repository.updateCartGlobalSubs(productList)
            // The loading flag is cleared whatever the status is, but onSnapItemsRemove is posted
            // only on success. The status is checked against the repository's own DataWrapper, not
            // the core DataWrapper imported above.
            setSnapLoading(false)
            if (response.status == com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS) {
                _onSnapItemsRemove.value = false
            }
        }
    }


    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
    }

    class Factory(
        private val repo: CartRepository,
        private val cartPreferences: CartPreferences,
        private val deliveryTypePreferences: DeliveryTypePreferences
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked: whatever modelClass is requested, create always builds a
         * NonSnapCartViewModel.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return NonSnapCartViewModel(
                repo,
                cartPreferences,
                deliveryTypePreferences
            ) as T
        }
    }

    fun setSCPEnabled(isSCPEnabled: Boolean) {
        this.isSCPEnabled = isSCPEnabled
    }

}
