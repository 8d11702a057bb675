/*
 * Shows the details of one receipt, named by the transactionId argument, by loading it through
 * ReceiptDetailsViewModel and binding that view model's three adapters to the detail, discount and
 * tender lists. Before loading, it checks that the network is up. When the stored access token has
 * expired, it renews the token through TokenRepository and only then fetches the receipt. The view
 * model sends scroll requests, dial requests and progress changes through its event LiveData, and
 * the fragment turns these into scrolling, dialer intents and progress dialogs. A scroll listener
 * built in initUI is attached only between onResume and onPause, and it tells the view model
 * whether the down arrow should show.
 */
package com.dornerel.andztp.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpReceiptDetailsFragmentBinding
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPLogger
import com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper
import kotlin.math.roundToInt

class ReceiptDetailsFragment : BaseFragment() {

    lateinit var binding: ZtpReceiptDetailsFragmentBinding
    /**
     * Stays empty when the fragment has no arguments or the key is missing, and is then passed
     * unchanged to fetchReceiptDetails.
     */
    private var transactionId: String = ""
    lateinit var viewModel: ReceiptDetailsViewModel
    /**
     * Tag used for the analytics log entry written when token renewal fails.
     */
    private val tagName = "AllReceiptsFragment"
    /**
     * Built in initUI and kept here so that onResume and onPause add and remove the same instance;
     * it is null until the view has been created.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.ztp_receipt_details_fragment,
                container,
                false
        )
        // Lets LiveData bound in the layout update the views, and is read back below as the owner
        // for the token renewal observer.
        binding.lifecycleOwner = this
        if (arguments != null) {
            // Guarded by the null check because requireArguments throws when there are no
            // arguments.
            transactionId = requireArguments().getString("transactionId", "")
        }
        initUI()
        return binding.root
    }

    private fun initUI() {
        // Scoped to this fragment, so re-creating the view reuses the same view model while the
        // fragment lives; the factory supplies the activity's settings and application.
        viewModel = ViewModelProvider(
            this,
            ReceiptDetailsViewModel.Factory(
                ztpActivity.settings,
                ztpActivity.application
            )
        ).get(ReceiptDetailsViewModel::class.java)
        binding.viewModel = viewModel
        binding.rvReceiptDetails.apply {
            adapter = viewModel.detailsAdapter
        }
        binding.rvBasketDiscounts.apply {
            adapter = viewModel.discountsAdapter
        }
        // The tender list is found by id under the binding root rather than through a field of the
        // binding.
        binding.root.findViewById<RecyclerView>(R.id.rvTenders).apply {
            adapter = viewModel.tenderAdapter
        }

        // Nothing is loaded and no message is shown when the fragment has no activity.
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {

                // Renew the access token first when it has expired, then load the receipt.
                if (Utils.isTokenExpired(ztpActivity.settings.accessToken)) {
                    // Set before TokenRepository is created and asked to renew, so the renewal
                    // runs after the preference holds the refresh token from settings.
                    OktaPreferences(ztpActivity).refreshToken = ztpActivity.settings.refreshToken
                    // On failure this dialog is dismissed below; on success nothing here dismisses
                    // it, which leaves that to a HIDE_PROGRESS event from the view model.
                    Utils.showProgressDialog(ztpActivity)

                    val tokenRepo = TokenRepository(ztpActivity)
                    tokenRepo.fetchAccessToken(true)

                    // Owned by the fragment rather than the view lifecycle; every emission of
                    // liveData, whether success or failure, runs one of the two branches below.
                    binding.lifecycleOwner?.let { owner ->
                        tokenRepo.liveData.observe(owner) { renewTokenAPIResponse ->
                            if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                // A null token value is stored as an empty string, and the receipt
                                // is still fetched.
                                ztpActivity.settings.accessToken = renewTokenAPIResponse.data?.rawValue ?: ""
                                viewModel.fetchReceiptDetails(transactionId)
                            } else {
                                Utils.dismissProgressDialog()
                                ZTPAnalyticsHelper.appDynamicsLogVerbose(tagName,"Refresh Access Token Failed - " + renewTokenAPIResponse.message,true)
                                ZTPLogger.debug("ReceiptDetailsFragment","Refresh Access Token Failed \n Response Message: "+renewTokenAPIResponse.message)
                                Utils.showMessage(
                                    ztpActivity,
                                    "",
                                    getString(R.string.ztp_token_refresh_failed),
                                    true
                                )
                            }
                        }
                    }
                } else
                    viewModel.fetchReceiptDetails(transactionId)
            } else
                Utils.showMessage(
                        ztpActivity,
                        getString(R.string.auth_network_problem),
                        getString(R.string.auth_no_internet_connection),
                        true
                )
        }

        // Hides the arrow once the bottom of the content is inside the visible area: with a child
        // bottom of 1800, a height of 1000 and a scrollY of 800, the test 1800 <= 1800 holds, so
        // the arrow is hidden. Otherwise the arrow is shown only while the store address is
        // visible, and is left unchanged when it is not.
        val listener = ViewTreeObserver.OnScrollChangedListener {
            if (binding.svDetails.getChildAt(0).bottom <= (binding.svDetails.height + binding.svDetails.scrollY)) {
                viewModel.setShowDownArrow(false)
            } else {
                if (Utils.isVisible(binding.txtStoreAddress))
                    viewModel.setShowDownArrow(true)
            }
        }
        scrollChangedListener = listener

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed;
        // callbacks not listed below are ignored.
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                ReceiptDetailsViewModel.CALLBACK.SCROLL_BOTTOM -> {
                    // Scrolls until the bottom edge of txtDivider5, measured in its parent's
                    // coordinates, becomes the scroll offset.
                    binding.svDetails.smoothScrollTo(
                            0,
                            binding.root.findViewById<TextView>(R.id.txtDivider5).bottom
                    )
                }
                ReceiptDetailsViewModel.CALLBACK.SCROLL_TOP -> {
                    // The float y position of the store address is rounded to the nearest whole
                    // pixel for the scroll target.
                    binding.svDetails.smoothScrollTo(
                            0,
                            binding.txtStoreAddress.y.roundToInt()
                    )
                }
                ReceiptDetailsViewModel.CALLBACK.PHONE -> {
                    // ACTION_DIAL opens the dialer with the number already filled in; it does not
                    // place the call itself.
                    ztpActivity.startActivity(
                            Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:${viewModel.generalSupportNumber}")
                            )
                    )
                }
                ReceiptDetailsViewModel.CALLBACK.PAYMENT_SUPPORT -> {

                    // Works like PHONE but dials the payment support number.
                    ztpActivity.startActivity(
                            Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:${viewModel.paymentSupportNumber}")
                            )
                    )
                }
                ReceiptDetailsViewModel.CALLBACK.SHOW_PROGRESS -> {
                    Utils.showProgressDialog(ztpActivity)
                }
                ReceiptDetailsViewModel.CALLBACK.HIDE_PROGRESS -> {
                    Utils.dismissProgressDialog()
                }
                else -> {}
            }
        }
    }

    // Added on resume and removed on pause, while the view is still attached, so the listener
    // never stays behind in the window's tree observer.
    override fun onResume() {
        super.onResume()
        scrollChangedListener?.let { binding.svDetails.viewTreeObserver.addOnScrollChangedListener(it) }
    }

    override fun onPause() {
        // Removed before the base onPause runs, while the view and its tree observer are still in
        // place.
        scrollChangedListener?.let { binding.svDetails.viewTreeObserver.removeOnScrollChangedListener(it) }
        super.onPause()
    }
}
