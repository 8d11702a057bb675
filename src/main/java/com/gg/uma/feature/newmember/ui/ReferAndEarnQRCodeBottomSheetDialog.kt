package com.gg.uma.feature.newmember.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.gg.uma.feature.wallet.util.BarcodeUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.ReferAndEarnQrCodeBottomSheetBinding

/**
 * Refer And Earn BottomSheet Dialog
 */
class ReferAndEarnQRCodeBottomSheetDialog() : BottomSheetDialogFragment() {

    /**
     * The URL goes in the arguments, so the dialog the system recreates after a rotation or a
     * process restore, through the no-argument constructor, shows the same code.
     */
    constructor(referUrl: String) : this() {
        arguments = Bundle().apply { putString(ARG_REFER_URL, referUrl) }
    }

    val referUrl: String
        get() = arguments?.getString(ARG_REFER_URL).orEmpty()

    private lateinit var mBinding: ReferAndEarnQrCodeBottomSheetBinding
    private var layout: WindowManager.LayoutParams? = null
    /**
     * Brightness to put back on dismiss; recorded in onResume just before full brightness is
     * forced.
     */
    private var previousBrightnessLevel = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogRounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ReferAndEarnQrCodeBottomSheetBinding.inflate(inflater, container, false)
        initView()
        return mBinding.root
    }

    private fun initView() {
        // The QR image is built from the refer URL each time the view is created.
        val imageBitmap = BarcodeUtil.getQRCodeImageBitmap(requireContext(), referUrl)
        mBinding.referAndEarnQrCodeComposeView.setContent {
            ReferAndEarnQRCodeView(referUrl, imageBitmap) {
                // Closing from the composable goes through dismiss, so onDismiss restores the
                // saved brightness.
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        layout = dialog?.getWindow()?.attributes
        // Read before the override below, so dismissal can return to it.
        layout?.let { previousBrightnessLevel = it.screenBrightness }
        // Window brightness runs from 0 to 1; a negative value means follow the system setting.
        setScreenBrightness(1f) // Set brightness level to max
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setScreenBrightness(previousBrightnessLevel) // Set previous brightness level
    }

    private fun setScreenBrightness(brightnessLevel: Float) {
        layout?.let { it.screenBrightness = brightnessLevel }
        // Assigning the attributes back makes the window apply the new brightness.
        dialog?.getWindow()?.let { it.attributes = layout }
    }

    companion object {
        val TAG = "ReferAndEarnQRCodeBottomSheetDialog"
        private const val ARG_REFER_URL = "referUrl"

        /**
         * Creating instance for this Fragment
         * @return Refer And Earn QR code bottom sheet dialog
         */
        fun newInstance(referUrl: String) = ReferAndEarnQRCodeBottomSheetDialog(referUrl)
    }
}
