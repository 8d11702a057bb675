/*
 * Shows a full-height bottom sheet that lists aisle categories and, when given, recipe zones in
 * one scrolling list, and sends a tapped item to the matching screen. The factory methods store
 * the lists in the arguments. onCreate gets the activity-scoped view model, and onCreateView
 * inflates the binding and creates the browse view model. onViewCreated then sets up the sheet
 * behaviour, builds the adapter, fills browseViewModel.dataList and attaches the RecyclerView, in
 * that order because setData and initRecyclerView both need the adapter. The close button, an
 * outside tap and a recipe tap each post isShopByRecipeBottomSheetOpen=false under "requestKey"
 * before dismissing.
 */
package com.gg.uma.feature.browse.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.browse.viewmodel.BrowseViewModel
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetCategoriesV2Binding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Implements OnClick itself so that the adapter's item taps come back to onClick(view, dataModel)
 * below.
 */
class CategoriesV2BottomSheet(
    listener: (OnClick<BaseUiModel>)? = null,
    onCategoryEventListener: OnCategoryEventListener? = null
) : BottomSheetDialogFragment(),
    OnClick<BaseUiModel> {
    /**
     * The lists are kept in the arguments, so the sheet the system recreates after a rotation or a
     * process restore, through the no-argument constructor, shows them again.
     */
    val aisleList: List<AisleUiData>?
        get() = arguments?.getParcelableArrayList<AisleUiData>(ARG_AISLE_LIST)
    /**
     * Null, not empty, when no recipe data was given, because newInstance never writes this key
     * and newInstanceForRecipe skips it for null data; setData and trackSponsoredAdView both
     * depend on that difference.
     */
    val recipeList: List<AEMZoneUiModel>?
        get() = arguments?.getParcelableArrayList<AEMZoneUiModel>(ARG_RECIPE_LIST)

    /**
     * The recreated sheet has lost the caller's listeners, and reports to the fragment that showed
     * it instead.
     */
    @Suppress("UNCHECKED_CAST")
    val listener: (OnClick<BaseUiModel>)? = listener
        get() = field ?: parentFragment as? OnClick<BaseUiModel>
    /**
     * Like listener, the getter runs on every access, so the parentFragment fallback is looked up
     * again each time rather than cached.
     */
    val onCategoryEventListener: OnCategoryEventListener? = onCategoryEventListener
        get() = field ?: parentFragment as? OnCategoryEventListener

    /**
     * Set in onCreate; launchProductView reads shopL2FFEnabled from it to choose between its two
     * navigation paths.
     */
    private lateinit var activityViewModel: MainActivityViewModel
    private lateinit var browseViewModel: BrowseViewModel
    /**
     * Set in onCreateView; onViewCreated needs it for the close button and the list view.
     */
    private lateinit var binding: FragmentBottomSheetCategoriesV2Binding
    /**
     * Built in onViewCreated before setData runs, because setData sets isForRecipeBottomSheet on
     * it.
     */
    lateinit var aisleAdapter: AisleAdapter
    /**
     * Stays null until initRecyclerView runs; until then trackSponsoredAdView returns without
     * reporting.
     */
    var recyclerView: RecyclerView? = null

    /**
     * The JVM name keeps this property's getter from clashing with Fragment.getActivity(); the
     * field is filled in initRecyclerView by casting the host activity, which throws if the host
     * is not a MainActivity.
     */
    @get:JvmName("getActivity_2")
    var activity: MainActivity? = null

    /**
     * Lazy, so the flag is read once per sheet on the first tracking call and keeps that value for
     * the sheet's lifetime.
     */
    private val isShopSponsoredIcon by lazy {
        UtilFeatureFlagRetriever.isShopSponsoredIcon()
    }

    companion object {
        private const val ARG_AISLE_LIST = "aisleList"
        private const val ARG_RECIPE_LIST = "recipeList"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList accepts only that
         * type; with no recipe key the sheet always opens fully expanded.
         */
        @JvmStatic
        fun newInstance(
            aisleData: List<AisleUiData>,
            onCategoryEventListener: OnCategoryEventListener
        ): CategoriesV2BottomSheet =
            CategoriesV2BottomSheet(
                onCategoryEventListener = onCategoryEventListener
            ).apply { arguments = Bundle().apply { putParcelableArrayList(ARG_AISLE_LIST, ArrayList(aisleData)) } }

        /**
         * With null recipeData the arguments bundle stays empty, so both lists read as null and
         * the sheet shows nothing.
         */
        @JvmStatic
        fun newInstanceForRecipe(
            recipeData: List<AEMZoneUiModel>?,
            listener: OnClick<BaseUiModel>,
            onCategoryEventListener: OnCategoryEventListener
        ): CategoriesV2BottomSheet =
            CategoriesV2BottomSheet(
                listener = listener,
                onCategoryEventListener = onCategoryEventListener
            ).apply { arguments = Bundle().apply { recipeData?.let { putParcelableArrayList(ARG_RECIPE_LIST, ArrayList(it)) } } }
    }

    /**
     * The dialog window exists only after the dialog is created, so the outside-tap listener is
     * attached here rather than in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        // touch_outside lives in the dialog window's decor view, outside the fragment's own view
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener {
            // Any listener registered on the parent fragment manager for "requestKey" receives
            // this bundle.
            parentFragmentManager.setFragmentResult(
                "requestKey",
                bundleOf("isShopByRecipeBottomSheetOpen" to false)
            )
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads the style back through theme.
        setStyle(
            STYLE_NORMAL,
            com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme
        )
        // Activity scope lets this sheet share the same MainActivityViewModel with the activity
        // and other fragments.
        activityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                com.dornerel.mcommerce.android.R.layout.fragment_bottom_sheet_categories_v2,
                container,
                false
            )
        // Scoped to this fragment, so each sheet instance gets its own BrowseViewModel built by
        // the factory.
        browseViewModel =
            ViewModelProvider(
                this,
                BrowseViewModel.Factory(
                    AisleRepository(),
                    AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                )
            ).get(BrowseViewModel::class.java)
        binding.viewModel = browseViewModel
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Make the bottom sheet fill the full height of the screen
        val dialog =
            BottomSheetDialog(requireContext(), theme).apply {
                // Runs once the dialog is shown, when the Material container view is in place to
                // resize.
                setOnShowListener { dialog ->
                    val sheet = dialog as BottomSheetDialog
                    val bottomSheetInternal = sheet.findViewById<View>(R.id.design_bottom_sheet)
                    bottomSheetInternal?.let {
                        val layoutParams = it.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        it.layoutParams = layoutParams
                    }
                }
            }
        return dialog
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            behavior.isFitToContents = false
            // expandedOffset takes effect only while isFitToContents is false; it leaves a 56dp
            // gap above the fully expanded sheet.
            behavior.expandedOffset = resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_56_dp).toInt()
            // Half-expanded only for a short, non-empty recipe list
            behavior.state = when {
                // Aisle-only sheets have no recipe key, so they always land here and open fully.
                recipeList.isNullOrEmpty() -> BottomSheetBehavior.STATE_EXPANDED
                // For example, 6 recipes open half-expanded and 7 open fully expanded. The
                // isNullOrEmpty check above has found recipeList in the arguments, so size is safe
                // here.
                recipeList!!.size > 6 -> BottomSheetBehavior.STATE_EXPANDED
                else -> BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }

        binding.close.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "requestKey",
                bundleOf("isShopByRecipeBottomSheetOpen" to false)
            )
            dismiss()
        }

        // The adapter gets the category listener for its own events and this sheet as its click
        // target.
        aisleAdapter =
            AisleAdapter(onCategoryEventListener = onCategoryEventListener).apply {
                setOnClickListener(this@CategoriesV2BottomSheet)
            }
        setData()
        initRecyclerView()
    }

    private fun setData() {
        // Aisles go first and recipes after, so 3 aisles and 2 recipes give 5 rows, rows 0 to 2
        // being aisles. A recipe list that is present but empty still marks the adapter as a
        // recipe sheet.
        val combinedList = mutableListOf<Any>()
        aisleList?.let {
            combinedList.addAll(it)
        }
        recipeList?.let {
            combinedList.addAll(it)
            aisleAdapter.isForRecipeBottomSheet = true
        }
        browseViewModel.dataList = ArrayList(combinedList)
    }

    private fun initRecyclerView() {
        activity = getActivity() as MainActivity?
        recyclerView = binding.rvList
        recyclerView?.apply {
            adapter = aisleAdapter
            // onScrolled fires for each scroll step, so tracking is reported repeatedly while the
            // user scrolls.
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        trackSponsoredAdView()
                    }
                }
            )
        }
        // Reports once for the rows visible before any scroll.
        trackSponsoredAdView()
    }

    fun trackSponsoredAdView() {
        // Reports nothing when the flag is off, the list view is not set yet, or there is no
        // recipe list, so aisle-only sheets never report.
        if (isShopSponsoredIcon) {
            onCategoryEventListener?.onCategoryCarouselViewLoaded(
                recyclerView ?: return,
                recipeList ?: return,
                true
            )
        }
    }

    override fun onClick(
        dataModel: BaseUiModel,
        pos: Int,
        tag: String,
        view: View?
    ) {
        TODO("Not yet implemented")
    }

    override fun onClick(
        view: View,
        dataModel: BaseUiModel?
    ) {
        super.onClick(view, dataModel)
        if (dataModel is AisleUiData) {
            // "buyAgainId" and "saleId" pick special screens, and any other id opens a product
            // list. There the position is the adapter position plus 1, so an aisle at index 2
            // sends selectedPosition 3.
            when (dataModel.aisleId) {
                "buyAgainId" -> launchBuyItAgain()
                "saleId" -> launchSales(dataModel)
                else ->
                    launchProductView(
                        aisleObject = dataModel,
                        aemCtaLinkModel = null,
                        isAisleCtaNavigationEnabled = false,
                        aemZoneAnalytics = null,
                        position = (aisleAdapter.getAisleCategoryObjectPosition(dataModel) + 1)
                    )
            }
        } else if (dataModel is AEMZoneUiModel) {
            // The recipe goes to the caller's listener, or to the parent fragment after
            // recreation; with neither present the tap still closes the sheet.
            listener?.onClick(view, dataModel)
            parentFragmentManager.setFragmentResult(
                "requestKey",
                bundleOf("isShopByRecipeBottomSheetOpen" to false)
            )
            dismiss()
        }
    }

    fun launchBuyItAgain() {
        // The multi-list path leaves the sheet open, while the other path dismisses only after it
        // finds the dashboard.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            activity?.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN)
        } else {
            (parentFragment?.parentFragment?.parentFragment as? DashBoardFragment)?.apply {
                isFromCategoriesBottomSheet = true
                // Static flag set before the tab switch below.
                MyItemsFragment.selectBuyItAgain = true
                AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.nav" to "cta:browse:home|categories:drawer|buy-it-again-sp01"))
                setBottomNavigationViewTab(com.dornerel.mcommerce.android.R.id.myItemsContainerFragment)
                dismiss()
            }
        }
    }

    /**
     * Sales pass the raw adapter position with no +1, and pass the flags that blank selectionarg
     * and hide L3 categories.
     */
    private fun launchSales(dataModel: AisleUiData) {
        launchProductView(
            aisleObject = dataModel,
            aemCtaLinkModel = null,
            isAisleCtaNavigationEnabled = false,
            aemZoneAnalytics = null,
            position = (aisleAdapter.getAisleCategoryObjectPosition(dataModel)),
            isSales = true,
            displayL3ProductCategories = false
        )
    }

    fun launchProductView(
        aisleObject: AisleUiData?,
        aemCtaLinkModel: AEMCTALinkModel?,
        isAisleCtaNavigationEnabled: Boolean,
        aemZoneAnalytics: String?,
        position: Int?,
        isFromDrawer: Boolean? = false,
        isSales: Boolean = false,
        displayL3ProductCategories: Boolean = true
    ) {
        // A null aisle does nothing and leaves the sheet open.
        aisleObject ?: return
        // Starts from the CTA link's bundle when one is given and adds the keys below to it; every
        // caller here passes null, so the bundle starts empty.
        val bundle = aemCtaLinkModel?.getAislesBundle() ?: Bundle()
        bundle.putString("selectionarg", if (isSales) "" else aisleObject.aisleId)
        bundle.putString("selectionarg1", aisleObject.aisleName)
        bundle.putBoolean("isfromaisles", true)
        bundle.putBoolean("isFromCategoriesV2BottomSheet", true)
        position?.let { bundle.putInt("selectedPosition", it) }
        bundle.putBoolean("isFromHomeShopByAisle", isAisleCtaNavigationEnabled)
        bundle.putBoolean("isSalesAisle", isSales)
        bundle.putBoolean("displayL3ProductCategories", displayL3ProductCategories)
        aemZoneAnalytics?.let {
            bundle.putString("AEM_ZONE_ANALYTICS", it)
        }
        // isFromDrawer defaults to false, so IS_FROM_DRAWER is written as false unless a caller
        // passes null on purpose.
        isFromDrawer?.let {
            bundle.putBoolean("IS_FROM_DRAWER", it)
        }
        // With the L2 flag on, the activity view model receives the bundle and action id;
        // otherwise the sheet navigates through the NavController of the view of the current
        // fragment's parent. If that view is missing, nothing navigates and the sheet stays open.
        if (activityViewModel.shopL2FFEnabled) {
            activityViewModel.triggerToLaunchL2(
                bundle,
                com.dornerel.mcommerce.android.R.id.action_browsefragment_v2__bottomsheet_to_product_list_container
            )
            dismiss()
        } else {
            (Utils.getCurrentDisplayingUMAFragment(activity)?.parentFragment?.view)?.let { view ->
                activity?.findNavController(view.id)?.navigate(
                    com.dornerel.mcommerce.android.R.id.action_browsefragment_v2__bottomsheet_to_product_list_container,
                    bundle
                )
                dismiss()
            }
        }
    }
}
