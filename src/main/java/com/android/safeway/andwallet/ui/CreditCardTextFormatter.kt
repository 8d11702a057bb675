/*
 * Formats nothing; it watches the card-number field of the add-card form and uses the typed digits
 * to choose a card-type icon and to switch card detail fields and the add button on or off. Before
 * each edit it fills a map of brand names to prefix regexes. After each edit it strips spaces and
 * checks the first six digits against the view model's direct-spend, closed and open BIN sets. The
 * matching branch sets the view model's flags, and for closed BINs enableCheckoutButton decides
 * whether the add button is enabled. When cardAddedType is not true, the brand regexes are also
 * tried before the BIN checks.
 */
package com.android.safeway.andwallet.ui

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletAddCreditCardFragmentBinding
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.viewmodel.AddCreditCardViewModel
import com.obrelia.util.utils.isNotNullAndNotEmpty
import java.util.regex.Pattern

/**
 * The view model is nullable, so every update goes through a safe call and is skipped when it is
 * absent; the regexes are constructor defaults and can be replaced by the caller.
 */
class CreditCardTextFormatter(
    var addCreditCardViewModel: AddCreditCardViewModel?,
    var binding: WalletAddCreditCardFragmentBinding,
    val context: Context?,
    val hMap: MutableMap<String, Regex> = HashMap(),
    val list: MutableList<Regex> = ArrayList(),
    val patternAmex: Regex = "^3[47][0-9]{0,}$".toRegex(),
    val patternVisa: Regex = "^4[0-9]{1,}$".toRegex(),
    val patternMasterCard: Regex = "^(5[1-5][0-9]{0,}|2[2-7][0-9]{0,})$".toRegex(),
    val patternMaestro: Regex = "^(5018|5020|5038|6304|6759|676[1-3])".toRegex(),
    val patternDinersClub: Regex = "^3(?:0[0-5]|[68][0-9])[0-9]{11}$".toRegex(),
    val patternJcb: Regex = "^(?:2131|1800|35\\d{3})\\d{11}$".toRegex(),
    val patternDiscover: Regex = "^6(?:011|5[0-9]{2})[0-9]{0,}$".toRegex(),
    val patternUnionPay: Regex = "^62[0-5]\\d{13,16}$".toRegex(),
    val patternMir: Regex = "^22[0-9]{1,14}$".toRegex()
) : TextWatcher {

    /**
     * Refills the brand map before every edit so it is ready before afterTextChanged runs; writing
     * the same nine keys again keeps the map at nine entries unless the caller passed extra ones
     * in.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        hMap["Visa"] = patternVisa
        hMap["MasterCard"] = patternMasterCard
        hMap["AmeExp"] = patternAmex
        hMap["Maestro"] = patternMaestro
        hMap["DinersClub"] = patternDinersClub
        hMap["JCB"] = patternJcb
        hMap["Discover"] = patternDiscover
        hMap["UnionPay"] = patternUnionPay
        hMap["MIR"] = patternMir
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Branches that match a BIN set change the view model's flags in place, so flags left by an
     * earlier keystroke persist until a later branch overwrites them.
     */
    override fun afterTextChanged(s: Editable?) {
        // Spaces are removed so that, for example, "4111 1111 1111 1111" becomes
        // "4111111111111111", length 16, BIN "411111".
        val str = s.toString().replace(" ", "")
        // The first six digits (BIN) decide which card program the number belongs to
        if (addCreditCardViewModel?.cardAddedType == true) {
            // The sets are checked in order: direct-spend, then closed, then open, and the first
            // set that contains the BIN decides the branch.
            if (str.length >= 6 && addCreditCardViewModel?.validBinForDirectSpend?.contains(str.substring(0, 6)) == true) {
                addCreditCardViewModel?.isOtcIncommClosed = false
                addCreditCardViewModel?.isOtcIncommOpen = false
                addCreditCardViewModel?.isValidBinNumber = true
                addCreditCardViewModel?.showCreditCardTypeDrawable("DirectSpend")
                addCreditCardViewModel?.showCardDetails()
            } else if (str.length >= 6 && addCreditCardViewModel?.otcIncommClosed?.contains(
                    str.substring(
                        0,
                        6
                    )
                ) == true
            ) {
                addCreditCardViewModel?.showCreditCardTypeDrawable("OtcNetwork")
                addCreditCardViewModel?.isOtcIncommClosed = true
                addCreditCardViewModel?.isValidBinNumber = true
                addCreditCardViewModel?.hideCardDetails()
                // Only the closed-BIN branch re-evaluates the add button, because it also hides
                // the card detail fields.
                enableCheckoutButton(str)
            } else if (str.length >= 6 && addCreditCardViewModel?.otcIncommOpen?.contains(
                    str.substring(
                        0,
                        6
                    )
                ) == true
            ) {
                addCreditCardViewModel?.isValidBinNumber = true
                addCreditCardViewModel?.isOtcIncommOpen = true
                addCreditCardViewModel?.showCreditCardTypeDrawable("OtcNetwork")
            } else if (str.length >= 6 && addCreditCardViewModel?.otcIncommClosed?.contains(
                    str.substring(
                        0,
                        6
                    )
                ) == false && !str.contains("••••")
            ) {
                // A number containing the mask "••••" is skipped here, so a masked number keeps
                // its earlier flags instead of being marked as an invalid BIN.
                addCreditCardViewModel?.isOtcIncommClosed = false
                addCreditCardViewModel?.isValidBinNumber = false
                addCreditCardViewModel?.isOtcIncommOpen = false
                addCreditCardViewModel?.showCardDetails()
            }

            // Runs after the BIN chain, so it reads the isValidBinNumber value just written for
            // this input.
            if (str.length >= 6) {
                if (Utils.isIncommStore()) {
                    // In an Incomm store, a BIN that is in none of the sets shows the benefit-card
                    // error and stops here.
                    if (addCreditCardViewModel?.isValidBinNumber == false) {
                        binding.ccNumberError.text =
                            context?.getString(R.string.invalid_benefit_card_number)
                        binding.ccNumberError.visibility = View.VISIBLE
                        return
                    }
                }
                if (addCreditCardViewModel?.isValidNumber == false) {
                    binding.ccNumberError.text = context?.getString(R.string.enter_valid_card_number)
                    binding.ccNumberError.visibility = View.GONE
                }
            } else {
                // Fewer than six digits cannot form a BIN, so all BIN flags are cleared and the
                // detail fields come back.
                addCreditCardViewModel?.isValidBinNumber = false
                addCreditCardViewModel?.isOtcIncommClosed = false
                addCreditCardViewModel?.isOtcIncommOpen = false
                addCreditCardViewModel?.showCardDetails()
            }
        } else {
            // The default map is a HashMap, so iteration does not follow insertion order; when two
            // patterns match, such as MIR and MasterCard for "2212", the key iterated first
            // decides the icon.
            for ((k, v) in hMap) {
                // matches() needs the whole string to fit the pattern, so a pattern without a
                // trailing quantifier fits only inputs of exactly its own length.
                if (Pattern.compile(v.toString()).matcher(str).matches()) {
                    addCreditCardViewModel?.showCreditCardTypeDrawable(k)
                    break
                }
            }

            // A BIN match here replaces the brand icon chosen in the loop above with the
            // direct-spend or Otc icon.
            if (str.length >= 6 && addCreditCardViewModel?.validBinForDirectSpend?.contains(str.substring(0, 6)) == true) {
                addCreditCardViewModel?.isOtcIncommClosed = false
                addCreditCardViewModel?.showCreditCardTypeDrawable("DirectSpend")
                addCreditCardViewModel?.showCardDetails()
            } else if (str.length >= 6 && addCreditCardViewModel?.otcIncommClosed?.contains(
                    str.substring(
                        0,
                        6
                    )
                ) == true
            ) {
                addCreditCardViewModel?.showCreditCardTypeDrawable("OtcNetwork")
                addCreditCardViewModel?.isOtcIncommClosed = true
                // Unlike the cardAddedType branch, this one also clears the open flag when a
                // closed BIN matches.
                addCreditCardViewModel?.isOtcIncommOpen = false
                addCreditCardViewModel?.isValidBinNumber = true
                addCreditCardViewModel?.hideCardDetails()
                enableCheckoutButton(str)
            } else if (str.length >= 6 && addCreditCardViewModel?.otcIncommOpen?.contains(
                    str.substring(
                        0,
                        6
                    )
                ) == true
            ) {
                addCreditCardViewModel?.isValidBinNumber = true
                addCreditCardViewModel?.isOtcIncommOpen = true
                addCreditCardViewModel?.showCreditCardTypeDrawable("OtcNetwork")
            } else if (str.length >= 6 && addCreditCardViewModel?.otcIncommClosed?.contains(
                    str.substring(
                        0,
                        6
                    )
                ) == false && !str.contains("••••")
            ) {
                addCreditCardViewModel?.isOtcIncommClosed = false
                addCreditCardViewModel?.isOtcIncommOpen = false
                addCreditCardViewModel?.showCardDetails()
            } else if (str.length < 6) {
                // In this branch, short input clears the closed and open flags but leaves
                // isValidBinNumber as it was.
                addCreditCardViewModel?.isOtcIncommClosed = false
                addCreditCardViewModel?.isOtcIncommOpen = false
                addCreditCardViewModel?.showCardDetails()
            }

            // Runs after the whole chain, so the Otc icon is set again for any BIN in the open
            // set.
            if (str.length >= 6 && addCreditCardViewModel?.otcIncommOpen?.contains(str.substring(0, 6)) == true) {
                addCreditCardViewModel?.showCreditCardTypeDrawable("OtcNetwork")
            }
        }
    }

    /**
     * Takes the space-free number and sets isValidName and isValidNumber on the view model, then
     * styles the add button as enabled with a red background and white text, or disabled with a
     * grey background and dark text.
     */
    private fun enableCheckoutButton(ccNum: String) {
        // A name made only of spaces counts as empty once trimmed.
        addCreditCardViewModel?.isValidName =
            binding.cardHolderName.text?.toString()
                ?.trim().isNotNullAndNotEmpty()
        when {
            // Only lengths 16 and 19 count as a complete number; for example, 15 digits without a
            // mask fall through to the else case and disable the button.
            ccNum.length == 19 || ccNum.length == 16 -> {
                addCreditCardViewModel?.isValidNumber = true
                // When the direct-spend card limit is exceeded and the card is a benefit card
                // (open, closed or direct-spend icon), the number is marked invalid, the button is
                // disabled and the existing-card message is shown before the enable check can run.
                if (addCreditCardViewModel?.allowedDirectSpendCardLimitExceeded == true && ((addCreditCardViewModel?.isOtcIncommOpen == true) || (addCreditCardViewModel?.isOtcIncommClosed == true) || (addCreditCardViewModel?.img_type == "DirectSpend"))) {
                    addCreditCardViewModel?.isValidNumber = false
                    binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                    binding.btnAddCard.setTextColor(Color.parseColor("#535250"))
                    binding.btnAddCard.isEnabled = false
                    binding.ccNumberError.text =
                        context?.getString(R.string.existing_benefit_card_message)
                    binding.ccNumberError.visibility = View.VISIBLE
                    return
                }
                if (addCreditCardViewModel?.isValidNumber == true && addCreditCardViewModel?.isValidName == true) {
                    binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
                    binding.btnAddCard.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.btnAddCard.isEnabled = true
                }
            }
            // A masked number of at least six characters counts as valid without a length check,
            // and the bullets count toward that length; with an empty name the button stays
            // disabled.
            ccNum.length >= 6 && addCreditCardViewModel?.isValidName == false && ccNum.contains("••••") -> {
                addCreditCardViewModel?.isValidNumber = true
                binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                binding.btnAddCard.setTextColor(Color.parseColor("#535250"))
                binding.btnAddCard.isEnabled = false
            }
            // With a masked number and a non-empty name the button is enabled.
            ccNum.length >= 6 && addCreditCardViewModel?.isValidName == true && ccNum.contains("••••") -> {
                addCreditCardViewModel?.isValidNumber = true
                binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
                binding.btnAddCard.setTextColor(Color.parseColor("#FFFFFF"))
                binding.btnAddCard.isEnabled = true
            }
            else -> {
                // Any other length, such as 12 digits with no mask, marks the number invalid and
                // disables the button.
                addCreditCardViewModel?.isValidNumber = false
                binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
                binding.btnAddCard.setTextColor(Color.parseColor("#535250"))
                binding.btnAddCard.isEnabled = false
            }
        }
    }
}
