/*
 * Shows a bottom sheet about rewards that will expire soon. It reports a view event once its view
 * is built, and a separate click event when the close control dismisses it. Callers get it through
 * getInstance and may put a title in its arguments under BOTTOM_SHEET_TITLE. They should call
 * setOnClick before the view is created, because the listener is copied into the binding only in
 * onViewCreated.
 */
package com.gg.uma.feature.reward.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.base.listener.OnClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentInAppRewardExpiryBottomSheetBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter

@Suppress("DEPRECATION")
class InAppRewardExpiryBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentInAppRewardExpiryBottomSheetBinding

    /**
     * Stays null unless setOnClick runs, and a call made after onViewCreated does not reach the
     * binding.
     */
    private var onClickListener: OnClick<Any>? = null

    companion object {
        fun getInstance(): InAppRewardExpiryBottomSheetFragment {
            return InAppRewardExpiryBottomSheetFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProvideBirthdayStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInAppRewardExpiryBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or a missing title key gives an empty title.
        binding.title = arguments?.getString("BOTTOM_SHEET_TITLE") ?: ""

        // The close control reports its own analytics action before it dismisses the sheet.
        binding.ctaClose.setOnClickListener(View.OnClickListener {
            AnalyticsReporter.reportAction(
                AnalyticsAction.REWARDS_ARE_ABOUT_TO_EXPRIRE_CLICK_ON_X
            )
            dismiss()
        })

        binding.listener = onClickListener
        // Lets the layout's bindings call back into this fragment.
        binding.fragment = this

        AnalyticsReporter.reportAction(
            AnalyticsAction.REWARDS_ARE_ABOUT_TO_EXPRIRE_VIEW
        )
    }


    fun setOnClick(model: OnClick<Any>) {
        this.onClickListener = model
    }
}
