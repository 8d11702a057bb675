/*
 * Shows a user's account list and lets them go back or ask for more accounts. onCreateView
 * inflates the data binding, gets the view model and creates the list adapter. initViews then
 * binds this fragment and the view model into the layout, copies the "user-type" and "user-value"
 * arguments into the view model, and only then hands its accountList to the adapter.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.databinding.AndAuthMultipleAccountsFragmentBinding
import com.dornerel.authenticator.oktamfa.adapter.AccountInfoListAdapter
import com.dornerel.authenticator.oktamfa.viewmodel.MockUserInfo
import com.dornerel.authenticator.oktamfa.viewmodel.MultipleAccountsViewModel

class MultipleAccountsFragment : Fragment(), AccountInfoListAdapter.AccountSelectedListener {
    private lateinit var binding: AndAuthMultipleAccountsFragmentBinding
    private lateinit var viewModel: MultipleAccountsViewModel
    private lateinit var accountInfoListAdapter : AccountInfoListAdapter

    companion object {
        fun getInstance(): MultipleAccountsFragment {
            return MultipleAccountsFragment()
        }

        // Mock User Info
        const val MOCK_USER_INFO = "5555550100"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AndAuthMultipleAccountsFragmentBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, and its factory needs a Context, which
        // requireContext() supplies.
        viewModel = ViewModelProvider(this, MultipleAccountsViewModel.Factory(requireContext()))[MultipleAccountsViewModel::class.java]
        // This fragment is the adapter's account-selection listener.
        accountInfoListAdapter = AccountInfoListAdapter(this)
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.apply {
            fragment = this@MultipleAccountsFragment
            viewModel = this@MultipleAccountsFragment.viewModel
            accountInfoRecyclerView.adapter = accountInfoListAdapter
        }
        viewModel.apply {
            // With no arguments Bundle, both user fields are set to null.
            userType = arguments?.getString("user-type")
            userContactInfo = arguments?.getString("user-value")
        }
        accountInfoListAdapter.setData(viewModel.accountList)
    }

    override fun onAccountSelected(userInfo: MockUserInfo) {
    }

    fun onBackBtnClick() {
        // Pops every entry down to and including the one named "SignInFragment".
        parentFragmentManager.popBackStack("SignInFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun goToCreateAccountScreen() {
    }

    fun displayMoreAccounts() {
       // The flag is set before accountList is read, so the adapter receives the list built under
       // the new setting.
       viewModel.displayMoreAccounts = true
        accountInfoListAdapter.setData(viewModel.accountList)
        binding.backButton.run {
            // After the list changes, both accessibility focus and input focus go to the back
            // button.
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            requestFocus()
        }

    }
}
