/*
 * Shows a bottom sheet for finding a substitution. The sheet only inflates its layout and sets its
 * dialog style in onCreate. getInstance creates a new instance with no arguments.
 */
package com.gg.uma.feature.itemdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFindSubstitutionBottomSheetBinding

class FindSubstitutionBottomSheetFragment : BottomSheetDialogFragment(), DeeplinkProtocol {
    lateinit var binding: FragmentFindSubstitutionBottomSheetBinding
    override fun getPushSection(): String = "magicalPush"

    companion object {
        /**
         * A fixed string naming this sheet.
         */
        val TAG = "FindSubstitutionBottomSheetFragment"
        fun getInstance(): FindSubstitutionBottomSheetFragment {
            return FindSubstitutionBottomSheetFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL keeps the standard dialog frame and applies the ProvideBirthdayStyle theme.
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.ProvideBirthdayStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is not attached to the container here, because the dialog adds the returned
        // root itself.
        binding =
            FragmentFindSubstitutionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }
}
