/*
 * Shows a checklist of suggested products that the user can add in one tap, either to the cart or
 * to a shopping list, depending on the fragment arguments. onViewCreated reads those arguments to
 * set the header text, the mode flags (isFromCart, isListSuggestions, and isFromProductList on the
 * view model) and the initial items. It then wires click handlers and LiveData observers that
 * report analytics and rebuild the list. The activity-scoped MainActivityViewModel handles cart
 * updates and the cart count, while the fragment-scoped QuickBasketViewModel holds the items and
 * the selection state. After a successful cart add, itemsAddedToCart switches the list into two
 * labelled sections, items not added and items added.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.personalization.commons.entities.ExperimentData
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketAdapter
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.gg.uma.feature.shoppinglist.ui.ShoppingListEntryFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentQuickBasketBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * this class is used for showing the SmartBasket and quickAddProductList content for customer.
 */
class QuickBasketFragment : BaseFragment(R.layout.fragment_quick_basket) {

    /**
     * Never created here; refreshQuickBasketItemsSelectedList reads it back from
     * binding.qcsList.adapter just before submitting a new list.
     */
    private lateinit var quickBasketAdapter: QuickBasketAdapter
    lateinit var binding: FragmentQuickBasketBinding

    /**
     * Obtained in onCreate, so it already exists when onCreateView binds it into the layout and
     * reads its cart content description.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Read from the "isFromCart" argument in onViewCreated; when true it hides the bottom
     * navigation and makes back navigation reopen the cart.
     */
    var isFromCart = false
        private set
    /**
     * Only set inside the list-suggestion branch; when true, the close button and onBackPressed
     * route back to the shopping list tab of the dashboard.
     */
    private var isFromListOnboarding = false
    /**
     * Becomes true only after updateItemInCart succeeds; until then
     * refreshQuickBasketItemsSelectedList returns early and onHiddenChanged still reacts to
     * products added on the detail page.
     */
    var itemsAddedToCart = false
    /**
     * Set when the "isListSuggestion" argument is true; it suppresses quantity tracking and
     * chooses the list-suggestion analytics and add-to-list paths.
     */
    var isListSuggestions = false

    companion object {
        val TAG = "QuickBasketFragment"
    }

    /**
     * Scoped to this fragment; onDestroy clears it only in product-list mode.
     */
    val quickBasketViewModel: QuickBasketViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which dereferences mainActivityViewModel;
        // requireActivity() is already valid at onCreate.
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuickBasketBinding.inflate(inflater, container, false)
        binding.apply {
            // The layout reads these variables; lifecycleOwner lets its LiveData bindings update
            // with the view lifecycle, and fragment exposes this instance to layout expressions.
            mainViewModel = mainActivityViewModel
            // Initial value only; the cartCountLiveData observer in onViewCreated recomputes it
            // whenever the cart count changes.
            counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            lifecycleOwner = viewLifecycleOwner
            quickBasketViewModel = this@QuickBasketFragment.quickBasketViewModel
            fragment = this@QuickBasketFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The elvis fallback covers a missing arguments bundle, keeping the flag false.
        isFromCart = arguments?.getBoolean("isFromCart", false) ?: false
        arguments?.run {
            // Order matters: updateQuickAddUi sets isFromProductList before the "data_model"
            // branch below reads it, the Omni call may then override the header texts, and the
            // list-suggestion block can override both headers and the mode again.
            updateQuickAddUi(getBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST"))
        }
        arguments?.run {
            updateQuickAddUiForOmni(getBoolean("IS_FROM_OMNI_QUICK_START_CART", false))
        }
        arguments?.run {
            this.getParcelable<ExperimentData>("experiment_group")?.let {
                quickBasketViewModel.updateExperimentData(it)
            }
        }
        arguments?.run {
            this.getParcelableArrayList<ProductModel>("data_model")?.let {
                // A saved quick-basket list is restored only outside product-list mode;
                // product-list mode always loads the passed items as new through
                // updateQuickBasketItems.
                if (QuickBasketLocalStore.isQuickBasketListSaved && !quickBasketViewModel.isFromProductList) {
                    quickBasketViewModel.updateQuickBasketFromSavedState(it)
                } else {
                    quickBasketViewModel.updateQuickBasketItems(it)
                }
            }
        }

        // List-suggestion mode hides the cart, cart count and back controls with INVISIBLE, which
        // keeps their layout space, shows the close button, and forces product-list behaviour for
        // the add CTA.
        if (arguments?.getBoolean("isListSuggestion") == true) {
            isListSuggestions = true
            binding.qcsCart.visibility = View.INVISIBLE
            binding.qcsCartCount.visibility = View.INVISIBLE
            binding.qcsBack.visibility = View.INVISIBLE
            quickBasketViewModel.header.value = getString(R.string.list_suggestions_title)
            quickBasketViewModel.subHeader.value = getString(R.string.list_suggestions_subtitle)
            quickBasketViewModel.isFromProductList = true
            binding.suggestionClose.visibility = View.VISIBLE
            isFromListOnboarding = arguments?.getBoolean("isFromListOnboarding") ?: false
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.suggestionClose) {
            AdobeAnalytics.trackAction("list-tools:your-usuals|close", HashMap<String, Any?>())

            // From onboarding, the fragment's own onBackPressed runs so the dashboard switches to
            // the shopping list tab; otherwise the activity handles back.
            if (isFromListOnboarding) {
                (this as BaseFragment).onBackPressed()
            } else {
                activity?.onBackPressed()
            }

        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.qcsBack) {
            // The deeplink nav analytics entry is recorded only when the screen was opened from
            // the Omni quick-start cart, and it is set before navigating back.
            if (arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true) {
                AdobeAnalytics.setDeeplinkAnalyticsMap(
                    hashMapOf(
                        "sf.nav" to "cta:shop:your-go-to-fav|button|back"
                    )
                )
            }

            activity?.onBackPressed()
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.qcsCart) {
            // The Omni entry opens the cart through MainActivity's quick-start method, passing the
            // same argument flag, which is true on this branch.
            if (arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true) {
                (requireActivity() as MainActivity).launchCartFragmentFromQuickBasketOnQuickStartCart(
                    arguments?.getBoolean(
                        "IS_FROM_OMNI_QUICK_START_CART",
                        false
                    ) ?: false
                )
            } else {
                launchCartFragment()
            }
        }

        // Submit CTA: shows progress and a loading content description, then adds the selected
        // items to a list (after a network check) in product-list mode, or to the cart otherwise.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.qcsStickyCta.submitCta) {
            if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
                binding.tvQscOption.visibility = View.GONE
            }
            quickBasketViewModel.showCtaProgress = true
            binding.qcsStickyCta.submitCta.contentDescription = this.context?.resources?.getString(R.string.loading)
            val action = AnalyticsAction.QUICK_ADD_ALL_CTA
            if (quickBasketViewModel.isFromProductList) {
                context?.let {
                    // When context is null, neither the list request nor the offline error runs.
                    if (NetworkUtil.isNetworkAvailable(it)) {
                        addItemsToMyProductList()
                    } else {
                        // No request is sent offline, so the progress indicator is cleared here
                        // instead of by a response observer.
                        quickBasketViewModel.showCtaProgress = false
                        Utils.showNetworkNotAvailableError()
                    }
                }
            } else {
                addItemsToCart()
                // The add-all action is reported right after the cart request is issued, not after
                // it succeeds.
                AnalyticsReporter.reportAction(action)
            }
        }

        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }

        // The emitted product is matched by equality in the current items and its selection flag
        // is copied onto the match; the sectioned list is then rebuilt, which happens only after
        // items were added to the cart.
        quickBasketViewModel.updateItemAdapterLiveData.observe(viewLifecycleOwner) {
            if (quickBasketViewModel.quickBasketItemsLiveData.value?.find { productModel ->
                    productModel == it
                } != null) {
                quickBasketViewModel.quickBasketItemsLiveData.value?.find { productModel ->
                    productModel == it
                }?.isItemSelected = it?.isItemSelected == true
            }
            refreshQuickBasketItemsSelectedList()
        }
        // The emitted Boolean is true for a check and false for an uncheck; how it is handled
        // depends on the screen mode.
        quickBasketViewModel.checkBoxTrackLiveData.observe(viewLifecycleOwner) { productModel ->
            if (isListSuggestions) {
                val hashMap = HashMap<DataKeys, Any>()
                if (quickBasketViewModel.lastUpdatedProductId.isNotEmpty()) {
                    hashMap[DataKeys.PRODUCTS] =
                        ";[" + quickBasketViewModel.lastUpdatedProductId + "]" + ";" + ";" + ";" + ";"
                }
            } else if (quickBasketViewModel.isFromProductList) {

                val hashMap: HashMap<DataKeys, Any> = HashMap()
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    // Quantity rule: a weighted product uses selectedWeight as a Float, other
                    // products use qty, and a missing product gives 1. For example, a non-weighted
                    // id "123" with qty 3 yields ";123;3;;;".
                    val quantity = quickBasketViewModel.quickBasketItemsLiveData.value?.find {
                        it?.id == quickBasketViewModel.lastUpdatedProductId
                    }.let {
                        it?.selectedWeight.let { weight ->
                            if (it?.isWeightedProduct() == true) {
                                weight?.toFloat()
                            } else {
                                null
                            }
                        }
                            ?: it?.qty ?: 1
                    }
                    if (quickBasketViewModel.lastUpdatedProductId.isNotEmpty()) {
                        hashMap[DataKeys.PRODUCTS] =
                            ";" + quickBasketViewModel.lastUpdatedProductId + ";" + quantity + ";;;"
                    }
                }
            } else {
                // Cart mode: a check reports the quick-start or quick-add check action, depending
                // on the dynamic buy-it-again flag, with the product string from
                // addProductsAndQuantityToAnalytics.
                if (productModel == true) {
                    AnalyticsReporter.reportAction(
                        if (UtilFeatureFlagRetriever.isP13nDynamicBuyItAgainEnabled()) AnalyticsAction.QUICK_START_CART_CHECK
                        else AnalyticsAction.QUICK_ADD_CHECK, addProductsAndQuantityToAnalytics()
                    )
                } else {
                    // An uncheck on the Omni quick-start screen goes to cart analytics with an
                    // empty map instead of the generic uncheck action.
                    if (arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true) {
                        CartAdobeAnalytics.trackActionCart(
                            "your-go-to-fav|uncheck",
                            hashMapOf()
                        )
                    } else {
                        AnalyticsReporter.reportAction(
                            if (UtilFeatureFlagRetriever.isP13nDynamicBuyItAgainEnabled()) AnalyticsAction.QUICK_START_CART_UNCHECK
                            else AnalyticsAction.QUICK_ADD_UNCHECK, addProductsAndQuantityToAnalytics()
                        )
                    }
                }
            }

        }

        // Quantity and weight changes are reported only in product-list mode outside list
        // suggestions; true maps to the increase action and anything else to decrease.
        quickBasketViewModel.qtyOrWeightIncrementTrackLiveData.observe(
            viewLifecycleOwner
        ) { qtyIncrement ->
            if (quickBasketViewModel.isFromProductList && !isListSuggestions) {
                AnalyticsReporter.reportAction(
                    if (qtyIncrement == true) {
                        AnalyticsAction.QUICK_ADD_TO_LIST_INCREASE
                    } else {
                        AnalyticsAction.QUICK_ADD_TO_LIST_DECREASE
                    }
                )
            }
        }

        // Select-all toggle: the analytics label reflects the state before toggling, so a true
        // selectAll reports "qsc|unselect-all". Setting tvQscOptionClicked makes refreshAdapter
        // apply the new selectAll value to every item.
        if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
            quickBasketViewModel.updateSelectAllText()
            InstrumentationCallbacks.setOnClickListenerCalled(binding.tvQscOption) {
                AdobeAnalytics.trackAction(
                    if (quickBasketViewModel.selectAll) {
                        "qsc|unselect-all"
                    } else {
                        "qsc|select-all"
                    }, hashMapOf<String, Any?>()
                )
                quickBasketViewModel.tvQscOptionClicked = true
                quickBasketViewModel.selectAll = !quickBasketViewModel.selectAll
                refreshAdapter()
            }
        }
        // Reports the screen-load state once the view is set up; refreshAdapter reports it again
        // on every refresh.
        trackState()
    }

    override fun onResume() {
        super.onResume()
        // On every resume, accessibility is enabled on the root and focus moves to the back
        // button.
        binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.qcsBack.requestFocus()
    }

    override fun shouldShowBottomNavigation(): Boolean {
        // Hidden only when opened from the cart; otherwise the base fragment decides.
        return if (isFromCart) false else super.shouldShowBottomNavigation()
    }

    /**
     * Returns false after handling navigation itself and delegates to the base otherwise. From the
     * cart, it reopens the cart and pops the parent container's child back stack through its first
     * entry inclusive, which needs at least one entry. Without a BaseContainerFragment parent, it
     * falls back to the activity's back handling.
     */
    override fun onBackPressed(): Boolean {
        if (isFromListOnboarding) {
            (this.parentFragment?.parentFragment as? DashBoardFragment)?.navigateToMyListShoppingListTab()
        } else if (isFromCart) {
            launchCartFragment()
            (parentFragment as? BaseContainerFragment)?.childFragmentManager?.let { fm ->
                fm.popBackStackImmediate(fm.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } ?: activity?.onBackPressed()
        } else {
            return super.onBackPressed()
        }
        return false
    }

    private fun initViewModel() {
        // Activity scope shares this instance with MainActivity and other fragments, so cart count
        // and cart updates stay consistent across screens.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    /**
     * When the fragment is shown again, the list is refreshed. If nothing has been added to the
     * cart yet and the product-detail product was added, the basket is updated; a false result
     * leaves the screen 100 ms after the view is resumed. The detail-page product is cleared on
     * every show, so it is handled only once.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            refreshAdapter()
            if (!itemsAddedToCart) {
                val productModel = QuickBasketLocalStore.productModelFromPDP
                if (productModel != null && productModel.isItemAdded) {
                    if (quickBasketViewModel.updateQuickBasketAfterPdp() == false) {
                        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                            delay(100)
                            activity?.onBackPressed()
                        }
                    }
                }
            }
            QuickBasketLocalStore.productModelFromPDP = null
        }
    }

    /**
     * With select-all enabled, a clicked toggle forces every item to selectAll; otherwise items
     * found in the selected list are marked selected, and none are unmarked. The adapter is then
     * refreshed, and the sectioned list is rebuilt if items were added to the cart.
     */
    override fun refreshAdapter() {
        trackState()
        (binding.qcsList.adapter as QuickBasketAdapter?)?.let { quickBasketAdapter ->
            if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
                quickBasketAdapter.itemList.forEach { productModel ->
                    if (quickBasketAdapter.quickBasketViewModel.tvQscOptionClicked) {
                        productModel.isItemSelected = quickBasketAdapter.quickBasketViewModel.selectAll
                    } else {
                        if (quickBasketAdapter.quickBasketViewModel.getProductsSelected()?.contains(productModel) == true) {
                            productModel.isItemSelected = true
                        }
                    }
                }
            }
            quickBasketAdapter.refreshList(true, itemsAddedToCart)
        }
        refreshQuickBasketItemsSelectedList()
    }

    private fun addItemsToCart() {
        // A null request list sends nothing to the cart.
        quickBasketViewModel.getProductRequests()?.let {
            mainActivityViewModel.updateItemInCart(it, object : MainActivity.ApiCallBack {
                override fun onSuccess() {
                    // The callback may arrive off the UI flow, so the updates run in
                    // lifecycleScope. itemsAddedToCart is set before refreshAdapter so that the
                    // refresh builds the added and not-added sections.
                    lifecycleScope.launch {
                        itemsAddedToCart = true
                        quickBasketViewModel.showCtaProgress = false
                        trackOmniQuickStartAddItemsToCart()
                        refreshAdapter()
                    }
                }

                // On failure only the progress is cleared; itemsAddedToCart stays false, so the
                // list keeps its unsectioned form.
                override fun onError(errorCode: String, errorMessage: String) {
                    quickBasketViewModel.showCtaProgress = false
                }
            })
        }
    }

    private fun addItemsToMyProductList() {
        // A null or empty request list sends nothing and leaves the CTA progress as set by the
        // click handler.
        quickBasketViewModel.getProductListRequestsForMyListSync()?.let {
            if (it.isNotEmpty()) {
                // Removing earlier observers keeps repeated taps from stacking handlers that would
                // each process the same response.
                quickBasketViewModel.addItemsToListSyncResponse.removeObservers(viewLifecycleOwner)
                quickBasketViewModel.addItemsToListSyncResponse.observe(viewLifecycleOwner) { response ->
                    quickBasketViewModel.showCtaProgress = false

                    if (response?.status == Status.SUCCESS) {
                        // After a successful add from list suggestions, with custom lists v1
                        // enabled, the active shopping list is reset to the primary list before
                        // tracking and navigating.
                        if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isListSuggestions) {
                            ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
                        }
                        trackAddAllToList()
                        showAddedToListToastAndFinish()
                    } else {
                        // Any non-success status shows an error alert whose retry action re-sends
                        // the same captured request list through the observer registered above.
                        Utils.showMyListErrorAlert(
                            MyListSyncHelper.getAddErrorMessage(response), ""
                        ) {
                            // Retry adding the same items
                            quickBasketViewModel.addItemsToList(it, isListSuggestions)
                        }
                    }
                }
                quickBasketViewModel.addItemsToList(it, isListSuggestions)
            }
        }
    }

    private fun showAddedToListToastAndFinish() {
        with(quickBasketViewModel) {
            // The toast shows only when listitemsAddedCount on the view model is positive;
            // navigation follows either way.
            if (listitemsAddedCount > 0) {
                com.gg.uma.api.util.Utils.displayToastForListAdd(
                    listitemsAddedCount, requireActivity().findViewById(android.R.id.content)
                )
            }
        }
        // From onboarding, the fragment's onBackPressed opens the shopping list tab. Otherwise the
        // multi-list product details screen opens when custom lists v1 is enabled, or the activity
        // navigates back.
        if (isFromListOnboarding) {
            onBackPressed()
        } else {
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                activity?.launchMultiShoppingListScreen(
                    ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                )
            } else {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Does nothing until a cart add has succeeded. It then submits not-added items and added
     * items, each group preceded by a label row, which is a ProductModel using the label view
     * holder with the text in aisleName. An empty group gets no label, so 2 unselected and 3
     * selected items give 7 rows.
     */
    fun refreshQuickBasketItemsSelectedList() {
        if (!itemsAddedToCart) return
        QuickBasketLocalStore.productModelFromPDP?.apply {
            // The detail-page product's selection mirrors whether it was added, before
            // updateBoughtItems runs.
            isItemSelected = isItemAdded
        }
        quickBasketViewModel.updateBoughtItems()
        val list = arrayListOf<ProductModel>().apply {
            quickBasketViewModel.getProductsNotSelected()?.let { notSelected ->
                if (notSelected.isNotEmpty()) {
                    add(ProductModel(uiType = R.layout.quick_basket_label_viewholder, aisleName = context?.resources?.run {
                        getString(R.string.items_not_added)
                    }))
                    addAll(notSelected.filterNotNull())
                }
            }
            quickBasketViewModel.getProductsSelected()?.let { selected ->
                if (selected.isNotEmpty()) {
                    add(ProductModel(uiType = R.layout.quick_basket_label_viewholder, aisleName = context?.resources?.run {
                        getString(R.string.items_added)
                    }))
                    addAll(selected.filterNotNull())
                }
            }
        }
        quickBasketAdapter = binding.qcsList.adapter as QuickBasketAdapter
        quickBasketAdapter.submitList(list)
    }

    /**
     * Sends add-to-list analytics for one of three modes: list suggestions, multi-list product
     * list, or the remaining path.
     */
    private fun trackAddAllToList() {

        if (isListSuggestions) {
            val listProductsSelected: List<ProductModel> = quickBasketViewModel.getProductsSelected() ?: emptyList()
            val map: HashMap<DataKeys, Any> = HashMap()
            // Each selected id becomes ";id;;;;", joined by commas, so ids 1 and 2 give
            // ";1;;;;,;2;;;;". The user message carries the selected count.
            map[DataKeys.PRODUCTS] = listProductsSelected.joinToString(",") {
                ";${it.id};;;;"
            }
            map[DataKeys.USER_MESSAGES] = "my-items|items-added-${listProductsSelected.size}"
            AdobeAnalytics.trackAction("list-tools|add-all-to-list", map)
        } else if (quickBasketViewModel.isFromProductList && MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            val listProductsSelected: List<ProductModel> = quickBasketViewModel.getProductsSelected() ?: emptyList()
            val hashMap: HashMap<DataKeys, Any> = HashMap()

            // Hands the selected count to ShoppingListEntryFragment through its
            // itemsAddedFromQuickList field.
            ShoppingListEntryFragment.itemsAddedFromQuickList = listProductsSelected.size

            val productNames = listProductsSelected.joinToString(",") {
                ";${it.id};;;;"
            }
            hashMap.apply {
                put(DataKeys.PRODUCTS, productNames)
                put(DataKeys.USER_MESSAGES, "my-items|items-added-${listProductsSelected.size}")
            }

            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "add_all_to_list", hashMap
            )
        } else {
            // This path counts the original "data_model" argument items, not the current
            // selection, and adds the user message only when a cart count value exists.
            val bundle = arguments?.getParcelableArrayList<ProductModel>("data_model")
            val hashMap: HashMap<DataKeys, Any> = HashMap()
            if (mainActivityViewModel.cartCountLiveData.value != null) {
                hashMap.put(
                    DataKeys.USER_MESSAGES,
                    "my-items|items-added-${bundle?.size}"
                )
            }
            quickBasketViewModel.getProductRequests()
            hashMap.apply {
                put(DataKeys.PRODUCT_ID, this@QuickBasketFragment.id)
                put(DataKeys.PRODUCT_QUANTITY, bundle?.size.toString())
            }


            AdobeAnalytics.trackAction(
                "add_all_to_list",
                hashMap
            )
        }
    }

    private fun trackState() {
        // Priority order: Omni quick start, then list suggestions, then product list, then cart
        // quick add; only the first matching branch reports.
        if (arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true) {
            AnalyticsReporter.trackState(AnalyticsScreen.OMNI_QUICK_START, HashMap<DataKeys, Any>())
        } else if (isListSuggestions) {
            val hashMap = HashMap<DataKeys, Any>()

            if (isFromListOnboarding)
                hashMap[DataKeys.NAV] = "cta:onboarding-my-items:shop-easier-with-my-list|button|go-to-my-list"

            arguments?.let { args ->
                args.getBoolean("isListSuggestionReturningUser").let {
                    if (it) {
                        hashMap[DataKeys.USER_MESSAGES] = "my-items|returning"
                    } else {
                        hashMap[DataKeys.USER_MESSAGES] = ""
                    }
                }
            }
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled())
                AnalyticsReporter.trackState(AnalyticsScreen.SHOPPING_LIST_SUGGESTIONS_SCREEN_LOAD, hashMap) else AnalyticsReporter.trackState(
                AnalyticsScreen.LIST_SUGGESTIONS_SCREEN_LOAD, hashMap
            )

        } else if (quickBasketViewModel.isFromProductList) {
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                val hashMap = HashMap<DataKeys, Any>()
                arguments?.getString("NAV_DATA")?.let {
                    hashMap[DataKeys.NAV] = it
                }
                // Constants.IS_FROM_ALL_LIST_DETAIL is a shared value set outside this fragment;
                // it picks the all-list quick-add screen name over the shopping-list one.
                if (Constants.IS_FROM_ALL_LIST_DETAIL) {
                    AnalyticsReporter.trackState(AnalyticsScreen.ALL_LIST_QUICK_ADD_SCREEN_LOAD, hashMap)
                } else {
                    AnalyticsReporter.trackState(AnalyticsScreen.SHOPPING_LIST_QUICK_ADD_SCREEN_LOAD, hashMap)
                }
            } else {
                trackState(AnalyticsScreen.QUICK_ADD_SCREEN_FROM_PRODUCTS_SCREEN.adobeName!!)
            }
        } else {
            val bundle = arguments?.getParcelableArrayList<ProductModel>("data_model")
            val hashMap: HashMap<DataKeys, Any> = HashMap()
            // With 5 passed items and a cart count of 2, the message is "quick-add|recs:5|cart:2";
            // it is omitted while the cart count is null.
            mainActivityViewModel.cartCountLiveData.value?.let {
                hashMap[DataKeys.USER_MESSAGES] = "quick-add|recs:${bundle?.size}|cart:$it"
            }

            if (isFromCart) {
                hashMap[DataKeys.NAV] = "cta:full cart|cta|quick-add-view-items"
            }

            // Screen choice: the dynamic buy-it-again flag wins, then multi-list foundation, else
            // BIA quick add.
            AnalyticsReporter.trackState(
                if (UtilFeatureFlagRetriever.isP13nDynamicBuyItAgainEnabled()) AnalyticsScreen.QUICK_SMART_BASKET
                else if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) AnalyticsScreen.SHOPPING_LIST_QUICK_ADD_SCREEN_LOAD
                else AnalyticsScreen.BIA_QUICK_ADD, hashMap
            )
        }
    }

    private fun updateQuickAddUi(isFromProductList: Boolean) {
        // Product-list mode also asks the main view model to load the synced product list from the
        // database and sets the product-list header texts.
        if (isFromProductList) {
            mainActivityViewModel.fetchMyListSyncProductListFromDB()
            quickBasketViewModel.header.value = getString(R.string.quick_add_product_list_header)
            quickBasketViewModel.subHeader.value = getString(R.string.quick_basket_product_list_banner_subtitle)
            quickBasketViewModel.isFromProductList = true
        } else {
            quickBasketViewModel.header.value = getString(R.string.quick_add)
            quickBasketViewModel.subHeader.value = getString(R.string.restock_with_one_tap)
            quickBasketViewModel.isFromProductList = false
        }
    }

    private fun updateQuickAddUiForOmni(isFromOmniQuickStartCart: Boolean) {
        // Only a true flag changes the headers; false keeps the texts that updateQuickAddUi set.
        if (isFromOmniQuickStartCart) {
            quickBasketViewModel.header.value = getString(R.string.quick_start_last_purchase_title)
            quickBasketViewModel.subHeader.value = getString(R.string.quick_start_last_purchase_sub_title)
        }
    }

    /*
    Analytics for Adding items to the cart.
     */
    fun trackOmniQuickStartAddItemsToCart() {
        // Reports only for the Omni quick-start entry. The label is "add-all-items-to-cart" when
        // the selected count equals the total item count, else "add-#-items-to-cart" with the
        // count substituted, such as "add-3-items-to-cart".
        arguments?.let {
            if (it.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false)) {
                val items = quickBasketViewModel.quickBasketItemsLiveData.value
                CartAdobeAnalytics.trackActionCart(
                    if (items != null && (quickBasketViewModel.getProductsSelected()?.size ?: 0) == items.size) "add-all-items-to-cart" else "add-#-items-to-cart".replace(
                        "#",
                        quickBasketViewModel.getProductsSelected()?.size.toString()
                    ), hashMapOf()
                )
                // Each selected product becomes ";id;qty;;;", joined with ";", so id 1 with qty 2
                // and id 2 with qty 1 give ";1;2;;;;;2;1;;;".
                CartAdobeAnalytics.trackActionCart(
                    "cart_add_all",
                    hashMapOf(DataKeys.PRODUCTS to quickBasketViewModel.getProductsSelected()
                        ?.joinToString(";") { product ->
                            ";" + product.id + ";" + product.qty + ";;;"
                        })
                )
            }
        }
    }

    override fun onDestroy() {
        // View model state is cleared only in product-list mode, before the base destroy runs.
        if (quickBasketViewModel.isFromProductList) {
            quickBasketViewModel.clear()
        }
        super.onDestroy()
    }

    /**
     * Builds the product string for the last updated product using the quantity rule from the
     * checkbox observer. The map stays empty when multi-list foundation is off or no product id
     * was recorded.
     */
    private fun addProductsAndQuantityToAnalytics(): HashMap<DataKeys, Any> {
        val hashMap: HashMap<DataKeys, Any> = HashMap()

        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            val quantity = quickBasketViewModel.quickBasketItemsLiveData.value?.find {
                it?.id == quickBasketViewModel.lastUpdatedProductId
            }.let {
                it?.selectedWeight.let { weight ->
                    if (it?.isWeightedProduct() == true) {
                        weight?.toFloat()
                    } else {
                        null
                    }
                }
                    ?: it?.qty ?: 1
            }
            if (quickBasketViewModel.lastUpdatedProductId.isNotEmpty()) {
                hashMap[DataKeys.PRODUCTS] =
                    ";" + quickBasketViewModel.lastUpdatedProductId + ";" + quantity + ";;;"
            }
        }
        return hashMap
    }

}
