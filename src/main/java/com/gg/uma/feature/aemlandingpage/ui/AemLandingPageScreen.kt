/*
 * Binds the landing page layout to a fragment-scoped view model that holds the page being shown,
 * its back stack of earlier pages and the anchor link state, while the fragment only wires views
 * and forwards clicks. A zone click pushes the current page, clears the list and fetches the
 * clicked page, and back pops it again. The anchor row and the list stay in step both ways. A
 * scroll listener picks the highlighted anchor from the visible rows, and indexLiveData scrolls
 * the list to the position the view model asks for.
 */
package com.gg.uma.feature.aemlandingpage.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.anchorLinks.AnchorLinkCollection
import com.gg.uma.common.anchorLinks.AnchorLinkHelper
import com.gg.uma.common.anchorLinks.AnchorLinkTagDataModel
import com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAemLandingPageBinding
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel


/**
 * A landing page built from AEM zones (argument "aem_landing_page_data"). Its zones are listed
 * through the layout's binding adapter; a zone that links to another landing page opens it in
 * place, and back returns to the page before it until the stack is empty. Anchor links at the
 * top scroll to the zone they name.
 */
open class AemLandingPageFragment : BaseFragment(R.layout.fragment_aem_landing_page), OnClick<Any>,
    AnchorLinkHelper, ProductListResultsListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    var binding: FragmentAemLandingPageBinding? = null

    /**
     * The factory is built lazily on first access and needs requireContext(), so the view model
     * may only be read once the fragment is attached.
     */
    val aemPageViewModel: AemLandingPageViewModel by viewModels {
        val context = requireContext()
        AemLandingPageViewModel.Factory(
            ClipOfferUseCaseImpl(
                ShoppingListRepository.getInstance(context),
                DealRepositoryImpl(
                    context,
                    UMASystemPreference.getInstance(context),
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase
                ),
                ClipOfferDataMapper()
            ),
            OrderDetailsUseCaseImpl(OrderRepository())
        )
    }

    val mainActivityViewModel: MainActivityViewModel by activityViewModels(
        factoryProducer = AemLandingPageFragmentMainActivityViewModelFactory
    )

    /** The landing page this screen was opened with. */
    val dataModel: AEMZoneUiModel?
        get() = arguments?.getParcelable("aem_landing_page_data")

    /**
     * Null when the host activity is not a MainActivity.
     */
    val productLister
        get() = (activity as? MainActivity)?.productListener

    var trackStateCalled = false
    /**
     * While true, onScrolled leaves the anchor selection alone, so jumps in progress do not
     * overwrite it. It is cleared each time scrolling goes idle.
     */
    var isAutoScrolling = false

    /**
     * The two maps hold the anchor link state that AnchorLinkHelper declares, and both start empty
     * for each fragment instance.
     */
    override val anchorLinkItemWithPositionHashMap: HashMap<String, Pair<Int, Int>> = HashMap()
    override val recyclerViewItemWithPositionHashMap: HashMap<Int, String> = HashMap()

    /**
     * The property getter and this function would both compile to getAemPageViewModel(), so the
     * JVM name is changed to avoid the clash.
     */
    @JvmName("aemPageViewModel")
    fun getAemPageViewModel(): AemLandingPageViewModel = aemPageViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind returns null when the view is not a data binding layout, and then none of the
        // screen is set up.
        val pageBinding = DataBindingUtil.bind<FragmentAemLandingPageBinding>(view) ?: return
        binding = pageBinding
        // Lets LiveData used in layout expressions update only while the view lifecycle is active.
        pageBinding.lifecycleOwner = viewLifecycleOwner
        pageBinding.fragment = this
        pageBinding.activity = activity as? MainActivity
        pageBinding.mainViewModel = mainActivityViewModel
        pageBinding.aemLandingPageViewModel = aemPageViewModel
        pageBinding.aemZoneUiModel = dataModel
        pageBinding.viewAnchorLinks.setContent {
            AnchorLinkCollection(
                anchorTags = aemPageViewModel.anchorLinkDataList,
                scrollToPosition = aemPageViewModel.currentSelectedIndex,
                onAnchorTagClicked = AemLandingPageFragmentAnchorLinkClick(this)
            )
        }
        pageBinding.horizontalProductCardComposeView.setContent {
            AemLandingPageFragmentHorizontalProductCardContent(aemPageViewModel, this, pageBinding)()
        }
        // Keeps the highlighted anchor link in step with what the user scrolls to.
        pageBinding.rvAemLanding.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) isAutoScrolling = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isAutoScrolling) return
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // For example, with rows 3 to 7 visible the helper returns the anchor position to
                // select. NO_POSITION (-1) means the selection stays as it is.
                val selected = highlightAnchorLinkIfEligible(
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition()
                )
                if (selected != RecyclerView.NO_POSITION) aemPageViewModel.updateAnchorLinkDataListSelection(selected)
            }
        })
        // The view model emits a row index when the list must jump to it.
        aemPageViewModel.indexLiveData.observe(viewLifecycleOwner) { index ->
            pageBinding.rvAemLanding.scrollToPosition(index)
        }
        // The page's zones have answered (success or error): the loading row goes.
        aemPageViewModel.apiProgressLiveData.observe(viewLifecycleOwner) { progress ->
            if (progress.status != Status.LOADING) aemPageViewModel.removeProgressBar()
        }
        // The view model outlives the view, so a recreated view does not refetch and lose a page
        // that was opened in place. The fetch only runs while the view model has no screen loaded.
        if (!aemPageViewModel.screenLoaded) {
            // The page is set before the fetch, in the same order handleCommonCTALinkTypeClick
            // uses.
            aemPageViewModel.aemZoneUiModel = dataModel
            aemPageViewModel.fetchZoneData(1)
        }
    }

    /**
     * Only AEMZoneUiModel clicks act, and any other item type is ignored.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        (dataModel as? AEMZoneUiModel)?.let { handleCommonCTALinkTypeClick(it) }
    }

    /**
     * The toolbar's cart and search icons.
     */
    override fun onClick(view: View, dataModel: Any?) {
        // Without a MainActivity host the icons do nothing.
        val mainActivity = activity as? MainActivity ?: return
        when (view.id) {
            // Each icon has two ids, and either one opens the same screen.
            R.id.img_cart, R.id.imgCartLandingPage -> mainActivity.launchCartFragment(false)
            R.id.img_search, R.id.imgSearchLandingPage -> mainActivity.launchSearchFragment(Bundle())
        }
    }

    /**
     * Opens the landing page a zone links to in place of the current one; the current page is
     * kept on the back stack.
     */
    fun handleCommonCTALinkTypeClick(clickedModel: AEMZoneUiModel?) {
        clickedModel ?: return
        // The current page is pushed before it is replaced, so popBackState can bring it back.
        aemPageViewModel.addDataToBackStack(aemPageViewModel.aemZoneUiModel, clickedModel)
        // Clears the shown zones and adds a progress row, which the apiProgressLiveData observer
        // removes once the fetch stops loading.
        aemPageViewModel.removeZoneDataFromList(showProgress = true)
        aemPageViewModel.aemZoneUiModel = clickedModel
        aemPageViewModel.fetchZoneData(1)
    }

    /**
     * Back goes to the landing page this one was opened from, or leaves the screen.
     */
    fun navigateToPreviousScreen(isBackPressed: Boolean) {
        // A non-empty stack pops one page even when isBackPressed is false. With an empty stack
        // and false, nothing happens.
        if (aemPageViewModel.backStack.isNotEmpty()) {
            aemPageViewModel.popBackState()
        } else if (isBackPressed) {
            findNavController().navigateUp()
        }
    }

    fun triggerAnalyticsForAnchorLinks(anchorLinkTagDataModel: AnchorLinkTagDataModel, position: Int) {
        // The action name falls back to the title when the zone has no analytics name. NAV reads,
        // for example, "deals:2" for anchor link "deals" at position 2.
        AdobeAnalytics.trackAction(
            anchorLinkTagDataModel.aemZoneAnalytics ?: anchorLinkTagDataModel.title,
            hashMapOf<DataKeys, Any?>(DataKeys.NAV to "${anchorLinkTagDataModel.anchorLink}:$position")
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Recipe cards of the landing page open the meal recipe through the page's view model.
    fun navigateToMealRecipeDeepLink(
        url: String,
        analyticsData: HashMap<DataKeys, String>? = null,
    ) {
        // Forwards to the view model, which handles the recipe link and its analytics.
        aemPageViewModel.navigateToMealRecipeDeepLink(url, analyticsData)
    }

    // True when the page shows a marketplace seller's zones.
    fun isForMarketPlace(): Boolean = aemPageViewModel.forMkpSeller.value == true
}
