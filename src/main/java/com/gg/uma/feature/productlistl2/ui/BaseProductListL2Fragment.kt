/*
 * Hosts a shared screen that lists products for one aisle level, leaving the view model, title,
 * header layout, analytics and many click and load hooks to subclasses. Setup runs in lifecycle
 * order: onCreate builds the view models from arguments, onViewCreated binds the layout and wires
 * the toolbar, and initViews calls preInit, installs observers, fills the L3 category strip and
 * calls postInit. Zone content is requested through fetchData or fetchZoneData, and two observers
 * turn load failures into a retry-or-go-back dialog. Clip-deal helpers update whichever clip
 * button was tapped, show a one-time tooltip and move accessibility focus to the clipped deal,
 * using clippedDealDataForAda to hand that state between an error observer and the tooltip
 * callback.
 */
package com.gg.uma.feature.productlistl2.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.browse.adapter.AisleL3Adapter
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.google.android.material.appbar.AppBarLayout
import com.dornerel.coreui.customviews.BonusPathActivateButton
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentProductListL2Binding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Subclasses supply the concrete view model through setViewModel, and every default open hook
 * below does nothing until overridden. OnClick and OnCategoryEventListener calls are forwarded to
 * those hooks.
 */
abstract class BaseProductListL2Fragment<V : BaseProductListViewModel> : Fragment(), OnClick<Any>,
    OnCategoryEventListener {
    /**
     * Nullable so callers must tolerate it before onCreateView or after the view is gone; it is
     * assigned in onCreateView.
     */
    var binding: FragmentProductListL2Binding? = null
    /**
     * Holds only the tooltip created in clipDealForTooltip.
     */
    private var dealTooltip: TooltipPopup? = null
    /**
     * Assigned from setTitle in onViewCreated and read by updateViewModel, so it must be set
     * before updateViewModel runs or the lateinit read throws.
     */
    protected lateinit var mTitle: String
    /**
     * Created in onCreate via initViewModel, so it is available to every later lifecycle callback.
     */
    protected lateinit var mViewModel: V

    /**
     * Scoped to the activity, so the same instance is shared with the activity and any other
     * fragment that asks for it.
     */
    var mainActivityViewModel: MainActivityViewModel? = null
    private var backNavigationIcon: AppCompatImageView? = null
    private var mainActivity: MainActivity? = null
    private var appbar: AppBarLayout? = null

    /**
     * Runs only with accessibility enabled. After the posted delay it clears and then re-requests
     * focus on the back icon and sends a focused event, so a screen reader lands on the icon even
     * if it already had focus.
     */
    private fun showFocusOnBackIcon() {
        if (Utils.isAdaEnabled()) {
            backNavigationIcon?.let { backNavigationIcon ->
                backNavigationIcon.postDelayed({
                    backNavigationIcon.clearFocus()
                    backNavigationIcon.requestFocus()
                    backNavigationIcon.isFocusableInTouchMode = true
                    backNavigationIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }, 700L)

            }
        }
    }

    protected abstract fun setViewModel(): V
    protected abstract fun setTitle(): String
    protected abstract fun postInit()
    protected abstract fun trackState()
    protected abstract fun setHeaderListLayout(): Int

    open fun getSubHeaderLayout() = 0

    open fun getHeaderModel(): ProductModel? = null

    open fun getHeaderText(): String = ""

    open fun onAemZoneClicked(dataModel: Any?) {}

    open fun onAemZoneClicked(view: View, dataModel: Any?) {}

    open fun onAemZoneClicked(
        dataModel: Any,
        pos: Int,
        tag: String,
        view: View?
    ) {
    }

    open fun onCategoryTileImageReady(aemZoneUiModel: AEMZoneUiModel?) {}

    open fun onCategoryCarouselViewReady(
        carouselView: RecyclerView?,
        categoryModelList: List<AEMZoneUiModel>?
    ) {
    }

    /**
     * Default retry reloads zones from scratch, since fetchZoneData with no arguments takes the
     * initial-zones path.
     */
    open fun onTryAgainClicked() {
        fetchZoneData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_product_list_l2,
            container,
            false)
        // Analytics state is sent as soon as the layout is inflated, before any data is bound.
        trackState()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A plain cast, so a host activity that is not MainActivity throws here.
        mainActivity = activity as MainActivity?
        mTitle = setTitle()
        // Pushes title and argument flags into the view model before the binding reads it.
        updateViewModel()

        // The binding variables are set before initViews so the observers and adapters it creates
        // see a fully bound layout.
        binding?.apply {
            mainActivityViewModel = this@BaseProductListL2Fragment.mainActivityViewModel
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = mViewModel
            fragment = this@BaseProductListL2Fragment
            this.categoryEventListener = this@BaseProductListL2Fragment
            // Kept for showFocusOnBackIcon, which needs the view after the binding block ends.
            backNavigationIcon = tvBackNavigation

            initViews(this)

            // The title is read again from setTitle and REGEX strips hyphens, commas and colons,
            // so "Dairy, Eggs - Cheese" shows as "Dairy Eggs  Cheese".
            tvAppBarTitle.text =
                setTitle().replace(Regex(REGEX), "")
            if (mViewModel.isFromMtoLanding) {
                tvAppBarTitle.gravity = (Gravity.CENTER)
            }
            tvBackNavigation.setOnClickListener {
                mainActivity?.onBackPressed()
            }
            // Navigation target depends on the Ask Anything preference; the fragment's own
            // arguments are forwarded to either search screen.
            ivSearch.setOnClickListener {
                findNavController()
                    .navigate(
                        if (this@BaseProductListL2Fragment.mainActivityViewModel?.userPreferences?.isAskAnythingAIEnabled() == true) {
                            R.id.action_productList_to_searchWithAskAiFragment
                        } else {
                            R.id.action_productList_to_search_container
                        },
                        arguments
                    )
            }
            tvCartCount.setOnClickListener {
                launchCartFragment()
            }
            ivCart.setOnClickListener {
                launchCartFragment()
            }
        }
    }

    /**
     * Reads the aisle flags straight from the arguments; a missing bundle or key gives false for
     * both.
     */
    fun initViewModel() {
        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        mViewModel = setViewModel()
        mViewModel.isFromHomeShopByAisle =
            (this.arguments?.getBoolean("isFromHomeShopByAisle", false) ?: false)
        mViewModel.isFromAisle = (this.arguments?.getBoolean("isfromaisles", false) ?: false)
    }

    /**
     * Re-reads isfromaisles, so the flag matches the arguments even if initViewModel ran with an
     * older bundle.
     */
    fun updateViewModel() {
        this@BaseProductListL2Fragment.mViewModel.departmentName = mTitle
        val isEnhanceListSearchEnabled = mainActivityViewModel?.isEnhanceListSearchEnabled ?: false
        this@BaseProductListL2Fragment.mViewModel.isViewSimilar = isEnhanceListSearchEnabled
        this@BaseProductListL2Fragment.mViewModel.isFromListOOSViewSimilar =
            this@BaseProductListL2Fragment.arguments?.getBoolean("isFromListOOSViewSimilar")
                ?: false
        this@BaseProductListL2Fragment.mViewModel.isFromAisle =
            (this@BaseProductListL2Fragment.arguments?.getBoolean("isfromaisles", false) ?: false)
        // aisleId prefers "selectionarg", falls back to "categoryid", and is "" when neither is
        // present; with only categoryid "123" it becomes "123".
        this@BaseProductListL2Fragment.mViewModel.aisleId =
            this@BaseProductListL2Fragment.arguments?.getString("selectionarg")
                ?: this@BaseProductListL2Fragment.arguments
                    ?.getString("categoryid") ?: ""
    }

    fun setActivity(activity: MainActivity?) {
        mainActivity = activity
    }

    /**
     * Order matters: preInit runs before the header model is read, observers exist before the
     * category list is shown, and postInit runs last when everything is wired.
     */
    private fun initViews(binding: FragmentProductListL2Binding) {
        preInit()
        mViewModel.headerModel = getHeaderModel()

        mainActivity = requireActivity() as MainActivity
        initObserver()
        updateCategoryListToRv(binding)
        postInit()
    }

    protected open fun preInit() {}

    /**
     * All three observers use the view lifecycle, so they stop when the view is destroyed and are
     * registered again on the next onViewCreated.
     */
    private fun initObserver() {
        mainActivity?.viewModel?.scissorClip?.observe(viewLifecycleOwner) {
            this@BaseProductListL2Fragment.refreshAdapter()
        }
        mainActivity?.viewModel?.cartCountLiveData?.observe(viewLifecycleOwner) {
            // The new count is stored before the adapter refresh so rebinding shows it, and the
            // cart content description is updated alongside.
            mViewModel.totalCartCount = it
            binding?.let { binding ->
                binding.counterContentDescription =
                    activity2?.viewModel?.cartItemContentDescription()
            }
            this@BaseProductListL2Fragment.refreshAdapter()
        }
        mainActivity?.viewModel?.refreshSimilarProductAdapterLiveData?.observe(viewLifecycleOwner) {
            this@BaseProductListL2Fragment.refreshAdapter()
        }
    }

    /**
     * A fresh AisleL3Adapter is attached on every call, filled from l3CategoryList as it is at
     * that moment.
     */
    fun updateCategoryListToRv(binding: FragmentProductListL2Binding) {
        AisleL3Adapter().apply {
            binding.categoryRv.adapter = this
            this.setData(mViewModel.l3CategoryList)
            this.setOnClickListener(object : OnClick<BaseUiModel> {
                override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
                    // Models that are not AisleUiData are ignored.
                    val model = dataModel as? AisleUiData
                    model?.apply {
                        // The placeholder tile has no L3 aisle to open
                        if (this.aisleId != "l3-placeholder-id") {
                            val bundle = Bundle()
                            bundle.putString("aisleL3Title", this.aisleName)
                            bundle.putString("aisleCategoryId", this.aisleId)
                            bundle.putString("aisleL3PreviousTitle",
                                mViewModel.departmentName)
                            // Stored one-based, so the first tile (pos 0) is passed as 1.
                            bundle.putInt("aisleL3PreviousTitlePosition", pos + 1)
                            bundle.putString("departmentId", this.departmentId)

                            navigateSafely(R.id.action_productList_to_productList_aisleL3, bundle)
                        }
                    }

                }
            })
        }
    }

    /**
     * With no zone number and priorityZone not true, the initial zones are loaded; otherwise
     * specific zones are requested. fetchZoneData() loads initial zones, fetchZoneData(3) calls
     * fetchZonesData(3, false, …), and fetchZoneData(null, true) calls fetchZonesData(null, true,
     * …). A null priorityZone also takes the initial path.
     */
    private fun fetchZoneData(zoneNumber: Int? = null, priorityZone: Boolean? = false) {
        if (zoneNumber.isNull() && priorityZone != true) {
            mViewModel.fetchInitialZones(mViewModel.aisleId, mViewModel.departmentName)
        } else {
            mViewModel.fetchZonesData(
                zoneNumber, priorityZone,
                mViewModel.aisleId, mViewModel.departmentName
            )
        }
    }

    /**
     * The L2 zone config from the shared view model is handed over before the zone fetch starts.
     */
    fun fetchData(): Unit {
        mViewModel.updateAemParityConfig(mainActivityViewModel?.mL2ActiveZoneConfig)
        fetchZoneData()
    }

    /**
     * When the fragment is shown again, recording restarts and the list is rebound; any exception
     * is printed and reported instead of crashing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            try {
                this.startRecording()
                refreshAdapter()
            } catch (e: Exception) {
                e.printStackTrace()
                reportError(e)
            }
        }
    }

    open fun refreshAdapter() {

    }

    protected open fun postAPIResponse(dataWrapper: DataWrapper<List<ProductModel>>?) {}

    open fun getProductAdapter(): ProductAdapter {
        val activity = requireActivity() as MainActivity
        return ProductAdapter(activity.viewModel, activity.baseActivityProductListener)
    }

    /**
     * Calls tooltipDismiss on an adapter obtained from getProductAdapter, which subclasses may
     * override to return their own instance.
     */
    override fun onPause() {
        super.onPause()
        getProductAdapter().tooltipDismiss()
    }

    protected open fun stopRecording() {}

    protected open fun startRecording() {}

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        onAemZoneClicked(dataModel, pos, tag, view)
    }

    /**
     * The super call runs the interface's default handling before the hook.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        onAemZoneClicked(view, dataModel)
    }

    override fun onClick(dataModel: Any) {
        super.onClick(dataModel)
        onAemZoneClicked(dataModel)
    }

    override fun onCategoryTileImageLoaded(aemZoneUiModel: AEMZoneUiModel) {
        onCategoryTileImageReady(aemZoneUiModel)
    }

    override fun onCategoryCarouselViewLoaded(
        carouselView: RecyclerView,
        categoryModelList: List<AEMZoneUiModel>,
        isCategoriesFromViewAll: Boolean
    ) {
        onCategoryCarouselViewReady(carouselView, categoryModelList)
    }

    protected open fun pageAction(): String? {
        return ""
    }

    protected open fun postListLoad() {}

    protected open fun logForDebugging(list: MutableList<ProductModel>?) {}

    /**
     * A button is shown only when its listener is non-null, and missing texts fall back to the
     * default try-again and dismiss strings.
     */
    fun displayError(
        errorTitle: String?,
        errorDesc: String?,
        tryAgainListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnClickListener?,
        gravity: Int,
        retryText: String? = null, dismissText: String? = null
    ) {
        com.dornerel.mcommerce.android.util.Utils.showMessageDialog(errorTitle,
            errorDesc,
            getRetryDialogButton(tryAgainListener, retryText),
            getDismissDialogButton(dismissListener, dismissText),
            null,
            gravity)
    }

    fun launchCartFragment() {
        (requireActivity() as MainActivity).launchCartFragment(false)
    }

    protected open fun getRetryDialogButton(
        listener: DialogInterface.OnClickListener?,
        retryText: String? = null
    ) =
        if (listener == null) null else DialogButton(retryText ?: getString(R.string.tryagain_placeholder), listener)

    protected open fun getDismissDialogButton(
        listener: DialogInterface.OnClickListener?,
        dismissText: String? = null
    ) =
        if (listener == null) null else DialogButton(dismissText ?: getString(com.dornerel.pharmacy.R.string.dismiss), listener)

    /**
     * Before popping, the fragment found at the index equal to the back stack count is told it is
     * visible again if it is a shown BaseFragment, and a displayed ProductDetailsFragment gets the
     * same call. Any exception in that lookup is reported and the pop still happens.
     */
    protected open fun onBackPressed() {
        mainActivity?.let {
            try {
                // A null count becomes -1, which skips the lookup.
                var baseFragmentPositionInStack = it.supportFragmentManager?.backStackEntryCount ?: -1
                if (baseFragmentPositionInStack >= 0) {
                    var topFragment: BaseFragment? =
                        mainActivity?.supportFragmentManager?.fragments?.get(
                            baseFragmentPositionInStack) as? BaseFragment
                    if (topFragment != null) {
                        if (!topFragment.isHidden) {
                            topFragment.onHiddenChanged(false)
                        }
                    }
                    mainActivity?.let {
                        val productDetailsFragment: ProductDetailsFragment? =
                            Utils.getCurrentDisplayingUMAFragment(
                                it) as? ProductDetailsFragment
                        productDetailsFragment?.onHiddenChanged(false)
                    }

                }
            } catch (e: Exception) {
                reportError(e)
            }
            mainActivity?.supportFragmentManager?.popBackStackImmediate()

        }
    }

    /**
     * Read-only access to the stored MainActivity, which may be null before onViewCreated.
     */
    val activity2: MainActivity?
        get() = mainActivity

    /**
     * Offer title and view waiting for accessibility focus until the clip-deals tooltip callback
     * runs; set in observerClipOfferError.
     */
    var clippedDealDataForAda: Pair<String, View?>? = null

    /**
     * Does nothing unless the tip should still be shown and the view is a ConstraintLayout
     * containing the eligible-products text.
     */
    fun clipDealForTooltip(clipDealView: View) {
        val clipDealsTipShown = UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().appContext)

        if (clipDealsTipShown) {
            val clipDealParentView = clipDealView as? ConstraintLayout
            val eligibleProductsTextView = clipDealParentView?.findViewById<View>(
                com.dornerel.andztp.R.id.tv_eligible_products)

            eligibleProductsTextView?.let { productsTextView ->
                dealTooltip = TooltipUtil.createTooltip(requireActivity(),
                    productsTextView) {
                    Util.addFocusToClippedDealView(clippedDealDataForAda?.first, clippedDealDataForAda?.second)
                    UserUtils.disableClipDealsTip(Settings.GetSingltone().appContext)
                }
            }
        }
    }

    /**
     * Branches are checked in order, so a ClipButtonV2 or BonusPathActivateButton is handled by
     * type before any id check. Each handled branch returns from the whole method.
     */
    fun setCouponClipped(
        view: View?,
        isClipped: Boolean,
    ) {
        view?.let { _view ->
            when {
                _view is ClipButtonV2 -> {
                    // Animation and tooltip run only when the button is not already clipped; the
                    // clipped state itself is set only for a logged-in user.
                    if (!_view.clipped) {
                        _view.setShowDrawableAnimation(isClipped)
                        clipDealForTooltip(_view)
                    }
                    if (LoginPreferences(_view.context).isLoggedIn) {
                        _view.setClipped(isClipped)
                    }
                    return
                }
                view is BonusPathActivateButton -> {
                    if (!view.getClipped()) {
                        view.setShowDrawableAnimation(isClipped)
                        clipDealForTooltip(view)
                    }
                    if (LoginPreferences(view.context).isLoggedIn) {
                        view.setClipped(isClipped)
                    }
                    return
                }

                // The parent frame is searched for btn_clip_deal, and that button's state is set
                // whether or not the user is logged in.
                _view.id == R.id.btn_clip_deal_parent -> {
                    val clipBtnParent = _view as? FrameLayout

                    clipBtnParent?.let { clipBtnParent ->
                        val clipButton: ClipButtonV2? =
                            clipBtnParent.findViewById(R.id.btn_clip_deal)
                        clipButton?.let { button ->
                            if (!button.clipped) {
                                button.setShowDrawableAnimation(isClipped)
                                clipDealForTooltip(button)
                            }
                            button.setClipped(isClipped)
                            return
                        }
                    }
                }

                // The mask's parent ConstraintLayout is searched for btn_clip_deal_new, which is
                // set without animation or tooltip.
                _view.id == R.id.backgroundViewClip -> {
                    val clippedMaskParentView = _view.parent as? ConstraintLayout
                    clippedMaskParentView?.let { parentView ->
                        val clipView: ClipButtonV2? =
                            parentView.findViewById(R.id.btn_clip_deal_new)
                        clipView?.let {
                            it.setClipped(isClipped)
                            return
                        }
                    }
                }

                else -> {
                    LogAdapter.debug(HomeViewModel.javaClass.simpleName,
                        "View ID is not found for CLIP_DEAL_TAG")
                }
            }
        }
    }

    /**
     * Observed once against the fragment lifecycle, so each clip attempt handles exactly one
     * result.
     */
    fun observerClipOfferError(offerTitle: String, view: View?) {
        mViewModel.clipErrorDialogLiveData.observeOnce(this) { isError ->
            if (isError) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
                // On error the button is reset to unclipped after the error dialog is shown.
                setCouponClipped(view, false)
            } else {

                val clipDealsTipShown =
                    UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().appContext)

                // While the tip is pending, focus waits for the tooltip callback; otherwise it
                // moves at once.
                if (clipDealsTipShown) {
                    clippedDealDataForAda = Pair(offerTitle, view)
                } else {
                    Util.addFocusToClippedDealView(offerTitle, view)
                }
            }
        }
    }

    /**
     * The error dialog appears only when the flag is true and the active zone config has loaded;
     * any other value dismisses an open alert.
     */
    fun observeAemConfigApiFailedData() {
        mainActivityViewModel?.aemParityConfigL2ApiErrorLiveData?.observe(viewLifecycleOwner) {
            if (it && mainActivityViewModel?.mL2ActiveZoneIsLoaded?.value == true) {
                // Retry clears the error flag before reloading so the observer does not show the
                // dialog again for the same failure.
                getDisplayError(getString(R.string.go_back_text), { _, _ ->
                    mainActivityViewModel?.resetAemParityConfigL2ApiErrorLiveData()
                    onTryAgainClicked()
                }, { dialog, _ ->
                    mainActivity?.onBackPressed()
                    dialog.dismiss()
                })
            } else {
                com.dornerel.mcommerce.android.util.Utils.dismissAlertDialog()
            }
        }
    }

    /**
     * Fixed title and message with start gravity; only the dismiss text and both listeners vary.
     */
    fun getDisplayError(
        dismissText: String, tryAgainListener: DialogInterface.OnClickListener,
        dismissListener: DialogInterface.OnClickListener,
    ) {
        displayError(getString(R.string.unable_to_load_page), getString(R.string.sorry_we_could_not_load_page), tryAgainListener, dismissListener, Gravity.START, getString(
            R.string.tryagain_placeholder), dismissText)
    }

    fun observeAemZoneAPILiveData() {
        mViewModel.aemZoneApiFailedLiveData.observe(viewLifecycleOwner) {
            // The dialog needs a failure flag, no zone data yet and loading reported as false; a
            // null loading value therefore keeps the dialog hidden.
            if (it.first && mViewModel.aemZoneLiveData.value.isNull() && mViewModel.getAemZoneL2Loading.value == false) {
                getDisplayError(getString(R.string.go_back_text), { _, _ ->
                    mViewModel.resetZoneFailedLiveData()
                    onTryAgainClicked()
                    fetchZoneData()
                }, { dialog, _ ->
                    mainActivity?.onBackPressed()
                    dialog.dismiss()
                })
            } else {
                com.dornerel.mcommerce.android.util.Utils.dismissAlertDialog()
            }
        }
    }

    fun getAppbar(): AppBarLayout? {
        return appbar
    }

    fun setAppbar(appbar: AppBarLayout?) {
        this.appbar = appbar
    }

    /**
     * Characters removed from the app bar title in onViewCreated.
     */
    companion object {
        var REGEX = "[-,:]"
    }
}
