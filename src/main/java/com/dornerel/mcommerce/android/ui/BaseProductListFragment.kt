/*
 * Base fragment for screens that show a product list from a BaseProductListViewModel subtype, with
 * sorting, filtering, a deals toggle, toolbar cart and search actions, and accessibility focus
 * handling. Subclasses supply the view model, title, layouts and sort resources, and can hook in
 * through preInit, postInit, postListLoad and postAPIResponse. onCreate gets the view models.
 * onCreateView inflates the bindings, reads arguments into view-model flags and calls initViews,
 * which wires the adapter, observers and pagination. onActivityCreated then calls fetch, and
 * mObserver receives each result and picks the RecyclerView, the compose grid or the horizontal
 * compose view. Pages load either from RecyclerView scrolling guarded by isLoading, or from
 * NestedScrollView bottom detection that appends PAGE_SIZE slices through updateEligibleItemList.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.reportError
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.browse.adapter.AisleL3Adapter
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.commons.entities.SmartProductModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.google.android.material.appbar.AppBarLayout
import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.coreui.util.setupFlexibleList
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentLastOrderMvvmBinding
import com.dornerel.mcommerce.android.databinding.FragmentProductListBinding
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel
import com.dornerel.mcommerce.android.viewmodel.BogoProductListViewModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.PAGE_SIZE
import java.io.Serializable
import java.util.ArrayList
import java.util.SortedMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseProductListFragment<V : BaseProductListViewModel> : BaseFragment(),
    FilterSortListener, ProductListResultsListener {

    companion object {
        /**
         * Lives in the companion, so every instance of every subclass shares it. onCreateView and
         * onOrientationChanged each overwrite it with Utils.getMaxCountLimit applied to its
         * previous value.
         */
        var PRODUCT_COUNT_PER_PAGE = 10
    }

    /**
     * Stops the RecyclerView scroll listener from starting a second page fetch while one is
     * running. The listener sets it just before fetch, and mObserver clears it on every result,
     * whether it succeeded or failed.
     */
    var isLoading = false
    var viewDividerLine: View? = null

    private var backNavigationIcon: AppCompatImageView? = null
    var appbar: AppBarLayout? = null
    var binding: FragmentProductListBinding? = null
    var currentFragTAG: String = ""
    /**
     * Assigned in onCreate from setViewModel(), so reading it before onCreate throws an
     * uninitialized-property exception.
     */
    lateinit var mViewModel: V
    var mSortOptions: Array<String> = emptyArray()
    protected lateinit var mTitle: String
    /**
     * -1 means no sort is selected. onCreateView replaces it with setInitSortOptionPosition() only
     * while it is still -1, so a sort picked earlier survives when the view is recreated. Any
     * other value is used as an index into mSortOptions.
     */
    var currentSortPosition: Int = -1
    private val dealsRepository = DealsRepository()
    private val isDynamicFacetsEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isDynamicFacetsEnabled() }
    val isViewAllScreenUpdatesEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isViewAllScreenUpdatesEnabled() }
    private val isMtoPCRedesignEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isMtoPCRedesignEnabled() }
    private val isListPCRedesignEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isListPCRedesignEnabled() }
    /**
     * Set in onCreateView. When true, the compose grid and NestedScrollView pagination are used,
     * and the ProductAdapter refreshes, the L3 category row and the RecyclerView scroll pagination
     * are all skipped.
     */
    var isEligibleNewGridCardEnabled = false
    var fragmentLastOrderMvvmBinding: FragmentLastOrderMvvmBinding? = null
    var showAddToCartButton = false
    var recyclerView: RecyclerView? = null
    var mainActivityViewModel: MainActivityViewModel? = null
    /**
     * Holds the most recent job started by updateEligibleItemList. NestedScrollView pagination
     * waits on it before hiding the progress bar, and onDestroyView cancels it.
     */
    var eligibleProductBackgroundJob: Job? = null
    /**
     * Receives every product list result. On any status it first ends the progress dialog, moves
     * accessibility focus back to the back icon, clears isLoading and resets the similar-products
     * list state to IDLE, so loading indicators never outlive a response.
     */
    private val mObserver = Observer<DataWrapper<List<ProductModel>>> {
        endProgressDialog()
        showFocusOnBackIcon()
        isLoading = false
        mViewModel.similarProductItemListState = ProductListState.IDLE
        when (it.status) {
            DataWrapper.STATUS.SUCCESS -> {
                // The BloomReach list records whether the last call failed and whether it came
                // back empty. A null data list counts as not empty here.
                if (this is ProductListByBloomReachFragment) {
                    this.mViewModel.l2ApiFailed = false
                    this.mViewModel.productListEmpty = it.data?.isEmpty() == true
                }
                logForDebugging(it.data)
                // Pagination data from customObject is stored before notifyVariables and
                // handleParsing run, so both see the new page state. postListLoad is passed as
                // handleParsing's completion callback.
                mViewModel.updatePaginationData(it.customObject)

                mViewModel.notifyVariables()
                mViewModel.handleParsing(isEligibleNewGridCardEnabled) { postListLoad() }

                // True only with the list redesign flag on and only for SimilarProductsFragment in
                // either view-similar mode. Every other fragment gets false.
                val isViewSimilar =
                    if (isListPCRedesignEnabled && this is SimilarProductsFragment) {
                        this.mViewModel.isFromListOOSViewSimilar || this.mViewModel.isViewSimilar
                    } else {
                        false
                    }
                // For SimilarProductsFragment, this is true only when neither view-similar mode is
                // set. Every other fragment gets false here.
                val showAddToCart =
                    (this is SimilarProductsFragment) && !this.mViewModel.isFromListOOSViewSimilar && !this.mViewModel.isViewSimilar

                // Condition1 covers screens not opened from MTO landing under the view-all flag,
                // and Condition2 covers MTO landing under the redesign flag. For example, a
                // BogoProductListFragment on MTO landing with the redesign flag on and no wine,
                // marketplace or MTO-product origin gets true and takes the horizontal branch.
                val isCondition1 =
                    isViewAllScreenUpdatesEnabled && !mViewModel.isFromMtoLanding
                val isCondition2 = isMtoPCRedesignEnabled && mViewModel.isFromMtoLanding
                val shouldShowAddToCartBtn: Boolean =
                    if ((isCondition1 || isCondition2) && (showAddToCart
                            || this@BaseProductListFragment is BogoProductListFragment
                                || this is ProductListByBloomReachFragment)
                        && !mViewModel.isFromWine && !mViewModel.isFromMarketPlaceProduct && !mViewModel.isFromMTOProduct
                    ) {
                        true
                    } else {
                        false
                    }
                // The horizontal compose view is used when either view-similar or add-to-cart
                // applies. Otherwise the compose grid is bound when eligible, or the RecyclerView
                // is just made visible.
                if (!isViewSimilar && !shouldShowAddToCartBtn) {
                    if (isEligibleNewGridCardEnabled){
                        bindGridProductCardComponent(mainActivityViewModel?.getProductListDataInfoPCcarousel(it.data))

                    }else{
                        // Load products in grid view
                        binding?.recyclerView?.visibility = View.VISIBLE
                    }

                } else {
                    // Load products in horizontal scroll view
                    bindHorizontalProductCardComponent(it.data)
                }
                // The results count is shown only when the view model has sort, or is a
                // BogoProductListViewModel.
                if ((mViewModel.isSortAvailable || mViewModel is BogoProductListViewModel) &&
                    (!mViewModel.isFromBIA || it.data.isNullOrEmpty() || !mViewModel.isSubstitutionInBIAFlag)) {
                    binding?.filterSortLayout?.tvResults?.visibility = View.VISIBLE
                }
            }
            else -> {
                // On failure, the BloomReach list shows its dialog only for sales aisles and
                // otherwise shows nothing. Every other fragment shows the generic error built from
                // errorCode and message.
                val isSalesAisle = arguments?.getBoolean("isSalesAisle") ?: false
                if (this is ProductListByBloomReachFragment) {
                    if (isSalesAisle) {
                        this.mViewModel.l2ApiFailed = true
                        var button2Text = getString(R.string.fp_go_back)
                        val data = it.data
                        // The second button reads as dismiss only when at least 10 products came
                        // back and no pagination object came with them. Otherwise it reads as go
                        // back.
                        if (data != null && it.customObject.isNull() && data.size >= 10) {
                            button2Text = getString(R.string.dismiss_placeholder)
                        }
                        displayError(
                            getString(R.string.unable_to_load_page),
                            getString(R.string.sorry_we_could_not_load_page),
                            { _, _ ->
                                onTryAgainClicked()
                            },
                            { dialog, _ ->
                                dialog.dismiss()
                                // The dialog navigates back only when the result carried neither a
                                // pagination object nor products. In every other case it just
                                // closes and leaves the current list on screen.
                                if (it.customObject.isNull() && it.data.isNullOrEmpty()) {
                                    activity.onBackPressed()
                                }
                            },
                            Gravity.CENTER,
                            getString(R.string.tryagain_placeholder),
                            button2Text
                        )
                    }
                } else {
                    displayError(it.errorCode, it.message, { _, _ ->
                        onTryAgainClicked()
                    }, { dialog, _ -> dialog.dismiss() }, Gravity.CENTER)
                }
            }
        }

        // Recording stops only while the fragment is visible, matching the visible-only
        // startRecording calls. postAPIResponse runs last for every status, after the UI has been
        // updated.
        if(!isHidden)  stopRecording()
        postAPIResponse(it)
    }

    /**
     * Exposes the same observer instance so subclasses can attach it to other LiveData sources.
     */
    val observer: Observer<DataWrapper<List<ProductModel>>>
        get() = mObserver

    /**
     * Runs only when the ADA setting is enabled. After 700 ms the icon's focus is cleared and
     * requested again, and a focus event is sent so screen readers land on the back icon.
     */
    private fun showFocusOnBackIcon() {
        if(com.gg.uma.api.util.Utils.isAdaEnabled()) {
            backNavigationIcon?.let { iconNotNull->
                iconNotNull.postDelayed({
                    iconNotNull.clearFocus()
                    iconNotNull.requestFocus()
                    iconNotNull.isFocusableInTouchMode = true
                    iconNotNull.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                }, 700)
            }
        }
    }

    /**
     * Re-runs fetch by default, which also shows the progress dialog again. Subclasses may
     * override it to retry differently.
     */
    open fun onTryAgainClicked() {
        fetch()
    }

    /**
     * No-op recording hooks. They are called only while the fragment is visible: start in
     * onCreateView and onHiddenChanged, stop after each result.
     */
    protected open fun startRecording() {}
    protected open fun stopRecording() {}

    /**
     * Defaults to an empty string for subclasses that have no page action.
     */
    protected open fun pageAction(): String {
        return ""
    }

    /**
     * Called at the end of mObserver for every result, success or failure, after the UI has been
     * updated.
     */
    protected open fun postAPIResponse(it: DataWrapper<List<ProductModel>>?) {}

    protected open fun logForDebugging(list: List<ProductModel>?) {
    }

    /**
     * Called once in onCreate, and the result becomes mViewModel before any view exists.
     */
    protected abstract fun setViewModel(): V

    protected abstract fun setTitle(): String

    protected abstract fun trackState()

    /**
     * Runs inside initViews right after the base view setup, before the header model and adapter
     * are set.
     */
    protected open fun preInit() {

    }

    /**
     * Runs at the very end of initViews, after the adapter, observers and pagination are all in
     * place.
     */
    protected abstract fun postInit()

    /**
     * Called through handleParsing's callback after a successful load has been parsed.
     */
    open fun postListLoad() {

    }

    protected abstract fun setHeaderListLayout(): Int

    protected abstract fun setItemLayout(): Int

    open fun getHeaderText(): String = ""

    open fun getHeaderModel(): ProductModel? = null

    open fun getSubHeaderLayout(): Int = 0

    open fun showToolBar(): Boolean = false

    /**
     * Returns a string-array resource id, which onCreateView loads into mSortOptions.
     */
    protected abstract fun setSortOptions(): Int

    /**
     * Returning -1 leaves no sort selected. Any other value must be a valid index into the sort
     * array, because it is read directly.
     */
    protected abstract fun setInitSortOptionPosition(): Int

    /**
     * Recomputes the shared page count, resizes the list to the new width and refreshes the
     * ProductAdapter headers after a rotation.
     */
    override fun onOrientationChanged() {
        PRODUCT_COUNT_PER_PAGE =  Utils.getMaxCountLimit(PRODUCT_COUNT_PER_PAGE, this !is ProductListByBloomReachFragment && this !is SimilarProductsFragment)
        getRecyclerViewReference()?.layoutParams?.width = getWidth()
        (getRecyclerViewReference()?.adapter as? ProductAdapter)?.notifyHeaders()
    }

    /**
     * Handles taps in the single-choice sort dialog, where which is the tapped row index. It
     * stores the sort, resets pagination and fetches again, then cancels the dialog after 500 ms
     * rather than at once.
     */
    private val actionListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, which ->

            currentSortPosition = which
            mViewModel.selectedSortOption = mSortOptions[currentSortPosition]
            mViewModel.notifyVariables()
            mViewModel.resetPaginationValuesForDealsAndSorting()
            fetch()
            Handler().postDelayed({
                dialog.cancel()
            }, 500)
        }

    /**
     * The MainActivityViewModel comes from the activity's provider, so it is the one instance
     * shared by fragments of that activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainActivityViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

        mViewModel = setViewModel()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment returns the root from
        // onCreateView.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_product_list, container, false
        )
        // True only for PromoCodeDetailsFragment under the view-all flag, and only when it is not
        // opened from wine, marketplace or MTO products. The casts run only after the is-check has
        // passed.
        isEligibleNewGridCardEnabled =
            isViewAllScreenUpdatesEnabled && this is PromoCodeDetailsFragment && !(this as PromoCodeDetailsFragment).mViewModel.isFromWine && !(this as PromoCodeDetailsFragment).mViewModel.isFromMarketPlaceProduct && !(this as PromoCodeDetailsFragment).mViewModel.isFromMTOProduct
        // The progress bar stays up until the first grid page arrives and
        // bindGridProductCardComponent hides it.
        if (isEligibleNewGridCardEnabled) {
            binding?.progressBarLoading?.visibility = View.VISIBLE
        }
        // This binding is always inflated. getRecyclerViewReference reads its list only for
        // LastOrderLandingFragmentMVVM, when no stored recyclerView exists.
        fragmentLastOrderMvvmBinding = DataBindingUtil.inflate<FragmentLastOrderMvvmBinding>(
            inflater,
            R.layout.fragment_last_order_mvvm, container, false
        )

        PRODUCT_COUNT_PER_PAGE = Utils.getMaxCountLimit(PRODUCT_COUNT_PER_PAGE, this !is ProductListByBloomReachFragment && this !is SimilarProductsFragment)

        if (!isHidden) startRecording()
        // Global tooltip flags are switched on for every product list screen.
        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = true
        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true
        mTitle = setTitle()
        // If the context is null, the sort options become an empty array.
        mSortOptions = context?.resources?.getStringArray(setSortOptions()) ?: arrayOf()

        // The initial position is resolved before the option is read, so a -1 from
        // setInitSortOptionPosition leaves selectedSortOption untouched.
        if (currentSortPosition == -1) {
            currentSortPosition = setInitSortOptionPosition()
        }
        if (currentSortPosition != -1) {
            mViewModel.selectedSortOption = mSortOptions[currentSortPosition]
        }
        // These flags are read from arguments, with false when the arguments or keys are missing.
        // They must be set before initViews, which reads isFromListOOSViewSimilar.
        mViewModel.isViewSimilar = mainActivityViewModel?.isEnhanceListSearchEnabled == true
        mViewModel.isFromListOOSViewSimilar =
            arguments?.getBoolean("isFromListOOSViewSimilar") ?: false
        mViewModel.isFromWine = arguments?.getBoolean("isFromWine") ?: false
        mViewModel.isFromMarketPlaceProduct = arguments?.getBoolean("isFromMarketPlace") ?: false
        mViewModel.isFromMTOProduct = arguments?.getBoolean("isFromMTO") ?: false
        mViewModel.departmentName = mTitle
        // The binding variables are assigned before initViews so that data-bound layout
        // expressions can use the view model and this fragment.
        binding?.viewModel = mViewModel
        binding?.fragment = this@BaseProductListFragment
        backNavigationIcon = binding?.tvBackNavigation
        binding?.let { initViews(it) }
        trackState()
        // The divider and app bar references are captured only after initViews has run.
        viewDividerLine = binding?.filterSortLayoutV2?.viewDividerLine
        appbar = binding?.appbar
        return binding?.root
    }

    /**
     * Runs in a fixed order: base setup, preInit, header model, adapter, toolbar wiring,
     * observers, the chosen pagination, L3 categories and finally postInit.
     */
    private fun initViews(
        binding: FragmentProductListBinding
    ) {
        super.initViews(binding.root)
        preInit()
        mViewModel.headerModel = getHeaderModel()
        // Only PromoCodeDetailsFragment gets the flexible list setup, sized to getWidth().
        if (this is PromoCodeDetailsFragment) {
            binding.recyclerView.setupFlexibleList(false,true, getWidth())
        }
        // Removing the item animator means refreshList updates don't play change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = getProductAdapter()
        // getProductAdapter always returns a ProductAdapter, so this cast holds.
        if (mViewModel.isFromListOOSViewSimilar) {
            (binding.recyclerView.adapter as ProductAdapter).isFromListOOSViewSimilar =
                mViewModel.isFromListOOSViewSimilar
        }

        // All toolbar wiring below happens only when the subclass's showToolBar() returns true.
        if (showToolBar()) {
            binding.appbar.visibility = View.VISIBLE
            // For sales aisles, the app bar's state list animator is removed.
            if (arguments != null && (requireArguments().getBoolean("isSalesAisle"))) {
                binding.appbar.stateListAnimator = null
            }
            binding.tvAppBarTitle.text = setTitle()

            if(mViewModel.isFromMtoLanding) {
                binding.tvAppBarTitle.gravity = Gravity.CENTER
            }

            // The value is force-unwrapped, so a null emission from cartCountLiveData throws.
            activity.viewModel.cartCountLiveData.observe(viewLifecycleOwner, { value ->
                mViewModel.totalCartCount = value!!
            })

            InstrumentationCallbacks.setOnClickListenerCalled(binding.tvBackNavigation) { activity.onBackPressed() }

            // Opens the Ask AI search when the user preferences enable it, and the regular search
            // otherwise. In both cases this fragment's own arguments are passed along.
            InstrumentationCallbacks.setOnClickListenerCalled(binding.ivSearch) {
                val  userPreferences = mainActivityViewModel?.userPreferences
                val action = if (mainActivityViewModel != null && userPreferences != null && userPreferences.isAskAnythingAIEnabled())
                    R.id.action_productList_to_searchWithAskAiFragment
                else
                    R.id.action_productList_to_search_container

                findNavController().navigate(action,  arguments)
            }
            // The cart count and the cart icon both open the cart with the same source tag.
            InstrumentationCallbacks.setOnClickListenerCalled(binding.tvCartCount) {
                launchCartFragment("shopbyaislepod", null, null)
            }

            InstrumentationCallbacks.setOnClickListenerCalled(binding.ivCart) {
                launchCartFragment("shopbyaislepod", null, null)
            }

            // This is a second observer on the same cart count. It updates the content description
            // and refreshes the adapter, and it is skipped for the compose grid.
            if(!isEligibleNewGridCardEnabled) {
                activity.viewModel.cartCountLiveData.observe(
                    viewLifecycleOwner
                ) {
                    binding.counterContentDescription =
                        activity.viewModel.cartItemContentDescription()
                    refreshAdapter()
                }
            }

            activity.viewModel.scissorClip.observe(viewLifecycleOwner) {
                refreshAdapter()
            }
        }
        // This observer is attached whether or not the toolbar is shown.
        activity.viewModel.refreshSimilarProductAdapterLiveData.observe(viewLifecycleOwner){
            refreshAdapter()
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // attached again on recreation.
        mViewModel.productListLiveData.observe(viewLifecycleOwner, mObserver)
        // Stored so that getRecyclerViewReference prefers this instance over any binding lookup.
        this.recyclerView = binding.recyclerView
        // Exactly one pagination path becomes active: NestedScrollView for the compose grid, or
        // the RecyclerView scroll listener otherwise.
        if (isEligibleNewGridCardEnabled ){
            paginationOnComposeViewList()
        }
        setRecyclerViewScrollListener()
        initializeL3ProductSubCategory()
        postInit()

    }

    /**
     * isPaginationAvailable is evaluated once, when the listener is attached. After that, each
     * scroll that reaches the last item while nothing is loading triggers a single fetch.
     */
    private fun setRecyclerViewScrollListener(recyclerView: RecyclerView?, isPaginationAvailable: Boolean) {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isPaginationAvailable && !isLoading && isLast(recyclerView)) {
                    isLoading = true
                    fetch()
                }
            }
        })
    }

    /**
     * The L3 row is skipped when there is no binding or when the compose grid is used. Taps on the
     * placeholder entry are ignored, and the position sent on is one-based, so the first chip
     * passes 1.
     */
    private fun initializeL3ProductSubCategory() {
        val binding = binding ?: return
        if (isEligibleNewGridCardEnabled) {
            return
        }

        val adapter = AisleL3Adapter()
        binding.l3CategoryRecyclerView.adapter = adapter
        adapter.setData(mViewModel.l3CategoryList)

        adapter.setOnClickListener(object : OnClick<BaseUiModel> {
            override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
                if (dataModel is AisleUiData && dataModel.aisleId != "l3-placeholder-id") {
                    val bundle = Bundle().apply {
                        putString("aisleL3Title", dataModel.aisleName)
                        putString("aisleCategoryId", dataModel.aisleId)
                        putString("aisleL3PreviousTitle", mViewModel.departmentName)
                        putInt("aisleL3PreviousTitlePosition", pos + 1)
                        putString("departmentId", dataModel.departmentId)
                    }

                    this@BaseProductListFragment.navigateSafely(
                        R.id.action_productList_to_productList_aisleL3,
                        bundle
                    )
                }
            }
        })
    }
    /**
     * Attaches the RecyclerView listener only when the compose grid is not in use.
     */
    private fun setRecyclerViewScrollListener() {
        if(!isEligibleNewGridCardEnabled){
            return setRecyclerViewScrollListener(recyclerView = recyclerView, mViewModel.paginationAvailable())
        }
    }

    /**
     * Pages the compose grid from the scroll position of the enclosing NestedScrollView.
     */
    private fun paginationOnComposeViewList() {
        binding?.let { nonNullBinding ->
            nonNullBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _->
                val view = v.getChildAt(nonNullBinding.nestedScrollView.childCount - 1)
                // This is the distance from the viewport bottom to the last child's bottom. For
                // example, a child bottom of 3000, a height of 1000 and a scrollY of 2000 give 0,
                // which means the end is reached.
                val diff = view.bottom - (nonNullBinding.nestedScrollView.height + nonNullBinding.nestedScrollView.scrollY)
                if (diff == 0) {
                    val viewModel = mViewModel
                    val productList = viewModel.productList
                    // If PAGE_SIZE were 20 and the list held 45 products, startIndex would go 0→20
                    // (items 20–39), then 20→40 (items 40–44), then 40→60 with an empty slice.
                    // After that, 60 ≥ 45 stops it. Lists shorter than one page never page.
                    if (productList.size >= PAGE_SIZE && viewModel.startIndex < productList.size) {
                        viewModel.startIndex += PAGE_SIZE
                        nonNullBinding.progressBarLoading.visibility = View.VISIBLE
                        // The job is awaited so the progress bar hides only after the slice has
                        // been appended on the main thread.
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            updateEligibleItemList(viewModel.startIndex, productList)
                            eligibleProductBackgroundJob?.join()
                            nonNullBinding.progressBarLoading.visibility = View.GONE
                        }

                    }
                }
            })
        }
    }

    /**
     * childCount is the number of laid-out children, and itemCount is the adapter total. For
     * example, 5 children starting at position 15 out of 20 gives 20 ≥ 20, which is true. An empty
     * list reports position -1 and returns false.
     */
    internal fun isLast(recyclerView: RecyclerView): Boolean {
        val totalItemCount = recyclerView.layoutManager?.childCount ?: 0
        val totalItem = recyclerView.layoutManager?.itemCount ?: 0
        val firstVisibleItemPosition = recyclerView.findFirstVisibleItemPosition()
        return (totalItemCount + firstVisibleItemPosition) >= totalItem && firstVisibleItemPosition >= 0
    }

    /**
     * The first fetch happens here, after the view and observers exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fetch()
    }

    /**
     * The progress dialog opened here is closed by mObserver when the result arrives.
     */
    private fun fetch() {
        mViewModel.fetchData()
        startProgressDialog("Please wait...", context)
    }

    /**
     * The full filter and sort dialog is used for every fragment except Similar and BloomReach,
     * and for home shop-by-aisle. The others get the simple sort alert. The analytics call runs
     * either way.
     */
    fun showSortFilterFragment(view: View) {
        val isSalesAisle = arguments?.getBoolean("isSalesAisle") ?: false
        if ((this !is SimilarProductsFragment && this !is ProductListByBloomReachFragment) || mViewModel.isFromHomeShopByAisle) {
            openSortFilterDialog(isSalesAisle = isSalesAisle)
        } else {
            showAlertWithOptions(view)
        }
        triggerTrackStateSortAndFilterClick(isSaleFromAisle = isSalesAisle)
    }

    /**
     * Sales aisles report their own page path and navigation value. The dynamic facets impression
     * is added only when that flag is on.
     */
    private fun triggerTrackStateSortAndFilterClick(isSaleFromAisle: Boolean = false) {
        val pagePath = if (isSaleFromAisle) {
            PagePath("shop", "sale", "sort-and-filter")
        } else {
            PagePath("shop", "aisle", "sort-filter")
        }
        val contextData = ConcurrentHashMap<String, Any>()
        contextData["sf.action"] = "screenLoad"
        if (isDynamicFacetsEnabled) {
            contextData["sf.impressions"] = "dfcts"
        }
        if (isSaleFromAisle) {
            contextData["sf.nav"] = "cta:browse:home|categories|sale-sp02"
        }
        AdobeAnalytics.trackStateWithMap(pagePath, contextData)
    }

    /**
     * Each filter entry is passed as its copy(), so the dialog works on those objects rather than
     * the view model's list until onFilterSortSaved.
     */
    private fun openSortFilterDialog(isSalesAisle:Boolean) {
        val bundle = Bundle()

        val selectedSort = currentSortPosition
        val list = ArrayList<FilterObject>()
        list.addAll(mViewModel.getFilterAisleList().map { it.copy() })
        bundle.putSerializable("ARG_FILTER", list)
        bundle.putSerializable("ARG_SELECTED_FILTER", null)
        bundle.putSerializable("ARG_SORT", mSortOptions as Serializable)
        bundle.putSerializable("ARG_SELECTED_SORT", selectedSort as Serializable)

        // Only the BloomReach list sends shop-by-aisle, sale, category and page type arguments.
        if (this is ProductListByBloomReachFragment) {
            bundle.putSerializable("ARG_IS_FROM_SHOP_BY_AISLE", true)
            bundle.putSerializable("ARG_IS_FOR_SHOP_SALE", isSalesAisle)
            bundle.putSerializable("ARG_CATEGORY_NAME", mTitle)
            bundle.putSerializable(
                "ARG_PAGE_TYPE",
                "aisles l2"
            )
        }

        // This fragment is registered as the listener, so the dialog's result comes back through
        // onFilterSortSaved.
        val sortFilterFragment = FilterSortDialogFragment().apply {
            setFilterSortListener(this@BaseProductListFragment)
            arguments = bundle
        }
        // Added to the back stack, so back closes the dialog first.
        activity.supportFragmentManager.beginTransaction().run {
            addToBackStack(null)
            sortFilterFragment.show(this, "searchflownarrow")
        }
    }
    /**
     * DO NOT CHANGE CODE FOR SHOW ALERT DIALOG
     */
    open fun showAlertWithOptions(view: View?) {
        // The checked row is currentSortPosition, and -1 shows no row checked. With accessibility
        // on, dismissing returns focus to the triggering view after 500 ms.
        view?.clearFocus()
        val builder =
            AlertDialog.Builder(activity as Context, R.style.AlertDialogTheme)
        builder.setTitle("Sort By")
        builder.setSingleChoiceItems(mSortOptions, currentSortPosition, actionListener)
        builder.setNegativeButton("Cancel", null)

        if (view != null && isAccessibilityEnabled()) {
            builder.setOnDismissListener {
                view.postDelayed({
                    view.clearFocus()
                    view.requestFocus()
                    view.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                    view.isFocusableInTouchMode = true
                }, 500)
            }
        }

        val dialog = builder.create()
        dialog.show()

        // After 300 ms, each visible row is labelled with its position, such as "radio button 2 of
        // 4", using the visible child count. After another 300 ms the current sort row gets focus.
        // A -1 position finds no child and is skipped.
        if (isAccessibilityEnabled()) {
            dialog.listView.postDelayed({
                val listGroup = dialog.listView as ViewGroup
                for (i in 0 until listGroup.childCount) {
                    val child = listGroup.getChildAt(i)
                    (child as? AppCompatCheckedTextView)?.text?.let {
                        (child as AppCompatCheckedTextView).contentDescription =
                            "Sort By $it radio button ${i + 1} of ${(dialog.listView as ViewGroup).childCount}"
                    }
                }

                dialog.listView.announceForAccessibility(getString(R.string.sort_by_dialog_show))

                dialog.listView.getChildAt(currentSortPosition)?.postDelayed({
                    dialog.listView.getChildAt(currentSortPosition)?.requestFocus()
                    dialog.listView.getChildAt(currentSortPosition)?.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                    dialog.listView.getChildAt(currentSortPosition)?.isFocusableInTouchMode = true
                }, 300)
            }, 300)
        }
    }

    /**
     * selectedSort is used directly as an index into mSortOptions. Aisle, home shop-by-aisle and
     * MTO landing sources fetch again from page one with the filters. Other sources call
     * refreshData instead.
     */
    override fun onFilterSortSaved(
        filterObjectArrayList: ArrayList<FilterObject>?,
        selectedSort: Int,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD?
    ) {
        currentSortPosition = selectedSort
        mViewModel.filterList = filterObjectArrayList
        mViewModel.selectedSortOption = mSortOptions[selectedSort]

        if (mViewModel.isFromHomeShopByAisle || mViewModel.isFromAisle || mViewModel.isFromMtoLanding) {
            mViewModel.onFilterSelection(filterObjectArrayList ?: ArrayList())
            mViewModel.resetPaginationValuesForDealsAndSorting()
            fetch()
            // The L2/L3 flag is cleared after fetch has been started.
            mViewModel.l2L3ApiLoaded = false
        } else {
            mViewModel.refreshData()
        }

        // Runs on both branches, reporting the filter type for the current deals state.
        onFilterChanged(mViewModel.getFilterTypeValue(mViewModel.dealsChecked))
    }

    /**
     * Does nothing unless the state actually changes. Tracking happens before the new state is
     * stored, and the fetch restarts from page one only when pagination is available.
     */
    fun onDealsChecked(isChecked: Boolean) {
        if (mViewModel.dealsChecked != isChecked) {
            trackDealsState(isChecked)
            mViewModel.dealsChecked = isChecked
            mViewModel.notifyVariables()
            mViewModel.handleParsing {
                onFilterChanged(mViewModel.getFilterTypeValue(isChecked))

                if(mViewModel.paginationAvailable() ){
                    mViewModel.resetPaginationValuesForDealsAndSorting()
                    fetch()
                }
            }
        }
    }

    open fun trackDealsState(isChecked: Boolean) {
    }

    open fun onFilterChanged(filterSelection: String) {}

    /**
     * mTitle is lateinit and set in onCreateView. The check fills it when the menu is prepared
     * before that.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val cartMenu = menu.findItem(R.id.menu_cart)
        cartMenu?.isVisible = true
        val searchMenu = menu.findItem(R.id.menu_search)
        searchMenu?.isVisible = true
        val scanMenu = menu.findItem(R.id.menu_scan)
        scanMenu?.isVisible = false
        showOrHideBadge()
        if (!this::mTitle.isInitialized) {
            mTitle = setTitle()
        }
        val props = ActionBarProperties(0, View.GONE, View.GONE, mTitle)
        showCustomActionBar(true, this@BaseProductListFragment, null, props)
    }

    /**
     * When the fragment is shown again, it restarts recording and refreshes the list. Any
     * exception is logged and reported rather than thrown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            try {
                startRecording()
                refreshAdapter()
            } catch (e: Exception) {
                e.printStackTrace()
                reportError(e)
            }
        }
    }

    /**
     * This method is called when a CartItemUpdateEvent is posted.
     */
    override fun onEvent(event: CartItemUpdateEvent) {
        // Posting to the main looper keeps the adapter refresh on the UI thread, whichever thread
        // delivered the event. The refresh happens only when the event has no network error.
        Handler(Looper.getMainLooper()).post {
            if (event.networkError == null) {
                refreshAdapter()
            }
        }
    }

    /**
     * This method refreshes the adapter.
     * */
    override fun refreshAdapter() {
        // Does nothing for the compose grid, or when the list's adapter is not a ProductAdapter.
        if(!isEligibleNewGridCardEnabled) {
            (getRecyclerViewReference()?.adapter as? ProductAdapter)?.let {
                it.refreshList()
            }
        }
    }

    /**
     * Builds a new ProductAdapter on each call. Subclasses can override it to supply their own.
     */
    open fun getProductAdapter(): ProductAdapter {
        return ProductAdapter(activity.viewModel, activity.baseActivityProductListener)
    }

    /**
     * Prefers the recyclerView stored in initViews. Otherwise it uses the last-order binding's
     * list for LastOrderLandingFragmentMVVM, or this fragment's binding list for everything else.
     */
    private fun getRecyclerViewReference() =
        recyclerView ?: if (this is LastOrderLandingFragmentMVVM) {
            fragmentLastOrderMvvmBinding?.recyclerView
        } else {
            binding?.recyclerView
        }

    override fun onPause() {
        super.onPause()
        getProductAdapter().tooltipDismiss()
        // Publishes whether any items were selected from view similar. The value is null when that
        // collection or the view model is null.
        mainActivityViewModel?.refreshSimilarProductModelLiveData?.value =
            mainActivityViewModel?.isItemSelectedFromViewSimilar?.isNotEmpty()
    }

    /**
     * Hides every other list container and the progress bar before showing the horizontal compose
     * view.
     */
    fun bindHorizontalProductCardComponent(products: List<ProductModel>?) {
        binding?.progressBarLoading?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.GONE
        binding?.gridProductCardComposeView?.visibility = View.GONE
        binding?.nestedScrollView?.visibility = View.GONE

        binding?.horizontalProductCardComposeView?.visibility = View.VISIBLE

        // The state list is replaced with the new products. A null list keeps whatever was shown
        // before.
        products?.let {
            mViewModel._similarProductStateList.clear()
            mViewModel._similarProductStateList.addAll(products)
        }

        val productCardType = ProductCardItemWrapper.getProductCardType(true)

        // The add-to-list button is shown only for SimilarProductsFragment opened from a list's
        // out-of-stock view similar, with the list redesign flag on.
        val displayAddToListBtn =
            isListPCRedesignEnabled && this is SimilarProductsFragment && mViewModel.isFromListOOSViewSimilar

        // Nothing is composed while the state list is empty. The screen name and context data are
        // set only for the BloomReach list.
        binding?.horizontalProductCardComposeView?.setContent {
            if (mViewModel.similarProductStateList.size > 0) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollInteropConnection()),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        LoadProductListResultsToUi(
                            ProductCardItemWrapper.updateLoadProductListResultsConfig(
                                productListResults = mViewModel.similarProductStateList,
                                productCardType = productCardType,
                                productListState = mViewModel.similarProductItemListState,
                                displayAddToListBtn = displayAddToListBtn,
                                screenName = if (this@BaseProductListFragment is ProductListByBloomReachFragment) {
                                    AdScreen.AISLES
                                } else {
                                    null
                                },
                                uaeContextData = if (this@BaseProductListFragment is ProductListByBloomReachFragment) {
                                    (this@BaseProductListFragment as ProductListByBloomReachFragment).mViewModel.uaeContextDataForCategoryImpression
                                } else {
                                    null
                                },
                                isViewOOSProductFromList = mViewModel.isFromListOOSViewSimilar
                            ),
                            mainActivityViewModel, activity.baseActivityProductListener,
                            this@BaseProductListFragment
                        )
                    })
            }
        }
    }
    /**
     * Clears the state list and appends only the first PAGE_SIZE slice. Later slices come from
     * NestedScrollView pagination.
     */
    private fun bindGridProductCardComponent(products: List<ProductModel>?) {
        binding?.horizontalProductCardComposeView?.visibility = View.GONE
        binding?.gridProductCardComposeView?.visibility = View.VISIBLE
        mViewModel._similarProductStateList.clear()
        updateEligibleItemList(0, products)

        // Once the state list has items, the progress bar is hidden. The context is cast to
        // MainActivity for the product listener.
        binding?.gridProductCardComposeView?.setContent {
            if(mViewModel.similarProductStateList.isNotEmpty()){
                binding?.progressBarLoading?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
            }
            LoadProductListResultsToUi(
                ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = mViewModel.similarProductStateList,
                    productCardType = ProductCardType.NON_SCROLLABLE_GRID,
                    productListState = mViewModel.similarProductItemListState,
                    isFromList = true
                ),
                mainActivityViewModel, (this.context as MainActivity).baseActivityProductListener,
                this@BaseProductListFragment
            )
        }

    }

    /**
     * Runs only for the BloomReach list and only when the grid reports a real visible range.
     */
    override fun onSponsoredAdImpression(productList : List<ProductModel>?,
                                         lazyGridLayoutInfo : LazyGridLayoutInfo?,
                                         visibleItemCount : Int ,
                                         firstVisibleItemPosition : Int,
                                         lastVisibleItemPosition : Int) {
        if (this@BaseProductListFragment is ProductListByBloomReachFragment) {
            if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1 ) {
                val impressions: SortedMap<String, ProductModel> = sortedMapOf()
                // An index is counted only if the layout really lists it as visible, it lies
                // inside productList, its id is not empty and its smartProductModel is not yet
                // tracked. Marking it tracked keeps each product from being reported twice.
                for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val visibleItemsInfo = lazyGridLayoutInfo?.visibleItemsInfo
                    val visibleIndexes = visibleItemsInfo?.map { it.index }
                    if (visibleIndexes?.isNotEmpty() == true &&
                        visibleIndexes.contains(index) == true &&
                        productList?.size?: 0 > index && productList?.get(index)?.id?.isNullOrEmpty() != true) {
                        val smartProductModel: SmartProductModel? = productList?.get(index)?.smartProductModel?.let { smartModel ->
                            smartModel.takeIf { !it.impressionTracked }
                        }
                        smartProductModel?.let {
                            it.impressionTracked = true
                            // Keys are "r" plus the one-based index padded to two digits, so index
                            // 4 becomes r05 and index 11 becomes r12.
                            val key = "r${(index + 1).toString().padStart(2, '0')}"
                            impressions.put(key, productList?.get(index) as ProductModel)
                        }
                    }
                }
                // The tracking call is skipped when this scroll produced no new impressions.
                if (impressions.isNotEmpty()) {
                    com.gg.uma.api.util.Utils.trackProductScrolledImpression(
                        impressions,
                        (this as ProductListByBloomReachFragment).mViewModel.uaeContextDataForCategoryImpression,
                        AdScreen.AISLES,
                        mainActivityViewModel?.isBestSellerBadgeEnable ?: false
                    )
                }
            }
        }
    }

    /**
     * The slice is cut on the Default dispatcher and appended on Main. A null list appends
     * nothing, and a start beyond the list's end gives an empty slice.
     */
    fun updateEligibleItemList(startIndex: Int, eligibleProducts: List<ProductModel>?) {
        eligibleProductBackgroundJob = mViewModel.viewModelScope.async(Dispatchers.Default) {
            val pageItems = eligibleProducts.orEmpty().drop(startIndex).take(PAGE_SIZE)
            withContext(Dispatchers.Main) {
                mViewModel._similarProductStateList.addAll(pageItems)
            }
        }
    }

    /**
     * Cancels any slice still pending so it does not append after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        eligibleProductBackgroundJob?.cancel()
    }
}
