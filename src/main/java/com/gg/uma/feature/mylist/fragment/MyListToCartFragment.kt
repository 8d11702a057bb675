/*
 * Shows the items picked from a shopping list and sends them to the cart in one request, then
 * records the result locally and in analytics. onCreate builds the view models and must run before
 * onCreateView binds them into the layout. onViewCreated asks MyListToCartViewModel to load the
 * items and rebuilds the adapter each time its LiveData emits. Tapping the submit CTA records
 * analytics and calls addItemsToCart, which goes through MainActivityViewModel. On success it
 * updates the cart badge, the Room list database and a count on ShoppingListProductsFragment
 * before closing the screen; on error it shows a dialog. The showCtaProgress flag on the view
 * model guards against sending the same items twice.
 */
package com.gg.uma.feature.mylist.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.api.util.Utils as ApiUtils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.cartv2.ui.CartProgressDialog
import com.gg.uma.feature.mylist.adapter.MyListToCartAdapter
import com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel
import com.gg.uma.feature.shoppinglist.ui.ShoppingListProductsFragment
import com.gg.uma.feature.shoppinglist.utils.eVarType
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyListToCartBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AddToCartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyListToCartFragment : BaseFragment(R.layout.fragment_my_list_to_cart), DeeplinkProtocol {

    private lateinit var mainActivityViewModel: MainActivityViewModel
    internal lateinit var myListToCartViewModel: MyListToCartViewModel
    private lateinit var shoppingListViewModel: ShoppingListViewModel
    /**
     * Set to the number of product requests sent in one submit; it feeds the sent-to-cart
     * analytics value and ShoppingListProductsFragment.isItemAddedInListToCart.
     */
    internal var itemSendToCartCount = 0
    /**
     * Passed to the adapter's refreshList and gates refreshListItemsSelectedList, which returns at
     * once while it is false.
     */
    private var itemsAddedToCart = false

    /**
     * Returned by getPushSection to identify this screen for deeplink handling.
     */
    private val pushSection = "myListtocartfragment"

    /**
     * Comes from the application context through a singleton provider, so it is ready before the
     * fragment is attached.
     */
    internal val myListSyncDataBase = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).myListSyncDataBase
    private lateinit var binding: FragmentMyListToCartBinding
    /**
     * Prefix of the user-messages analytics value; three items sent gives "istc-3".
     */
    private var iSTCAnalyticVar: String = "istc"
    private val timeDelayForList = 2000L
    private val timeDelayForLoader = 3500L

    private lateinit var myListToCartAdapter: MyListToCartAdapter

    companion object {
        private val TAG = MyListToCartFragment::class.java.simpleName
        /**
         * Compared exactly against the error code in onError to choose the over-the-limit dialog
         * instead of the generic one.
         */
        const val MAX_LIMIT_ERROR_CODE = "OSMS-CART-0019"
        fun getTAG() = TAG
        private const val ADDITIONAL_TAG = "CartResponse"
        const val BREADCRUMB_ERROR_MSG = "UMA Cart API Failure exceed items list to cart"
    }

    /**
     * Built from the application context when the fragment is constructed; it supplies the
     * show-only type for state tracking and is exposed through getUserPreferences.
     */
    private val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)

    /**
     * initViewModel must run here because onCreateView binds the view models right away. The
     * custom list id is only read when the custom list flag is on, and a missing argument becomes
     * an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            myListToCartViewModel.customListId = arguments?.getString("custom_list_id") ?: ""
        }
    }

    /**
     * The layout gets both view models and this fragment as binding variables; using
     * viewLifecycleOwner stops LiveData updates in the layout when the view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyListToCartBinding.inflate(inflater, container, false).apply {
            mainViewModel = mainActivityViewModel
            lifecycleOwner = viewLifecycleOwner
            myListToCartViewModel = this@MyListToCartFragment.myListToCartViewModel
            fragment = this@MyListToCartFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateListItems runs in a new coroutine on the main dispatcher; the observer below
        // redraws the list whenever listToCartItemsLiveData emits.
        CoroutineScope(Dispatchers.Main).launch {
            myListToCartViewModel.updateListItems()
        }

        // Every emission replaces the adapter with a new one. The list is copied so a footer text
        // row can be added last without changing the LiveData value; a null emission sets the
        // adapter to null.
        myListToCartViewModel.listToCartItemsLiveData.observe(viewLifecycleOwner) { list ->
            binding.mylistToCartList.adapter =
                list?.toMutableList()?.apply {
                    add(
                        ProductModel(
                            title = getString(R.string.ltc_sub_text),
                            uiType = R.layout.viewholder_list_to_cart_item_text
                        )
                    )
                }?.let { itemList -> MyListToCartAdapter(itemList, myListToCartViewModel, mainActivityViewModel) }
        }

        setUpOnClickEvents()
        trackStateLTC()
    }

    private fun setUpOnClickEvents() {
        binding.qcsStickyCta.submitCta.setOnClickListener {
            // Both checks must pass, so a second tap during an ongoing request does nothing. The
            // flag is set before the request and cleared on success, on error and when offline.
            if (binding.qcsStickyCta.submitCta.isEnabled && !myListToCartViewModel.showCtaProgress) {
                myListToCartViewModel.showCtaProgress = true
                binding.qcsStickyCta.submitCta.contentDescription = context?.resources?.getString(R.string.loading)
                trackActionForCartAddMultipleProducts()
                addItemsToCart()
            }
        }
    }

    /**
     * Builds the Adobe products string, one entry per selected product, joined by commas. Weighted
     * items report the weight in event15 and 0 in event14; other items report 0 and the quantity.
     * A non-weighted item with qty 2 adds "event15=0|event14=2|event149=1;"; a weighted item of
     * 1.5 adds "event15=1.5|event14=0|event149=1;". With nothing selected the string is "".
     */
    private fun trackActionForCartAddMultipleProducts() {
        val mapParams = HashMap<DataKeys, Any>()
        // Get product data
        val proValue: List<ProductModel>? = myListToCartViewModel.getProductsSelected()?.filterNotNull()
        val map: String = proValue?.joinToString(",") { product: ProductModel ->
            val event15 = if (product.selectWeightVisibility) {
                String.format("event15=%s|event14=%s", product.selectedWeight.toFloat(), 0) + "|event149=1;"
            } else {
                String.format("event15=%s|event14=%s", 0, product.qty) +
                        "|event149=1;"
            }

            ApiUtils.getProductsValue(product, actionType = "cart_add") + event15 +
                    "eVar3=" +
                    eVarType + "|eVar14=" + eVarType +
                    ":send-list-to-cart#my-list#non-search#not-recommended#r01#s01"
        } ?: ""
        mapParams[DataKeys.IS_FROM_LIST_TO_CART] = true
        mapParams[DataKeys.PRODUCTS] = map
        // The page name is the lowercased app name string with hyphens removed, after "appand:"
        // and followed by ":my-items:send-list-to-cart". When the multi-list flag is on and more
        // than one product is selected, the event sent is cart_add_all instead of cart_add.
        var listName =
            "appand:${Settings.GetSingltone().appContext.getString(R.string.safeway).lowercase(Locale.getDefault())
                .replace("-", "")}"
        listName += ":my-items"
        listName += ":send-list-to-cart"
        mapParams[DataKeys.LIST_PAGE_NAME] = listName
        // Send cart_add unless more than one product was selected with the multi list flag enabled
        if (!MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() || (proValue?.size!! <= 1)) {
            // Send cart_add adobe call
            AddToCartAdobeAnalytics.trackAction("cart_add", mapParams)
        } else {
            // Send cart_add_all adobe call
            AddToCartAdobeAnalytics.trackAction(
                "cart_add_all",
                mapParams
            )
        }
    }

//    region Helper methods
    /**
     * Method to send selected product to cart and update the database with the same
     */
    private fun addItemsToCart() {
        // When offline, the progress flag is cleared and an error is shown without any request
        // being made.
        if (Utils.isNetworkAvailable()) {
            myListToCartViewModel.getProductRequests()?.let { productList ->
                itemSendToCartCount = productList.size
                // All selected requests go in one updateItemInCart call, and the callback below
                // handles both outcomes.
                mainActivityViewModel.updateItemInCart(
                    products = productList, // Add API call
                    apiCallBack = object : MainActivity.ApiCallBack {
                        override fun onSuccess() {
                            trackActionSendToCart()
                            // The success work runs in lifecycleScope and checks isAdded, since
                            // the callback can come back after the fragment has left;
                            // requireActivity would throw then.
                            lifecycleScope.launch {
                                if (isAdded) {
                                    (activity as? MainActivity)?.updateCartQuantityForUMA()
                                    // The database update starts in the background and is not
                                    // awaited, so the toast and back navigation below do not wait
                                    // for it.
                                    insertBpnItemsToDB(productList)
                                    ApiUtils.displayToastForListToCartAdd(
                                        productList.size,
                                        requireActivity().findViewById(android.R.id.content)
                                    )
                                    // Stored on ShoppingListProductsFragment's class-level
                                    // property so the previous screen can read how many items were
                                    // sent after back navigation.
                                    ShoppingListProductsFragment.isItemAddedInListToCart =
                                        itemSendToCartCount
                                    myListToCartViewModel.showCtaProgress = false
                                    (activity as? MainActivity)?.onBackPressedDispatcher?.onBackPressed()
                                }
                            }
                        }

                        // The default texts are the generic sync error with an OK button. Only the
                        // exact max-limit code swaps in the exceed-count texts with a Cancel
                        // button and logs a breadcrumb; a null or other code keeps the defaults.
                        override fun onError(code: String?, message: String?) {
                            myListToCartViewModel.showCtaProgress = false
                            val appContext = Settings.GetSingltone().appContext
                            var errorTitle: String = appContext.getString(R.string.myList_sync_error_title)
                            var errorMessage: String = appContext.getString(R.string.myList_sync_error_msg)
                            var buttonText: String = appContext.getString(R.string.ok)
                            code?.let { errorCode ->
                                if (errorCode.equals(MAX_LIMIT_ERROR_CODE)) {
                                    errorTitle = appContext.getString(R.string.myList_sync_oh_nuts_title)
                                    errorMessage =
                                        appContext.getString(R.string.myList_sync_exceed_max_count)
                                    buttonText = appContext.getString(com.dornerel.andztp.R.string.cancel)
                                    LogAdapter.error(
                                        getTAG(),
                                        Util.formatLog(
                                            ADDITIONAL_TAG,
                                            errorMessage = BREADCRUMB_ERROR_MSG
                                        ), true
                                    )
                                }
                            }
                            // runOnUiThread shows the dialog on the main thread no matter which
                            // thread calls onError; if the activity is already gone, no dialog
                            // appears.
                            activity?.runOnUiThread {
                                Utils.showMessageDialog(
                                    errorTitle,
                                    errorMessage,
                                    DialogButton(buttonText) { dialog, _ ->
                                        dialog.dismiss()
                                    },
                                    null,
                                    null,
                                    Gravity.CENTER
                                )
                            }
                        }
                    })
            }
        } else {
            myListToCartViewModel.showCtaProgress = false
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * Marks sent items in the local list database on a background coroutine. With the custom list
     * flag on, productList is not used: the selected products' listItemId values are marked
     * checked (1), and each one's quantity and weight are saved with addToCart true. Otherwise
     * each request's itemId is looked up to find the local row to update.
     */
    fun insertBpnItemsToDB(productList: List<ProductRequest>) {
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            mainActivityViewModel.doInIo {
                // Mark the selected items as checked
                myListToCartViewModel.getProductsSelected()?.mapNotNull { product ->
                    product?.listItemId
                }?.let {
                    myListSyncDataBase.provideMyListSyncDao().updateCheckedStatus(it, 1, false)
                }
                // Store quantity and weight of the selected items
                myListToCartViewModel.getProductsSelected()?.filterNotNull()?.forEach { product ->
                    product.listItemId?.let { bpnId ->
                        myListSyncDataBase.provideMyListSyncDao()
                            .updateQtyAndWeightInMyListSyncDB(
                                bpnId,
                                product.qty.toString(),
                                product.selectedWeight.toString(),
                                addToCart = true,
                                rejected = false
                            )
                    }
                }
            }
        } else {
            myListToCartViewModel.doInIo {
                if (productList.isNotEmpty()) {
                    for (request in productList) {
                        val itemId =
                            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                                myListSyncDataBase.provideMyListSyncDao()
                                    .getSingleItemIDWithBPNIdAndListId(request.itemId,
                                        myListToCartViewModel.customListId)
                            } else {
                                // Looks up the local row id for the request's BPN id.
                                myListSyncDataBase.provideMyListSyncDao()
                                    .getSingleItemIDFromBPN(request.itemId)
                            }

                        // Requests that have no matching local row are skipped without an error.
                        if (itemId != null) {
                            myListSyncDataBase.provideMyListSyncDao()
                                .updateQtyAndWeightInMyListSyncDB(
                                    itemId,
                                    request.quantity.toString(),
                                    request.selectedWeight.toString(),
                                    addToCart = true,
                                    rejected = false
                                )
                        }
                    }
                }
            }
        }
    }
//    endregion

//    region Overridden methods
    override fun shouldShowBottomNavigation(): Boolean = super.shouldShowBottomNavigation()

    override fun onBackPressed(): Boolean = super.onBackPressed()

    /**
     * MyListToCart and ShoppingList view models are scoped to this fragment, while
     * MainActivityViewModel is scoped to the activity, so cart state is shared with MainActivity.
     * requireActivity and requireContext work here because onCreate runs after attach.
     */
    private fun initViewModel() {
        myListToCartViewModel = ViewModelProvider(this)[MyListToCartViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        val shoppingListViewModelFactory = ShoppingListViewModelFactory(requireContext())
        shoppingListViewModel =
            ViewModelProvider(this, shoppingListViewModelFactory)[ShoppingListViewModel::class.java]
    }

    /**
     * The fragment may be hidden instead of destroyed, so the list is refreshed each time it is
     * shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            refreshAdapter()
        }
    }

    override fun refreshAdapter() {
        // Does nothing while no adapter is set; any adapter that is set must be a
        // MyListToCartAdapter.
        binding.mylistToCartList.adapter?.let { (it as MyListToCartAdapter).refreshList(true, itemsAddedToCart) }
    }

    /**
     * Rebuilds the list into two sections, not added then added, each under its own header row. An
     * empty or null section is left out along with its header, so two unselected items and none
     * selected give three rows. It updates the existing adapter through submitList rather than
     * creating a new one.
     */
    private fun refreshListItemsSelectedList() {
        if (!itemsAddedToCart) return
        myListToCartViewModel.updateBoughtItems()

        val tempArrayList: MutableList<ProductModel> = ArrayList()
        // filter not selected list
        val notSelectedList = myListToCartViewModel.getProductsNotSelected()
        notSelectedList?.let { listNotSelected ->
            if (listNotSelected.isNotEmpty()) {
                tempArrayList.add(
                    ProductModel(
                        title = context?.resources?.getString(R.string.items_not_added),
                        uiType = R.layout.quick_basket_label_viewholder
                    )
                )
                tempArrayList.addAll(listNotSelected.filterNotNull())
            }
        }
        // filter selected list
        val selectedList: List<ProductModel?>? = myListToCartViewModel.getProductsSelected()
        selectedList?.let { list ->
            if (list.isNotEmpty()) {
                tempArrayList.add(
                    ProductModel(
                        title = context?.resources?.getString(R.string.items_added),
                        uiType = R.layout.quick_basket_label_viewholder
                    )
                )
                tempArrayList.addAll(list.filterNotNull())
            }
        }
        myListToCartAdapter = (binding.mylistToCartList.adapter as MyListToCartAdapter)
        myListToCartAdapter.submitList(tempArrayList)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Shows the cart progress dialog, with the given title if there is one
     */
    private fun showListV2Progress(progressTitle: String?) {
        // Nothing is shown when there is no activity or it is finishing; without a title the
        // dialog uses its default loading text.
        activity?.let { fragmentAct ->
            if (!fragmentAct.isFinishing) {
                progressTitle?.let {
                    CartProgressDialog.createAndDisplayDialog(fragmentAct, loadingText = it)
                } ?: run {
                    CartProgressDialog.createAndDisplayDialog(fragmentAct)
                }
            }
        }
    }
//endregion

//    region Adobe analytics methods
    // Track state adobe analytics
    private fun trackStateLTC() {
        // With the multi-list flag on, the FROM_ALL_LIST_DETAILS argument picks both the nav
        // string and the screen name. The all-lists variant adds the lowercased show-only type
        // from preferences to the nav string. With the flag off, a fixed nav string and screen are
        // used.
        val data: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            data["sf.nav"] = (if (arguments != null && requireArguments().getBoolean(
                    "FROM_ALL_LIST_DETAILS"
                )
            )
                String.format(
                    "cta:lp-my-list:all-lists-details:%s|button|send-list-to-cart",
                    ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType)
                        .toString().toLowerCase(LocaleList.current)
                )
            else
                "cta:lp-my-list:shopping-list-details|button|send-list-to-cart"
                    ) as String
            trackState(
                (if (arguments != null && requireArguments().getBoolean(
                        "FROM_ALL_LIST_DETAILS"
                    )
                )
                    AnalyticsScreen.ALL_LIST_SEND_LIST_TO_CART
                else
                    AnalyticsScreen.SHOPPING_LIST_SEND_LIST_TO_CART
                        ).adobeName!!, data)
        } else {
           data["sf.nav"] = "cta:my-items:shopping-list|cta|send-list-to-cart"
            trackState(AnalyticsScreen.LIST_TO_CART_SCREEN_FROM_PRODUCTS_SCREEN.adobeName!!, data)
        }
    }

    /**
     * Reports how many items the last submit sent, using the prefix and count fields set before
     * the request.
     */
    private fun trackActionSendToCart() {
        val params: MutableMap<DataKeys?, Any> = HashMap()
        params[DataKeys.USER_MESSAGES] = "$iSTCAnalyticVar-$itemSendToCartCount"
        AdobeAnalytics.trackAction("list-tools|sent_to_cart", params)
    }
//endregion

//    region Deep linking methods
    override fun getPushSection(): String = pushSection

    /**
     * Gives callers outside this class the same preferences instance this fragment created.
     */
    fun getUserPreferences(): UserPreferences {
        return userPreferences
    }
//endregion
}
