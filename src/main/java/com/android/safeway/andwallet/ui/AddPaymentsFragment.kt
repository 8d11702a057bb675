/*
 * Shows the wallet's list of payment methods and turns the view model's callbacks into bottom
 * sheets, dialogs, messages and moves to other screens. onCreateView builds the view model from
 * repositories that all share the activity settings. initUI runs on each resume while the fragment
 * is visible: it binds the adapter, checks the network and token expiry, renews the access token
 * if needed, then starts loading through handleFlow. The event stream is observed once per view
 * lifecycle, and callbacks that need the server pass through the same network and token check
 * before handleInteractionsWithAuth acts on them.
 */
package com.android.safeway.andwallet.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletAddPaymentFragmentBinding
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.ZTPProfileRequest
import com.android.safeway.andwallet.repository.CardRepository
import com.android.safeway.andwallet.repository.GetAllAccountsRepository
import com.android.safeway.andwallet.repository.GetFDTokenRepository
import com.android.safeway.andwallet.repository.GetZTPProfileRepository
import com.android.safeway.andwallet.repository.SVCPrePaidPurchaseRepository
import com.android.safeway.andwallet.repository.SVCPrePaidReloadRepository
import com.android.safeway.andwallet.repository.UpdatePaymentProfileRepository
import com.android.safeway.andwallet.util.RuntimeData
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

class AddPaymentsFragment : BaseFragment() {

    private lateinit var binding: WalletAddPaymentFragmentBinding
    /**
     * Behavior of the account-options sheet; it is looked up again on every initUI call, so it
     * always belongs to the current view.
     */
    private lateinit var bottomSheetAccountOptions: BottomSheetBehavior<CoordinatorLayout>
    private lateinit var bottomSheetSVCTransferDeclined: BottomSheetBehavior<CoordinatorLayout>
    /**
     * Scoped to this fragment by ViewModelProvider, so the same instance survives view re-creation
     * and the factory is used only the first time.
     */
    lateinit var viewModel: AddPaymentsViewModel
    private val tagName = "AddPaymentFragment"
    /**
     * Lifecycle owner that the event observer was last registered with. initUI compares against it
     * so that repeated resumes do not add more observers to the same view.
     */
    private var eventObserverOwner: LifecycleOwner? = null

    /**
     * initUI is skipped while hidden. Becoming visible again is handled by onHiddenChanged, which
     * only reloads accounts.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) initUI()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.wallet_add_payment_fragment, container, false)
        // The fragment itself, not viewLifecycleOwner, is the owner here, and the token-refresh
        // observers in initUI reuse it through binding.lifecycleOwner.
        binding.lifecycleOwner = this
        // Every repository gets the same activity settings, so token and guid changes made here
        // are seen by all of them.
        val viewModelFactory: ViewModelProvider.Factory = AddPaymentsViewModel.Factory(
            walletActivity.settings, walletActivity.application,GetAllAccountsRepository(walletActivity.settings),
            GetFDTokenRepository(walletActivity.settings),
            UpdatePaymentProfileRepository(walletActivity.settings),SVCPrePaidPurchaseRepository(walletActivity.settings), SVCPrePaidReloadRepository(walletActivity.settings),
            GetZTPProfileRepository(walletActivity.settings),
            CardRepository(walletActivity.settings),
        )
        viewModel =
            ViewModelProvider(this, viewModelFactory)[AddPaymentsViewModel::class.java]
        binding.viewModel = viewModel

        // Analytics
        if(walletActivity.settings.module == "ztp"){
            // The screen view is reported only when the settings module is "ztp".
            WalletAnalyticsHelper.track(screenName = "add-payment")
        }
        return binding.root
    }

    private fun initUI() {
        // Nothing in this block runs while the fragment is detached and activity is null. The
        // bottom sheets and the event observer below are still set up.
        activity?.let {ctxt->
            //init recycler view adapter
            binding.rvPayments.adapter = viewModel.paymentsAdapter

            //API to get accounts
            if (NetworkUtils.isNetworkAvailable(ctxt)) {

                // An expired token is renewed before any loading starts. A valid token goes
                // straight to handleFlow.
                if (Utils.isTokenExpired(walletActivity.settings.accessToken)){
                    //renew access-token for api call
                    OktaPreferences(walletActivity).refreshToken = walletActivity.settings.refreshToken
                    Utils.showProgressDialog(walletActivity, false)
                    val tokenRepository = TokenRepository(walletActivity)
                    // Only modules other than "ztp" send a client map, built from the environment
                    // and the MFA-user flag. "ztp" passes null.
                    val params =
                        if (walletActivity.settings.module != "ztp") Utils.getClientMap(
                            walletActivity.settings.environment,
                            OktaMfaPreferences(ctxt).isOktaMfaUser) else null
                    tokenRepository.fetchAccessToken(true, params)
                    binding.lifecycleOwner?.let {
                        tokenRepository.liveData.observe(it) { renewTokenAPIResponse ->
                            if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                // A successful response with no data stores an empty string as the
                                // token.
                                walletActivity.settings.accessToken =
                                    renewTokenAPIResponse.data?.rawValue ?: ""

                                // The blocking progress dialog is left open here. In the non-"ztp"
                                // path handleFlow dismisses it.
                                handleFlow()
                            }else{
                                // Only the failure path closes the dialog itself before logging
                                // and showing the refresh-failed message.
                                Utils.dismissProgressDialog()
                                WalletAnalyticsHelper.appDynamicsLogVerbose(tagName,
                                    "Refresh Access Token Failed - ${renewTokenAPIResponse.message}",true)
                                WalletLogger.debug("AddPaymentsFragment", "Refresh Access Token Failed \n Response Message: ${renewTokenAPIResponse.message}")
                                Utils.showMessage(walletActivity, "", getString(R.string.wallet_token_refresh_failed),true)
                            }
                        }
                    }
                } else {
                    handleFlow()
                }
            } else{
                // With no network, nothing is loaded and only the no-connection message is shown.
                Utils.showMessage(
                    walletActivity,
                    getString(R.string.auth_network_problem),
                    getString(R.string.auth_no_internet_connection),true
                )
            }
        }

        //init bottom sheets
        bottomSheetAccountOptions = BottomSheetBehavior.from(binding.root.findViewById(R.id.bottomSheetEditAchPayment))
        bottomSheetSVCTransferDeclined = BottomSheetBehavior.from(binding.root.findViewById(R.id.bottomSheetSVCDeclinedTransfer))

        // Returns when an observer already exists for this view. A re-created view has a new
        // viewLifecycleOwner, so the observer is registered again for it.
        if (eventObserverOwner === viewLifecycleOwner) return
        eventObserverOwner = viewLifecycleOwner
        viewModel.event.observe(viewLifecycleOwner) { callback ->
            when (callback) {
                // Each of these three cases toggles the same account-options sheet and sets the
                // two view model flags to mark which content it holds. CLOSE_CLICK clears both
                // flags.
                AddPaymentsViewModel.CALLBACK.ACCOUNT_OPTIONS -> {
                    expandOrCollapseAccountOptionsBottomSheet()
                    viewModel.showACHEditBottomSheet = true
                    viewModel.showSVCAddFundsBottomSheet = false
                }
                AddPaymentsViewModel.CALLBACK.ADD_FUNDS_SVC_CALL_BOTTOM_SHEET -> {
                    expandOrCollapseAccountOptionsBottomSheet()
                    viewModel.showSVCAddFundsBottomSheet = true
                    viewModel.showACHEditBottomSheet = false
                }
                AddPaymentsViewModel.CALLBACK.SVC_MAX_VALUE -> {
                    Utils.showMessage(walletActivity, "", getString(R.string.wallet_max_svc))
                }
                AddPaymentsViewModel.CALLBACK.SHOW_PROGRESS -> {
                    Utils.showProgressDialog(walletActivity)
                }
                AddPaymentsViewModel.CALLBACK.HIDE_PROGRESS -> {
                    Utils.dismissProgressDialog()
                }
                AddPaymentsViewModel.CALLBACK.CLOSE_CLICK -> {
                    expandOrCollapseAccountOptionsBottomSheet()
                    viewModel.showSVCAddFundsBottomSheet = false
                    viewModel.showACHEditBottomSheet = false
                }
                AddPaymentsViewModel.CALLBACK.GENERIC_ERROR -> {
                        Utils.showMessage(
                        walletActivity,
                        getString(R.string.wallet_service_problem_title),
                        getString(R.string.wallet_service_problem_text),true
                    )
                }
                // Unlike SHOW_PROGRESS, the dialog is opened with false, the same argument initUI
                // uses while renewing the token.
                AddPaymentsViewModel.CALLBACK.SHOW_PROGRESS_BLOCKED -> {
                    Utils.showProgressDialog(walletActivity, false)
                }
                AddPaymentsViewModel.CALLBACK.ERROR -> {
                    // The text comes from viewModel.errorString, which should be set before ERROR
                    // is emitted.
                    Utils.showMessage(walletActivity, "", viewModel.errorString)
                }
                AddPaymentsViewModel.CALLBACK.DECLINED_CLOSE_CLICK -> {
                    expandOrCollapseSVCTransferDeclinedBottomSheet()
                }
                // Toggles both sheets and closes any progress dialog in one step.
                AddPaymentsViewModel.CALLBACK.DISMISS_RELOAD_BOTTOM_SHEET -> {
                    expandOrCollapseAccountOptionsBottomSheet()
                    Utils.dismissProgressDialog()
                    expandOrCollapseSVCTransferDeclinedBottomSheet()
                }
                AddPaymentsViewModel.CALLBACK.GO_TO_FAQS -> {
                    // Adds a fixed category query to the FAQ address for the current environment
                    // and banner, then opens it in the web view screen.
                    val faqURL = walletActivity.settings.environment.getFaqUrl(walletActivity.settings.bannerName) + "?category=%23ca6questions"
                    val title = getString(R.string.wallet_faq)
                    loadWebviewFragment(faqURL,title)
                }
                else -> {
                    // Every callback not listed above comes here. It needs a usable network and
                    // token before handleInteractionsWithAuth runs it, using the same renewal
                    // steps as initUI.
                    activity?.let {ctxt->
                        if (NetworkUtils.isNetworkAvailable(ctxt)) {
                            if (Utils.isTokenExpired(walletActivity.settings.accessToken)){
                                //renew access-token for api call
                                OktaPreferences(walletActivity).refreshToken = walletActivity.settings.refreshToken
                                Utils.showProgressDialog(walletActivity, false)
                                val tokenRepository = TokenRepository(walletActivity)
                                val params =
                                    if (walletActivity.settings.module != "ztp") Utils.getClientMap(
                                        walletActivity.settings.environment,
                                        OktaMfaPreferences(ctxt).isOktaMfaUser) else null
                                tokenRepository.fetchAccessToken(true, params)
                                binding.lifecycleOwner?.let {
                                    tokenRepository.liveData.observe(it){ renewTokenAPIResponse ->
                                        Utils.dismissProgressDialog()
                                        if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                            walletActivity.settings.accessToken =
                                                renewTokenAPIResponse.data?.rawValue ?: ""
                                            handleInteractionsWithAuth(callback)
                                        }else{
                                            WalletAnalyticsHelper.appDynamicsLogVerbose(tagName,
                                                "Refresh Access Token Failed - ${renewTokenAPIResponse.message}",true)
                                            WalletLogger.debug("AddPaymentsFragment", "Refresh Access Token Failed \n Response Message: ${renewTokenAPIResponse.message}")
                                            Utils.showMessage(walletActivity, "", getString(R.string.wallet_token_refresh_failed),true)
                                        }
                                    }
                                }
                            } else {
                                handleInteractionsWithAuth(callback)
                            }
                        } else{
                            Utils.showMessage(
                                walletActivity,
                                getString(R.string.auth_network_problem),
                                getString(R.string.auth_no_internet_connection),true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs callbacks that call the server or open authenticated screens, once the token check has
     * passed. Unknown or null types do nothing.
     */
    private fun handleInteractionsWithAuth(type: AddPaymentsViewModel.CALLBACK?) {
        when (type) {
            AddPaymentsViewModel.CALLBACK.ADD_CARD -> {
                // Hides this fragment by its transaction tag before the add-card screen loads.
                // When it is shown again, onHiddenChanged reloads the accounts.
                val addPaymentFragment = activity?.supportFragmentManager?.findFragmentByTag("Add_payments_fargment")
                addPaymentFragment?.let {
                    activity?.supportFragmentManager?.beginTransaction()?.hide(it)?.commit()
                }
                loadAddCardFragment()
            }
            AddPaymentsViewModel.CALLBACK.LINK_CLICK -> {
                loadOtpAuthFragment(showOptions = false, setup = true, isOnlyAuth = false)
            }
            AddPaymentsViewModel.CALLBACK.VERIFY -> {
                loadAccessPaymentInfoFragment()
            }
            AddPaymentsViewModel.CALLBACK.GET_ALL_ACCOUNTS_FINISH -> {
                // A pending added card, kept in RuntimeData, takes priority: it shows the "added"
                // snackbar and is cleared so it is shown once. Only if there is none does a credit
                // account marked for action show the "deleted" snackbar.
                RuntimeData.creditCardInfo?.also {
                    showSnackBarNotification(true,RuntimeData.creditCardInfo?.cardType?:"", RuntimeData.creditCardInfo?.alias?:"")
                    RuntimeData.creditCardInfo = null
                }?:also {
                    viewModel.accountForAction?.credit?.also {
                        showSnackBarNotification(false,viewModel.accountForAction?.credit?.cardType?:"",viewModel.accountForAction?.credit?.alias?:"")
                        // When removing the card left no accounts, the default account is set to
                        // none before the marker is cleared.
                        if(viewModel.accounts.isEmpty()) viewModel.updateDefaultAccountToNone()
                        viewModel.accountForAction = null
                    }
                }
                viewModel.showVerification = viewModel.checkForPaymentAndAuthentication()
                // The add-methods section is shown when the visibility helper returns false, so
                // the flag is its inverse.
                viewModel.showAddPaymentMethods = !viewModel.getAddPaymentMethodsVisibilityFlag()
            }
            AddPaymentsViewModel.CALLBACK.REMOVE_CARD -> {
                expandOrCollapseAccountOptionsBottomSheet()
                // Closes the sheet first. Without a selected account, an empty id is passed to
                // deleteCard.
                viewModel.deleteCard(viewModel.accountForAction?.fdAccountId?:"")
            }
            AddPaymentsViewModel.CALLBACK.UPDATE_ACH ->{
                expandOrCollapseAccountOptionsBottomSheet()
                // Update and removal of the ACH account both request a token with the same request
                // (ACH account id and guid) and differ only in the view model method called.
                viewModel.fetchFDToken(walletActivity as AppCompatActivity,
                    FDTokenRequest(
                        viewModel.achFdAccountId,
                        walletActivity.settings.guid
                    )
                )
            }
            AddPaymentsViewModel.CALLBACK.REMOVE_ACH ->{
                expandOrCollapseAccountOptionsBottomSheet()
                viewModel.fetchFDTokenDelete(walletActivity as AppCompatActivity,
                    FDTokenRequest(
                        viewModel.achFdAccountId,
                        walletActivity.settings.guid
                    )
                )
            }
            AddPaymentsViewModel.CALLBACK.ADD_FUND -> {
                viewModel.proceedToAddFundFromBackend()
            }
            // In the "ztp" flow, accounts are loaded only after the profile succeeds. Other
            // modules already load them in handleFlow.
            AddPaymentsViewModel.CALLBACK.PROFILE_SUCCESS -> {
                viewModel.showVerification = viewModel.checkForPaymentAndAuthentication()
                if(walletActivity.settings.module == "ztp") viewModel.fetchGetAllAccounts()
            }
            else -> {
            }
        }
    }

    /**
     * For "ztp", the profile is fetched first with guid and club card number, and the two trailing
     * fields left empty. The accounts then follow through PROFILE_SUCCESS. Other modules close the
     * progress dialog and load accounts at once.
     */
    private fun handleFlow(){
        if(walletActivity.settings.module == "ztp")
            viewModel.fetchZtpProfile(ZTPProfileRequest(walletActivity.settings.guid,walletActivity.settings.clubCardNumber,"",""))
        else {
            Utils.dismissProgressDialog()
            viewModel.fetchGetAllAccounts()
            viewModel.showVerification = viewModel.checkForPaymentAndAuthentication()
        }
    }

    /**
     * Any state other than expanded, such as collapsed, hidden or settling, becomes expanded.
     * Expanded becomes collapsed.
     */
    private fun expandOrCollapseSVCTransferDeclinedBottomSheet() {
        if (bottomSheetSVCTransferDeclined.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetSVCTransferDeclined.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetSVCTransferDeclined.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun expandOrCollapseAccountOptionsBottomSheet() {
        if (bottomSheetAccountOptions.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetAccountOptions.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetAccountOptions.state = BottomSheetBehavior.STATE_COLLAPSED
            // Collapsing the options sheet also forgets the selected stored-value account, so the
            // next opening starts with none selected.
            viewModel.svcAccountSelected = null
        }
    }

    override fun handleBackPress() {
        super.handleBackPress()
    }

    /**
     * Fills the "#type" and "#number" placeholders, ignoring case, into the added or deleted
     * message. For example, alias "123456789" is cut to "1234", while "12" stays as it is.
     */
    private fun showSnackBarNotification(isCardAdded:Boolean, cardType: String, cardNumber:String){
        var number = cardNumber
        if (number.length > 4) number = number.substring(0,4)
        var msg = walletActivity.getString(R.string.wallet_card_deleted)
        if(isCardAdded)
            msg = walletActivity.getString(R.string.wallet_card_added)

        val snackBar = Snackbar
            .make(
                binding.root,
                msg.replace("#type", cardType, true)
                    .replace("#number", number, true), Snackbar.LENGTH_LONG
            )
        val snackbarView: View = snackBar.view
        snackBar.view.setBackgroundColor(walletActivity.getColor(R.color.wallet_notification_blue))

        // The cast expects the snackbar to sit in a CoordinatorLayout. Setting gravity to TOP
        // moves the bar from the bottom to the top.
        val params = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackbarView.layoutParams = params
        val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        // Puts the check icon at the start of the message and centers the text against it
        // vertically.
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_blue, 0, 0, 0)
        textView.gravity = Gravity.CENTER_VERTICAL

        snackBar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.margin_5)
        snackBar.show()
    }

    /**
     * Each time the fragment is shown again, such as after returning from the add-card screen, the
     * account list is reloaded without repeating initUI's token check.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!isHidden) viewModel.fetchGetAllAccounts()
    }
}
