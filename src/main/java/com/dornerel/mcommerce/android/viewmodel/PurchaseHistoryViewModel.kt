/*
 * Backs a purchase list screen that runs in one of two modes, chosen by viewType: PURCHASE_HISTORY
 * or LAST_ORDER. refreshData loads the inherited productListLiveData, and only in LAST_ORDER mode.
 * fetchLastOrder loads the separate lastOrderListLiveData, and lastOrderList and every last-order
 * flag, text and colour below are recomputed from it each time they are read. The two counts are
 * set from outside, and their setters raise binding notifications. addLastOrderItemsToCart sends
 * the current last order to the cart, and Factory builds the model from its four repositories.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.remoteservices.purchases.PurchaseHistoryRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.isProduct
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.MiscRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings

class PurchaseHistoryViewModel( private val orderRepository: OrderRepository,
    private val repository: PurchaseHistoryRepository, private val cartRepository: CartRepository, private val miscRepository: MiscRepository) :
    BaseProductListViewModel() {

    /**
     * This setter notifies on every assignment, even when the value is unchanged, unlike the two
     * count setters below; isDealsToggleTooltipEnabled reads this flag.
     */
    var isListLoadedOnce: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(379)
        }

    @get:Bindable
    var totalLastOrderCountNotInsideCart: Int = 0
        set(value) {
            // The equality check skips the notification when the same count is assigned again.
            if (field != value) {
                field = value
                notifyPropertyChanged(1813)
            }
        }

    @get:Bindable
    var totalLastOrderCounts: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1814)
            }
        }

    /**
     * previous order tab live data
     */
    var lastOrderListLiveData: MutableLiveData<DataWrapper<List<ProductModel>>> = MutableLiveData()

    /**
     * The default of -1 matches neither constant, so until a mode is assigned, refreshData fetches
     * nothing and emptyListText is "".
     */
    @get:Bindable
    var viewType: Int = -1
        get
        set
    override fun setFilterType(): Int {
       return 1
    }

    override fun fetchData() {
        // Nothing to do
    }

    override fun isDealsEnabled() = true

    /**
     * With BUY_IT_AGAIN on, the request sorts by frequency, limits results to online purchases and
     * starts at MyListViewModel.onlineLastOrderDate; otherwise it is sent without query params.
     */
    override fun refreshData() {
        doInUI {
            if (viewType == LAST_ORDER) {
                if (Features.BUY_IT_AGAIN) repository.fetchLastOrderProducts(
                    productListLiveData,
                    queryParams = arrayListOf("sortBy" to "FREQUENCY",
                        "purchaseType" to "ONLINE",
                        "startDate" to MyListViewModel.onlineLastOrderDate)) else repository.fetchLastOrderProducts(
                    productListLiveData
                )
            }
        }
    }

    /**
     * for previous order tab
     */
    fun fetchLastOrder() {
         // Posts to lastOrderListLiveData, which the derived last-order properties read, not to
         // productListLiveData.
         doInUI {  repository.fetchLastOrderProducts(
            lastOrderListLiveData)

        }
    }

    /**
     * Returns a new copy on each read, or an empty list when the wrapper, its data or the list is
     * null or empty.
     */
    @get:Bindable
    val lastOrderList: ArrayList<ProductModel>
        get() = if (lastOrderListLiveData?.value?.data.isNullOrEmpty()) ArrayList<ProductModel>() else
            lastOrderListLiveData?.value?.data?.let { ArrayList(it) }?: ArrayList<ProductModel>()

    @get:Bindable
    val isLastOrderListEmpty: Boolean
        get() = lastOrderList.isEmpty()

    @get:Bindable
    val isLastOrderAvailable: Boolean
        get() = !isLastOrderListEmpty

    /**
     * Also needs a nonzero not-in-cart count, which is set from outside, so at its default of 0
     * this stays false even after the list loads.
     */
    @get:Bindable
    val isLastOrderEnabled: Boolean
        get() = isLastOrderAvailable && totalLastOrderCountNotInsideCart != 0

    /**
     * Fills "%1$s" with plural item text; for example, if the view is enabled with 3 items not in
     * cart, the text for 3 is used, and if it is disabled, totalLastOrderCounts is used instead.
     */
    @get:Bindable
    val lastOrderText: String
        get() = (if (isLastOrderEnabled) {
            Settings.GetSingltone().appContext.getString(R.string.add_last_order_items_to_cart)
        } else {
            Settings.GetSingltone().appContext.getString(R.string.add_last_order_items_added)
        }
            )!!
            .replace(
                "%1\$s",
                getLastOrderText(if (isLastOrderEnabled) if (totalLastOrderCountNotInsideCart == 0) totalLastOrderCounts else totalLastOrderCountNotInsideCart else totalLastOrderCounts)
            )

    /**
     * Resolves a colour int from the app context: red when enabled, light gray otherwise.
     */
    @get:Bindable
    val lastOrderBackground: Int
        get() = if (isLastOrderEnabled) {
            ContextCompat.getColor(
                Settings.GetSingltone().appContext,
                R.color.red
            )

        } else {
            ContextCompat.getColor(
                Settings.GetSingltone().appContext,
                R.color.light_gray
            )
        }

    /**
     * The count both picks the plural form and is passed as its format argument.
     */
    private fun getLastOrderText(count: Int): String {
        return Settings.GetSingltone().appContext.resources.getQuantityString(
            R.plurals.numberOfItems, count, count
        )

    }

    @get:Bindable
    val emptyListText: String
        get() = when (viewType) {
            PURCHASE_HISTORY -> Settings.GetSingltone().appContext.getString(R.string.empty_view_txt1)

            LAST_ORDER -> Settings.GetSingltone().appContext
                .getString(R.string.no_last_order)

            else -> ""
        }

    /**
     * After the superclass handling, this re-notifies a fixed set of binding ids, including 1814
     * and 1813 from the count setters, so the derived values are read again.
     */
    override fun notifyNewList() {
        super.notifyNewList()
        notifyPropertyChanged(1891)
        notifyPropertyChanged(898)
        notifyPropertyChanged(1022)
        notifyPropertyChanged(527)
        notifyPropertyChanged(887)
        notifyPropertyChanged(882)
        notifyPropertyChanged(884)
        notifyPropertyChanged(1814)
        notifyPropertyChanged(1813)
    }

    /**
     * Notifies the same ids as notifyNewList, plus 1243.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(1243)
        notifyPropertyChanged(1891)
        notifyPropertyChanged(898)
        notifyPropertyChanged(1022)
        notifyPropertyChanged(527)
        notifyPropertyChanged(887)
        notifyPropertyChanged(882)
        notifyPropertyChanged(884)
        notifyPropertyChanged(1814)
        notifyPropertyChanged(1813)
    }

    /**
     * True only when deals are visible, miscRepository reports the toggle enabled, and the list
     * has loaded at least once.
     */
    @get:Bindable
    val isDealsToggleTooltipEnabled: Boolean
        get() = isDealsVisible && miscRepository.isDealsToggleEnabled() && isListLoadedOnce

    /**
     * Saves the value through miscRepository, then notifies 379, the same id as the
     * isListLoadedOnce setter.
     */
    fun setDealsToggleTooltipShown(value: Boolean) {
        miscRepository.setDealsToggleTooltipShown(value)
        notifyPropertyChanged(379)
    }

    @get :Bindable
    /**
     * Relies on MainActivity's static modify-order check, while isInModifyOrderMode below asks
     * orderRepository instead.
     */
    val isRadioGroupShown: Boolean
        get() = !Features.BUY_IT_AGAIN && !MainActivity.isInModifyOrderMode()

    fun isInModifyOrderMode(): Boolean {
        return orderRepository.isInModifyOrderMode()
    }


    /**
     * add all last order items to cart and update to server
     */
    fun addLastOrderItemsToCart() = liveData {
        // Reads lastOrderList when the builder block runs and keeps only products with a nonzero
        // price; substitution is "NS" whenever global subs are enabled, otherwise the item's own
        // value, or "TS" if that is null. The result is emitted once.
        val wrapper = cartRepository.updateCartGlobalSubs(
            lastOrderList.filter { it.isProduct() && it.price != 0.0 }.map { ProductRequest(itemId = it.id, quantity = it.qty, selectedWeight = it.selectedWeight, displayType = it.displayType, substitutionValue =  if (cartRepository.globalSubsEnabled()) "NS" else it.substitutionValue ?: "TS", name = it.description, price = it.price, comment = it.comment, upc = it.upc) }.toMutableList())
        emit(wrapper)
    }

    companion object {
        const val PURCHASE_HISTORY : Int = 0
        const val LAST_ORDER : Int = 1
    }

    /**
     * Ignores modelClass and always builds a PurchaseHistoryViewModel, cast without a type check.
     */
    class Factory(
        private val orderRepository: OrderRepository,
        private val purchaseHistoryRepo: PurchaseHistoryRepository,
        private val cartRepository: CartRepository,
        private val miscRepository: MiscRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PurchaseHistoryViewModel(orderRepository, purchaseHistoryRepo, cartRepository, miscRepository) as T
        }
    }
}
