package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAccountBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SavingsRepository
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.AccountViewModel

/**
 * The account screen that MainActivity.launchAccountFragment opens: the member's name and savings, delivery and
 * pickup addresses, delivery subscription, contact and store phone numbers, email and birthday, read from
 * [AccountViewModel]. Each row opens the account screen that edits it; the chat button opens the chat bot.
 */
class AccountFragment : BaseFragment(), MyAccountBase {

    private lateinit var binding: FragmentAccountBinding
    private lateinit var viewModel: AccountViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
        val appContext = Settings.GetSingltone().appContext
        viewModel = ViewModelProvider(
            this,
            AccountViewModel.Factory(
                AccountRepository(),
                SavingsRepository(),
                ProfileRepository(),
                FeaturesFlagRetriever(appContext),
                DeliveryTypePreferences(appContext)
            )
        ).get(AccountViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel
        observeViewModel()
        viewModel.fetchAccountDetails()
        return binding.root
    }

    /**
     * Each finished call is ticked off; the bound fields are refreshed as results arrive, and the progress dialog
     * closes once the profile and the savings are both in.
     */
    private fun observeViewModel() {
        startProgressDialog(getString(R.string.loading), context)
        viewModel.fullProfileLiveData.observe(viewLifecycleOwner) {
            viewModel.serviceDone(AccountViewModel.CALL.FULL_PROFILE)
            onCallDone()
        }
        viewModel.savingsLiveData.observe(viewLifecycleOwner) {
            viewModel.serviceDone(AccountViewModel.CALL.REWARD_SAVINGS)
            onCallDone()
        }
        viewModel.deliverySubscriptionLiveData.observe(viewLifecycleOwner) { viewModel.notifyVariables() }
    }

    private fun onCallDone() {
        viewModel.notifyVariables()
        if (viewModel.callsDoneRunning()) endProgressDialog()
    }

    /** The click listener of every row of the layout. */
    fun onClick(view: View) {
        when (view.id) {
            R.id.chat_bot_btn -> launchChatBotFragment()
            R.id.deliveryAddressTv -> openAccountScreen(AddressBookFragment(), "accountAddressBook", Bundle())
            R.id.dugAddressTv -> openAccountScreen(
                EditDriveUpAndGoFragment(), "accountDugEdit", Bundle().apply {
                    putInt(EditDriveUpAndGoFragment.MODE, 1)
                    putString(EditDriveUpAndGoFragment.SELECTED_DUG_STORE_ID, viewModel.getDugStoreId())
                    putString(EditDriveUpAndGoFragment.SELECTED_DUG_ZIP_CODE, viewModel.getDugZipCode())
                }
            )
            R.id.delSubsRl -> {
                val fragment = FpSubscriptionCancellationDetailsFragment.newInstance(
                    subscriptionPlanId = viewModel.getFPPlanId(),
                    subscriptionStatusTrial = viewModel.isUserOnTrial(),
                    subbedLandingMode = true,
                    cancelSubscriptionData = viewModel.cancelSubscriptionData(),
                    subscriptionsDetails = viewModel.deliverySubscriptionData(),
                    subscriptionStatus = viewModel.getSubscriptionStatus()
                )
                addFragmentWithAnimation(
                    fragment, FpSubscriptionCancellationDetailsFragment.DELIVERY_SUBSCRIPTION, "account", FragmentAnimation.RIGHT
                )
            }
            R.id.deliveryContactTv -> openAccountScreen(
                EditContactPhoneNumberFragment(), "accountContactEdit",
                phoneNumberArgs(EditContactPhoneNumberFragment.CONTACT_PHONE_NUMBER, viewModel.contactPhoneNumber)
            )
            R.id.storePhoneTv -> openAccountScreen(
                EditStorePhoneNumberFragment(), "accountStorePhoneEdit",
                phoneNumberArgs(EditStorePhoneNumberFragment.STORE_PHONE_NUMBER, viewModel.storePhoneNumber)
            )
            R.id.phoneNumberInfo -> openAccountScreen(
                PhoneNumberUsedInStoreFragment(), PhoneNumberUsedInStoreFragment.TAG,
                phoneNumberArgs(EditStorePhoneNumberFragment.STORE_PHONE_NUMBER, viewModel.storePhoneNumber).apply {
                    putBoolean(PhoneNumberUsedInStoreFragment.IS_PHONE_VERIFIED, viewModel.isPhoneVerified.get() ?: false)
                    putBoolean(PhoneNumberUsedInStoreFragment.IS_EMAIL_FLOW, false)
                }
            )
            R.id.emailTv -> openAccountScreen(
                AccountEmailEditFragment(), AccountEmailEditFragment::class.java.name,
                Bundle().apply { putString(AccountEmailEditFragment.SELECTED_EMAIL, viewModel.email) }
            )
            R.id.ibInfoBirthday -> Utils.showMessageDialog(
                getString(R.string.txt_birthday_details),
                getString(R.string.info_birthday_text),
                DialogButton(getString(R.string.new_checkout_okay)) { dialog, _ -> dialog.dismiss() },
                null,
                null,
                Gravity.CENTER
            )
        }
    }

    /** The number's digits under key, none when it has no digits. */
    private fun phoneNumberArgs(key: String, phoneNumber: String?): Bundle = Bundle().apply {
        val digits = StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber)
        if (!TextUtils.isEmpty(digits)) putString(key, digits)
    }

    private fun openAccountScreen(fragment: Fragment, tag: String, args: Bundle) {
        fragment.arguments = args
        addFragmentWithAnimation(fragment, tag, "account", FragmentAnimation.RIGHT)
    }
}
