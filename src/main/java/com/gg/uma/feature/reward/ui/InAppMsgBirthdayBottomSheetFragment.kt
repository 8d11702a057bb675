/*
 * Shows a birthday message bottom sheet whose title, description and button texts come from
 * fragment arguments. onViewCreated reads those arguments and fills the description's format
 * placeholder with DateConversionUtils.getNextMonth(). It then passes the resulting ui model, the
 * click listener and the fragment itself to the binding, and reports a BIRTHDAY_YOU_MISSED_ERROR
 * analytics action. Any click routed through onClick dismisses the sheet.
 */
package com.gg.uma.feature.reward.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.reward.uimodel.InAppBirthdayBottomSheetUiModel
import com.gg.uma.util.DateConversionUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentInAppBirthdayMsgBottomSheetBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter

class InAppMsgBirthdayBottomSheetFragment : BottomSheetDialogFragment(), OnClick<Any> {
    private lateinit var binding: FragmentInAppBirthdayMsgBottomSheetBinding

    companion object{
        fun getInstance(): InAppMsgBirthdayBottomSheetFragment {
            return InAppMsgBirthdayBottomSheetFragment()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProvideBirthdayStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInAppBirthdayMsgBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing title, description or button label falls back to an empty string; only
        // buttonText is left nullable.
        val desc = arguments?.getString(BOTTOM_SHEET_DESC) ?: ""
        val title = arguments?.getString(BOTTOM_SHEET_TITLE) ?: ""
        // desc is used as a format string, so any placeholder in it is replaced by the value of
        // getNextMonth(). A specifier with no matching argument would make String.format throw.
        val description = String.format(desc, DateConversionUtils.getNextMonth())
        val buttonText = arguments?.getString(BOTTOM_SHEET_BUTTON_TEXT)
        val buttonLabel = arguments?.getString(BOTTOM_SHEET_BUTTON_LABEL) ?: ""

        binding.model = InAppBirthdayBottomSheetUiModel(title, description, buttonText, buttonLabel)
        binding.listener = this
        binding.fragment = this
        trackAnalytics()
    }



    private fun trackAnalytics() {
        AnalyticsReporter.reportAction(AnalyticsAction.BIRTHDAY_YOU_MISSED_ERROR)
    }

    /**
     * Ignores the model, position, tag and view, so every click delivered here closes the sheet.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        dismiss()
    }
}

private const val BOTTOM_SHEET_DESC = "BOTTOM_SHEET_DESC"
private const val BOTTOM_SHEET_TITLE = "BOTTOM_SHEET_TITLE"
private const val BOTTOM_SHEET_BUTTON_LABEL = "BOTTOM_SHEET_BUTTON_TEXT"
private const val BOTTOM_SHEET_BUTTON_TEXT = "BOTTOM_SHEET_BUTTON_TEXT"
