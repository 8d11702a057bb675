/*
 * Renders a sequence of barcode panels: a QR of the club card number, an optional donation barcode
 * built from stored donation preferences, and a payment QR requested through the view model.
 * uiFlow decides which panels are visible and steps through them by replacing the Next button's
 * click listener at each step. initUI subscribes to view model LiveData for the payment code,
 * donation bitmap, countdown label and progress actions. Reaching the payment step sets
 * isUserInPaymentQRCode and the matching preference flag, and back navigation clears both. The
 * view model's cancelPoll is set when a payment response arrives and when the fragment is
 * destroyed.
 */
package com.dornerel.andztp.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpQrCodePayFragmentBinding
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.Constants
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.viewmodel.QRCodePayViewModel

class QRCodePayFragment : BaseFragment() {

    lateinit var viewModel: QRCodePayViewModel

    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<CoordinatorLayout>

    /**
     * The donation fields are read from preferences in onCreateView, with null stored values
     * becoming empty strings. initUI uses them for the donation text and barcode data.
     */
    private var donationName = ""

    /**
     * Set true only when the payment step opens; the back button and handleBackPress reset it,
     * together with the flag saved in preferences.
     */
    var isUserInPaymentQRCode: Boolean = false
    private var donationAmount = ""

    private var donationPLU = ""

    lateinit var pref: ZTPAuthPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ZtpQrCodePayFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.ztp_qr_code_pay_fragment, container, false
        )
        binding.lifecycleOwner = this
        val factory = QRCodePayViewModel.Factory(ztpActivity.settings, ztpActivity.application)
        viewModel = ViewModelProvider(this, factory).get(QRCodePayViewModel::class.java)
        binding.viewModel = viewModel

        pref = ZTPAuthPreferences(ztpActivity.application)

        donationName = pref.donationName ?: ""
        donationAmount = pref.donationAmount ?: ""
        donationPLU = pref.donationPLU ?: ""

        // The discount panel shows the club card number as a 175 dp square QR; a null card number
        // leaves the image empty.
        binding.ivDiscountQrCode.setImageBitmap(
            getImageBitmap(BarcodeFormat.QR_CODE, ztpActivity.settings.clubCardNumber)
        )

        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivCloseDiscountCode) { ztpActivity.onBackPressed() }
        initUI(binding)
        return binding.root
    }

    private fun initUI(binding: ZtpQrCodePayFragmentBinding) {

        // Must be assigned here, before uiFlow, because expandOrCollapseSheet reads this lateinit
        // field when the payment step opens.
        bottomSheetBehaviour = BottomSheetBehavior.from(binding.root.findViewById(R.id.bottomSheetQRCode_payment))

        uiFlow(binding)

        viewModel.event.observe(viewLifecycleOwner, Observer {
            if (it == Constants.TYPE.ITEM_CLICKED) {
                viewModel.expiryTime
                // Redraws the payment QR from paymentQRcode each time the view model reports
                // ITEM_CLICKED.
                binding.ivPayQrCode.setImageBitmap(getImageBitmap(BarcodeFormat.QR_CODE, viewModel.paymentQRcode))
            }
        })

        viewModel.bitMapDonationBarcode.observe(viewLifecycleOwner, Observer {
            binding.imgDonationCode.setImageBitmap(it)
        })

        // Ensures only one seconds observer is added, even though the minutes value may stay below
        // 1 across many updates; once added, it keeps writing to the same label.
        var secsObserved = false
        viewModel.expMins.observe(viewLifecycleOwner, Observer {
            // At 1 minute or more the label reads "N MIN"; at 0 minutes it switches to seconds, so
            // 0 minutes with 45 seconds left shows "45 SEC".
            if (it.toInt() < 1) {
                if (!secsObserved) {
                    secsObserved = true
                    viewModel.expSecs.observe(viewLifecycleOwner, Observer {
                        binding.bottomSheetQRCodePayment.tvTimeMin.text = "$it SEC"
                    })
                }
            } else {
                binding.bottomSheetQRCodePayment.tvTimeMin.text = "$it MIN"
            }
        })

        // The doubled dollar sign produces a literal dollar before the amount, so amount "5" and
        // name "X" give "<b>Donate $5</b> to X".
        viewModel.donationTexts = "<b>Donate $$donationAmount</b> to $donationName"

        // The donation bitmap is delivered later through bitMapDonationBarcode, which is observed
        // above.
        viewModel.generateDonationBarCode(formattedBarcodeData())

        viewModel.action.observe(viewLifecycleOwner, androidx.lifecycle.Observer { action ->
            when(action) {
                QRCodePayViewModel.CALLBACK.SHOW_PROGRESS -> {
                    Utils.showProgressDialog(ztpActivity)
                }
                QRCodePayViewModel.CALLBACK.HIDE_PROGRESS -> {
                    Utils.dismissProgressDialog()
                }
                QRCodePayViewModel.CALLBACK.PAYMENT_RESPONSE -> {
                    // Sets cancelPoll and clears any progress dialog before moving to the thanks
                    // screen.
                    viewModel.cancelPoll = true
                    Utils.dismissProgressDialog()
                    loadThanksFragment()
                }
                else -> {}
            }
        })

    }

    private fun uiFlow(binding: ZtpQrCodePayFragmentBinding) {
        // The click handlers below capture this instance to save whether the user is on the
        // payment screen.
        val qrPref = ZTPAuthPreferences(ztpActivity.application)
        InstrumentationCallbacks.setOnClickListenerCalled(binding.btnBack) {
            isUserInPaymentQRCode = false
            qrPref.setUserInQRCodeScreen(false)
            binding.btnBack.visibility = View.GONE
            ztpActivity.onBackPressed()
        }
        // The donation flow runs three steps (donation, discount, payment) and the other flow runs
        // two (discount, payment). Each Next tap registers a new listener, so the following tap
        // performs the next step.
        if (qrPref.isDonationFlow()) {
            binding.rlQrCodeHeaderRedeem.visibility = View.VISIBLE
            binding.ivDonateHeaderDonate.visibility = View.VISIBLE
            binding.clDonationCodeQrCode.visibility = View.VISIBLE
            binding.ivPayHeaderRedeem.visibility = View.GONE
            binding.rlQrCodeHeaderPayDonate.visibility = View.GONE
            binding.rlQrCodeHeaderDonePay.visibility = View.GONE
            binding.clPaymentQrCode.visibility = View.GONE
            InstrumentationCallbacks.setOnClickListenerCalled(binding.btnNext) {
                binding.rlQrCodeHeaderPayDonate.visibility = View.VISIBLE
                binding.ivDonateHeaderRedeem.visibility = View.VISIBLE
                binding.clDiscountCodeQrCode.visibility = View.VISIBLE
                binding.rlQrCodeHeaderRedeem.visibility = View.GONE
                binding.ivDonateHeaderDonate.visibility = View.GONE
                binding.rlQrCodeHeaderDonePay.visibility = View.GONE
                binding.clPaymentQrCode.visibility = View.GONE
                binding.clDonationCodeQrCode.visibility = View.GONE
                binding.btnNext.visibility = View.VISIBLE
                ZTPAnalyticsHelper.track(screenName = "discount-code")
                // Replaces the current listener, so in the donation flow the second tap opens the
                // payment step instead of repeating the discount step.
                InstrumentationCallbacks.setOnClickListenerCalled(binding.btnNext) {
                    isUserInPaymentQRCode = true
                    qrPref.setUserInQRCodeScreen(true)
                    binding.rlQrCodeHeaderDonePay.visibility = View.VISIBLE
                    binding.ivDonateHeaderPay.visibility = View.VISIBLE
                    binding.clPaymentQrCode.visibility = View.VISIBLE
                    ZTPAnalyticsHelper.track(screenName = "payment-code")
                    binding.rlQrCodeHeaderPayDonate.visibility = View.GONE
                    binding.ivDonateHeaderDonate.visibility = View.GONE
                    binding.clDiscountCodeQrCode.visibility = View.GONE
                    binding.clDonationCodeQrCode.visibility = View.GONE
                    // Expands the sheet unless it is already expanded and requests the payment
                    // code; Next is then hidden because this is the last step.
                    expandOrCollapseSheet()
                    viewModel.fetchQRCodePayment()
                    binding.btnNext.visibility = View.GONE
                }
            }
        } else {
            binding.rlQrCodeHeaderRedeem.visibility = View.VISIBLE
            binding.ivPayHeaderRedeem.visibility = View.VISIBLE
            binding.clDiscountCodeQrCode.visibility = View.VISIBLE
            binding.ivDonateHeaderRedeem.visibility = View.GONE
            binding.rlQrCodeHeaderPayDonate.visibility = View.GONE
            binding.rlQrCodeHeaderDonePay.visibility = View.GONE
            binding.clPaymentQrCode.visibility = View.GONE
            binding.btnNext.visibility = View.VISIBLE
            ZTPAnalyticsHelper.track(screenName = "discount-code")
            InstrumentationCallbacks.setOnClickListenerCalled(binding.btnNext) {
                isUserInPaymentQRCode = true
                qrPref.setUserInQRCodeScreen(true)
                binding.rlQrCodeHeaderPayDonate.visibility = View.VISIBLE
                binding.ivPayHeaderPay.visibility = View.VISIBLE
                binding.clPaymentQrCode.visibility = View.VISIBLE
                ZTPAnalyticsHelper.track(screenName = "payment-code")
                binding.rlQrCodeHeaderRedeem.visibility = View.GONE
                binding.ivDonateHeaderDonate.visibility = View.GONE
                binding.clDiscountCodeQrCode.visibility = View.GONE
                binding.rlQrCodeHeaderDonePay.visibility = View.GONE
                expandOrCollapseSheet()
                viewModel.fetchQRCodePayment()
                binding.btnNext.visibility = View.GONE
            }
        }
    }

    private fun getImageBitmap(format: BarcodeFormat, data: String?): Bitmap? {
        // A null input yields no bitmap, and no encoding is attempted.
        data ?: return null
        val writer = MultiFormatWriter()
        val hints = HashMap<EncodeHintType, Any?>()
        // Sets error correction level Q and a margin of zero, so no extra border is added around
        // the code within the requested size.
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
        hints[EncodeHintType.MARGIN] = 0

        var bitMatrix: BitMatrix? = null

        try {
            if (format == BarcodeFormat.QR_CODE) {
                // QR codes are drawn square at 175 dp; any other format uses 650 by 270 dp, both
                // converted to pixels for this screen.
                val qrCodeWidthAndHeight = Utils.convertDpToPx(ztpActivity, 175f)
                bitMatrix = writer.encode(data, format, qrCodeWidthAndHeight, qrCodeWidthAndHeight, hints)
            } else {
                val width = Utils.convertDpToPx(ztpActivity, 650f)
                val height = Utils.convertDpToPx(ztpActivity, 270f)
                bitMatrix = writer.encode(data, format, width, height, hints)
            }
        } catch (e: WriterException) {
            ZTPAnalyticsHelper.appReportError(e)
        }
        val barcodeEncoder = BarcodeEncoder()
        var bitmap: Bitmap? = null
        bitMatrix?.let {
            bitmap = barcodeEncoder.createBitmap(it)
        }
        return bitmap
    }

    private fun formattedBarcodeData(): String {
        // Left-pads the amount with zeros to at least five characters; longer amounts pass through
        // unchanged.
        var formattedDonationAmount = donationAmount
        while (formattedDonationAmount.length < 5) {
            formattedDonationAmount = "0$formattedDonationAmount"
        }
        // With PLU "123" and amount "250" this becomes "01" + "123" + "3922" + "00250" + "00",
        // that is "0112339220025000"; an empty amount pads to "00000".
        return "01${donationPLU}3922${formattedDonationAmount}00"
    }

    override fun onDestroy() {
        // Sets cancelPoll even when the screen is left without a payment response.
        viewModel.cancelPoll = true
        super.onDestroy()
    }

    private fun expandOrCollapseSheet() {
        // Any state other than expanded becomes expanded, and expanded becomes collapsed.
        if (bottomSheetBehaviour.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun handleBackPress() {
        super.handleBackPress()
        // Clears both the field and the stored flag, so the payment-screen state does not persist
        // after leaving this screen.
        isUserInPaymentQRCode = false
        pref.setUserInQRCodeScreen(false)
    }
}
