/*
 * Gives each wallet screen fragment a shared way to open the next screen on top of itself. The
 * host activity is captured once in onAttach. Each loader then sets the action bar for the new
 * screen and builds a transaction on the activity's support fragment manager. That transaction
 * sets slide animations, adds the new fragment over the container, records a back stack entry
 * named like its tag, and commits. Subclasses may override the empty back-press hook.
 */
package com.android.safeway.andwallet.ui

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.util.Utils

abstract class BaseFragment : Fragment() {
    /**
     * Set only in onAttach. Reading it before attach, or when the host is not a WalletActivity,
     * throws UninitializedPropertyAccessException, so every loader needs a WalletActivity host.
     */
    lateinit var walletActivity: WalletActivity


    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // Any other host type leaves walletActivity unassigned instead of failing here; the error
        // surfaces only when a loader first reads it.
        when (activity) {
            is WalletActivity -> walletActivity = activity
        }
    }


    /**
     * Loads fragment to get user details about linking account
     */
    fun loadLinkAccountDetailsFragment() {
        Utils.setupActionBar("link_account_details_fragment", walletActivity)

        val linkInfoFragment = LinkAccountInfoFragment()
        val fragmentManager = walletActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // The four animations are enter, exit, pop-enter and pop-exit. They must be set before add
        // because they apply only to operations added after the call.
        fragmentTransaction.setCustomAnimations(
                R.anim.wallet_slide_right_in,
                R.anim.wallet_slide_left_out,
                R.anim.wallet_slide_left_in,
                R.anim.wallet_slide_right_out
        )
        // Using add rather than replace keeps the current fragment in the container beneath the
        // new one, so popping the back stack reveals it again.
        fragmentTransaction.add(
                R.id.fragmentContainer,
                linkInfoFragment,
                "link_account_details_fragment"
        )
        // Pushing the transaction lets Back undo the add. The entry name matches the tag, so it
        // can also be popped by name.
        fragmentTransaction.addToBackStack("link_account_details_fragment")

        // commit schedules the transaction asynchronously and throws IllegalStateException if the
        // activity has already saved its state.
        fragmentTransaction.commit()
    }


    /**
     * Loads fragment to for cardholder verification
     */
    fun loadOtpAuthFragment(showOptions: Boolean, setup: Boolean, isOnlyAuth: Boolean) {

        // Setup flows get the same action bar key that the Fast Forward loader uses, while other
        // callers get the OTP one.
        if (setup) {
            Utils.setupActionBar("Upay_Setup", walletActivity)
        } else {
            Utils.setupActionBar("otp_auth", walletActivity)
        }
        val fragmentManager = walletActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        fragmentTransaction.setCustomAnimations(
                R.anim.wallet_slide_right_in,
                R.anim.wallet_slide_left_out,
                R.anim.wallet_slide_left_in,
                R.anim.wallet_slide_right_out
        )

        val otpAuthFragment = OTPAuthFragment()

        // Arguments are attached only when showOptions is true, so isOnlyAuth is otherwise
        // dropped. For example, (false, true, true) gives the setup action bar and an
        // OTPAuthFragment with no arguments.
        if (showOptions) {
            val bundle = Bundle()
            bundle.putBoolean("otpLoadOptions", showOptions)
            bundle.putBoolean("otpAuthOnly", isOnlyAuth)
            otpAuthFragment.arguments = bundle
        }

        fragmentTransaction.add(R.id.fragmentContainer, otpAuthFragment, "otp_auth")
        fragmentTransaction.addToBackStack("otp_auth")
        fragmentTransaction.commit()
    }


    /**
     * Loads webview of a url
     */
    fun loadWebviewFragment(url: String, title: String) {
        // Unlike the other loaders, this one passes a caller-supplied title through to the action
        // bar.
        Utils.setupActionBar("webview", walletActivity, title)
        val fragmentManager = walletActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        fragmentTransaction.setCustomAnimations(
                R.anim.wallet_slide_right_in,
                R.anim.wallet_slide_left_out,
                R.anim.wallet_slide_left_in,
                R.anim.wallet_slide_right_out
        )
        val fragment = WalletWebViewFragment()
        val bundle = Bundle()
        // The URL is handed over only through the arguments bundle, so it is restored with the
        // fragment after recreation.
        bundle.putString("URL", url)
        fragment.arguments = bundle
        fragmentTransaction.add(R.id.fragmentContainer, fragment, "settings")
        fragmentTransaction.addToBackStack("settings")
        fragmentTransaction.commit()
    }


    /**
     * Loads fragment for access to payment device
     */
    fun loadAccessPaymentInfoFragment() {
        Utils.setupActionBar("access_payment_info_fragment", walletActivity)

        val fragmentManager = walletActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        fragmentTransaction.setCustomAnimations(
                R.anim.wallet_slide_right_in,
                R.anim.wallet_slide_left_out,
                R.anim.wallet_slide_left_in,
                R.anim.wallet_slide_right_out
        )

        val accessPaymentInfoFragment = AccessPaymentInfoFragment()
        fragmentTransaction.add(
                R.id.fragmentContainer,
                accessPaymentInfoFragment,
                "access_payment_info_fragment"
        )
        fragmentTransaction.addToBackStack("access_payment_info_fragment")
        fragmentTransaction.commit()
    }


    /**
     * Loads fragment to load new card to wallet app
     */
    fun loadAddCardFragment() {
        Utils.setupActionBar("add_card_fragment", walletActivity)
        val fragmentManager = walletActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        fragmentTransaction.setCustomAnimations(
                R.anim.wallet_slide_right_in,
                R.anim.wallet_slide_left_out,
                R.anim.wallet_slide_left_in,
                R.anim.wallet_slide_right_out
        )

        val addCardFragment = AddCardFragment()
        fragmentTransaction.add(
                R.id.fragmentContainer,
                addCardFragment,
                "add_card_fragment"
        )
        fragmentTransaction.addToBackStack("add_card_fragment")
        fragmentTransaction.commit()
    }


    /**
     *  Loads fragment for Fast forward number check
     */
    fun loadFastForwardNumberVerificationFragment() {
        Utils.setupActionBar("Upay_Setup", walletActivity)

        val fastForwardFragment = FastForwardFragment()
        val fragmentManager = walletActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        fragmentTransaction.setCustomAnimations(
                R.anim.wallet_slide_right_in,
                R.anim.wallet_slide_left_out,
                R.anim.wallet_slide_left_in,
                R.anim.wallet_slide_right_out
        )
        fragmentTransaction.add(
                R.id.fragmentContainer,
                fastForwardFragment,
                "fast_forward_fragment"
        )
        fragmentTransaction.addToBackStack("fast_forward_fragment")
        fragmentTransaction.commit()
    }


    /**
     * Empty by default, so subclasses without special back handling need not override it.
     */
    open fun handleBackPress() {
    }

}
