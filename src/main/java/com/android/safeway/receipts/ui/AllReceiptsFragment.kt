/*
 * Shows the user's receipts in a list, lets them narrow it by source through a toolbar dialog, and
 * reloads it on resume, renewing the access token first when it has expired. onCreateView builds
 * the binding and view model, shows the toolbar filter icon and registers a back stack listener.
 * initUI then wires view model events to navigation and the progress dialog. Each receiptsData
 * emission is copied into the receipts field, which filterReceipt narrows and passes to the
 * adapter. toolbarTitle is shared between filterReceipt, which sets it, and the back stack
 * listener, which reads it to restore the toolbar text.
 */
package com.android.safeway.receipts.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.logVerbose
import com.android.safeway.receipts.R
import com.android.safeway.receipts.adapter.ReceiptsAdapter
import com.android.safeway.receipts.databinding.ReceiptsListFragmentBinding
import com.android.safeway.receipts.model.Receipt
import com.android.safeway.receipts.util.DigitalReceiptMigration
import com.android.safeway.receipts.util.HyperlinkTextSpan
import com.android.safeway.receipts.util.ReceiptAnalyticsHelper
import com.android.safeway.receipts.util.ReceiptLogger
import com.android.safeway.receipts.util.Utils
import com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

class AllReceiptsFragment : BaseFragment() {
    private val tagName = "AllReceiptsFragment"
    lateinit var binding: ReceiptsListFragmentBinding
    lateinit var viewModel: GetAllReceiptsViewModel
    /**
     * Unfiltered copy of the latest receiptsData emission; filterReceipt always reads from here,
     * so switching from one filter to another starts from the full list rather than from the
     * adapter's current subset.
     */
    val receipts: MutableList<Receipt> = mutableListOf<Receipt>()
    /**
     * Holds one of the TITLE_ keys, not display text; the back stack listener maps the key to a
     * string resource when the toolbar is restored.
     */
    private lateinit var toolbarTitle: String
    /**
     * Kept so onDestroyView can remove the exact instance that was added; each view creation
     * registers a new listener that captures that view's customView.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    companion object {
        private const val TITLE_RECEIPT = "receipt"
        private const val TITLE_INSTORE_FILTER = "instoreFilter"
        private const val TITLE_ECOM_FILTER = "ecomFilter"
        private const val SOURCE_ECOM = "ECOM"
        private const val SOURCE_INSTORE = "INSTORE"
    }

    /**
     * Sets the default key so the listener shows the plain receipts title until a filter has been
     * chosen.
     */
    init {
        toolbarTitle = TITLE_RECEIPT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.receipts_list_fragment, container, false)
        binding.lifecycleOwner = this
        // The provider is scoped to this fragment, so the same view model instance is returned
        // again when the view is recreated while the fragment lives.
        viewModel = ViewModelProvider(this, GetAllReceiptsViewModel.Factory(receiptsActivity.settings, receiptsActivity.application))[GetAllReceiptsViewModel::class.java]
        // The custom view may be null, in which case the safe calls below make the icon setup and
        // the listener's title update do nothing.
        val customView = (activity as ReceiptsActivity).supportActionBar?.customView
        customView?.findViewById<ImageView>(R.id.imgFilter)?.visibility = View.VISIBLE
        customView?.findViewById<ImageView>(R.id.imgFilter)?.setOnClickListener {
            showFilterOption()
        }
        initUI()
        // Fires on every back stack change but acts only when the stack is empty, i.e. when this
        // list is the top screen again; it re-shows the filter icon and retitles the toolbar from
        // toolbarTitle, so a filter chosen earlier is still named after returning.
        val listener = FragmentManager.OnBackStackChangedListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount == 0) {
                customView?.findViewById<ImageView>(R.id.imgFilter)?.visibility = View.VISIBLE
                val txtTitle = customView?.findViewById<TextView>(R.id.txtTitle)
                txtTitle?.text = when (toolbarTitle) {
                    TITLE_INSTORE_FILTER -> getString(R.string.receipts_instore_title)
                    TITLE_ECOM_FILTER -> getString(R.string.receipts_delivery_dug_title)
                    else -> getString(R.string.receipts_receipts)
                }
            }
        }
        backStackListener = listener
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(listener)

        // Set before tracking so the analytics call below receives true for isNavFromWallet.
        receiptsActivity.isNavigationFromWallet = true
        ReceiptAnalyticsHelper.track(receiptsSettings = receiptsActivity.settings, newEvsPath = "cta:wallet|receipts-and-more|view-all-receipts",
                isNavFromWallet = receiptsActivity.isNavigationFromWallet)
        return binding.root
    }

    private fun initUI() {
        binding.viewModel = viewModel

        binding.rvReceipts.adapter =   viewModel.adapter
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                // Opens details with the transactionId and receiptSource held by the view model at
                // the moment the event is observed; other event values are ignored.
                GetAllReceiptsViewModel.CALLBACK.ITEM_CLICKED -> loadReceiptDetailsFragment(viewModel.transactionId, viewModel.receiptSource)
                GetAllReceiptsViewModel.CALLBACK.SHOW_PROGRESS -> Utils.showProgressDialog(receiptsActivity)
                GetAllReceiptsViewModel.CALLBACK.HIDE_PROGRESS -> Utils.dismissProgressDialog()
                else -> {}
            }
        }

        // Replaces the contents of receipts in place; it neither touches the adapter nor re-runs
        // filterReceipt, so the active filter is not reapplied to new data.
        viewModel.receiptsData.observe(viewLifecycleOwner, { data ->
            receipts.clear()
            receipts.addAll(data)
        })
        binding.digitalReceiptMigrationView.setContent {
            DigitalReceiptMigrationCardView()
        }
    }

    /**
     * Index order matches the dialog items in showFilterOption: 0 is all, 1 is in-store, and any
     * other value falls to the delivery branch.
     */
    private fun filterReceipt(selectedItem: Int) {
        val txtTitle = (activity as? ReceiptsActivity)?.supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)
        // Example: for sources "ECOM", "instore" and "Ecom", choice 1 keeps only "instore" and
        // choice 2 keeps "ECOM" and "Ecom", because both comparisons ignore case.
        val list: List<Receipt> = when (selectedItem) {
            0 -> {
                txtTitle?.text = getString(R.string.receipts_receipts)
                toolbarTitle = TITLE_RECEIPT
                receipts
            }
            1 -> {
                toolbarTitle = TITLE_INSTORE_FILTER
                txtTitle?.text = getString(R.string.receipts_instore_title)
                // In-store keeps every receipt whose source is not "ECOM", ignoring case, so any
                // other source value also lands here.
                receipts.filter { r -> !r.source.equals(SOURCE_ECOM, ignoreCase = true) }
            }
            else -> {
                txtTitle?.text = getString(R.string.receipts_delivery_dug_title)
                toolbarTitle = TITLE_ECOM_FILTER
                receipts.filter { r -> r.source.equals(SOURCE_ECOM, ignoreCase = true) }
            }
        }
        // The error layout appears for any empty result, including choice 0 when no receipts have
        // loaded yet.
        if (list.isEmpty()) {
            binding.lytError.visibility = View.VISIBLE
        } else {
            binding.lytError.visibility = View.GONE
        }
        (binding.rvReceipts.adapter as? ReceiptsAdapter)?.setReceipts(list)
        (binding.rvReceipts.adapter as? ReceiptsAdapter)?.notifyDataSetChanged()
    }

    private fun showFilterOption() {
        var selectedItem = 0
        val items = arrayOf<CharSequence>(
                getString(R.string.receipts_all),
                getString(R.string.receipts_instore),
                getString(R.string.receipts_delivery_dug)
        )
        val receiptsBuilder = AlertDialog.Builder(context)
        receiptsBuilder.setTitle(getString(R.string.receipts_filter_title))
        // A checked index of -1 preselects no option, so the dialog never marks the filter in use;
        // a tap dismisses the dialog and applies the chosen index at once.
        receiptsBuilder.setSingleChoiceItems(items, -1) { dialogInterface, element ->
            selectedItem = element
            dialogInterface.dismiss()
            filterReceipt(selectedItem)
        }

        receiptsBuilder.create()
        receiptsBuilder.show()
    }

    /**
     * Offline, only a message is shown and nothing is fetched. Online with a valid token, receipts
     * are fetched directly; with an expired token, the fetch waits for the renewal result below.
     */
    override fun onResume() {
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                if (Utils.isTokenExpired(receiptsActivity.settings.accessToken)) {
                    // Renew the access token before loading the receipts
                    val oktaPreferences = OktaPreferences(it)
                    // The stored refresh token is copied into the Okta preferences before the
                    // repository is created, so the renewal call can use it.
                    oktaPreferences.refreshToken = receiptsActivity.settings.refreshToken
                    Utils.showProgressDialog(it)
                    val nimbus = TokenRepository(it)
                    // A client map is passed for every app name except "ztp", which passes null.
                    nimbus.fetchAccessToken(true, if (receiptsActivity.settings.appName != "ztp") Utils.getClientMap(receiptsActivity.settings.environment, OktaMfaPreferences(it).isOktaMfaUser) else null)
                    // Observation is bound to the binding's lifecycle owner, which was set to this
                    // fragment in onCreateView, not to the view lifecycle.
                    binding.lifecycleOwner?.let { owner ->
                        nimbus.liveData.observe(owner, { renewTokenAPIResponse ->
                            when (renewTokenAPIResponse.status) {
                                DataWrapper.STATUS.SUCCESS -> {
                                    // The renewed raw token is saved to settings before
                                    // fetchAllReceipts runs, so the fetch reads the new value; the
                                    // progress dialog is not dismissed on this path.
                                    receiptsActivity.settings.accessToken = renewTokenAPIResponse.data?.rawValue ?: ""
                                    viewModel.fetchAllReceipts()
                                }
                                else -> {
                                    // On any non-success status the progress dialog is closed, the
                                    // failure is logged twice, and the user sees an error message;
                                    // no fetch is made.
                                    Utils.dismissProgressDialog()
                                    logVerbose(tagName, "Refresh Access Token Failed - ${renewTokenAPIResponse.message}", true)
                                    ReceiptLogger.debug(
                                            "AllReceiptsFragment",
                                            "Refresh Access Token Failed \n Response Message: ${renewTokenAPIResponse.message}"
                                    )
                                    Utils.showMessage(receiptsActivity, "", getString(R.string.receipts_token_refresh_failed), true)
                                }
                            }
                        })
                    }
                } else {
                    viewModel.fetchAllReceipts()
                }
            } else {
                Utils.showMessage(receiptsActivity, getString(R.string.auth_network_problem), getString(R.string.auth_no_internet_connection), true)
            }
        }
        super.onResume()
    }

    override fun onDestroyView() {
        backStackListener?.let { requireActivity().supportFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Refetches whenever the fragment is shown again through show or hide, without the network and
     * token checks that onResume performs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            viewModel.fetchAllReceipts()
        }
    }

    @Composable
    private fun DigitalReceiptMigrationCardView() {
        Card(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp), shape = RoundedCornerShape(PDSGlobal.space200),backgroundColor = colorResource(id = R.color.receipts_migration_background_gray)){
        Column(modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                PDSText(text = stringResource(id = R.string.receipts_migration_title), color = TextToken.Color.NeutralHigh,
                        size = TextToken.Size.XLarge, fontWeight = TextToken.Weight.SemiBold)
                Spacer(modifier = Modifier.height(8.dp))
                // Tapping the link finishes the activity first, then calls navigateToOrderHistory
                // on the migration listener if one is set.
                HyperlinkTextSpan(stringResource(id = R.string.recipts_migration_body), stringResource(id = R.string.receipts_migration_click_text), onSpannableTextClick = {
                    activity?.finish()
                    DigitalReceiptMigration.callbackListener?.navigateToOrderHistory()
                })
                }
            }
    }

}
