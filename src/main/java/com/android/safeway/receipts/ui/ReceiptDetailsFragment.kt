/*
 * Shows the details of one receipt. The transaction id, optional points-history parameters and
 * source come from the fragment arguments, and the data is loaded through ReceiptDetailsViewModel.
 * Before loading, the fragment checks that the network is available and renews an expired access
 * token. The fragment then reacts to view-model events by scrolling, dialing support numbers,
 * toggling the progress dialog or revealing the barcode. It also keeps the action bar title
 * correct when the back stack returns to this screen, and removes that listener when its view is
 * destroyed.
 */
package com.android.safeway.receipts.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.logVerbose
import com.android.safeway.receipts.R
import com.android.safeway.receipts.databinding.ReceiptDetailsFragmentBinding
import com.android.safeway.receipts.model.PointHistoryParams
import com.android.safeway.receipts.util.ReceiptAnalyticsHelper
import com.android.safeway.receipts.util.ReceiptLogger
import com.android.safeway.receipts.util.Utils
import com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper
import kotlin.math.roundToInt

class ReceiptDetailsFragment : BaseFragment() {

    private val tagName = "AllReceiptsFragment"
    lateinit var binding: ReceiptDetailsFragmentBinding
    lateinit var viewModel: ReceiptDetailsViewModel
    /**
     * Empty until onCreateView reads the arguments, which happens before initUI sends it to
     * fetchReceiptDetails.
     */
    private var transactionId = ""
    private var pointHistoryParams: PointHistoryParams? = null
    /**
     * Kept so that onDestroyView can unregister the same listener instance that
     * setupTitleFromBackPress added.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.receipt_details_fragment, container, false
        )
            binding.lifecycleOwner = this
            // The arguments must be read before initUI, because initUI starts the fetch with
            // transactionId and pointHistoryParams. A missing "transactionId" becomes "" and a
            // missing "source" becomes "instore".
            arguments?.let { bundle ->
                transactionId = bundle.getString(
                    "transactionId", ""
                )
                // The safe cast leaves the parameters null when the key is absent or holds another
                // type. A null value later selects the wallet analytics label instead of the
                // points-history one.
                pointHistoryParams = bundle.getSerializable("pointHistoryParams") as? PointHistoryParams
                receiptsActivity.receiptSource = bundle.getString("source", "instore")
            }
            initUI()

            (activity as ReceiptsActivity).supportActionBar?.customView?.findViewById<ImageView>(
                R.id.imgFilter
            )?.visibility = View.GONE

            // Analytics for this screen are sent only when the receipts flow was opened from the
            // wallet.
            if (receiptsActivity.isNavigationFromWallet) {
                ReceiptAnalyticsHelper.track(
                    screenName = "details",
                    cta = if (pointHistoryParams != null) "cta:for-u:points-history|linkclick|view-receipt" else "cta:wallet:receipts|list|details",
                    settings = receiptsActivity.settings,
                    source = receiptsActivity.receiptSource,
                    isNavigationFromWallet = receiptsActivity.isNavigationFromWallet
                )

            }
        setupTitleFromBackPress()
        return binding.root
    }

    private fun setupTitleFromBackPress() {
        // When the back stack changes, the action bar is reset for "receipt_details" only if this
        // fragment is still added and the last fragment in the manager has that tag. This restores
        // the title after a fragment stacked on top is popped.
        val listener = FragmentManager.OnBackStackChangedListener {
            if (isAdded && receiptsActivity?.supportFragmentManager?.fragments?.last()?.tag == "receipt_details") {
                Utils.setupActionBar("receipt_details", receiptsActivity)
            }
        }
        backStackListener = listener
        receiptsActivity?.supportFragmentManager?.addOnBackStackChangedListener(listener)
    }

    override fun onDestroyView() {
        // A new listener is added on every onCreateView, so removing it here stops listeners from
        // piling up for view instances that no longer exist.
        backStackListener?.let { receiptsActivity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    private fun initUI() {

        // The view model is scoped to this fragment. Its factory receives the activity settings
        // and application, which it needs to build adapters and load details.
        viewModel = ViewModelProvider(
            this, ReceiptDetailsViewModel.Factory(receiptsActivity.settings, receiptsActivity.application)
        ).get(ReceiptDetailsViewModel::class.java)

        binding.viewModel = viewModel
        binding.rvReceiptDetails.adapter = viewModel.detailsAdapter
        binding.rvBasketDiscounts.adapter = viewModel.discountsAdapter
        binding.root.findViewById<RecyclerView>(R.id.rvTenders).adapter = viewModel.tenderAdapter

        activity?.let {
            // There are three outcomes. With no network, only a message is shown and nothing is
            // fetched. With an expired token, the token is renewed first. Otherwise the details
            // are fetched at once.
            if (NetworkUtils.isNetworkAvailable(it)) {
                /** Check if AccessToken expired **/
                if (Utils.isTokenExpired(receiptsActivity.settings.accessToken)) {
                    /** Set Refresh Token from settings **/
                    OktaPreferences(receiptsActivity).refreshToken =
                        receiptsActivity.settings.refreshToken

                    /** Show ProgressDialog **/
                    Utils.showProgressDialog(receiptsActivity)

                    /** Generate Access Token from Refresh Token **/
                    with(TokenRepository(receiptsActivity)) {

                        // The client map is passed only when the app name is not "ztp"; for "ztp"
                        // the argument is null. The result comes back through liveData, which is
                        // observed below.
                        fetchAccessToken(
                            true, if (receiptsActivity.settings.appName != "ztp") {
                                Utils.getClientMap(
                                    receiptsActivity.settings.environment, OktaMfaPreferences(it).isOktaMfaUser()
                                )
                            } else null
                        )

                        //Observe for renewToken API Response
                        binding.lifecycleOwner?.let { lifecycleOwner ->
                            liveData.observe(lifecycleOwner) { apiResponse ->
                                if (apiResponse.status == DataWrapper.STATUS.SUCCESS) {
                                    // The renewed raw token is stored in the settings, or "" if
                                    // the data is null, before the details fetch that depends on
                                    // it.
                                    receiptsActivity.settings.accessToken = apiResponse.data?.rawValue ?: ""
                                    // The progress dialog shown before the refresh is not
                                    // dismissed on this path. It stays open until the view model
                                    // sends HIDE_PROGRESS.
                                    viewModel.fetchReceiptDetails(transactionId, requireContext(), pointHistoryParams)
                                } else {
                                    /** Hide ProgressDialog **/
                                    Utils.dismissProgressDialog()

                                    /** Show AlertDialog **/
                                    logVerbose(
                                        tagName,
                                        "Refresh Access Token Failed - ${apiResponse.message}",
                                        true
                                    )
                                    ReceiptLogger.debug(
                                        "ReceiptDetailsFragment",
                                        "Refresh Access Token Failed \n Response Message: ${apiResponse.message}"
                                    )
                                    // The failure path ends here, and the receipt details are
                                    // never requested.
                                    Utils.showMessage(
                                        receiptsActivity,
                                        "",
                                        getString(R.string.receipts_token_refresh_failed),
                                        true
                                    )
                                }
                            }
                        }
                    }
                } else {
                    viewModel.fetchReceiptDetails(transactionId, requireContext(), pointHistoryParams)
                }
            } else {
                Utils.showMessage(
                    receiptsActivity,
                    getString(R.string.auth_network_problem),
                    getString(R.string.auth_no_internet_connection),
                    true
                )
            }
        }

        // Observed with viewLifecycleOwner so that the events stop when the view is destroyed.
        // Callback values not listed below are ignored.
        viewModel.event.observe(viewLifecycleOwner) { callback ->
            when (callback) {
                // Scrolls so that the bottom edge of txtDivider5 reaches the top of the scroll
                // view.
                ReceiptDetailsViewModel.CALLBACK.SCROLL_BOTTOM -> binding.svDetails.smoothScrollTo(
                    0, binding.root.findViewById<TextView>(R.id.txtDivider5).bottom
                )
                // The float y position is rounded for smoothScrollTo; for example, a y of 312.6
                // scrolls to 313.
                ReceiptDetailsViewModel.CALLBACK.SCROLL_TOP -> binding.svDetails.smoothScrollTo(
                    0, binding.txtStoreAddress.y.roundToInt()
                )
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                ReceiptDetailsViewModel.CALLBACK.PHONE -> receiptsActivity.startActivity(
                    Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.generalSupportNumber}")
                    )
                )
                ReceiptDetailsViewModel.CALLBACK.PAYMENT_SUPPORT -> receiptsActivity.startActivity(
                    Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.paymentSupportNumber}")
                    )
                )
                ReceiptDetailsViewModel.CALLBACK.SHOW_PROGRESS -> Utils.showProgressDialog(
                    receiptsActivity
                )
                ReceiptDetailsViewModel.CALLBACK.HIDE_PROGRESS -> Utils.dismissProgressDialog()
                // The barcode image and its number text are made visible together, and only when
                // the view model asks for it.
                ReceiptDetailsViewModel.CALLBACK.DISPLAY_BARCODE -> {
                    binding.ivBarCode.visibility = View.VISIBLE
                    binding.txtBarCodeNumber.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        // Registered through InstrumentationCallbacks so that the AppDynamics agent sees the
        // click. The tap first records the email modal view and then opens the email screen.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivEmailIcon) {
            ReceiptAnalyticsHelper.track(
                isAction = true,
                actionType = "modalView",
                screenName = "details",
                settings = receiptsActivity.settings,
                modalName = "email-receipt|view",
                source = receiptsActivity.receiptSource,
                isNavigationFromWallet = receiptsActivity.isNavigationFromWallet,
                isModal = true)
            // Passes the same transaction id and points-history parameters that this screen
            // loaded.
            loadEmailReceiptFragment(transactionId,pointHistoryParams)
        }
    }
}
