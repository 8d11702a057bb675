/*
 * Turns a string into a QR code bitmap. ZXing's MultiFormatWriter first encodes the string into a
 * square bit matrix, using error correction level Q, no margin, and a side of 175 dp converted to
 * pixels. BarcodeEncoder then renders that matrix as a Bitmap. The result is null when the context
 * is null, the data is null or empty, or encoding throws a WriterException, which is logged.
 */
package com.gg.uma.feature.wallet.util

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlin.math.roundToInt

object BarcodeUtil {

    private val TAG = BarcodeUtil::class.java.simpleName

    fun getQRCodeImageBitmap(context: Context?, data: String?): Bitmap? {
        context?.let {
            if (!data.isNullOrEmpty()) {
                val multiFormatWriter = MultiFormatWriter()
                val encodeHintsMap: MutableMap<EncodeHintType, Any> = HashMap()
                encodeHintsMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
                // A margin of 0 asks the encoder for no quiet zone around the code, so the symbol
                // fills the whole bitmap.
                encodeHintsMap[EncodeHintType.MARGIN] = 0

                val bitMatrix = try {
                    // The same pixel value is used for width and height, so the bitmap is always
                    // square.
                    val dp = 175.convertDpToPixel(it)
                    multiFormatWriter.encode(data, BarcodeFormat.QR_CODE, dp, dp, encodeHintsMap)
                } catch (e: WriterException) {
                    Log.e(TAG, " WriterException : ${e.message}")
                    null
                }

                // A failed encode leaves bitMatrix null, and the method then returns null instead
                // of creating a bitmap.
                return bitMatrix?.let {
                    val barcodeEncoder = BarcodeEncoder()
                    barcodeEncoder.createBitmap(bitMatrix)
                }
            }
        }
        return null
    }

    private fun Int.convertDpToPixel(mContext: Context): Int {
        val metrics = mContext.resources.displayMetrics
        // The scale is the horizontal physical dpi divided by 160, not the density bucket; for
        // example, an xdpi of 320 gives 2.0, so 175 dp becomes 350 pixels.
        val scaleDensityDpi = metrics.xdpi / 160
        return (this * scaleDensityDpi).roundToInt()
    }
}
