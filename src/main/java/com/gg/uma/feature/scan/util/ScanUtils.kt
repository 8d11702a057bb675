/*
 * Holds scanner-wide helpers and flags. It maps the scanner's power-of-two barcode format values
 * to type codes and log names, turns EAN-13, EAN-8, UPC-A and UPC-E strings into a zero-padded
 * 13-digit form, and shows the scan success snackbar. For those four formats, the type codes from
 * getBarcodeTypeV2 equal the EAN13, UPCE, UPCA and EAN8 constants, so its result can be passed as
 * upcType to convertBarcodeTo13DigitFormat. That method calls convertUPCE2A and getUPCEString for
 * the short formats. The flags are shared process-wide state: delayFor500msForScanQRCode clears
 * isScanQRCodeInProgress when it acts, and addTrackStateDataForOfferDetailsScreen always clears
 * isNavigatingToDealOfferDetails.
 */
package com.gg.uma.feature.scan.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.Patterns
import android.view.View
import com.gg.uma.extension.isNotNullOrEmpty
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.concurrent.TimeUnit

object ScanUtils {
    /**
     * Read and reset by delayFor500msForScanQRCode, so a pause happens at most once each time this
     * is set to true.
     */
    var isScanQRCodeInProgress = false
    /**
     * Consumed by addTrackStateDataForOfferDetailsScreen, which sets it back to false.
     */
    @JvmField
    var isNavigatingToDealOfferDetails = false
    @JvmField
    var isUnifiedScanGuestUserFlow = false

    /**
     * Strips leading zeros but keeps one character when the string is all zeros, because the
     * lookahead forbids matching up to the end: "000123" becomes "123", and "000" becomes "0".
     */
    const val UPC_REGEX = "^0+(?!$)"
    const val UPC_STRING_TWO = "2"
    const val UPC_ITEM_NUMBER_1_ZERO = "0"
    const val UPC_ITEM_NUMBER_2_ZEROS = "00"
    const val TAG_UNIFIED_SCANNER = "unifiedScanner"
    const val TAG_LEGACY_SCANNER = "legacyScanner"
    const val TAG_EAN13_DEBUG = "EAN13_DEBUG"
    const val TAG_EAN8_DEBUG = "EAN8_DEBUG"

    const val NONE = 0
    /**
     * These values match the outputs of getBarcodeTypeV2 for EAN-13, UPC-E, UPC-A and EAN-8, and
     * are the upcType values that convertBarcodeTo13DigitFormat acts on.
     */
    const val EAN13 = 1
    const val UPCE = 2
    const val UPCA = 3
    const val EAN8 = 4
    const val UPC_ITEM_NUMBER_3_ZEROS = "000"
    const val UPC_ITEM_NUMBER_4_ZEROS = "0000"
    const val UPC_ZEROES = "00000"
    const val UPC_TWO = "02"
    /**
     * Keys are the raw format values, the same ones getBarcodeType accepts, and they are used only
     * to name the format in logBarcode output.
     */
    private val barcodeMap = mapOf(
        32 to "ean13",      // Hex: 20
        1024 to "upce",     // Hex: 400
        512 to "upca",      // Hex: 200
        64 to "ean8",       // Hex: 40
        256 to "qrCode",    // Hex: 100
        1 to "code128",     // Hex: 1
        2 to "code39",      // Hex: 2
        16 to "dataMatrix", // Hex: 10
        128 to "itf",       // Hex: 80
        4 to "code93",      // Hex: 4
        8 to "codaBar",     // Hex: 8
        2048 to "pdf417"    // Hex: 800
    )

    const val WEEKLY_ADS_IDENTIFIER = "021130999996"

    @JvmStatic
    fun isScanFoundationalFixEnabled(): Boolean {
        return UtilFeatureFlagRetriever.isScanFoundationalFixEnabled()
    }

    /**
     * Returns true if the unified scanner is enabled and the stored A/B test value matches [mboxContent].
     * @param mboxContent Mbox string resource.
     */
    fun isUnifiedScannerABTestEnabled(mboxContent: Int = com.dornerel.mcommerce.android.R.string.mbox_content_b): Boolean {
        // Builds a fresh UserPreferences on each call and compares the stored value
        // case-insensitively, so "B" and "b" both match.
        return UtilFeatureFlagRetriever.isUnifiedScannerEnabled() &&
                UserPreferences(
                    Settings.GetSingltone().appContext
                ).getScannerAbTestValue().equals(
                    Settings.GetSingltone().appContext.getString(mboxContent),
                    ignoreCase = true
                )
    }

    /*
    * Checks whether the given string matches a web URL.
    * */
    fun isValidUrl(url: String?): Boolean? {
        // Returns null, not false, for a null url, so callers must handle three outcomes.
        return url?.let {
            Patterns.WEB_URL.matcher(it).matches()
        }
    }

    fun delayFor500msForScanQRCode() {
        // Clears the flag before sleeping, so a second call right after does not pause again; the
        // sleep blocks whichever thread calls this.
        if (isScanQRCodeInProgress && UtilFeatureFlagRetriever.isScanQrCodeEnabled()) {
            isScanQRCodeInProgress = false
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    fun showScanSuccessToastMessages(context: Context?, message: String) {
        // Uses the passed context's decor root only when it is a MainActivity; otherwise the
        // snackbar attaches to the content view of the activity held in Settings.
        val activity = if (context is MainActivity) context else null
        val rootView: View? = activity?.window?.decorView?.rootView
        // This cast runs on every call, even when rootView is found, because margins and radius
        // come from its resources; uiContext must therefore be a MainActivity or the cast throws.
        val mainActivity = Settings.GetSingltone().uiContext as MainActivity
        CustomSnackbar.make(
            view = rootView ?: mainActivity.findViewById(android.R.id.content),
            message = SpannableStringBuilder(message),
            type = CustomSnackbar.Type.CHECK,
            duration = TimeUnit.SECONDS.toMillis(5).toInt(),
            icon = R.drawable.ic_close_without_circle_outline,
            marginBottom = mainActivity.resources.getDimensionPixelSize(R.dimen.margin_64),
            radius = mainActivity.resources.getDimensionPixelOffset(R.dimen.margin_8)
        )?.apply {
            // make returns a nullable snackbar, so the accessibility flag and show only run when
            // one was built.
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            show()
        }
    }

    /* Validates the format of scan barcode: EAN-8, EAN-13, UPC-A or UPC-E.*/
    fun isValidBarcode(barcodeType: Int?) = barcodeType == 64 ||
            barcodeType == 32 ||
            barcodeType == 512 ||
            barcodeType == 1024


    /**
     * Besides building the analytics map, this clears isNavigatingToDealOfferDetails, so calling
     * it consumes that flag.
     */
    @JvmStatic
    fun addTrackStateDataForOfferDetailsScreen(): HashMap<DataKeys, String> {
        val customDataMapVar: HashMap<DataKeys, String> = HashMap()
        customDataMapVar[DataKeys.NAV] = String.format(
            "cta:scanner|scanned-results|button|%s",
            "Offer card"
        )
        customDataMapVar[DataKeys.SF_FEATURE] = "scanner|shop-ex|ACIP-348802|ACIP-309984"
        isNavigatingToDealOfferDetails = false
        return customDataMapVar
    }

    /**
     * Converts an EAN-13, EAN-8, UPC-A or UPC-E code to a 13-digit format.
     * UPC-E and EAN-8 codes are expanded to UPC-A first. Codes of other types are returned unchanged.
     */
    fun convertBarcodeTo13DigitFormat(upcId: String, upcType: Int): String {
        if (upcType == EAN13) {
            LogAdapter.debug(TAG_EAN13_DEBUG, upcId, true)
        }
        if (upcType == EAN8) {
            LogAdapter.debug(TAG_EAN8_DEBUG, upcId, true)
        }
        // An empty string or any other type falls through and is returned unchanged.
        if (upcId.isNotNullOrEmpty() &&
            (upcType == EAN13 || upcType == UPCE || upcType == EAN8 || upcType == UPCA)
        ) {
            // 1. Drop the first and last digits; a UPC-A starting with 2 only drops the last one.
            var proposedUPCString = if (upcId.startsWith(UPC_STRING_TWO) && upcType == UPCA) {
                // Example: UPC-A "212345678905" becomes "21234567890", and EAN-13 "0212345678905"
                // also becomes "21234567890" after dropping both ends.
                upcId.dropLast(1)
            } else {
                upcId.drop(1).dropLast(1)
            }
            // 2. EAN-13 starting with 02 and UPC-A starting with 2 get their last five digits zeroed,
            // UPC-E and EAN-8 are expanded to UPC-A.
            if (upcType == EAN13 && upcId.startsWith(UPC_TWO) || upcId.startsWith(UPC_STRING_TWO) && upcType == UPCA) {
                // Keeps the first six of eleven digits: "21234567890" becomes "21234500000", which
                // is padded to "0021234500000". Fewer than five characters here would make
                // substring throw.
                proposedUPCString = proposedUPCString.substring(0, proposedUPCString.length - 5)
                proposedUPCString += UPC_ZEROES
            } else if (upcType == UPCE || upcType == EAN8) {
                // Example: UPC-E "01234565" trims to "123456", expands to "012345000060", and
                // loses its trailing 0 to give "01234500006".
                proposedUPCString = convertUPCE2A(proposedUPCString.replace(Regex(UPC_REGEX), "").padStart(6, '0')).dropLast(1)
            }
            // padStart never truncates, so a result longer than 13 characters is returned as is.
            return proposedUPCString.padStart(13, '0')
        }

        return upcId
    }

    private fun convertUPCE2A(upc: String): String {
        // toIntOrNull accepts the six-digit strings that reach here; strings too long for Int, or
        // non-numeric ones, return the input unchanged.
        if (upc.isInteger()) {
            var rightHalf: String
            var numberSystem = ""
            val numbersystem: String
            var final = ""
            val upce = getUPCEString(upc)
            // Only a six-character input from getUPCEString passes this check; otherwise
            // numberSystem and final stay empty, and the method returns "00".
            if (upce.isNotNullOrEmpty() && upce.length >= 6) {
                val char1 = upce[0].toString()
                val char2 = upce[1].toString()
                val char3 = upce[2].toString()
                val char4 = upce[3].toString()
                val char5 = upce[4].toString()
                val char6 = upce[5].toString()

                // The last digit picks how the five remaining digits split into the two halves.
                // Example: "123453" gives "12300" and "00045".
                when (char6.toInt()) {
                    0, 1, 2 -> {
                        numbersystem = char1 + char2 + char6 + "00"
                        numberSystem += numbersystem
                        rightHalf = "00" + char3 + char4 + char5
                        final += rightHalf
                    }

                    3 -> {
                        numberSystem += (char1 + char2 + char3) + "00"
                        rightHalf = "000" + char4 + char5
                        final += rightHalf
                    }

                    4 -> {
                        numberSystem += (char1 + char2 + char3 + char4) + "0"
                        rightHalf = "0000" + char5
                        final += rightHalf
                    }

                    else -> {
                        val characters =
                            (char1 + char2 + char3 + char4 + char5)
                        numberSystem += characters
                        rightHalf = "0000$char6"
                        final += rightHalf
                    }
                }
            }
            var leftHalf = "0$numberSystem$final"
            // Appends a literal 0, which convertBarcodeTo13DigitFormat removes again with
            // dropLast(1).
            leftHalf = "$leftHalf${0}"
            return leftHalf
        } else {
            LogAdapter.debug("tag", "UPCs must contain numeric data only!")
            return upc
        }
    }

    private fun String.isInteger(): Boolean {
        return this.toIntOrNull() != null
    }

    private fun getUPCEString(input: String): String {
        var output = ""

        // Any other length leaves the output empty.
        when (input.length) {
            6 -> output = input // "123456" stays as "123456"
            7 -> output = input.substring(1, 6) // "0123456" becomes "12345"
            8 -> output = input.substring(2, 6) // "00123456" becomes "1234"
        }

        return output
    }

    private fun toBarcodeType(value: Int): String {
        return barcodeMap[value] ?: "unknown"
    }

    fun logBarcode(barcode: String, value: Int) {
        val barcodeLogTag = if (isUnifiedScannerABTestEnabled()) {
            TAG_UNIFIED_SCANNER
        } else {
            TAG_LEGACY_SCANNER
        }
        // value is looked up in barcodeMap, so a raw format such as 32 logs as "ean13" and an
        // unlisted one logs as "unknown".
        LogAdapter.debug(
            barcodeLogTag,
            "{ \"barcode\": \"${barcode}\", \"value\": ${toBarcodeType(value)} }",
            true
        )
    }

    /**
     * Maps a scanned barcode format to the scanner's barcode type.
     * EAN-13 and UPC-A map to the same type.
     */
    @Suppress("MagicNumber")
    fun getBarcodeType(barcodeFormat: Int): Int {
        // Each known single format value maps to another power of two, and anything else,
        // including combined values, maps to 0. Because EAN-13 and UPC-A both give 1, the EAN13
        // constant, a UPC-A fed onward takes the EAN-13 path in convertBarcodeTo13DigitFormat.
        return when (barcodeFormat) {
            1 -> 32         // Code 128
            2 -> 64         // Code 39
            4 -> 512        // Code 93
            8 -> 2048       // Codabar
            16 -> 128       // Data Matrix
            32, 512 -> 1    // EAN-13, UPC-A
            64 -> 4         // EAN-8
            128 -> 256      // ITF
            256 -> 16       // QR code
            1024 -> 2       // UPC-E
            2048 -> 16384   // PDF417
            else -> 0
        }
    }

    /**
     * Like [getBarcodeType], but maps UPC-A to its own type.
     */
    fun getBarcodeTypeV2(barcodeFormat: Int): Int {
        // Only the UPC-A case differs from getBarcodeType: 512 gives 3, the UPCA constant, so
        // convertBarcodeTo13DigitFormat applies its UPC-A rules, such as keeping the leading "2".
        return when (barcodeFormat) {
            1 -> 32         // Code 128
            2 -> 64         // Code 39
            4 -> 512        // Code 93
            8 -> 2048       // Codabar
            16 -> 128       // Data Matrix
            32 -> 1         // EAN-13
            64 -> 4         // EAN-8
            128 -> 256      // ITF
            256 -> 16       // QR code
            512 -> 3        // UPC-A
            1024 -> 2       // UPC-E
            2048 -> 16384   // PDF417
            else -> 0
        }
    }
}
