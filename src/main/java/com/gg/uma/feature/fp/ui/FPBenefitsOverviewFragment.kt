/*
 * Shows a carousel of benefit items, built from a Benefits object and a returning-customer flag
 * passed in the fragment arguments. The view models are created in onCreate, before onViewCreated
 * binds the layout to the fragment-scoped one. onViewCreated then gives it the benefits and
 * observes two of its LiveData streams: an item list that fills the RecyclerView, and navigation
 * events, of which only the web view destination is followed. A load timer starts just before the
 * benefits are handed over and stops whenever the list observer runs.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import android.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.viewmodel.FPBenefitsOverviewViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.feature.member.adapter.MemberFPUnSubbedAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBenifitsOverviewBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class FPBenefitsOverviewFragment :
    BaseFragment(R.layout.fragment_fp_benifits_overview) {

    /**
     * Set in onViewCreated; the observer and the toolbar setup reach views only through safe
     * calls, so a null binding skips them.
     */
    private var binding: FragmentFpBenifitsOverviewBinding? = null
    private var benefits: Benefits? = null
    /**
     * Assigned only inside initViewModel's context check; onViewCreated reads it unconditionally,
     * so that check must pass in onCreate.
     */
    private lateinit var fpBenefitsOverviewViewModel: FPBenefitsOverviewViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        requireActivity().setFPStatusBarColor(true, false)

    }

    /**
     * The benefits view model is scoped to this fragment and built by the factory, while
     * MainActivityViewModel is taken from the activity so it is shared with other screens.
     */
    private fun initViewModel() {
        context?.let {
            val factory = FPViewModelFactory(requireContext())
            fpBenefitsOverviewViewModel =
                ViewModelProvider(
                    this, factory)[FPBenefitsOverviewViewModel::class.java]

             mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFpBenifitsOverviewBinding.bind(view)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = fpBenefitsOverviewViewModel
            it.listener = fpBenefitsOverviewViewModel
            setUpToolBar(it.toolbarFp)
        }
        // Missing keys leave benefits null and keep the view model's own returningCustomer value;
        // newInstance always writes both keys, even when benefits is null.
        if (arguments != null) {
            if (requireArguments().containsKey(BENEFITS)) {
                benefits = requireArguments().getSerializable(BENEFITS) as Benefits?
            }
            if (requireArguments().containsKey(RETURNING_CUSTOMER)) {
                fpBenefitsOverviewViewModel.returningCustomer = requireArguments().getBoolean(RETURNING_CUSTOMER, false)
            }
        }
        // Started before setBenefitsForFPUnsubbed so the metric spans the whole path until the
        // list observer first fires.
        fpBenefitsLoadingTimer(true)
        fpBenefitsOverviewViewModel.setBenefitsForFPUnsubbed(benefits)
        setObserver()
    }

    private fun setObserver() {
        fpBenefitsOverviewViewModel.freshUnsubbedBenefitsItemList.observe(
            viewLifecycleOwner, mfpUnsubbedBenefitsItemListObserver
        )

        val screenNavigationLiveDataObserver =
            fpBenefitsOverviewViewModel.screenNavigationLiveDataObserver
        // Every other navigation action emitted here is ignored by this fragment.
        screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            if (screenNavigation.screenNavigationAction == R.id.umaWebview) {

                view?.let {
                    Navigation.findNavController(it).navigate(
                        screenNavigation.screenNavigationAction,
                        screenNavigation.extraData
                    )
                }

            }

        }
    }

    private fun setUpToolBar(toolbarFP: Toolbar) {
        toolbarFP.setNavigationOnClickListener {
            (activity as? MainActivity)?.onBackPressed()
        }
    }

    // Reuses the carousel adapter when present, otherwise creates it on the first non-empty list
    private val mfpUnsubbedBenefitsItemListObserver =
        Observer<List<BaseUiModel>> { freshUnsubbedBenefitsItemList ->
            val mFPSubbedAdapter =
                binding?.rvFPBenefitsCarousel?.adapter as? MemberFPUnSubbedAdapter
            // An existing adapter gets only non-empty lists, so an empty emission keeps the items
            // already shown.
            if (mFPSubbedAdapter != null) {
                if (freshUnsubbedBenefitsItemList.isNotEmpty()) {
                    mFPSubbedAdapter.submitList(freshUnsubbedBenefitsItemList)
                }
            } else {
                // The adapter is created lazily on the first non-empty list; until then the
                // RecyclerView has none, and the notify call below does nothing.
                if (freshUnsubbedBenefitsItemList.isNotEmpty()) {
                        val fpSubbedAdapter = MemberFPUnSubbedAdapter(
                            fpBenefitsOverviewViewModel as OnClick<BaseUiModel>,
                            mainActivityViewModel = mainActivityViewModel
                        )
                        fpSubbedAdapter.submitList(freshUnsubbedBenefitsItemList)
                        binding?.rvFPBenefitsCarousel?.adapter = fpSubbedAdapter
                    }

                binding?.rvFPBenefitsCarousel?.adapter?.notifyDataSetChanged()
            }
            // Runs on every emission, empty ones included, so the timer is stopped even when no
            // adapter was attached.
            fpBenefitsLoadingTimer(false)
        }

    /**
     * True starts and false stops the same named metric, so the two calls must pair up.
     */
    private fun fpBenefitsLoadingTimer(isFirsttime: Boolean) {
        if (isFirsttime) {
            startTimer("FPContextualMessagingBenefits View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        } else {
            stopTimer("FPContextualMessagingBenefits View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
    }

    companion object {

        val TAG = "FPBenefitsOverviewFragment"
        const val FLOW_ARG = "FLOW_ARG"
        const val BENEFITS = "BENEFITS"
        const val RETURNING_CUSTOMER = "RETURNING_CUSTOMER"

        /**
         * JvmOverloads lets Java callers omit trailing arguments; flow is stored only when
         * non-null, while the other two keys are always written.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            flow: String? = null,
            benefits: Benefits? = null,
            returningCustomer: Boolean = false
        ): FPBenefitsOverviewFragment {
            return FPBenefitsOverviewFragment().apply {
                arguments = Bundle().apply {
                    flow?.let { putString(FLOW_ARG, flow) }
                    putSerializable(BENEFITS, benefits)
                    putBoolean(RETURNING_CUSTOMER, returningCustomer)
                }
            }
        }
    }
}
