/*
 * Shows a title and caller-supplied HTML in a WebView inside a bottom sheet that opens fully
 * expanded at a share of the window height. onCreate reads the height percentage from the
 * arguments. onCreateView loads the title and HTML from the same arguments. onCreateDialog
 * installs a show listener that sizes and expands the sheet once its container view exists. The
 * close button dismisses the dialog kept from onCreateDialog.
 */
package com.gg.uma.feature.scheduleorder.ui

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveWebViewBinding

class ScheduleAndSaveWebViewFragment : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: FragmentScheduleAndSaveWebViewBinding
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Set only inside the dialog's show listener, so it stays null until the sheet is first shown.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null

    /**
     * Percentage of the window height given to the sheet; 95 unless the arguments override it.
     */
    private var HEIGHT = 95

    companion object {
        val TAG: String = ScheduleAndSaveWebViewFragment::class.java.simpleName
        fun getInstance() = ScheduleAndSaveWebViewFragment()

        const val SCREEN_HTML_CONTENT = "SCREEN_HTML_CONTENT"
        const val SCREEN_TITLE = "SCREEN_TITLE"
        const val BOTTOM_SHEET_HEIGHT = "BOTTOM_SHEET_HEIGHT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Keeps 95 only when no arguments bundle is set at all.
        HEIGHT = arguments?.getInt(BOTTOM_SHEET_HEIGHT) ?: HEIGHT
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentScheduleAndSaveWebViewBinding.inflate(inflater, container, false)
        val view = binding

        view.setOnClickListener(this)

        view.apply {
            webView.clearSslPreferences()
            webView.settings.javaScriptEnabled = true
            webView.settings.loadsImagesAutomatically = true
            // JavaScript and automatic image loading are turned on for the HTML passed in the
            // arguments.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            // Call the requestFocus() method
            webView.isFocusable = true
            webView.isFocusableInTouchMode = true
            // Focus makes the WebView take keyboard and touch input as soon as the sheet appears.
            webView.requestFocus(View.FOCUS_DOWN)

            // Set the data which is going to get display in the web view
            scheduleAndSaveTextView.text = arguments?.getString(SCREEN_TITLE) ?: ""
            // With a null base URL the HTML string is rendered as UTF-8 text/html; a missing
            // argument renders an empty page.
            webView.loadDataWithBaseURL(
                null, arguments?.getString(SCREEN_HTML_CONTENT) ?: "", "text/html", "UTF-8", null
            )
        }

        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet's internal FrameLayout can only be found after the dialog is shown, so sizing
        // and expansion wait for this listener.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            bottomSheetDialog?.let { dialog ->
                val bottomSheetInternal =
                    dialog.findViewById<FrameLayout>(com.instabug.all.R.id.design_bottom_sheet)
                bottomSheetInternal?.let {
                    mBehavior = BottomSheetBehavior.from(it)
                    setupBottomSheetHeight(it)
                    // Expanding and skipping the collapsed state keeps the sheet from stopping
                    // half-open when shown or dragged down.
                    mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    mBehavior?.skipCollapsed = true
                }
            }
        }
        return bottomSheetDialog
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplies before dividing to keep integer precision, e.g. a 2000 px window at 95 gives
        // 2000 * 95 / 100 = 1900 px.
        return (getWindowHeight()) * HEIGHT / 100
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // If the fragment has no activity, heightPixels keeps its default of 0 and the sheet
        // height becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_close -> {
                // The check avoids touching the lateinit dialog before onCreateDialog has assigned
                // it.
                if (::bottomSheetDialog.isInitialized) bottomSheetDialog.dismiss()
            }
        }
    }
}
