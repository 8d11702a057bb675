/*
 * Shows a bottom sheet with either a product warning or the freshness-guarantee notice. onCreate
 * reads the fragment arguments into the fields below, before any view exists. onViewCreated then
 * copies those fields into the binding. The dialog opens fully expanded. Tapping close dismisses
 * it. Tapping terms of service logs an analytics action and then opens a web view.
 */
package com.gg.uma.feature.productdetail.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentPropWarningBottomSheetLayoutBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics

class Prop65AndCookwareWarnMsgBottomSheetFragment : BottomSheetDialogFragment(),
    View.OnClickListener {

    companion object {
        val TAG = "Prop65AndCookwareWarnMsgBottomSheetFragment"
        /**
         * Returns a fragment with no arguments. The caller must set the isForGuaranteedfresh,
         * warningMsg and warningBottomSheetTitle keys before showing it, or every text stays
         * empty.
         */
        fun getInstance(): Prop65AndCookwareWarnMsgBottomSheetFragment = Prop65AndCookwareWarnMsgBottomSheetFragment()
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws.
     */
    lateinit var binding: FragmentPropWarningBottomSheetLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        // Runs before onCreateView, so init() always sees the parsed values.
        checkArgs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentPropWarningBottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * These default to empty strings, so a missing argument or content item shows blank text
     * rather than null.
     */
    var mWarningMessage: String = ""
    var mWarningTitle: String = ""
    var mIsForGuaranteedFresh: Boolean = false
    var freshnessGuaranteedTitle = ""
    var mTermOfServiceText: String = ""

    fun init() {
        binding.apply {
            warnMessageTv.text = mWarningMessage
            warningTitleTv.text = mWarningTitle
            setIsForGuaranteedFresh(mIsForGuaranteedFresh)
            setTermOfServiceText(mTermOfServiceText)
            // The layout routes its clicks back to onClick below.
            onClickListener = this@Prop65AndCookwareWarnMsgBottomSheetFragment
        }
    }

    /**
     * The guarantee flag chooses the source of the text. When true, it comes from stored content
     * preferences; when false, it comes from the two string arguments. If the flag is true but no
     * guarantee content is stored, all four fields stay empty.
     */
    private fun checkArgs() {
        mIsForGuaranteedFresh = arguments?.getBoolean("isForGuaranteedfresh") ?: false
        if (mIsForGuaranteedFresh) {
            val aemSupportData = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
            val freshnessGuarantee = aemSupportData.freshnessGuarantee
            if (freshnessGuarantee != null) {
                freshnessGuaranteedTitle = freshnessGuarantee.pdpTagDescription ?: ""
                mWarningTitle = freshnessGuarantee.bottomSheetTitle ?: ""
                mWarningMessage = freshnessGuarantee.bottomSheetDescription ?: ""
                mTermOfServiceText = freshnessGuarantee.termOfService ?: ""
            }
        } else {
            mWarningMessage = arguments?.getString("warningMsg") ?: ""
            mWarningTitle = arguments?.getString("warningBottomSheetTitle") ?: ""
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_prop_warning_bottom_sheet_layout)

        // Expanding on show and skipping the collapsed state means the sheet opens at full height,
        // and dragging it down hides it without stopping halfway.
        dialog.setOnShowListener { dialog ->
            val d = dialog as? BottomSheetDialog
            val bottomSheet =
                d?.findViewById<FrameLayout>(com.dornerel.andztp.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true

            }
        }

        return dialog
    }

    override fun onClick(view: View?) {
        // A null view or an unknown id does nothing.
        when (view?.id) {
            R.id.iv_close -> dismiss()
            com.dornerel.mcommerce.android.R.id.tv_terms_of_service -> {
                val contentValues = HashMap<DataKeys, Any>()
                // The tracking call runs before navigation, so the click is logged even though the
                // sheet is then dismissed.
                contentValues[DataKeys.MODAL_LINK] = "guarantee-fresh-info-pdp|terms-of-service"
                PDPAdobeAnalytics.pdpTrackAction(
                    "modalClick",
                    contentValues
                )
                navigateToTermsOfServiceWebview()
            }
        }
    }

    fun navigateToTermsOfServiceWebview() {
        dismiss()
        // The resource string is a format pattern. Its placeholder is filled with the current
        // banner's host name.
        var urlToWebView = Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.guarantee_fresh)
        urlToWebView = String.format(
            urlToWebView,
            Settings.GetSingltone().appBanner.hostName
        ) as String
        (requireActivity() as MainActivity).navigateToWebView(
            urlToWebView,
            freshnessGuaranteedTitle,
            "guaranteedfreshtag",
            true
        )
    }
}
