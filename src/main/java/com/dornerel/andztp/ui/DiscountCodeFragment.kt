/*
 * Shows a QR code for the user's stored club card number, drawn with ZXing, and binds a
 * WalletViewModel to the layout. Both close controls send the user back through the activity's
 * back press, and the screen is reported to analytics as "discount-code". getImageBitmap turns a
 * string into a bitmap. It sizes the image in dp, uses a fixed square for QR codes and a wide
 * rectangle for every other format.
 */
package com.dornerel.andztp.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpDiscountCodeFragmentBinding
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.viewmodel.WalletViewModel
import java.util.HashMap

class DiscountCodeFragment : BaseFragment() {
    lateinit var viewModel : WalletViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ZtpDiscountCodeFragmentBinding  =
                DataBindingUtil.inflate(inflater, R.layout.ztp_discount_code_fragment, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this,
                WalletViewModel.Factory(ztpActivity.settings, ztpActivity.application)
        ).get(WalletViewModel::class.java)

        binding.viewModel = viewModel

        // When clubCardNumber is null, getImageBitmap returns null and the image view is left
        // without a bitmap.
        binding.ivQrCodeDiscountCode.setImageBitmap(
                getImageBitmap(
                        BarcodeFormat.QR_CODE, ztpActivity.settings.clubCardNumber
                )
        )
        // Both close controls are wired through the instrumentation helper with the same action, a
        // back press on the activity.
        InstrumentationCallbacks.setOnClickListenerCalled(
            binding.btnCloseSafewayLoyaltyCard,
            View.OnClickListener {
                ztpActivity.onBackPressed()
            })
        InstrumentationCallbacks.setOnClickListenerCalled(
            binding.ivCloseDiscountCode,
            View.OnClickListener {
                ztpActivity.onBackPressed()
            })

        ZTPAnalyticsHelper.track(screenName = "discount-code")
        return binding.root
    }

    /**
     * Generate QR/Bar codes
     */
    private fun getImageBitmap(barcodeFormat: BarcodeFormat, data : String?) : Bitmap? {
        // Null data returns before any encoding is attempted.
        if(data == null) return null
        val multiFormatWriter = MultiFormatWriter()
        var bitMatrix: BitMatrix? = null
        val map = HashMap<EncodeHintType, Any>()
        // Error correction level Q is set, and margin 0 leaves no blank border around the code
        // inside the matrix.
        map[EncodeHintType.ERROR_CORRECTION] =
            ErrorCorrectionLevel.Q
        map[EncodeHintType.MARGIN] = 0
        try {
            if (barcodeFormat == BarcodeFormat.QR_CODE) {
                // A QR code uses the same pixel size for width and height, converted from 175dp.
                val size = Utils.convertDpToPx(ztpActivity, 175F)
                bitMatrix = multiFormatWriter.encode(
                    data, barcodeFormat, size,
                        size, map
                )
            } else {
                // Any other format is encoded into a 650dp by 270dp area, converted to pixels.
                val height = Utils.convertDpToPx(ztpActivity, 270F)
                val width = Utils.convertDpToPx(ztpActivity, 650F)
                bitMatrix = multiFormatWriter.encode(
                    data, barcodeFormat, width,
                        height, map
                )
            }
        } catch (e: WriterException) {
            // An encoding failure is reported to analytics instead of being thrown.
            ZTPAnalyticsHelper.appReportError(e)
        }
        val barcodeEncoder = BarcodeEncoder()
        return barcodeEncoder.createBitmap(bitMatrix)
    }
}
