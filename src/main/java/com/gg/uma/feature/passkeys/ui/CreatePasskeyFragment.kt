package com.gg.uma.feature.passkeys.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.passkeys.components.CreatePasskeyScreen
import com.dornerel.mcommerce.android.R

/**
 * The profile page's Passkeys row: the create passkey screen. Back returns to the profile page. Creating the
 * passkey itself is the platform credential manager's sign-in, which this version holds no part of, so the
 * screen's create button is given no action.
 */
class CreatePasskeyFragment : BaseFragment(R.layout.fragment_account_compose) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    CreatePasskeyScreen(onBackButtonClick = { parentFragmentManager.popBackStack() })
                }
            }
        }
    }
}
