/*
 * Holds the donation screen's bindable state and turns the donation data into a Code 128 barcode
 * bitmap. generateDonationBarCode stores the raw data, encodes it with ZXing at a pixel size
 * derived from dp, and publishes the bitmap through donationCode. The back and next buttons post a
 * CALLBACK on event for the screen to act on.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.dornerel.andztp.BR
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPSettings
import java.util.HashMap

/**
 * The donation screen: the donation text (HTML) and the barcode the cashier scans to add the
 * donation to the basket.
 */
class DonationViewModel(val settings: ZTPSettings, application: Application) :
    BaseObservableViewModel(application) {

    /**
     * Starts at NONE; LiveData keeps the last value, so an observer that subscribes again receives
     * the last BACK or NEXT once more.
     */
    val event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    @get:Bindable
    var donationText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.donationText)
        }

    @get:Bindable
    var donationBarCodeData: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.donationBarCodeData)
        }

    @get:Bindable
    var donationCode: Bitmap? = null
        set(value) {
            if (field != value) {
                field = value
            }
            // The notification fires even when the bitmap is the same, so the binding is redrawn
            // either way.
            notifyPropertyChanged(BR.donationCode)
        }

    fun generateDonationBarCode(data: String) {
        donationBarCodeData = data
        // A GS1 Code 128 of 330 x 120 dp with no margin, as on the QR code screen.
        val writer = MultiFormatWriter()
        val hintMap = HashMap<EncodeHintType, Any>()
        hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
        hintMap[EncodeHintType.MARGIN] = 0
        // GS1_FORMAT has the writer begin the symbol with FNC1, marking the data as GS1.
        hintMap[EncodeHintType.GS1_FORMAT] = true
        var matrix: BitMatrix? = null
        try {
            // With a display density of 3.0, 120 dp becomes 360 px and 330 dp becomes 990 px, so
            // the bitmap's pixel size follows the screen.
            val height = Utils.convertDpToPx(getApplication(), 120f).toInt()
            val width = Utils.convertDpToPx(getApplication(), 330f).toInt()
            matrix = writer.encode(data, BarcodeFormat.CODE_128, width, height, hintMap)
        } catch (e: WriterException) {
            // On a WriterException the error is reported and matrix stays null, so donationCode
            // keeps its previous bitmap while donationBarCodeData already holds the new data.
            ZTPAnalyticsHelper.appReportError(e)
        }
        if (matrix != null) {
            donationCode = BarcodeEncoder().createBitmap(matrix)
        }
    }

    fun backClicked() {
        event.value = CALLBACK.BACK
    }

    fun nextClicked() {
        event.value = CALLBACK.NEXT
    }

    enum class CALLBACK {
        NONE,
        BACK,
        NEXT
    }

    class Factory(
        private val settings: ZTPSettings,
        private val application: Application
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and a DonationViewModel is always built, so this factory only
            // serves requests for that class.
            return DonationViewModel(settings, application) as T
        }
    }
}
