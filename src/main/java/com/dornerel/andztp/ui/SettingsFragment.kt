/*
 * Hosts the settings screen backed by SettingsViewModel and turns the view model's events into
 * navigation. These lead to the payments page, or to a web view loading FAQ or terms URLs that are
 * built from the environment and the banner name. The loadWalletOnBack flag is set through
 * getInstance, read back from the arguments in onCreateView, and decides whether a back press
 * shows the fragment tagged wallet again.
 */
package com.dornerel.andztp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpSettingsFragmentBinding
import com.dornerel.andztp.viewmodel.SettingsViewModel

class SettingsFragment : BaseFragment() {

    private lateinit var viewModel: SettingsViewModel
    /**
     * Stays true when the fragment is created without arguments, whereas getInstance defaults it
     * to false.
     */
    private var loadWalletOnBack = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Read before inflating; a bundle that lacks the key also leaves the flag true.
        arguments?.run {
            loadWalletOnBack = getBoolean("loadWalletOnBack", true)
        }
        val binding: ZtpSettingsFragmentBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ztp_settings_fragment,
                container,
                false
        )
        binding.lifecycleOwner = this
        initUI(binding)
        return binding.root
    }

    private fun initUI(binding: ZtpSettingsFragmentBinding) {
        viewModel = ViewModelProvider(
                this,
                SettingsViewModel.Factory(ztpActivity.settings, ztpActivity.application)
        )[SettingsViewModel::class.java]
        binding.vm = viewModel

        // Tied to viewLifecycleOwner so the observer goes away with the view; any callback other
        // than the three listed is ignored.
        viewModel.event.observe(viewLifecycleOwner) { callback ->
            when (callback) {
                SettingsViewModel.CALLBACK.PAYMENTS -> ztpActivity.loadPaymentsPage()
                SettingsViewModel.CALLBACK.FAQ -> {
                    loadWebviewFragment(
                            ztpActivity.settings.environment.getFaqUrl(ztpActivity.settings.bannerName),
                            getString(R.string.ztp_faq)
                    )
                }
                SettingsViewModel.CALLBACK.TERMS -> {
                    loadWebviewFragment(
                            ztpActivity.settings.environment.getTermsOfUseUrl(ztpActivity.settings.bannerName),
                            getString(R.string.ztp_terms)
                    )
                }
                else -> {}
            }
        }
    }

    override fun handleBackPress() {
        super.handleBackPress()
        // Runs after the base back handling; if no fragment tagged wallet exists, nothing is
        // shown.
        if (loadWalletOnBack) {
            ztpActivity.supportFragmentManager.findFragmentByTag("wallet")?.let {
                // commit is asynchronous, so the wallet fragment becomes visible when the fragment
                // manager next runs its pending transactions.
                ztpActivity.supportFragmentManager.beginTransaction().show(it).commit()
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(loadWalletOnBack: Boolean = false): SettingsFragment {
            // The flag goes into the arguments bundle so that it survives when the system
            // re-creates the fragment.
            val settingsFragment = SettingsFragment()
            val bundle = Bundle()
            bundle.putBoolean("loadWalletOnBack", loadWalletOnBack)
            settingsFragment.arguments = bundle
            return settingsFragment
        }
    }
}
