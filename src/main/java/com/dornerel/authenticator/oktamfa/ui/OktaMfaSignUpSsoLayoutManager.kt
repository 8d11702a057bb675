/*
 * A list layout manager bound to OktaMfaSignUpFragment: after every layout pass it clears focus
 * from that fragment's phone and email fields and hides the soft keyboard, which requires the
 * fragment's binding to be initialized.
 */
package com.dornerel.authenticator.oktamfa.ui

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.util.CoreUIUtils

class OktaMfaSignUpSsoLayoutManager(
    private val fragment: OktaMfaSignUpFragment,
    activity: FragmentActivity
) : LinearLayoutManager(activity) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        fragment.binding.editTextPhone.clearFocus()
        fragment.binding.editTextEmail.clearFocus()
        fragment.context?.let {
            CoreUIUtils.hideKeyboard(it, fragment.view)
        }
    }
}
