package com.android.safeway.receipts.util

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.TypedValue
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

object BarcodeUtil {

    private val TAG = BarcodeUtil::class.java.simpleName

    /**
     * The receipt's barcode as a bitmap, 650 dp wide and 270 dp high like the other bar codes of
     * the pay screens. Returns null when the data cannot be encoded.
     */
    fun getBarCodeBitmap(context: Context, data: String): Bitmap? {
        val hints = HashMap<EncodeHintType, Any>()
        // A margin of 0 leaves no quiet zone, so the layout has to provide the blank border.
        hints[EncodeHintType.MARGIN] = 0
        return try {
            val width = dpToPx(context, 650F)
            val height = dpToPx(context, 270F)
            val bitMatrix = MultiFormatWriter().encode(data, BarcodeFormat.CODE_128, width, height, hints)
            BarcodeEncoder().createBitmap(bitMatrix)
        } catch (e: WriterException) {
            Log.e(TAG, " WriterException : ${e.message}")
            null
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, " IllegalArgumentException : ${e.message}")
            null
        }
    }

    private fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
