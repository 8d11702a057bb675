package com.android.safeway.andwallet.ui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.repository.ApplyFundsRepository
import com.android.safeway.andwallet.repository.BannerCashRepository
import com.android.safeway.andwallet.repository.CreatePayPalPaymentRepository
import com.android.safeway.andwallet.repository.GenerateOtpRepository
import com.android.safeway.andwallet.repository.GetPayPalClientIdRepository
import com.android.safeway.andwallet.repository.GetPaymentMethodRepository
import com.android.safeway.andwallet.repository.GiftCardLimitReachedRepository
import com.android.safeway.andwallet.repository.PatchUpdateCardRepository
import com.android.safeway.andwallet.repository.RemoveFreshPassRepository
import com.android.safeway.andwallet.repository.RemoveSubstitutionsRepository
import com.android.safeway.andwallet.repository.TenderEligibilityRepository
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletAnalyticsScreen
import com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import com.braintreepayments.api.PayPalAccountNonce
import com.dornerel.authenticator.token.data.TokenRepository

/**
 * Payment information fragment
 * @property binding binding
 * @property viewModel viewModel
 * @property otpValidationSharedViewModel OTP validation view model
 */
class PaymentInformationFragment: BaseFragment() {
    lateinit var binding: WalletPaymentInformationFragmentBinding
    lateinit var viewModel: PaymentInformationViewModel
    lateinit var otpValidationSharedViewModel: OtpValidationSharedViewModel
    private var isContinueEnabled = true
    private var isCardAdded = false
    private var lastClicked = ""
    private var navigateToOtpFlow: Boolean = false
    private var isExpiredOrCVVStatusUpdated: Boolean = false
    private var limitReachedAPIFailed: Boolean = false
    private var otpApiData = MutableLiveData<String>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wallet_payment_information_fragment,
            container,
            false
        )
        // Lets the layout's data-binding expressions observe LiveData and update while this
        // fragment is active.
        binding.lifecycleOwner = this
        // The factory runs only when this fragment has no PaymentInformationViewModel yet. Later
        // onCreateView calls build the repositories, but get() returns the existing instance.
        viewModel = ViewModelProvider(this,
            PaymentInformationViewModel.Factory(
                walletActivity.settings,
                walletActivity.application,
                walletActivity.shopSettings,
                walletActivity.pinPadSettings,
                walletActivity.fsahsaSettings,
                TenderEligibilityRepository(walletActivity.settings, walletActivity.shopSettings),
                ApplyFundsRepository(walletActivity.settings, walletActivity.shopSettings),
                RemoveSubstitutionsRepository(walletActivity.settings, walletActivity.shopSettings),
                GetPayPalClientIdRepository(
                    walletActivity.settings.environment.toString(),
                    walletActivity.settings.bannerName,
                    walletActivity.settings.accessToken,
                    walletActivity.settings.storeId
                ),
                CreatePayPalPaymentRepository(walletActivity.settings),
                RemoveFreshPassRepository(walletActivity.settings, walletActivity.shopSettings),
                GetPaymentMethodRepository(walletActivity.settings, walletActivity.shopSettings),
                PatchUpdateCardRepository(walletActivity.settings),
                GiftCardLimitReachedRepository(walletActivity.settings),
                BannerCashRepository(walletActivity.settings)
            )).get(PaymentInformationViewModel::class.java)
        (activity as AppCompatActivity).supportActionBar!!.hide()
        otpValidationSharedViewModel = ViewModelProvider(
            this,
            OtpValidationSharedViewModel.Factory(
                walletActivity.application,
                walletActivity.settings,
                GenerateOtpRepository(),
                TokenRepository.getInstance(requireContext())
            )
        )
            .get(OtpValidationSharedViewModel::class.java)
        // Runs after both view models are assigned, so initUi can read these lateinit properties
        // without an uninitialized-property exception.
        initUi()
        // The title bar is hidden only when appName is exactly "shop".
        if (viewModel.appName == "shop")
            binding.titleBarView.visibility = View.GONE
        return binding.root
    }
    /**
     * get paypal success result
     */
    private val getPayPalResult =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Android 13 (API 33) added the typed getParcelableExtra overload; older releases only
            // have the untyped one, which is deprecated from 33 on.
            val payPalAccount: PayPalAccountNonce? =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("payPalBundle", PayPalAccountNonce::class.java)
            }else{
                result.data?.getParcelableExtra("payPalBundle")
            }
            // A RESULT_OK with no nonce under "payPalBundle" creates no payment and shows no
            // error.
            if (payPalAccount != null) {
                viewModel.createPaypalPayment(payPalAccount)
            }
        }
        // A result code other than RESULT_OK or RESULT_CANCELED is ignored without any message.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            // On cancel the same "payPalBundle" key holds an error string, not a nonce. It is only
            // logged; the user sees the fixed PayPal failure text.
            val errorMsg: String? = result.data?.getStringExtra("payPalBundle")
            Log.d("error value ", errorMsg.orEmpty())
            //display error
            binding.showErrorText.text = getString(R.string.error_api_failure_message_pay_pal)
            displayErrorBox()
            // Error tracking happens only for the "corewallet" and "shop" modules. The tracked
            // message is the generic API failure string, not the PayPal text shown on screen.
            when(walletActivity.settings.module){
                "corewallet", "shop" -> {
                    //track error event
                    WalletAnalyticsHelper.trackWalletEvents(
                        screenName = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                        eventId = "error",
                        isPageLoad = false,
                        errorCode = viewModel.errorCode,
                        valueMsg = "account-wallet|paypal",
                        errorMsg = getString(R.string.error_api_failure_message),
                    )
                }
            }
        }
    }

}
