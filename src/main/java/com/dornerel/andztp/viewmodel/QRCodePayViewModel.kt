/*
 * Drives a pay-by-QR-code screen by fetching a payment QR code from one repository and then
 * polling a second repository for payment status every 45 seconds. Polling continues until the
 * status succeeds, reports a non-pending code, or a countdown to the code's expiry ends. Results
 * reach the UI through LiveData (event, action, expMins, expSecs) and through bindable properties
 * that notify data binding. fetchQRCodePayment has to run first, because it starts both the
 * countdown that sets cancelPoll and the first status poll. A separate path renders donation data
 * as a Code 128 barcode bitmap.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.widget.ImageView

import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.util.Utils as WalletUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.dornerel.andztp.BR
import com.dornerel.andztp.R
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.repository.GetPaymentQRCodeRepository
import com.dornerel.andztp.repository.GetPaymentStatusRepository
import com.dornerel.andztp.util.Constants
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPLogger
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime

class QRCodePayViewModel
constructor(val settings: ZTPSettings, application: Application) :
    BaseObservableViewModel(application) {

    // Carries screen transitions: ITEM_CLICKED once a QR code arrives, HIDE_PROGRESS when a
    // request fails.
    val event = MutableLiveData(Constants.TYPE.NONE)
    // Carries CALLBACK signals for the progress indicator and for the payment-completed result.
    val action = MutableLiveData<CALLBACK>()
    var paymentQRcode: String? = null
    var expiryTime: String? = null
    // Set true only by the expiry countdown; a pending status (3000) is re-polled only while this
    // is still false.
    var cancelPoll = false
    // Minutes and seconds left before the QR code expires, posted as strings on each countdown
    // tick.
    val expMins: MutableLiveData<String> = MutableLiveData()
    val expSecs: MutableLiveData<String> = MutableLiveData()


    // Like every bindable setter here, it calls notifyPropertyChanged even when the value is
    // unchanged, so bound views refresh on each assignment.
    @get:Bindable
    var donationCodes: Bitmap? = null
        set(donationCodes) {
            if (field != donationCodes) {
                field = donationCodes
            }
            notifyPropertyChanged(BR.donationCodes)
        }

    val bitMapDonationBarcode: MutableLiveData<Bitmap> = MutableLiveData()
    var transactionId = ""
    val authPref: ZTPAuthPreferences = ZTPAuthPreferences(application)
    var viewId: MutableLiveData<Constants.TYPE> = MutableLiveData(Constants.TYPE.NONE)

    private var getPaymentQRCode: GetPaymentQRCodeRepository
    private var getPaymentStatus: GetPaymentStatusRepository

    // Runs after authPref is initialized, because property initializers and init blocks execute in
    // declaration order; moving this block above authPref would hand the repositories an
    // uninitialized value.
    init {
        getPaymentQRCode = GetPaymentQRCodeRepository(
            settings,
            authPref
        )
        getPaymentStatus = GetPaymentStatusRepository(
            settings,
            authPref
        )
    }

    // Starts as the no-receipts text and is replaced with the service-problem text on any failed
    // or rejected response.
    @get:Bindable
    var errorString: String = getApplication<Application>().getString(R.string.ztp_no_receipts)
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.errorString)
        }

    @get:Bindable
    var showProgress: Boolean = false
        set(showProgress) {
            if (field != showProgress) {
                field = showProgress
            }
            notifyPropertyChanged(BR.showProgress)
        }

    @get:Bindable
    var showError: Boolean = false
        set(showError) {
            if (field != showError) {
                field = showError
            }
            notifyPropertyChanged(BR.showError)
        }

    //SVC info
    @get:Bindable
    var showSVCBalance = ""
        set(showSVCBalance) {
            if (field != showSVCBalance) {
                field = showSVCBalance
            }
            notifyPropertyChanged(BR.showSVCBalance)
        }
    @get:Bindable
    var showSVCBanner = false
        set(isSVC) {
            if (field != isSVC) {
                field = isSVC
            }
            notifyPropertyChanged(BR.showSVCBanner)
        }

    @get:Bindable
    var accountNumber: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.accountNumber)
        }

    // banner name with each word capitalized
    val bannerLoyaltyCard = settings.bannerName.split(' ').joinToString(" ") {
        it.capitalize()
    }

    //Logged user account details
    val pref: ZTPAuthPreferences = ZTPAuthPreferences(application)


    @get:Bindable
    var showDonationFlow: Boolean = true
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showDonationFlow)
        }

    @get:Bindable
    var donationTexts: String = "test"
        set(text) {
            if (field != text) {
                field = text
            }
            notifyPropertyChanged(BR.donationTexts)
        }

    @get:Bindable
    var donationBarCodeDatas: String = ""
        set(donationBarCodeData) {
            if (field != donationBarCodeData) {
                field = donationBarCodeData
            }
            notifyPropertyChanged(BR.donationBarCodeDatas)
        }


    val bannerCash = Utils.getBannerCashName(settings.bannerName)

    @get:Bindable
    var selectedPaymentImage: Drawable? = WalletUtils.getPaymentImage(application)
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.selectedPaymentImage)
        }
    // Read once at construction and not bindable, so later preference changes are not pushed to
    // the view.
    var showCardBanner: Boolean = WalletPreferences(getApplication()).isCardPayment
    var maskedCardNumber: String = WalletPreferences(getApplication()).maskedCardNumber ?: ""

    companion object {
        /**
         * Lets layouts assign a Bitmap through app:loadImage; a null view is ignored and a null
         * bitmap is passed straight to the ImageView.
         */
        @BindingAdapter("app:loadImage")
        @JvmStatic
        fun loadImage(
            view: ImageView?,
            image: Bitmap?
        ) {
            view?.setImageBitmap(image)
        }
    }

    // Copies wallet preference values into bindable fields, turning null strings into empty ones;
    // it is called only after a QR code has been received.
    private fun accountSetup() {
        val preferences = WalletPreferences(getApplication())
        showSVCBanner = preferences.isStoreValueCard
        showSVCBalance = preferences.svcBalances ?: ""
        accountNumber = preferences.achAccountNumber ?: ""
    }

    // Runs in viewModelScope, so a pending delay and its poll are cancelled when the view model is
    // cleared.
    private fun delayedPaymentStatus(pollingTime:Long){
        viewModelScope.launch {
            delay(pollingTime)
            fetchGetPaymentStatus()
        }

    }

    // Each call registers a new observeForever observer on the repository's LiveData, and that
    // observer handles every emission without a lifecycle owner.
    fun fetchQRCodePayment() {
        action.postValue(CALLBACK.SHOW_PROGRESS)

        val dataWrapper = getPaymentQRCode.fetchPaymentQRCode()

        dataWrapper.observeForever { getPaymentQRCodeResponse ->
            showProgress = false
            if (getPaymentQRCodeResponse.status === DataWrapper.STATUS.SUCCESS) {
                // A SUCCESS response with null data matches no branch, so no error is shown and
                // HIDE_PROGRESS is not posted.
                getPaymentQRCodeResponse.data?.let { data ->
                    data.paymentQrCode?.let {
                        accountSetup()
                        paymentQRcode = it
                        // When the expiry time is null no countdown starts, and cancelPoll can
                        // then never become true.
                        data.expiryDateTime?.let{
                            convertTime(it)
                        }
                        event.postValue(Constants.TYPE.ITEM_CLICKED)
                        ZTPLogger.print("message")
                        ZTPLogger.println("other message")
                        // The first status check happens 45,000 ms (45 s) after the code is shown.
                        delayedPaymentStatus(45000)
                        action.postValue(CALLBACK.HIDE_PROGRESS)
                    } ?: run {
                        action.postValue(CALLBACK.HIDE_PROGRESS)
                        ZTPLogger.print( getPaymentQRCodeResponse.message)
                        ZTPLogger.println(getPaymentQRCodeResponse)
                        ZTPLogger.print("ERROR1")
                        showError = true
                        errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                    }
                }
            }
            else {
                action.postValue(CALLBACK.HIDE_PROGRESS)
                ZTPLogger.print(getPaymentQRCodeResponse)
                event.postValue(Constants.TYPE.HIDE_PROGRESS)
                ZTPLogger.println("ERROR2")
                showError = true
                errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
            }
        }
    }





    // Code 2000 posts PAYMENT_RESPONSE and schedules no further poll, and 3000 before expiry
    // schedules another poll 45 s later. Code 3000 after expiry, or any other code, shows the
    // error. For example, with expiry 120 s away, polls run at 45 s and 90 s. The timer finishes
    // before the 135 s poll, so a pending result there shows the error.
    internal fun fetchGetPaymentStatus() {

        val dataWrapper = getPaymentStatus.fetchPaymentStatusResponse()

        dataWrapper.observeForever { getPaymentStatusResponse ->
            showProgress = false
            if (getPaymentStatusResponse.status === DataWrapper.STATUS.SUCCESS) {
                getPaymentStatusResponse.data?.let { data ->

                    if (2000 == data.code) {
                        action.postValue(CALLBACK.PAYMENT_RESPONSE)
                        ZTPLogger.print("message")
                    } else if(3000 == data.code && !cancelPoll) {
                        delayedPaymentStatus(45000)
                    }else {
                        ZTPLogger.print(getPaymentStatusResponse.message)
                        ZTPLogger.print("ERROR1")
                        showError = true
                        errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                    }
                }
            }
            else {
                action.postValue(CALLBACK.HIDE_PROGRESS)
                ZTPLogger.print(getPaymentStatusResponse)
                event.postValue(Constants.TYPE.HIDE_PROGRESS)
                ZTPLogger.print("ERROR2")
                showError = true
                errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
            }
        }
    }


    // Parses the expiry string with Joda DateTime and counts down the gap from now at one-second
    // ticks. If the expiry is already past, the duration is not positive and CountDownTimer calls
    // onFinish immediately.
    private fun convertTime(expiryTime: String) : Unit{

        val currentTime = System.currentTimeMillis()

        val targetTime =  DateTime(expiryTime).millis
        val expiryTime = (targetTime - currentTime)

        object : CountDownTimer(expiryTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Strips whole days and then hours before taking minutes and seconds, so only the
                // sub-hour part is posted. For example, 3,725,000 ms gives hour 1, minute 2,
                // second 5, and posts "2" and "5".
                val day = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val hours = millisUntilFinished - TimeUnit.DAYS.toMillis(day)
                val hour = TimeUnit.MILLISECONDS.toHours(hours)
                val mins = (hours - TimeUnit.HOURS.toMillis(hour))
                val min = TimeUnit.MILLISECONDS.toMinutes(mins)
                val secs =
                    (mins - TimeUnit.MINUTES.toMillis(min))
                val second = TimeUnit.MILLISECONDS.toSeconds(secs)

                expMins.postValue(min.toString())
                expSecs.postValue(second.toString())

                // Marks expiry on a final tick with under a second left, before onFinish runs.
                if(second<=0 && min<=0) cancelPoll = true
            }

            override fun onFinish() {
                cancelPoll = true
            }
        }.start()
    }

    // Encodes the data as GS1 Code 128 with zero margin, sized 330 dp wide by 120 dp high in
    // pixels. On a WriterException the error is reported, matrix stays null, and the previous
    // bitmap is kept.
    fun generateDonationBarCode(data: String) {
        donationBarCodeDatas = data
        //Generate Bar Code
        val writer = MultiFormatWriter()
        val hintMap = HashMap<EncodeHintType, Any>()
        hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
        hintMap[EncodeHintType.MARGIN] = 0

        hintMap[EncodeHintType.GS1_FORMAT] = true
        var matrix: BitMatrix? = null
        try {
            // Height in pixels; encode takes width before height, so lrol is the width.
            val scrol = Utils.convertDpToPx(getApplication(), 120f).toInt()
            val lrol = Utils.convertDpToPx(getApplication(), 330f).toInt()
            matrix = writer.encode(
                data,
                BarcodeFormat.CODE_128,
                lrol,
                scrol, hintMap
            )
        } catch (e: WriterException) {
            ZTPAnalyticsHelper.appReportError(e)
        }
        if (matrix != null) {
            val barcodeEncoder = BarcodeEncoder()
            // The setter notifies data binding, and the same bitmap is also posted to
            // bitMapDonationBarcode for LiveData observers.
            donationCodes = barcodeEncoder.createBitmap(matrix)
            bitMapDonationBarcode.postValue(donationCodes)
        }
    }

    enum class CALLBACK() {
        NONE,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        PAYMENT_RESPONSE,
    }

    class Factory(
        private val settings: ZTPSettings,
        private val application: Application
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a QRCodePayViewModel; the unchecked cast means this
         * factory suits only this view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QRCodePayViewModel(
                settings,
                application
            ) as T
        }
    }
}
