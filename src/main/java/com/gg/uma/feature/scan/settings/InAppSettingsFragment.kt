/*
 * Shows the scan-related in-app settings screen and wires its data-bound layout to a
 * fragment-scoped settings view model and the activity-scoped main view model. The view models are
 * created in onCreate so that onViewCreated can bind them. onViewCreated then fetches the
 * settings, keeps the cart badge description current and tracks the screen load. A
 * background-location toggle signal from the settings view model is passed to the main view model,
 * and disabling it also stops the store map foreground service. onStart fetches again under a
 * store-based check, and a back press may reopen the activity's drawer.
 */
package com.gg.uma.feature.scan.settings

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.gainAccessibilityFocus
import com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel
import com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModelFactory
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentInAppSettingsBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InAppSettingsFragment :
    BaseFragment(R.layout.fragment_in_app_settings) {

    /**
     * Nullable because it can only be set once the view exists, which happens in onViewCreated.
     */
    private var binding: FragmentInAppSettingsBinding? = null

    /**
     * Held in this fragment's own viewModelStore, so it lives as long as the fragment rather than
     * its view.
     */
    private lateinit var inAppSettingsViewModel: InAppSettingsViewModel

    /**
     * Taken from the host activity's ViewModelProvider, so cart count and background location
     * state are shared with the activity.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads both view models.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the layout already inflated through the BaseFragment constructor instead of
        // inflating it a second time.
        binding = DataBindingUtil.bind(view)

        binding?.apply {
            setFragment(this@InAppSettingsFragment)
            viewmodel = inAppSettingsViewModel
            this.mainViewModel = mainActivityViewModel
            this.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            // Lets LiveData-backed bindings refresh and stop with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            // The cart icon and the count text both open the cart with the same argument.
            ivCart.setOnClickListener { (requireActivity() as MainActivity).launchCartFragment(false) }
            tvCartCount.setOnClickListener { (requireActivity() as MainActivity).launchCartFragment(false) }
        }
        (requireActivity() as? MainActivity)?.closeDrawer()
        (requireActivity() as? MainActivity)?.supportActionBar?.hide()

        getInAppSettingsData()
        // On each cart count change the description is recomputed from the main view model, not
        // taken from the emitted value.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding?.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }

        trackScreenLoad()

        // When isDisabled is true the state is updated first and then the service is stopped; when
        // it is false only the state is updated.
        inAppSettingsViewModel.onBackgroundLocationToggleDisabled.observe(viewLifecycleOwner) { isDisabled ->
            mainActivityViewModel.updateBackgroundLocationAppSettingsState(isDisabled)
            if (isDisabled) {
                mainActivityViewModel.stopStoreMapForegroundService()
            }
        }

        focusToBackButton()
    }

    private fun focusToBackButton() {
        if (Utils.isAccessibilityEnabled(context)) {
            // Launched as a coroutine so that the focus request runs after the current main-thread
            // work.
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.backBtn?.apply {
                    this.requestFocus()
                    this.gainAccessibilityFocus()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // When this check is true on first show, settings are fetched both here and in
        // onViewCreated.
        if(Utils.isOmniAutoPickPathEnabled(Util.userPreferences.storeId)) {
            getInAppSettingsData()
        }

    }

    private fun initViewModel() {
        context?.let { context ->
            val factory = InAppSettingsViewModelFactory(context)
            inAppSettingsViewModel =
                ViewModelProvider(
                    viewModelStore,
                    factory
                )[InAppSettingsViewModel::class.java]
        }
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    private fun getInAppSettingsData() {
        inAppSettingsViewModel.fetchInAppSettings()
    }

    /**
     * Analytics page path segments for this screen, used by trackScreenLoad.
     */
    private fun getScreenName(): PagePath = PagePath(
        "shop",
        "settings",
        "scan-setting"
    )

    private fun trackScreenLoad() {
        // Only the nav key is added, and only when the user came from the member tab; otherwise an
        // empty map is sent.
        val map = ConcurrentHashMap<String, Any>()
        if (Util.isFromMemberTabV2()) {
            map["sf.nav"] = "cta:account:profile-and-preferences|accordian|app-settings"
        }
        trackState(
            getScreenName(),
            map,
        )
    }

    companion object {
        const val TAG = "InAppSettingsFragment"
    }

    override fun onBackPressed(): Boolean {
        val mainActivity = requireActivity()
        if (mainActivity is MainActivity) {
            // The flag is cleared after the drawer is reopened, so later back presses skip this
            // step; the result is always the base class's.
            if (mainActivity.menuItemClicked) {
                mainActivity.launchDrawerViewOnProfileClick()
                mainActivity.menuItemClicked = false
            }
        }
        return super.onBackPressed()
    }

    /** The host screen, whose back press the layout's back arrow calls. */
    val mActivity: MainActivity?
        get() = activity
}
