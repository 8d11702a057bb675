/*
 * Validates email addresses and US-style phone numbers with regular expressions and
 * single-character checks, and strips punctuation and a leading country digit from phone numbers.
 * It also turns plain disclaimer and info strings into SpannableStringBuilder text with bold,
 * colored and clickable spans on fixed phrases or caller-chosen substrings, then assigns that text
 * to TextViews. Taps on those spans go to openWebPage, to makeCall, or back to the caller through
 * OnClickCallBack. The pharmacy variant passes each phrase to spannableStringPharmacy, which looks
 * up its address through webUrl. Every member sits in the companion object, no mutable state is
 * shared, and the span builders set TextView text, so they belong on the UI thread.
 */
package com.dornerel.authenticator.util

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dornerel.authenticator.R
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Holds only a companion object, so every helper is called on the class itself and no instance is
 * ever needed.
 */
class StringUtils {

    /**
     * Receives taps on the "Learn more" phrase in spannableDisclaimerText and on string2ToBold in
     * spannableOTPInfoText. A null callback makes those taps do nothing.
     */
    interface OnClickCallBack {
        fun onItemClick()
    }

    companion object {

        /**
         * Serves setSpannableTextForTruncating twice: as the line count above which text is
         * shortened, and as the new maxLines value.
         */
        val MAX_LINES = 3
        /**
         * Each of these three phrases is both the literal text searched for in disclaimers and a
         * key in webUrl, so changing a phrase changes which address its link opens.
         */
        const val TERMS_OF_USE = "Terms of Use"
        const val PRIVACY_POLICY = "Privacy Policy"
        const val NOTICE_OF_FINANCIAL_INCENTIVE = "Notice of Financial Incentive"
        val TWO_SPACES = ""
        const val URL_PRIVACY_POLICY =
            "https://www.company.example/about-us/our-policies/privacy-policy.html"
        /**
         * Opened when the "Terms of Use" phrase is tapped, both directly in
         * spannableDisclaimerText and through webUrl in the pharmacy variant.
         */
        const val URL_TERMS_AND_CONDITIONS =
            "https://www.company.example/about-us/our-policies/terms-of-use.html"
        const val URL_FINANCIAL_INCENTIVE =
            "https://www.company.example/policies-and-disclosures/privacy-policy/default.aspx#financial-incentive-notice"
        /**
         * Only webUrl returns this address, for the financial-incentive phrase in the pharmacy
         * text, while spannableDisclaimerText opens URL_FINANCIAL_INCENTIVE for the same phrase.
         */
        const val URL_FINANCIAL_INCENTIVE_PHARMACY =
            "https://www.company.example/policies-and-disclosures/privacy-policy/default.aspx#NOFI"

        /**
         *  fun to return email validation
         * */
        @JvmStatic
        fun isValidEmail(email: String): Boolean {
            return if (email.isEmpty()) false else Pattern.compile(
                "^[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?$",
                Pattern.CASE_INSENSITIVE
            ).matcher(email).matches()
        }

        /**
         *  fun to return email validation custom
         * */
        @JvmStatic
        fun validateEmail(email: String): Boolean {
            if (email.isEmpty()) {
                return false
            }
            // The local part and domain rules match isValidEmail, but this pattern is compiled
            // without flags.
            val regEx =
                "^[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\$"
            val pattern: Pattern = Pattern.compile(regEx)
            val matcher: Matcher = pattern.matcher(email)
            // Because the pattern is anchored with ^ and $, find() accepts only a string that the
            // whole expression covers.
            return matcher.find()
        }

        /**
         *  fun to return blank or empty validation
         *
         *  @param string that contains value
         *  @param minLength - minimum length of string
         *  @param maxLength - maximum length of string
         *  @return boolean value as per string value
         * */
        @JvmStatic
        fun isValidLength(string: String, minLength: Int, maxLength: Int): Boolean {
            // Empty input is rejected even if minLength is 0, and both bounds are inclusive. For
            // example, "abc" with 2 and 5 gives true, and "abc" with 4 and 10 gives false.
            return string.isNotEmpty() && ((string.length in minLength..maxLength))
        }

        /**
         *  fun to return pattern validation
         *
         *  @param string that contains value
         *  @param index position of the character to check
         *  @return boolean value as per string value
         * */
        @JvmStatic
        fun isValidUSANumber(string: String, index: Int): Boolean {
            // Passes when the string is non-empty and the character at index is neither '0' nor
            // '1'. For example, "2125551234" at 0 gives true and "12125551234" at 0 gives false.
            // An index must lie inside the string, because indexing past its end throws.
            return string.isNotEmpty() && (string[index] != '0' && string[index] != '1')
        }

        /**
         *  fun to return pattern validation
         *
         *  @param phoneNumber that contains value
         *  @param index position of the character to check
         *  @return boolean value as per string value
         * */
        @JvmStatic
        fun isValidUSANumberWithOneAllowed(phoneNumber: String, index: Int): Boolean {
            // Like isValidUSANumber, but a '1' at index is accepted and only '0' fails. For
            // example, "1212" at 0 gives true.
            return phoneNumber.isNotEmpty() && (phoneNumber[index] != '0')
        }

        /**
         *  fun to validate phone number
         *  @param phoneNumber that contains phone number
         *  @return boolean
         * */
        fun isValidUSPhoneNumberFormat(phoneNumber: String): Boolean {
            // The alternation accepts either an empty string or exactly ten digits whose first
            // digit is 2-9. So "" and "2125551234" pass, while "1125551234" and "212-555-1234"
            // fail, because separators are not allowed.
            return Pattern.compile("^(^\$|(^[2-9]\\d{9}))\$").matcher(phoneNumber)
                .find()
        }

        /**
         *  fun to remove phone number formatting characters
         *  @param str that contains phone number
         *  @return string without dashes, parentheses and spaces
         * */
        fun getUnformattedPhoneNumber(str: String): String {
            // Removes every hyphen, parenthesis and space, but no other character. For example,
            // "(212) 555-1234" becomes "2125551234", and "212.555.1234" keeps its dots.
            return str.replace("-|[(]|[)]| ".toRegex(), "")
        }

        /**
         *  fun to format phone number with 1
         *  @param phoneNumber that contains phone number
         *  @return string that will have only numbers and removed 1
         * */
        fun removePhoneNumberFormatting(phoneNumber: String): String {
            // Strips formatting first, so the leading-digit check sees a digit rather than a
            // bracket or space.
            return getUnformattedPhoneNumber(phoneNumber).let {
                // Drops the first character when it is '0' or '1'. For example, "1-212-555-1234"
                // becomes "12125551234" and then "2125551234". Empty input fails the check, and
                // dropping one character from "" still gives "".
                if (!isValidUSANumber(it, 0)) {
                    it.drop(1)
                } else {
                    it
                }
            }
        }

        /**
         * Accepts text that is only digits once hyphens, parentheses and spaces are removed. It
         * says nothing about length or area codes. Null input returns false through the elvis
         * operator, and empty input returns false through the early return.
         */
        fun isPhoneNumber(phoneNumberText: String?): Boolean {
            return phoneNumberText?.let {
                // This return exits isPhoneNumber itself, not only the let block.
                if (TextUtils.isEmpty(it)) {
                    return false
                }
                TextUtils.isDigitsOnly(getUnformattedPhoneNumber(it))
            } ?: false
        }

        fun isValidPhoneNumber(phoneNumber: String?): Boolean {
            return phoneNumber?.let {
                if (TextUtils.isEmpty(phoneNumber)) {
                    return false
                } else {
                    // The pattern allows an optional leading 1, then 3, 3 and 4 digits, each group
                    // optionally preceded by a run of non-word characters. For example, "1 (212)
                    // 555-1234" passes, while letters or underscores between the groups make it
                    // fail.
                    Pattern.matches("^1?(\\W*)?[0-9]\\d{2}(\\W*)?[0-9]\\d{2}(\\W*)?\\d{4}$", it)
                }
            } ?: false
        }

        fun isValidPhoneNumberArea(phoneNumber: String?): Boolean {
            return phoneNumber?.let {
                if (TextUtils.isEmpty(phoneNumber)) {
                    return false
                } else {
                    // Same shape as isValidPhoneNumber, but the first digit of the area code must
                    // be 2-9. So "212-555-1234" passes and "112-555-1234" fails.
                    Pattern.matches("^1?(\\W*)?[2-9]\\d{2}(\\W*)?[0-9]\\d{2}(\\W*)?\\d{4}$", it)
                }
            } ?: false
        }

        fun isValidPhoneNumberDay(phoneNumber: String?): Boolean {
            return phoneNumber?.let {
                if (TextUtils.isEmpty(phoneNumber)) {
                    return false
                } else {
                    // Same shape as isValidPhoneNumber, but the first digit of the middle
                    // three-digit group must be 2-9. So "212-055-1234" fails.
                    Pattern.matches("^1?(\\W*)?[0-9]\\d{2}(\\W*)?[2-9]\\d{2}(\\W*)?\\d{4}$", it)
                }
            } ?: false
        }

        /**
         *  fun to format phone number
         *  @param phoneNumber contains phone number
         *  @param countryCode contains country code
         *  @return formatted phone number
         * */
        @JvmStatic
        fun formatNumber(phoneNumber: String?, countryCode: String?): String {
            // A null phoneNumber gives an empty string. When PhoneNumberUtils.formatNumber returns
            // null for the given country code, the unformatted input is returned unchanged.
            return phoneNumber?.let { PhoneNumberUtils.formatNumber(it, countryCode) ?: it } ?: ""
        }

        /**
         *  fun to set spannable string in any text view with string span
         *  @param activity contains activity
         *  @param textSpannable contains string
         *  @param textDesc ui view of text
         *  @param textDescr nullable ui view of text
         *  @param stringToBold string to bold
         *  @param colorId for changing text color
         *  @param onClickCallBack for call back clicks
         * */
        fun spannableDisclaimerText(
            activity: FragmentActivity,
            textSpannable: String,
            textDesc: TextView,
            textDescr: TextView? = null,
            stringToBold: String? = null,
            colorId: Int = R.color.gray,
            onClickCallBack: OnClickCallBack? = null
        ) {
            // Spans are added to this one builder, and the same builder is then handed to both
            // TextViews.
            val content = SpannableStringBuilder(textSpannable)

            // Only the first occurrence is bolded. If stringToBold is absent, indexOf gives -1 and
            // setSpan throws, so the exception is logged and no bold span is added.
            stringToBold?.let {
                try {
                    content.setSpan(
                        StyleSpan(Typeface.BOLD),
                        textSpannable.indexOf(it),
                        textSpannable.indexOf(it) + it.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    Log.d("error", e.message.toString())
                }
            }

            // Each phrase block finds only the first match. It adds a clickable span and a colorId
            // foreground span over the same range. A phrase absent from the text is skipped.
            var pattern = Pattern.compile(TERMS_OF_USE)
            var matcher = pattern.matcher(textSpannable)
            if (matcher.find()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWebPage(URL_TERMS_AND_CONDITIONS, activity)
                    }
                }
                content.setSpan(
                    clickableSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                content.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            colorId
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            pattern = Pattern.compile(PRIVACY_POLICY)
            matcher = pattern.matcher(textSpannable)
            if (matcher.find()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWebPage(URL_PRIVACY_POLICY, activity)
                    }
                }
                content.setSpan(
                    clickableSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                content.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            colorId
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            pattern = Pattern.compile(NOTICE_OF_FINANCIAL_INCENTIVE)
            matcher = pattern.matcher(textSpannable)
            if (matcher.find()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWebPage(URL_FINANCIAL_INCENTIVE, activity)
                    }
                }
                content.setSpan(
                    clickableSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                content.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            colorId
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The string resource is compiled as a regular expression, so characters such as '.'
            // or '(' in it act as pattern syntax rather than literal text.
            pattern = Pattern.compile(activity.getString(R.string.loyalty_program_link))
            matcher = pattern.matcher(textSpannable)
            if (matcher.find()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWebPage(activity.getString(R.string.loyalty_program_url), activity)
                    }
                }
                content.setSpan(
                    clickableSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                content.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            colorId
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            pattern = Pattern.compile(activity.getString(R.string.loyalty_program_disclaimer_link))
            matcher = pattern.matcher(textSpannable)
            if (matcher.find()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWebPage(activity.getString(R.string.loyalty_program_disclaimer_url), activity)
                    }
                }
                content.setSpan(
                    clickableSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                content.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            colorId
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // "Learn more" hands the click to the caller
            pattern = Pattern.compile("Learn more")
            matcher = pattern.matcher(textSpannable)
            if (matcher.find()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickCallBack?.onItemClick()
                    }
                }
                content.setSpan(
                    clickableSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                content.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            colorId
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // LinkMovementMethod is what routes touches to the ClickableSpan objects. Without it
            // the phrases would be colored but taps would do nothing.
            textDesc.text = content
            textDesc.movementMethod = LinkMovementMethod.getInstance()
            // The optional second view gets the same builder instance, so both views show
            // identical spans.
            textDescr?.let {
                it.text = content
            }
            textDescr?.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         *  fun to set spannable string in any text view with string span
         *  @param activity contains activity
         *  @param textSpannable contains string
         *  @param textDesc ui view of text
         *  @param string1ToBold string to bold
         *  @param colorId1 for changing text color
         *  @param string2ToBold string to bold
         *  @param colorId2 for changing text color
         *  @param onClickCallBack for call back clicks
         * */
        fun spannableOTPInfoText(
            activity: FragmentActivity,
            textSpannable: String,
            textDesc: TextView,
            string1ToBold: String? = null,
            colorId1: Int = R.color.gray,
            string2ToBold: String? = null,
            colorId2: Int = R.color.gray,
            onClickCallBack: OnClickCallBack? = null
        ) {
            // This method does not link any fixed phrases. Only the two caller-given substrings
            // get spans.
            val content = SpannableStringBuilder(textSpannable)

            // The bold span and the colorId1 span both cover the first occurrence of
            // string1ToBold, and that occurrence is not clickable. If the string is absent, the
            // first setSpan throws and neither span is added.
            string1ToBold?.let {
                try {
                    content.setSpan(
                        StyleSpan(Typeface.BOLD),
                        textSpannable.indexOf(it),
                        textSpannable.indexOf(it) + it.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    content.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                activity.applicationContext,
                                colorId1
                            )
                        ),
                        textSpannable.indexOf(it),
                        textSpannable.indexOf(it) + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    Log.d("error", e.message.toString())
                }
            }

            // lastIndexOf targets the final occurrence. For example, in "Enter the code we sent.
            // Resend code" with "code", only the last "code" becomes bold and clickable.
            string2ToBold?.let {
                try {
                    // If string2ToBold is absent, startAt is -1 and the first setSpan throws. The
                    // catch then skips the bold, clickable and color spans together.
                    val startAt = textSpannable.lastIndexOf(it)
                    val endAt = startAt + it.length
                    content.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startAt,
                        endAt,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onClickCallBack?.onItemClick()
                        }
                    }
                    content.setSpan(
                        clickableSpan,
                        startAt,
                        endAt,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    content.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                activity.applicationContext,
                                colorId2
                            )
                        ),
                        startAt,
                        endAt,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    Log.d("error", e.message.toString())
                }
            }

            textDesc.text = content
            // Required for the clickable span on string2ToBold to receive taps.
            textDesc.movementMethod = LinkMovementMethod.getInstance()
        }

        fun openWebPage(link: String, activity: FragmentActivity) {
            val webpage: Uri = Uri.parse(link)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            activity.packageManager?.let {
                // The activity starts only if resolveActivity finds an app that can view the URI.
                // Otherwise the call does nothing and reports nothing.
                if (intent.resolveActivity(it) != null) {
                    activity.startActivity(intent)
                }
            }
        }

        fun makeCall(phoneNumber: String, activity: FragmentActivity) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // As with openWebPage, nothing happens when no app can handle the intent.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNumber")
            activity.packageManager?.let {
                if (intent.resolveActivity(it) != null) {
                    activity.startActivity(intent)
                }
            }
        }

        fun spannableDisclaimerPharmacyText(
            activity: FragmentActivity,
            textSpannable: String,
            textDesc: TextView,
            textDescr: TextView? = null,
            stringToBold: String? = null,
            colorId: Int = R.color.gray
        ) {
            // The bolding step is the same as in spannableDisclaimerText. The three policy phrases
            // are then linked through spannableStringPharmacy instead of inline blocks.
            val content = SpannableStringBuilder(textSpannable)

            stringToBold?.let {
                try {
                    content.setSpan(
                        StyleSpan(Typeface.BOLD),
                        textSpannable.indexOf(it),
                        textSpannable.indexOf(it) + it.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    Log.d("error", e.message.toString())
                }
            }

            // Each call mutates content in place, so these spans land on the builder assigned
            // below.
            spannableStringPharmacy(activity, content, TERMS_OF_USE)
            spannableStringPharmacy(activity, content, PRIVACY_POLICY)
            spannableStringPharmacy(activity, content, NOTICE_OF_FINANCIAL_INCENTIVE)

            // The colorId parameter is not used in building these link spans.
            textDesc.text = content
            textDesc.movementMethod = LinkMovementMethod.getInstance()
            textDescr?.let {
                it.text = content
            }
            textDescr?.movementMethod = LinkMovementMethod.getInstance()
        }

        private fun spannableStringPharmacy(
            activity: FragmentActivity,
            textSpannable: SpannableStringBuilder,
            patternString: String,
        ) {
            // The pattern is compiled from the phrase and run against the builder's current
            // characters, which still equal the original string because spans do not change the
            // text.
            val pattern = Pattern.compile(patternString)
            val matcher: Matcher = pattern.matcher(textSpannable)
            if (matcher.find()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The address is resolved through webUrl when the span is tapped, not when
                        // it is created.
                        openWebPage(webUrl(patternString), activity)
                    }
                }
                textSpannable.setSpan(
                    clickableSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Every phrase linked here uses the fixed R.color.light_gray_pharmacy color,
                // whatever color the caller chose.
                textSpannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            R.color.light_gray_pharmacy
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        fun setSpannableTextForTruncating(textView: TextView, boldString: String?, context: Context?) {
            // Posting defers the work until the view has been laid out, so lineCount and layout
            // reflect the real text. Before layout there are no lines to count.
            textView.post {
                // Text that fits in MAX_LINES lines or fewer is left untouched, spans included.
                if (textView.lineCount > MAX_LINES) {
                    // The bold span starts at this length, capped at the shortened text's length,
                    // where this length is the full text length minus the
                    // bold string's length minus 1. For example, 120 characters of text with a
                    // 9-character boldString gives 110.
                    val truncatedText = textView.text.toString().substring(
                        0, textView.text.toString().length - (boldString?.length ?: 0) - 1
                    )

                    // Line indices start at 0, so MAX_LINES - 1 selects the last line kept, which
                    // is the third line.
                    val lineEndIndex =
                        textView.layout.getLineVisibleEnd(MAX_LINES - 1)
                    // Limits the view to the kept lines before the shortened text is assigned.
                    textView.maxLines = MAX_LINES
                    // Four characters are cut before the visible end of the last shown line and
                    // "..." is appended. For example, a line end of 150 keeps 146 characters,
                    // giving 149 characters in total.
                    val text =
                        textView.text.toString().substring(0, lineEndIndex - 4) + "..."
                    val appendedText = text
                    val spannableString = SpannableStringBuilder(appendedText)

                    // With the numbers above, truncatedText has 110 characters and appendedText
                    // has 149, so characters 110 to 148 are bolded, including the "...". minOf
                    // keeps the start inside the new text when the shortened text is shorter.
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        minOf(truncatedText.length, appendedText.length),
                        appendedText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The new builder is made from a plain String, so spans that were on the
                    // view's earlier text are not carried over.
                    textView.text = spannableString
                }
            }
        }

        fun spannableTextCustomer(
            activity: FragmentActivity,
            textSpannable: String,
            textDesc: TextView
        ) {
            // Only the first "Customer Support" is linked, and tapping it dials the number from
            // R.string.customer_support_number.
            val content = SpannableStringBuilder(textSpannable)
            val pattern = Pattern.compile("Customer Support")
            val matcher: Matcher = pattern.matcher(textSpannable)
            if (matcher.find()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        makeCall(activity.getString(R.string.customer_support_number), activity)
                    }
                }
                content.setSpan(
                    clickableSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                content.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            R.color.uma_coreui_error_text_color_new
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The view is updated only when the phrase is found. Otherwise textDesc keeps
                // whatever text it already had.
                textDesc.text = content
                textDesc.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        fun webUrl(policyString: String): String {
            // Matches the input exactly against the three phrase constants. The
            // financial-incentive phrase maps to the pharmacy address, and any other string gives
            // an empty string.
            return when (policyString) {
                TERMS_OF_USE -> {
                    URL_TERMS_AND_CONDITIONS
                }

                PRIVACY_POLICY -> {
                    URL_PRIVACY_POLICY
                }

                NOTICE_OF_FINANCIAL_INCENTIVE -> {
                    URL_FINANCIAL_INCENTIVE_PHARMACY
                }

                else -> {
                    ""
                }
            }
        }

    }
}
