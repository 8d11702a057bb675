/*
 * Shows a bottom sheet with a quantity, the made-to-order maximum and two messages, and routes the
 * user to the cart, to checkout, or back to shopping. onCreate reads the quantity from the
 * arguments before onCreateView binds it into the layout. Each message prefers the text in
 * AEMSupportPreferences.madeToOrderInfo and falls back to a string resource when that text is null
 * or empty. Every button handler dismisses the sheet, may hand off to MainActivity, and then asks
 * MainActivity to remove this fragment.
 */
package com.gg.uma.feature.productdetail.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentMtoPdpLimitInfoBottomSheetBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings

class MTOAddCTABottomSheetFragment : BottomSheetDialogFragment() {

    var quantity: Int = 0
    lateinit var binding: FragmentMtoPdpLimitInfoBottomSheetBinding
    private val appContext: Context by lazy { Settings.GetSingltone().getAppContext() }
    /**
     * This is set when the fragment is constructed, so the lazy appContext is resolved at that
     * moment rather than on a later use.
     */
    val aemSupportPreferences: AEMSupportPreferences = AEMSupportPreferences.getInstance(appContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        checkArgs()
    }

    fun checkArgs() {
        // Both null arguments and a missing key give 0, because Bundle.getInt defaults to 0.
        quantity = arguments?.getInt("MTO_QUANTITY") ?: 0
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This changes the soft input mode of the hosting activity's window, not the dialog's
        // window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentMtoPdpLimitInfoBottomSheetBinding.inflate(inflater, container, false)
        with(binding) {
            setQuantity(quantity)
            setMtoMaxLimit(Settings.getMaxQtyMTO())
            // isNullOrEmpty is true both when madeToOrderInfo is null and when its message is
            // empty, so either case uses the bundled string.
            if (aemSupportPreferences.madeToOrderInfo?.addTocartBottomSheetMessage.isNullOrEmpty())
                setBottomSheetMsg(getString(com.dornerel.mcommerce.android.R.string.mto_add_to_cart_bottom_sheet_msg))
            else
                setBottomSheetMsg(aemSupportPreferences.madeToOrderInfo?.addTocartBottomSheetMessage)
            if (aemSupportPreferences.madeToOrderInfo?.maxItemMessage.isNullOrEmpty())
                // The format argument is the limit as text, so a limit of 5 is passed as "5".
                setMaxItemMsg(
                    getString(
                        com.dornerel.mcommerce.android.R.string.mto_add_to_cart_bottom_sheet_limit_msg,
                        Settings.getMaxQtyMTO().toString()
                    )
                )
            else
                setMaxItemMsg(aemSupportPreferences.madeToOrderInfo?.maxItemMessage)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            InstrumentationCallbacks.setOnClickListenerCalled(btnGoToCart) {
                dismiss()
                // The host must be a MainActivity, or the cast throws ClassCastException.
                val mainActivity = requireActivity() as MainActivity
                mainActivity.launchCartFragmentFromPDP()
                clearFragmentInstance()
            }
            InstrumentationCallbacks.setOnClickListenerCalled(tvContinueShopping) {
                // The action depends on the label shown. If it equals mto_goto_checkout, checkout
                // opens with flags for the MTO flow, a cart refresh and order review. Any other
                // label only dismisses the sheet.
                if (tvContinueShopping.text.toString() == getString(com.dornerel.mcommerce.android.R.string.mto_goto_checkout)) {
                    dismiss()
                    val mainActivity = requireActivity() as MainActivity
                    val bundle = bundleOf(
                        "FLOW_ARG" to "checkoutMTO",
                        "shouldRefreshCart" to true,
                        "MTO_REVIEW_ORDER" to true
                    )
                    mainActivity.launchCheckoutFragment(bundle)
                } else {
                    dismiss()
                }
                clearFragmentInstance()
            }

            InstrumentationCallbacks.setOnClickListenerCalled(ivClose) {
                dismiss()
                clearFragmentInstance()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_mto_pdp_limit_info_bottom_sheet)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = dialogInterface as? BottomSheetDialog
            bottomSheet?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)?.let {
                // Because skipCollapsed is set, dragging the expanded sheet down hides it rather
                // than stopping at the peek height.
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        return dialog
    }

    /**
     * This is called last in each click handler, after dismiss and any navigation.
     */
    private fun clearFragmentInstance() {
        val mainActivity = requireActivity() as MainActivity
        mainActivity.removeMtoAddCTABottomSheetFragment()
    }

    companion object {
        val TAG = "MTOAddCTABottomSheetFragment"
        /**
         * The returned fragment has no arguments, so quantity stays 0 unless the caller sets
         * arguments before onCreate.
         */
        fun getInstance() = MTOAddCTABottomSheetFragment()
    }
}
