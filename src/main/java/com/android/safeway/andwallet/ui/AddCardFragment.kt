/*
 * Shows a payment-card entry form, builds a fragment-scoped CardViewModel from the activity's
 * settings, and reacts to the view model's events by rewriting fields, toggling a progress dialog,
 * showing errors or leaving the screen. When the view model asks to add a card, the fragment
 * checks connectivity, refreshes the access token through TokenRepository if it has expired, and
 * only then calls initiateAddCard. On success the entered number and its derived card type go into
 * RuntimeData before navigating back. A card can also be filled in from the Torrator scanner,
 * which is launched from the number field's right-hand icon and delivers its result through
 * onCardScanned.
 */
package com.android.safeway.andwallet.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletAddCardFragmentBinding
import com.android.safeway.andwallet.model.Credit
import com.android.safeway.andwallet.repository.CardRepository
import com.android.safeway.andwallet.repository.UpdatePaymentProfileRepository
import com.android.safeway.andwallet.util.RuntimeData
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.creditcard.CardUtils
import com.android.safeway.andwallet.viewmodel.CardViewModel
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper
import com.torrator.android.dyscan.CreditCard

class AddCardFragment : BaseFragment() {
    private lateinit var tagName: String
    private lateinit var binding: WalletAddCardFragmentBinding
    private lateinit var viewModel: CardViewModel

    init {
        tagName = "AddCardFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.wallet_add_card_fragment, container, false
        )

        // Lets LiveData expressions in the layout update; the same owner, the fragment itself, is
        // later used to observe the token refresh result.
        binding.lifecycleOwner = this

        // The factory supplies the settings, application and both repositories; the provider
        // returns the same instance for this fragment's scope.
        viewModel = ViewModelProvider(
            this,
            CardViewModel.Factory(
                walletActivity.settings, walletActivity.application,
                UpdatePaymentProfileRepository(walletActivity.settings),
                CardRepository(walletActivity.settings)
            )
        ).get(CardViewModel::class.java)

        // Must run after viewModel is assigned, since initUI binds and observes it.
        initUI()

        return binding.root
    }

    /**
     * After the base handling, the fragment tagged "Add_payments_fargment" is shown again if it
     * exists, so it is visible once this screen is gone.
     */
    override fun handleBackPress() {
        super.handleBackPress()
        val fm = activity
        val fragment =
            fm?.supportFragmentManager?.findFragmentByTag("Add_payments_fargment")

        if (fragment != null) {
            activity?.supportFragmentManager?.beginTransaction()?.show(fragment)?.commit()
        }
    }

    /** Fills the number and expiry fields with the card the Torrator scanner read. */
    fun onCardScanned(card: CreditCard) {
        // Marks the current entry as scanned; orEmpty turns a missing number or expiry into an
        // empty field instead of failing.
        viewModel.isCardScannedWithTorrator = true
        binding.edtNum.setText(card.number.orEmpty())
        binding.edtExp.setText(card.expiry.orEmpty())
    }

    private fun initUI() {
        // Bind xml, viewmodel, and livedata to communicate between viewmodel -> xml
        binding.viewModel = viewModel

        addTermsOfUseLink()

        // Observing with viewLifecycleOwner detaches this observer when the view is destroyed, so
        // a later event cannot touch a dead binding.
        viewModel.event.observe(viewLifecycleOwner, Observer {
            when (it) {
                CardViewModel.CALLBACK.ADD_CREDIT_CARD -> {
                    callNetworkStatusAndTokenValidation()
                }
                CardViewModel.CALLBACK.HIDE_KEYBOARD -> {
                    Utils.hideKeyboard(walletActivity)
                }
                CardViewModel.CALLBACK.SHOW_PROGRESS -> {
                    Utils.showProgressDialog(walletActivity, false)
                }
                CardViewModel.CALLBACK.HIDE_PROGRESS -> {
                    Utils.dismissProgressDialog()
                }

                // Text is replaced with the view model's value and the cursor moved to its end;
                // without setSelection, setText leaves the cursor at the start.
                CardViewModel.CALLBACK.UPDATE_EXPIRY_DATE -> {
                    binding.edtExp.setText(viewModel.cardExpiry)
                    binding.edtExp.setSelection(viewModel.cardExpiry.length)
                }

                CardViewModel.CALLBACK.UPDATE_CARD_NUMBER -> {
                    binding.edtNum.setText(viewModel.cardNumber)
                    binding.edtNum.setSelection(viewModel.cardNumber.length)
                }

                CardViewModel.CALLBACK.SUCCESS -> {
                    // Only the number and the type derived from it by CardUtils are stored; the
                    // other Credit fields stay null. onBackPressed then leaves this screen.
                    RuntimeData.creditCardInfo = Credit(
                        viewModel.cardNumber,
                        null, CardUtils.getCardType(viewModel.cardNumber).toString(), null, null
                    )
                    walletActivity.onBackPressed()
                }

                CardViewModel.CALLBACK.ERROR -> {
                    Utils.showMessage(
                        walletActivity, "", viewModel.errorAfterAPI
                    )
                }

                else -> {}
            }
        })

        // The scan shortcut exists only when the settings module has Torrator enabled; otherwise
        // the number field gets no touch listener.
        if (Utils.isTorratorEnabled(walletActivity.settings.module)) {
            binding.edtNum.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (event != null && event.action == MotionEvent.ACTION_UP) {
                        // Index 2 of compoundDrawables is the right-hand drawable, so a touch
                        // counts as on the icon when rawX lies within the icon's width of the
                        // field's right edge. For example, right 1000 and icon width 64 accept
                        // rawX of 936 or more.
                        if (event.rawX >= (binding.edtNum.right - binding.edtNum.compoundDrawables[2].bounds.width())) {
                            if (TextUtils.isEmpty(binding.edtNum.text.toString())) {
                                // Touch on the right drawable of an empty field starts card scanning
                                walletActivity.launchTorratorForCardScanning()
                            }
                            // Any touch on the icon is consumed, even on a filled field, so the
                            // field's own handling never sees that release.
                            return true
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * Checks run in order: activity attached, network available, token still valid; only when all
     * pass does initiateAddCard run.
     */
    private fun callNetworkStatusAndTokenValidation() {
        if (activity != null) {
            if (NetworkUtils.isNetworkAvailable(activity!!)) {
                if (Utils.isTokenExpired(walletActivity.settings.accessToken)) {
                    // Copies the wallet's refresh token into OktaPreferences before the fetch
                    // starts.
                    OktaPreferences(walletActivity).setRefreshToken(walletActivity.settings.refreshToken)
                    Utils.showProgressDialog(walletActivity)
                    val tokenRepository = TokenRepository(walletActivity)
                    // The client map is passed only when the module is not "ztp"; for "ztp" the
                    // fetch gets null.
                    tokenRepository.fetchAccessToken(
                        true, if (walletActivity.settings.module != "ztp") Utils.getClientMap(
                            walletActivity.settings.environment,
                            OktaMfaPreferences(activity!!).isOktaMfaUser()
                        ) else null
                    )
                    if (binding.lifecycleOwner != null) {
                        tokenRepository.liveData.observe(
                            binding.lifecycleOwner!!
                        ) { renewTokenAPIResponse ->
                            if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                // A success without data stores an empty token; the add then
                                // continues with whatever token was stored.
                                walletActivity.settings.accessToken =
                                    renewTokenAPIResponse.data?.rawValue ?: ""

                                viewModel.initiateAddCard()

                            } else {
                                // On failure the progress dialog is closed here, because no add
                                // request follows to close it, and the error is both logged and
                                // shown.
                                Utils.dismissProgressDialog()
                                WalletAnalyticsHelper.appDynamicsLogVerbose(
                                    tagName,
                                    "Refresh Access Token Failed - ${renewTokenAPIResponse.message}",
                                    true
                                )
                                WalletLogger.debug(
                                    tagName,
                                    "Refresh Access Token Failed \n Response Message: ${renewTokenAPIResponse.message}"
                                )
                                Utils.showMessage(
                                    walletActivity, "",
                                    getString(R.string.wallet_token_refresh_failed),
                                    true
                                )
                            }
                        }
                    }
                } else {
                    // The token is still valid, so the add starts at once without a refresh.
                    viewModel.initiateAddCard()
                }
            } else {
                // With no network, only a message is shown and no add is attempted.
                val title = getString(R.string.auth_network_problem)
                val message = getString(R.string.auth_no_internet_connection)
                Utils.showMessage(walletActivity, title, message, true)
            }
        }
    }

    private fun addTermsOfUseLink() {
        val spannableString = SpannableString(getString(R.string.wallet_terms_add_card))
        // The span runs for 34 characters from where this word is found, so the string resource
        // must contain it with at least 34 characters from that point.
        val startIndex = spannableString.indexOf("Obdaria")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                walletActivity.openTermsOfUse()
            }
        }
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            startIndex + 34,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txtTerms.text = spannableString
        // LinkMovementMethod is what routes taps to the ClickableSpan; the ViewCompat call lets
        // accessibility services activate the same span.
        binding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
        ViewCompat.enableAccessibleClickableSpanSupport(binding.txtTerms)
    }
}
