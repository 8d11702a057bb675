/*
 * Base for the app's fragments: it keeps the host ZTPActivity, offers helpers that push a receipt
 * details, web view or thank-you fragment onto the shared container, and reports lifecycle events
 * to AppDynamics instrumentation. Every push helper sets up the action bar first, then runs one
 * transaction with the same slide animations, an add onto fragmentContainer and a back stack
 * entry. Because of this, the back button pops the new screen and returns to the one below.
 */
package com.dornerel.andztp.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.andztp.R
import com.dornerel.andztp.util.Utils

abstract class BaseFragment: Fragment() {
    /**
     * Set only when the attached context is a ZTPActivity; otherwise it stays uninitialized and
     * any helper or subclass reading it throws.
     */
    lateinit var ztpActivity: ZTPActivity

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        if (activity is ZTPActivity) {
            ztpActivity = activity
        }
    }

    /**
     * Used to Load Receipt Details Fragment
     *
     * @param transactionId is transactionId of the selected receipt
     */
    fun loadReceiptDetailsFragment(transactionId: String) {
        Utils.setupActionBar("receipt_details", ztpActivity)
        val ft: FragmentTransaction = ztpActivity.supportFragmentManager.beginTransaction()
        // The four animations are enter, exit, pop-enter and pop-exit, so popping the back stack
        // slides in the opposite direction.
        ft.setCustomAnimations(
                R.anim.slide_right_in, R.anim.slide_left_out,
                R.anim.slide_left_in, R.anim.slide_right_out
        )
        val receiptDetailsFragment: Fragment = ReceiptDetailsFragment()
        val bundle: Bundle = Bundle()
        // The receipt details screen reads its transaction from the "transactionId" key.
        bundle.putString("transactionId", transactionId)
        receiptDetailsFragment.arguments = bundle
        // add, not replace, keeps the current fragment in the container underneath; the tag and
        // back stack name are both "receipt_details".
        ft.add(
                R.id.fragmentContainer, receiptDetailsFragment,
                "receipt_details"
        )
        ft.addToBackStack("receipt_details")
        ft.commit()
    }

    /**
     * Used to Load web view Fragment
     *
     * @param url is url that need to be loaded in web view
     * @param title is title for action bar
     */
    fun loadWebviewFragment(url: String, title: String) {
        Utils.setupActionBar("webview", ztpActivity, title)
        val ft: FragmentTransaction = ztpActivity.supportFragmentManager
            .beginTransaction()
        ft.setCustomAnimations(
                R.anim.slide_right_in, R.anim.slide_left_out,
                R.anim.slide_left_in, R.anim.slide_right_out
        )
        val fragment: Fragment = ZtpWebviewFragment()
        val bundle: Bundle = Bundle()
        // The web view fragment reads its page from the "URL" key, while the title only goes to
        // the action bar.
        bundle.putString("URL", url)
        fragment.arguments = bundle
        // The web view is tagged and stacked under "settings", not "webview".
        ft.add(
                R.id.fragmentContainer, fragment,
                "settings"
        )
        ft.addToBackStack("settings")
        ft.commit()
    }

    /**
     * A no-op hook that subclasses may override to handle back presses their own way.
     */
    open fun handleBackPress() { }

    /**
     * Used to Load Thank you Fragment
     */
    fun loadThanksFragment() {
        Utils.setupActionBar("thanks_fragment",ztpActivity)
        // Unlike the other helpers, this one passes no arguments to the new fragment.
        val thanksFragment: Fragment = ThankYouFragment()
        val ft: FragmentTransaction = ztpActivity.supportFragmentManager
                .beginTransaction()
        ft.setCustomAnimations(
            R.anim.slide_right_in, R.anim.slide_left_out,
                R.anim.slide_left_in, R.anim.slide_right_out
        )
        ft.add(
            R.id.fragmentContainer, thanksFragment,
            "thanks_fragment"
        )
        ft.addToBackStack("thanks_fragment")
        ft.commit()
    }

    override fun onPause() {
        // Each lifecycle override notifies InstrumentationCallbacks before calling super.
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }
}
