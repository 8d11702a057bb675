/*
 * Shows the user's online order history as a paged list that is loaded through
 * OrderHistoryV3ViewModel. Loads start on resume, when the fragment is unhidden, on
 * pull-to-refresh, and when the list settles with its last row visible. A
 * PurchaseHistoryTabsViewModel scoped to the parent fragment carries shared tab state between
 * fragments: the refresh flag, the PHT flow flag and the loaded orders. Each result arrives
 * through isApiSuccess, which re-enables swipe refresh and either shares the orders or opens an
 * error dialog. Observers use viewLifecycleOwner, and binding is nulled in onDestroyView, so later
 * view access goes through null-safe calls.
 */
package com.gg.uma.feature.orderhistory.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.extension.isLastItemVisible
import com.gg.uma.feature.orderhistory.viewmodel.OrderHistoryApiCallType
import com.gg.uma.feature.orderhistory.viewmodel.OrderHistoryV3ViewModel
import com.gg.uma.feature.orderhistory.viewmodel.OrderHistoryV3ViewModelFactory
import com.gg.uma.feature.orderhistory.viewmodel.PurchaseHistoryTabsViewModel
import com.gg.uma.feature.orderhistory.viewmodel.PurchaseHistoryTabsViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.OrderHistoryV3FragmentBinding
import com.dornerel.mcommerce.android.util.isNull
import kotlin.jvm.JvmStatic

/**
 * The optional onClick is only kept by the constructor; newInstance is the factory that supplies
 * one.
 */
class OrderHistoryV3Fragment(private val onClick: OnClick<Any>? = null) : BaseFragment(R.layout.order_history_v3_fragment) {
    private var binding: OrderHistoryV3FragmentBinding? = null
    //  This boolean flag is check which shows user directly from deeplink
    var fromDeeplink: Boolean = false
    /**
     * The view model is scoped to this fragment and built lazily without synchronization, so it is
     * created on first access from a single thread.
     */
    private val orderHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, OrderHistoryV3ViewModelFactory())[OrderHistoryV3ViewModel::class.java]
    }
    /**
     * The owner is the parent fragment when it exists and is added, so sibling tabs share one
     * instance; otherwise this fragment owns a private one.
     */
    private val purchaseHistoryViewModel : PurchaseHistoryTabsViewModel by viewModels(
        ownerProducer = {
            parentFragment?.let {
                if (it.isAdded && !isNull(it)) it else null
            } ?: this
        },
        factoryProducer = { PurchaseHistoryTabsViewModelFactory() }
    )

    companion object {
        @JvmStatic
        fun newInstance(onClick: OnClick<Any>): OrderHistoryV3Fragment {
            return OrderHistoryV3Fragment(onClick)
        }
    }

    /**
     * Coming back from hidden resets the empty view and reloads the first page; analytics fire
     * only if the fragment is also visible and resumed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            orderHistoryViewModel.showEmptyView.set(false)
            orderHistoryViewModel.fetchOrderHistory(OrderHistoryApiCallType.INITIAL, false)
            if (this.isVisible && this.isResumed) {
                orderHistoryViewModel.fireOnlineScreenLoadAnalytics()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        // The parent's PHT flag is copied into the view model before the observers attach, and it
        // is copied again into isInPHFlow further down.
        orderHistoryViewModel.isPHTFlow = purchaseHistoryViewModel.isPHTFlow
        binding?.apply {
            // With the new account tab enabled the hosting screen is expected to own navigation,
            // so this toolbar is removed.
            if (orderHistoryViewModel.isNewAccountTabEnabled()) {
                tbOrderHistoryV3.visibility = View.GONE
            }
            lifecycleOwner = viewLifecycleOwner
            viewModel = orderHistoryViewModel
            tbOrderHistoryV3.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            tbOrderHistoryV3.setNavigationOnClickListener { requireActivity().onBackPressed() }
            setIconForSwipeRefresh(swipeRefreshLayout)
            // Pull-to-refresh stays off until the isApiSuccess observer re-enables it, so no pull
            // can start while the first load runs.
            swipeRefreshLayout.isEnabled = false
            swipeRefreshLayout.setOnRefreshListener {
                // The native spinner is dropped and refresh disabled at once, and the view model's
                // pull-to-refresh view shows progress until the result arrives.
                swipeRefreshLayout.isRefreshing = false
                swipeRefreshLayout.isEnabled = false
                orderHistoryViewModel.showPullToRefreshView.set(true)
                orderHistoryViewModel.fetchOrderHistory(OrderHistoryApiCallType.PULL_TO_REFRESH, false)
            }
            orderHistoryItems.apply {
                val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
                addItemDecoration(divider)
                addOnScrollListener(recyclerViewOnScrollListener)
            }
        }
        // Missing arguments default to false.
        fromDeeplink = arguments?.getBoolean("ARG_IS_FROM_DEEPLINK") ?: false
        orderHistoryViewModel.isInPHFlow = purchaseHistoryViewModel.isPHTFlow
        addObservers()
        setUpNavigationObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is a fragment-level field, so it is detached here before the binding
        // reference is dropped.
        binding?.orderHistoryItems?.removeOnScrollListener(recyclerViewOnScrollListener)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // With the new tab enabled, a reload happens only when the shared flag asks for one, for
        // example after a failure set it below; otherwise every resume reloads the first page.
        if(orderHistoryViewModel.isNewAccountTabEnabled()){
            if(purchaseHistoryViewModel.shouldRefreshOnlineTabs){
                orderHistoryViewModel.showEmptyView.set(true)
                purchaseHistoryViewModel.setTimer()
                orderHistoryViewModel.fetchOrderHistory(OrderHistoryApiCallType.INITIAL, false)
            }
        }else{
            orderHistoryViewModel.fetchOrderHistory(OrderHistoryApiCallType.INITIAL, false)
        }
        
        if (this.isVisible) {
            orderHistoryViewModel.fireOnlineScreenLoadAnalytics()
        }
    }

    private fun addObservers() {
        // Clearing first keeps a recreated view from stacking a second observer on the same
        // LiveData.
        orderHistoryViewModel.isApiSuccess.removeObservers(viewLifecycleOwner)
        orderHistoryViewModel.isApiSuccess.observe(viewLifecycleOwner) { success ->
            binding?.swipeRefreshLayout?.apply {
                isEnabled = true
                isRefreshing = false
            }
            // A failure marks the shared tabs for refresh so the next resume retries; a success
            // hands the loaded orders to the shared view model.
            if (!success) {
                if(orderHistoryViewModel.isNewAccountTabEnabled()){
                    purchaseHistoryViewModel.shouldRefreshOnlineTabs = true
                }
                showApiErrorAlertDialog()
            }else{
                if(orderHistoryViewModel.isNewAccountTabEnabled()){
                    purchaseHistoryViewModel.setOnlineOrderHistory(orderHistoryViewModel.orders)
                }
            }
        }
        if (orderHistoryViewModel.isNewAccountTabEnabled()) {
            purchaseHistoryViewModel.showOrderHistoryUiLiveData.observe(viewLifecycleOwner) { showUI ->
                if (showUI) {
                    orderHistoryViewModel.showEmptyView.set(false)
                }
            }
        }
    }

    private fun setUpNavigationObserver() {
        orderHistoryViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->

            view?.run {
                // Only navigation to the order detail destination is acted on; any other action is
                // ignored.
                if (navigation.screenNavigationAction == R.id.orderDetailContainer) {
                    Navigation.findNavController(this).navigate(navigation.screenNavigationAction, navigation.extraData)
                }
            }
        }
    }

    private fun showApiErrorAlertDialog() {
        // The view model returns a triple. Its first two values go to displayError, and the third
        // decides whether a retry button is offered that repeats the last apiCallType.
        val serviceProblemMessage = orderHistoryViewModel.getOSSErrorMessageDetails(
            getPopUpErrorString(getString(R.string.pp_service_problem_message), orderHistoryViewModel.orderHistoryErrorResponse?.errorCode)
        )
        serviceProblemMessage?.run {
            displayError(
                first,
                second,
                if (third) {
                    { _, _ -> orderHistoryViewModel.fetchOrderHistory(orderHistoryViewModel.apiCallType, false) }
                } else {
                    null
                }, { dialog, _ ->
                    dialog.dismiss()
                    // If nothing has reached the list yet, dismissing also leaves the screen
                    // instead of showing an empty page.
                    if (!orderHistoryViewModel.isDataLoadedToUi) {
                        goBackToPreviousScreen()
                    }
                }, Gravity.CENTER
            )
        }
    }

    /**
     * Does nothing unless the parent is a HomeContainerFragment.
     */
    private fun goBackToPreviousScreen() {
        (parentFragment as? HomeContainerFragment)?.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // The empty view is reset so it is not left showing when the fragment returns.
        orderHistoryViewModel.showEmptyView.set(false)
    }

    /***
     *  Loads the next page of orders once the last item becomes visible
     ***/
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check runs on each scroll-state change rather than on each scroll offset,
                // and it requests the next page through LOAD_MORE.
                if (recyclerView.isLastItemVisible(recyclerView.layoutManager)) {
                    orderHistoryViewModel.fetchOrderHistory(OrderHistoryApiCallType.LOAD_MORE, false)
                }
            }
        }
}
