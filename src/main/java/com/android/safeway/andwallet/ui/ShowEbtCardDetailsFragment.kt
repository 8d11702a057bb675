/*
 * Shows one EBT card's details and lets the user remove it through a confirmation overlay, then
 * returns to the payment information screen. Card details arrive as fragment arguments, and the
 * removal is done by ShowEbtCardViewModel. A confirmed removal first checks the network and the
 * access token, refreshing the token if it has expired, and only then calls
 * viewModel.deleteCard(). The outcome comes back through viewModel.event. On failure an error
 * layout is shown; on success the fragment is replaced and a toast is shown.
 */
package com.android.safeway.andwallet.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletShowEbtCardDetailsFragmentBinding
import com.android.safeway.andwallet.repository.DeleteCardRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.util.setAccessibilityRoleAsButton
import com.android.safeway.andwallet.util.setAccessibilityRoleAsHeading
import com.android.safeway.andwallet.viewmodel.ShowEbtCardViewModel
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

/**
 * The binding and the view model are both assigned in onCreateView, and every later method reads
 * them, so no listener or observer may run before that point.
 */
class ShowEbtCardDetailsFragment : BaseFragment() {
    private lateinit var binding: WalletShowEbtCardDetailsFragmentBinding
    private lateinit var viewModel: ShowEbtCardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated layout is not attached to the container here, because the fragment manager
        // attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.wallet_show_ebt_card_details_fragment, container, false)
        //let data binding observe LiveData with this fragment's lifecycle
        binding.lifecycleOwner = this
        // The factory gets the application and a DeleteCardRepository built from the activity's
        // settings.
        val viewModelFactory = ShowEbtCardViewModel.Factory(this.walletActivity.application,DeleteCardRepository(walletActivity.settings))
        // Because ViewModelProvider is scoped to this fragment, a recreated view reuses the same
        // view model.
        viewModel = ViewModelProvider(this,viewModelFactory)[ShowEbtCardViewModel::class.java]
        (activity as AppCompatActivity).supportActionBar!!.hide()
        // initUI must run after both binding and viewModel are assigned, because it sets
        // binding.viewModel and observes viewModel.event.
        initUI()
        return binding.root
    }
    //Wires observers, click listeners and card details
    private fun initUI(){
        binding.viewModel = viewModel
        // The observer is tied to the view lifecycle, so events stop arriving once the view is
        // destroyed.
        viewModel.event.observe(viewLifecycleOwner) { result ->
            when (result) {
                // The removal failed, so any progress dialog is closed, the error layout is shown
                // and accessibility focus moves to it.
                ShowEbtCardViewModel.CALLBACK.ADDED_EBT_FAILED -> {
                    Utils.dismissProgressDialog()
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.regainAdaFocus(binding.errorLayout.id)
                }
                // The removal succeeded, so the screen is swapped for PaymentInformationFragment,
                // and a toast anchored on removeButton confirms it; the progress dialog shown
                // first is dismissed in this same block.
                ShowEbtCardViewModel.CALLBACK.SHOW_TOAST ->{
                    Utils.showProgressDialog(walletActivity, false)
                    val fragmentAdd = PaymentInformationFragment()
                    val fragmentManager = walletActivity.supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.fragmentContainer,fragmentAdd,"Add_payments_fargment")
                    fragmentTransaction.commit()
                    Utils.showToast(
                        getString(R.string.ebt_removed_message),
                        walletActivity,
                        binding.removeButton
                    )
                    Utils.dismissProgressDialog()
                }
                else -> {}
            }

        }
        //call back for remove button
        binding.removeCardLayout.setOnClickListener {
            // The overlay is opened by dimming the main content to 20% opacity and showing the
            // overlay drawable at alpha 231 of 255.
            binding.overlay.background = requireContext().resources.getDrawable(R.drawable.overlay)
            binding.overlay.background.alpha = 231
            binding.mainOverView.alpha = 0.2F
            binding.ebtDetails.alpha = 0.2F
            binding.checkbalance.alpha = 0.2F
            binding.removeLayout.visibility = View.VISIBLE
            binding.removeButton.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
            // While the overlay is open, the content behind it is hidden from accessibility
            // services, so screen-reader focus stays on the confirmation.
            removeMainScreenAccessibility()
            binding.remove.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        //call back for cancel button in remove
        binding.cancel.setOnClickListener {
            // Cancel reverses the dimming: a fully transparent overlay background, full opacity on
            // the content, and the confirmation hidden. Focus then returns to the removeCard view.
            binding.overlay.background.alpha = 0
            binding.mainOverView.alpha = 1.0F
            binding.ebtDetails.alpha = 1.0F
            binding.checkbalance.alpha = 1.0F
            binding.removeLayout.visibility = View.GONE
            resetMainScreenAccessibility()
            binding.regainAdaFocus(binding.removeCard.id)
        }
        //call back for remove button in remove
        binding.removeText.setOnClickListener {
            // The delete request is started first, and the overlay is then closed whatever
            // happens. The result is reported later through the viewModel.event observer.
            callNetworkStatusAndTokenValidation("CreditCardCvvExpiryDelete")
            binding.overlay.background.alpha = 0
            binding.mainOverView.alpha = 1.0F
            binding.ebtDetails.alpha = 1.0F
            binding.checkbalance.alpha = 1.0F
            binding.removeLayout.visibility = View.GONE
            resetMainScreenAccessibility()
        }
        //close returns to the payment information screen
        binding.ebtclose.setOnClickListener {
            // Close replaces this fragment with PaymentInformationFragment under the same tag as
            // the success path, but shows no toast.
            val fragmentAdd = PaymentInformationFragment()
            val fragmentManager = walletActivity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragmentContainer,fragmentAdd,"Add_payments_fargment")
            fragmentTransaction.commit()
        }
        //Adding text dynamically to screen
        val cardNumber=this.getString(R.string.masking_dots)+arguments?.getString("ebtcardNum")
        val ebtHolder =arguments?.getString("ebtHolderName")
        // When the timestamp argument is missing or empty, an empty string is used and no
        // formatting is attempted.
        val  tenderTime : String =if (!arguments?.getString("tenderTimeStampAdded").isNullOrEmpty()){
            val tenderTimeStampAdded=arguments?.getString("tenderTimeStampAdded").toString()
            Utils.formatTenderTimestamp(tenderTimeStampAdded,requireContext())
        }else{
            ""
        }
        binding.EBTname.text = ebtHolder
        binding.ebtnumber.text = cardNumber
        binding.addedCard.text = tenderTime
        // Everything is merged into a single description, so a screen reader reads the whole card
        // in one announcement in this order: the EBT label, the ending-in label and digits, the
        // holder, then the added time.
        binding.ebtDetails.contentDescription = getString(R.string.ebt)+" "+getString(R.string.ending_in)+" "+arguments?.getString("ebtcardNum")+" "+ebtHolder+" "+tenderTime
        // The card id is stored on the view model here, before any remove tap can reach
        // viewModel.deleteCard().
        viewModel.id = arguments?.getString("ebtid").toString()
        setAccessibilityRoleAsButton(binding.removeText)
        setAccessibilityRoleAsButton(binding.cancel)
        setAccessibilityRoleAsHeading(binding.ebtdetailsText)
        setAccessibilityRoleAsHeading(binding.remove)
    }
    /**
     * A network check comes first; with no connection, a message is shown and nothing is called.
     * With an expired access token, the token is refreshed and callApi runs only after the refresh
     * succeeds; with a valid token, callApi runs at once.
     */
    private fun callNetworkStatusAndTokenValidation(functionName: String) {
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                // Before the refresh, the stored refresh token is copied into OktaPreferences and
                // a progress dialog is shown.
                if (Utils.isTokenExpired(this.walletActivity.settings.accessToken)) {
                    OktaPreferences(this.walletActivity as Context).setRefreshToken(this.walletActivity.settings.refreshToken)
                    Utils.showProgressDialog(this.walletActivity as Context)
                    val tokenRepository = TokenRepository(this.walletActivity as Context)
                    tokenRepository.fetchAccessToken(
                        true, if (this.walletActivity.settings.module != "ztp") {
                            Utils.getClientMap( this.walletActivity.settings.environment, OktaMfaPreferences(it).isOktaMfaUser() )
                        } else {
                            null
                        }
                    )
                    // lifecycleOwner is the fragment itself, set in onCreateView, so this block
                    // runs. Each call builds a new TokenRepository, so each observer watches only
                    // its own refresh.
                    binding.lifecycleOwner?.let { owner ->
                        tokenRepository.liveData.observe(owner) { renewTokenAPIResponse ->
                            if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                // A success with no data stores an empty string as the access
                                // token before the removal continues.
                                this.walletActivity.settings.accessToken = renewTokenAPIResponse.data?.rawValue ?: ""
                                callApi(functionName)
                            } else {
                                // When the refresh fails, the progress dialog is closed, the
                                // failure is logged twice, and a message is shown; the card is not
                                // deleted.
                                Utils.dismissProgressDialog()
                                WalletAnalyticsHelper.appDynamicsLogVerbose(
                                            this@ShowEbtCardDetailsFragment.tag.toString(),
                                            "Refresh Access Token Failed - ${renewTokenAPIResponse.message}",true)
                                WalletLogger.debug(
                                    this@ShowEbtCardDetailsFragment.tag.toString(),
                                    "Refresh Access Token Failed \n Response Message: ${renewTokenAPIResponse.message}"
                                )


                                Utils.showMessage(
                                    this.walletActivity,
                                    "",
                                    getString(R.string.wallet_token_refresh_failed),
                                    true
                                )
                            }
                        }
                    }
                } else {
                    callApi(functionName)
                }
            } else {
                Utils.showMessage(
                    this.walletActivity,
                    getString(R.string.auth_network_problem),
                    getString(R.string.auth_no_internet_connection),
                    true
                )
            }
        }
    }
    /**
     * The name is mapped to a view-model call; any name other than "CreditCardCvvExpiryDelete"
     * does nothing.
     */
    private fun callApi(apiName: String) {
        when (apiName) {
            "CreditCardCvvExpiryDelete" -> viewModel.deleteCard()
        }
    }

    private fun removeMainScreenAccessibility(){
        // These three containers and all their children are hidden from accessibility services
        // while the remove overlay is open.
        binding.mainOverView.importantForAccessibility=View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.errorLayout.importantForAccessibility=View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.cardDetails.importantForAccessibility=View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    private fun resetMainScreenAccessibility(){
        // This restores the three containers to accessibility once the overlay closes, through
        // either cancel or confirm.
        binding.mainOverView.importantForAccessibility=View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.errorLayout.importantForAccessibility=View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.cardDetails.importantForAccessibility=View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun onResume() {
        super.onResume()
        // The access token is renewed each time this fragment resumes, including on its first
        // display.
        this.walletActivity.renewAccessToken()
    }
}
