/*
 * Represents one account row on the merge-account screen and builds the labels, icons, visibility
 * values and spoken descriptions the row's layout reads from its fields. The secondary constructor
 * turns screen inputs into fields, with verifyStatus set to the inverse of needsVerification. The
 * three content-description builders share one prefix of account details and differ only in the
 * control-state suffix they add. The Parcel constructor and writeToParcel must read and write the
 * same fields in the same order. mapVerifyAccount turns the row into a VerifyAccounts value for
 * verification.
 */
package com.gg.uma.feature.mergeaccount.model

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.StringUtils

/**
 * Default values are evaluated in parameter order, so isButtonEnabled's default sees the
 * isLoggedIn passed in the same call. The secondary constructor never passes isButtonEnabled, so a
 * logged-in row built through it starts with isButtonEnabled false. selectionType holds an enum
 * name as a String, and CHECKBOX is the default.
 */
data class MergeAccountInfoModel (
    var email: String? = "",
    var phone: String? = "",
    var lastActive: String? = "",
    var customerId: String? = "",
    var emailHash: String? = "",
    var phoneHash: String? = "",
    var attemptCount: Int = 0,
    var isEmailFlow: Boolean = false,
    var verifyStatus: Boolean = false,
    var isLoggedIn: Boolean = false,
    var freshPassVisible: Boolean = false,
    var isRecommendedVisible: Boolean = false,
    var isButtonChecked: Boolean = false,
    var isButtonEnabled: Boolean = !isLoggedIn,
    var selectionType: String = SelectionType.CHECKBOX.name,
    var emailVerificationKey: String? = null,
    var phoneVerificationKey: String? = null,
    override var uiType: Int = R.layout.merge_account_info_view

) : BaseUiModel, Parcelable {
    /**
     * The form the merge screen builds its rows with: an account that needs verification is one
     * not verified yet, and a freshpass member shows the freshpass mark.
     */
    constructor(
        emailAddress: String?,
        phoneNumber: String?,
        activeDetails: String?,
        customerId: String? = "",
        emailHash: String? = "",
        phoneHash: String? = "",
        isEmailFlow: Boolean = false,
        isLoggedIn: Boolean,
        isFreshPass: Boolean,
        needsVerification: Boolean,
    ) : this(
        email = emailAddress,
        phone = phoneNumber,
        lastActive = activeDetails,
        customerId = customerId,
        emailHash = emailHash,
        phoneHash = phoneHash,
        isEmailFlow = isEmailFlow,
        verifyStatus = !needsVerification,
        isLoggedIn = isLoggedIn,
        freshPassVisible = isFreshPass,
    )

    /**
     * Arguments are read positionally in the same order writeToParcel writes them, and each Int
     * other than 0 becomes true. The !! on selectionType relies on writeToParcel always writing
     * that non-null field at this position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * Rows store these values as name strings, and the visibility and icon methods compare
     * selectionType against those names.
     */
    enum class SelectionType {
        CHECKBOX, RADIOBUTTON, NONE
    }

    // For None-case (no selection control)
    fun getContentDescriptionForNone(position: Int, count: Int): String {
        val content = StringBuilder().apply {
            if (isLoggedIn) {
                append(BannerUtils.getString(R.string.ma_current_account_label)).append(", ")
            }
            append(BannerUtils.getString(R.string.ma_email_label) + " " + email + ", ")
                .append(BannerUtils.getString(R.string.ma_phone_label) + " " + phone + ", ")
                .append(BannerUtils.getString(R.string.ma_last_active_label) + " " + lastActive + ", ")
            if (freshPassVisible) {
                append(BannerUtils.getString(R.string.ma_fresspass_active_label)).append(", ")
            }
            // position is appended exactly as passed, so a caller that wants "1 of 3" for the
            // first row must pass a 1-based position.
            append("${position} of $count")
        }
        return content.toString()
    }

    // For CheckboxCell
    fun getContentDescriptionForCheckboxCell(position: Int, count: Int, isChecked: Boolean): String {
        val content = StringBuilder().apply {
            if (isLoggedIn) {
                append(BannerUtils.getString(R.string.ma_current_account_label)).append(", ")
            }
            append(BannerUtils.getString(R.string.ma_email_label) + " " + email + ", ")
                .append(BannerUtils.getString(R.string.ma_phone_label) + " " + phone + ", ")
                .append(BannerUtils.getString(R.string.ma_last_active_label) + " " + lastActive + ", ")
            if (freshPassVisible) {
                append(BannerUtils.getString(R.string.ma_fresspass_active_label)).append(", ")
            }
            append("${position} of $count")

            // A logged-in row gets no button or action suffix, which matches the disabled checkbox
            // icon getButtonIcon gives it. Other rows announce their state and the action a tap
            // would take: deselect when checked, merge when unchecked.
            if (!isLoggedIn) {
                append(" ").append(BannerUtils.getString(com.dornerel.andztp.R.string.button_text)).append(", ")
                if (isChecked) {
                    append(BannerUtils.getString(R.string.rb_ada_remove_hm_selected)).append(", ")
                    append(BannerUtils.getString(R.string.ada_action_deselect))
                } else {
                    append(BannerUtils.getString(R.string.rb_ada_remove_hm_not_selected)).append(", ")
                    append(BannerUtils.getString(R.string.ada_action_merge))
                }
            }
        }
        return content.toString()
    }

    // For RadioCell
    fun getContentDescriptionForRadioCell(position: Int, count: Int, isChecked: Boolean): String {
        val content = StringBuilder().apply {
            if (isLoggedIn) {
                append(BannerUtils.getString(R.string.ma_current_account_label)).append(", ")
            }
            append(BannerUtils.getString(R.string.ma_email_label) + " " + email + ", ")
                .append(BannerUtils.getString(R.string.ma_phone_label) + " " + phone + ", ")
                .append(BannerUtils.getString(R.string.ma_last_active_label) + " " + lastActive + ", ")
            if (freshPassVisible) {
                append(BannerUtils.getString(R.string.ma_fresspass_active_label)).append(", ")
            }
            append("${position} of $count")
            // Unlike the checkbox text, this suffix is added for every row, the logged-in one
            // included, because any row can be picked as the main account.
            append(" ").append(BannerUtils.getString(com.dornerel.andztp.R.string.button_text)).append(", ")
            if (isChecked) {
                append(BannerUtils.getString(R.string.ada_selected_as_main_account))
            } else {
                append(BannerUtils.getString(R.string.ada_not_selected_as_main_account))
            }
        }
        return content.toString()
    }

    /**
     * Each formatted getter bolds only the label and leaves the value in regular weight.
     */
    fun getFormattedEmail(): SpannableStringBuilder =
        getBoldFormattedText(BannerUtils.getString(R.string.ma_email_label), email)

    fun getFormattedPhone(): SpannableStringBuilder =
        getBoldFormattedText(BannerUtils.getString(R.string.ma_phone_label), phone)

    fun getFormattedLastActive(): SpannableStringBuilder =
        getBoldFormattedText(BannerUtils.getString(R.string.ma_last_active_label), lastActive)

    /**
     * Both visibility methods return GONE when selectionType is NONE or any other name, so such a
     * row shows neither control.
     */
    fun updateCheckBoxVisibility(): Int = if(selectionType == SelectionType.CHECKBOX.name) View.VISIBLE else View.GONE

    fun updateRadioBtnVisibility(): Int = if(selectionType == SelectionType.RADIOBUTTON.name) View.VISIBLE else View.GONE

    fun updateCurrentlySignedInUserLabelColor(): Int =  BannerUtils.getColor(R.color.general_green_60)

    fun updateAccountInfoColor(): Int = BannerUtils.getColor(com.dornerel.andztp.R.color.neutral_high)

    /**
     * A logged-in CHECKBOX row gets the disabled checkbox, other CHECKBOX rows get the checkbox
     * selector, RADIOBUTTON rows get the radio selector, and NONE falls back to the checkbox
     * selector.
     */
    fun getButtonIcon() : Int {
       return if(isLoggedIn && selectionType == SelectionType.CHECKBOX.name) {
            R.drawable.pds_type_disabled_checkbox
        } else if(selectionType == SelectionType.CHECKBOX.name) {
           R.drawable.pds_type_checkbox_selector
        } else if(selectionType == SelectionType.RADIOBUTTON.name){
           R.drawable.pds_type_radio_button_selector
        } else {
           R.drawable.pds_type_checkbox_selector
        }
    }

    /**
     * The span runs from 0 to label.length and is exclusive at both ends, so it covers only the
     * label. For example, label "Email" with a null value gives "Email " with characters 0 to 5 in
     * bold.
     */
    fun getBoldFormattedText(label: String, value: String?): SpannableStringBuilder {
        val fullString = "$label ${value.orEmpty()}"
        val spannable = SpannableStringBuilder(fullString)
        spannable.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            label.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Only the phone is converted, through StringUtils.getUnformattedPhoneNumber. Every other
     * field is passed unchanged in the positional order the VerifyAccounts constructor expects.
     */
    fun mapVerifyAccount(): VerifyAccounts {
        return VerifyAccounts(customerId, email,
            emailHash, emailVerificationKey,
            StringUtils.getUnformattedPhoneNumber(phone), phoneHash,
            phoneVerificationKey )
    }

    /**
     * This order must stay the same as the Parcel constructor. Booleans are written as 1 or 0
     * because they are read back as Int values compared against 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(lastActive)
        parcel.writeString(customerId)
        parcel.writeString(emailHash)
        parcel.writeString(phoneHash)
        parcel.writeInt(attemptCount)
        parcel.writeInt(if (isEmailFlow) 1 else 0)
        parcel.writeInt(if (verifyStatus) 1 else 0)
        parcel.writeInt(if (isLoggedIn) 1 else 0)
        parcel.writeInt(if (freshPassVisible) 1 else 0)
        parcel.writeInt(if (isRecommendedVisible) 1 else 0)
        parcel.writeInt(if (isButtonChecked) 1 else 0)
        parcel.writeInt(if (isButtonEnabled) 1 else 0)
        parcel.writeString(selectionType)
        parcel.writeString(emailVerificationKey)
        parcel.writeString(phoneVerificationKey)
        parcel.writeInt(uiType)
    }

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable mechanism looks up the static CREATOR
     * field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MergeAccountInfoModel> {
        override fun createFromParcel(parcel: Parcel): MergeAccountInfoModel {
            return MergeAccountInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<MergeAccountInfoModel?> {
            // The array starts filled with nulls, and the framework fills its slots when it
            // unparcels an array of these rows.
            return arrayOfNulls(size)
        }
    }
}
