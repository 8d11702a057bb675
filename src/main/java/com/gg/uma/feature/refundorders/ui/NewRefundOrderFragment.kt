/*
 * Shows the user's refundable orders and routes a tap either to a block dialog or to the refund
 * details screen. The fragment creates its RefundOrdersViewModel in onCreate and binds it to the
 * layout in onViewCreated. It then observes row clicks, starts a fetch, and fetches again whenever
 * it is unhidden. The view model must exist before onViewCreated, because both the binding and the
 * observers read it.
 */
package com.gg.uma.feature.refundorders.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.extension.showRefundBlockDialog
import com.gg.uma.feature.refundorderdetails.ui.NewRefundOrderDetailsFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRefundOrderBinding
import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel

class NewRefundOrderFragment : BaseFragment() {

    private lateinit var refundOrdersViewModel: RefundOrdersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_refund_order, container, false)
    }

    override fun initViews(view: View) {
        super.initViews(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel(){
        // The view model is scoped to this fragment, so the binding and the observers share one
        // instance.
        refundOrdersViewModel = ViewModelProvider(
            this, RefundOrdersViewModel.Factory(OrderRepository())
        )[RefundOrdersViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<FragmentRefundOrderBinding>(view)?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = refundOrdersViewModel
            tbRefundOrder.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            tbRefundOrder.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            // A header model, tagged with the header layout id as its uiType, is set before the
            // first fetch starts.
            refundOrdersViewModel.headerView = RefundOrder(uiType = R.layout.refund_order_header)
        }
        initViews(view)
        initObservers()
        refundOrdersViewModel.fetchRefundOrders()
    }

    private fun initObservers(){
        refundOrdersViewModel.onRefundItemClicked.observe(viewLifecycleOwner){
            val refundOrder = it
            // A null scheduleAndSave counts as false, so an order is blocked for this reason only
            // when it is explicitly marked and the flag is on.
            val shouldBlockRefundsForSNS =
                UtilFeatureFlagRetriever.isDisableRefundForSNSEnabled() && (refundOrder.scheduleAndSave == true)
            // PayPal is matched case-insensitively, so a cardType of "paypal" with the flag off
            // still opens the dialog, passing false as the SNS argument.
            if ("PayPal".equals(refundOrder.cardType, ignoreCase = true) || shouldBlockRefundsForSNS) {
                showRefundBlockDialog(shouldBlockRefundsForSNS)
            } else {
                addFragment(NewRefundOrderDetailsFragment.newInstance(it), "refundorderdetails", "refundorder")
            }

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (activity as? MainActivity)?.showBottomNavigationBar(true)
            // The list is fetched again each time the fragment becomes visible, so it does not
            // stay stale.
            refundOrdersViewModel.fetchRefundOrders()
        }
    }


    companion object {

        const val FLOW_ARG = "FLOW_ARG"

        @JvmStatic
        fun newInstance(flow: String? = null) = NewRefundOrderFragment().apply {
            val args = Bundle()
            // The arguments bundle is always set, but FLOW_ARG is present only when a flow is
            // given.
            flow?.let {
                args.putString(FLOW_ARG, it)
            }
            arguments = args
        }
    }
}
