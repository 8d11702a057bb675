/*
 * Full-screen notice that asks the user to update the app, filled from a parcelable UI model
 * passed in its arguments. newInstance packs the model and two display flags into the arguments
 * bundle. onViewCreated binds the layout, reads them back and wires the buttons. The update button
 * opens the Play Store, and the back arrow forwards to the activity's back handling.
 */
package com.gg.uma.common

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.model.AppForceUpdateUiModel
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAppForceUpdateBinding

class AppForceUpdateFragment :
    BaseFragment(
        R.layout.fragment_app_force_update
    ),
    DeeplinkProtocol {
    companion object {
        val TAG: String = AppForceUpdateFragment::class.java.simpleName
        const val SHOULD_SHOW_BOTTOM_NAV_BAR = "SHOULD_SHOW_BOTTOM_NAV_BAR"
        const val SHOULD_SHOW_BACK_ARROW = "SHOULD_SHOW_BACK_ARROW"

        @JvmStatic
        fun newInstance(
            appForceUpdateUiModel: AppForceUpdateUiModel?,
            shouldShowBottomNavBar: Boolean = true,
            shouldShowBackArrow: Boolean = true

        ): AppForceUpdateFragment =
            AppForceUpdateFragment().apply {
                // These keys must match the ones read in onViewCreated and
                // shouldShowBottomNavigation; the model goes under the literal key "data_model".
                arguments =
                    bundleOf(
                        "data_model" to appForceUpdateUiModel,
                        SHOULD_SHOW_BOTTOM_NAV_BAR to shouldShowBottomNavBar,
                        SHOULD_SHOW_BACK_ARROW to shouldShowBackArrow
                    )
            }
    }

    private var binding: FragmentAppForceUpdateBinding? = null
    override fun getPushSection(): String = "magicalPush"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner

            // The model is bound to the layout here, so a missing or differently keyed argument
            // leaves the bound model null.
            model = arguments?.getParcelable("data_model")
        }
        // A missing flag, or missing arguments altogether, defaults to showing the arrow, the same
        // default newInstance uses.
        binding?.ivBackArrow?.setVisible(arguments?.getBoolean(SHOULD_SHOW_BACK_ARROW, true) ?: true)
        binding?.updateYourAppBtn?.setOnClickListener {
            activity?.let {
                // Only runs while the fragment is attached; a click after detach does nothing.
                Utils.navigateToPlayStore(it)
            }
        }

        binding?.ivBackArrow?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Same default as the back arrow: with no arguments or no flag the bottom navigation stays
     * visible.
     */
    override fun shouldShowBottomNavigation() = arguments?.getBoolean(SHOULD_SHOW_BOTTOM_NAV_BAR, true) ?: true
}
