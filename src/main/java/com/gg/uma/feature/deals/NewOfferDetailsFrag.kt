/*
 * Shows the details of one offer passed in the fragment arguments, drawn as a Compose screen. The
 * screen uses a NewOfferDetailsViewModel scoped to this fragment and the MainActivityViewModel
 * scoped to the activity. onCreate reads the offer and builds the view model; onCreateView hands
 * both view models and three callbacks to NewOfferDetailsScreen; onViewCreated fetches the
 * details, starts observing and starts a view timer. Product-list refresh signals from the
 * activity view model become eligible-item refreshes, and the resulting list model is pushed back
 * to the activity view model. The callbacks open a pagination error dialog or a disclaimer bottom
 * sheet.
 */
package com.gg.uma.feature.deals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.gg.uma.ui.compose.deals.NewOfferDetailsScreen
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.NewOfferDetailsViewModel

class NewOfferDetailsFrag : DealsBaseFragment(R.layout.fragment_new_offer_details), DeeplinkProtocol {

    /**
     * Scoped to the activity, so refresh triggers and list sync data are shared with other screens
     * hosted there.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels { MainActivityViewModel.Factory() }

    /**
     * Assigned only in initViewModel when an offer argument exists, yet onCreateView and
     * onViewCreated read it, so the fragment expects a "data_model" argument.
     */
    private lateinit var offerDetailsViewModel: NewOfferDetailsViewModel
    private var offer: OfferObject? = null
    private var composeView: ComposeView? = null

    override fun getPushSection(): String = "magicalPush"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViewModel, which builds nothing when offer is null.
        offer = arguments?.getParcelable("data_model")
        initViewModel()
    }

    /**
     * Sets the page name before the named timer starts, so the metric is tied to the deals detail
     * page.
     */
    private fun startRecording() {
        setCurrentlyVisiblePageName("dealsDetail")
        startTimer(
            "Deal Details View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        composeView = this
        this.setContent {
            // Back press is delegated to the activity, while pagination errors and disclaimer taps
            // come back to this fragment's own dialogs.
            NewOfferDetailsScreen(
                viewModel = offerDetailsViewModel, mainActivityViewModel = mainActivityViewModel,
                onBackPress = { activity?.onBackPressed() },
                onPaginatedCallError = { showPaginationErrorDialog() },
                onDisclaimerLinkClick = { showDisclaimerBottomSheet() }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Details are fetched only when the offer has an id; the id itself is not passed, since
        // the view model already received the offer through its factory.
        offer?.id?.also {
            offerDetailsViewModel.fetchOfferDetails()
        }
        setUpObservers()
        startRecording()
    }

    private fun setUpObservers() {
        observerProductListToBeRefresh()
    }

    private fun observerProductListToBeRefresh() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again on the next onViewCreated.
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            if (it is UpdateProductListState.Success) {
                LogAdapter.debug("new_offer_details", "Inside triggerProductListToBeRefresh callback with UpdateProductListState = Success, productIdList = ${it.productIdList}")
                // A Success whose id list is null or empty triggers no refresh.
                if (!it.productIdList.isNullOrEmpty()) {
                    offerDetailsViewModel.refreshEligibleItemsList(it.productIdList, true) { myListModel ->
                        mainActivityViewModel.updateMyListSyncData(myListModel)
                    }
                }
            } else if (it is UpdateProductListState.Failure) {
                LogAdapter.debug("new_offer_details", "Inside triggerProductListToBeRefresh callback with UpdateProductListState = Failure, productModel = ${it.productModel}")
                // listOfNotNull yields an empty list when the failed product has no id; a product
                // with id "p1" gives ["p1"]. Both branches pass true and forward the resulting
                // list model to the activity view model.
                offerDetailsViewModel.refreshEligibleItemsList(
                    listOfNotNull(it.productModel.id), true
                ) { myListModel ->
                    mainActivityViewModel.updateMyListSyncData(myListModel)
                }
            }
        }
    }

    private fun showPaginationErrorDialog() = showErrorDialog(
        title = getString(R.string.service_problem),
        desc = getString(R.string.clip_error_dialog_desc),
        positiveButton = getString(R.string.ok),
        negativeButton = getString(com.dornerel.andztp.R.string.cancel)
    )

    private fun showDisclaimerBottomSheet() {
        // The cast assumes the host context is an AppCompatActivity; the sheet's HTML body comes
        // from the view model's disclaimerMessage.
        InAppMsgBottomSheetFragmentV2.getInstance().apply {
            arguments = bundleOf(
                "BOTTOM_SHEET_HTML_DESC" to offerDetailsViewModel.disclaimerMessage,
                "BOTTOM_SHEET_SHOW_CLOSE_BTN" to true,
                "BOTTOM_SHEET_HEADER_TITLE_TEXT" to "Disclaimer",
                "BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN" to true, "BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW" to false,
                "BOTTOM_SHEET_SHOULD_SHOW_HEADER_TITLE" to true, "IS_DELI_CLOSING_BOTTOM_SHEET" to true,
                "BOTTOM_SHEET_DESCRIPTION_STYLE" to R.style.NewOfferDetailsDisclaimerDetails
            )
        }.show((context as AppCompatActivity).supportFragmentManager, "InAppMsgBottomSheetFragmentV2")
    }

    private fun initViewModel() {
        offer?.let {
            val factory = NewOfferDetailsViewModel.Factory(it, OfferRepository(),
                MyListRepository(), SelectedStoreRepositoryImpl(requireContext(), UMASystemPreference.getInstance(requireContext().applicationContext)))
            // Keyed to this fragment, so a recreated fragment gets the existing instance and the
            // factory is used only when none exists yet.
            offerDetailsViewModel = ViewModelProvider(this, factory)[NewOfferDetailsViewModel::class.java]
            // Hands the activity view model's parseModel to this view model as its product-model
            // update function.
            offerDetailsViewModel.setUpdateProductModelFunction(mainActivityViewModel::parseModel)
        }
    }
}

/**
 * Same string as the log tag used in the refresh observer.
 */
const val TAG_NEW_OFFER_DETAILS: String = "new_offer_details"
