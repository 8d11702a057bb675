/*
 * Builds the contact screen by binding the fragment and a ContactUsViewModel into its layout. It
 * sets the toolbar to show only the cart, with the contact title. Clicks from three containers are
 * routed to chat, to a message form in a web view, or to missing items. Missing items opens refund
 * orders for signed-in users and otherwise starts sign-in with refund orders set as the section to
 * open afterwards.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.feature.refundorders.ui.NewRefundOrderFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentContactUsBinding
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel

class ContactUsFragment : BaseFragment() {

    private lateinit var binding: FragmentContactUsBinding
    private lateinit var mViewModel: ContactUsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_contact_us,
            container,
            false
        )
        // The cast requires the layout to generate FragmentContactUsBinding.
        binding = view as FragmentContactUsBinding
        val appContext = Settings.GetSingltone().appContext
        // The provider is scoped to this fragment, so the same view model is returned across
        // recreations while the fragment's scope lives. The factory supplies the app context and
        // banner disclaimer preferences.
        mViewModel = ViewModelProviders.of(
            this,
            ContactUsViewModel.Factory(appContext, BannerDisclaimerPreferences(Settings.GetSingltone().appContext))
        )
            .get(ContactUsViewModel::class.java)
        // This must run after mViewModel is assigned, because initViews binds it into the layout.
        initViews(binding)
        return binding.root
    }

    fun initViews(binding: FragmentContactUsBinding) {
        super.initViews(view)
        binding.setFragment(this)
        binding.setViewModel(mViewModel)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe calls skip any item missing from this menu. The cart is shown, while search and
        // scan are hidden.
        menu.findItem(R.id.menu_cart)?.setVisible(true)
        menu.findItem(R.id.menu_search)?.setVisible(false)
        menu.findItem(R.id.menu_scan)?.setVisible(false)
        showOrHideBadge()
        showCustomActionBar(
            true, this, null,
            ActionBarProperties(0, 8, 8, context?.getString(R.string.contact_us_title))
        )
    }

    fun onClick(view: View) {
        // Clicks from views with any other id are ignored.
        when (view.id) {
            R.id.chatContainer -> launchChat()
            R.id.msgContainer -> launchMessage()
            R.id.missingItemsContainer -> {
                if (getLoginState()) {
                    launchRefundOrdersScreen()
                }else{
                    launchSignInScreen()
                }
            }
        }
    }

    private fun launchChat() {
        launchChatBotFragment()
    }

    private fun launchMessage() {
        val containerId: Int = R.id.fragment_container
        val fragment: StaticWebViewFragment = StaticWebViewFragment()
        val bundle = Bundle()
        // The feature flag chooses between the new form URL and the constant one.
        var url = if (Features.ENABLE_CONTACT_US_FORM_NEW_URL) AllWebviewUrl.contactUsFormURL else Constants.URL_CONTACT_US_FORM
        bundle.putString("URL", url)
        bundle.putString("TITLE", "Message")
        fragment.arguments = bundle
        // Replacing the content of fragment_container and adding to the back stack lets Back
        // return to this screen.
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, "chatBot").addToBackStack("chatBot").commit()
    }

    private fun launchRefundOrdersScreen() {
        (addFragmentIntoRootContainer(
            NewRefundOrderFragment.newInstance(),
            "refundorder",
            "refundorder"
        ))
    }

    private fun launchSignInScreen()
    {
        // The same "refundorder" key is stored as the section to push after sign-in and is passed
        // to launchSignin.
        activity.setPushSectionAfterSignIn("refundorder")
        Utils.launchSignin(this, "refundorder")
    }

}
