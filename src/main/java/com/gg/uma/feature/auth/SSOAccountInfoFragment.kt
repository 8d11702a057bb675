/*
 * Builds an SSO account list screen on top of the library's account list fragment, with the
 * continue-as-guest option hidden. newInstance packs the accounts and settings into the argument
 * Bundle under private keys. When the view is created, the base class sets the screen up first,
 * and then this class hides the guest control.
 */
package com.gg.uma.feature.auth

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListBinding
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment

class SSOAccountInfoFragment : SSOAccountListFragment() {
    companion object {
        private const val ACCOUNT_LIST = "ACCOUNT_LIST"
        private const val SSO_CONFIGURATION = "SSO_CONFIGURATION"

        /**
         * This is the only way shown to attach arguments, and it always sets both keys.
         */
        fun newInstance(accountsList: List<AppsAccount>,
                        settings: SSOAccountListSettings
        ): SSOAccountInfoFragment {
            val fragment = SSOAccountInfoFragment()
            val args = Bundle()
            // A parcelable list is stored as an ArrayList, so any List is copied into one and
            // ACCOUNT_LIST is always set.
            args.putParcelableArrayList(ACCOUNT_LIST, ArrayList(accountsList))
            args.putParcelable(SSO_CONFIGURATION, settings)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The base implementation runs first so that the view and its binding exist before the guest
     * control is changed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findBinding yields null when the view carries no data binding, and the safe calls then
        // leave the view as it is.
        val viewBinding = DataBindingUtil.findBinding<AndAuthAppToAppAccountListBinding>(view)
        viewBinding?.contAsGuest?.visibility = View.GONE
    }

}
