package com.gg.uma.feature.loyaltyhub.deals.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModelFactory
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDealsEventsTabBinding

/**
 * The events tab of the deals screen. It loads the store's event deals when its view is created,
 * again on pull-to-refresh and when the error dialog asks to try again. The layout's bindings draw
 * the list, the loading state and the empty state from [EventsViewModel].
 */
class DealsEventsFragment : DealsBaseFragment(R.layout.fragment_deals_events_tab) {

    private var binding: FragmentDealsEventsTabBinding? = null
    private lateinit var eventsViewModel: EventsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventsViewModel =
            ViewModelProvider(this, EventsViewModelFactory(requireContext()))[EventsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = eventsViewModel
            it.listener = eventsViewModel
            setIconForSwipeRefresh(it.swipeRefreshEvents)
            it.swipeRefreshEvents.setOnRefreshListener {
                // The list shows its own loading state, so the system spinner is hidden at once.
                it.swipeRefreshEvents.isRefreshing = false
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    eventsViewModel.getEventDealsData(forceRefresh = true)
                } else {
                    showErrorAlertDialog(getString(R.string.internet_not_enabled))
                }
            }
        }
        eventsViewModel.getEventDealsData()
    }

    override fun reloadData() {
        eventsViewModel.getEventDealsData(forceRefresh = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
