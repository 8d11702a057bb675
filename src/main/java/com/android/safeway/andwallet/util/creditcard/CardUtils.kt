/*
 * Identifies a card's brand from prefixes of its number, picks a drawable for that brand, and
 * RSA-encrypts string fields with a public key given in Base64. getCardImage calls getCardType
 * when a number is supplied, and both read the private constants at the end of the object.
 * getEncryptedData is independent of the other two and reports its outcome as a Cat2Result paired
 * with a field map.
 */
package com.android.safeway.andwallet.util.creditcard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.core.content.ContextCompat
import com.android.safeway.andwallet.util.WalletLogger
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import javax.crypto.Cipher

object CardUtils {

    /**
     * Each value is UTF-8 encoded, encrypted by its own doFinal call on the one initialised
     * cipher, then Base64-encoded without line breaks under its original key. Any exception, such
     * as a malformed key or an unknown algorithm name, gives FAILURE paired with the unencrypted
     * input map.
     */
    fun getEncryptedData(publicKey: String, algorithm: String, fieldsToEncrypt: Map<String, String>): Pair<Cat2Result, Map<String, String>> {
        lateinit var encryptedFields: HashMap<String, String>

        try {
        encryptedFields = hashMapOf<String, String>()

            // The key must be Base64 of an X.509 SubjectPublicKeyInfo holding an RSA key.
            val keyBytes = Base64.decode(publicKey, Base64.NO_WRAP)
            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val eKey = keyFactory.generatePublic(keySpec)

            val cipher = Cipher.getInstance(algorithm)
            cipher.init(Cipher.ENCRYPT_MODE, eKey)

            // doFinal resets the cipher after each call, so one instance serves every field.
            for(iterator in fieldsToEncrypt) {
                val value = Base64.encodeToString(cipher.doFinal(iterator.value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

                encryptedFields[iterator.key] = value
                WalletLogger.debug("value --MAP----> ","${iterator.key} : ${encryptedFields[iterator.key]}")
            }

            return Pair(Cat2Result.SUCCESS, encryptedFields)
        }
        catch (e: Exception) {
            encryptedFields["cause"] = "${e.cause}"

            return Pair(Cat2Result.FAILURE, fieldsToEncrypt)
        }
    }

    /**
     * Prefixes are checked in a fixed order and the first match is returned. For example,
     * "6011..." passes the VISA, MASTERCARD and AMEX checks, misses at two and three digits, and
     * matches DISCOVER at four.
     */
    fun getCardType(cardNumber: String): CardBrand {
        if (cardNumber.length > 0 && cardNumber.substring(0, 1) == visaPrefix) return CardBrand.VISA
        if (cardNumber.length >= 2 && mastercardPrefix.contains(cardNumber.substring(0, 2) + ",")) return CardBrand.MASTERCARD
        if (cardNumber.length >= 4 && cardNumber.substring(0, 4).toIntOrNull()?.let { it in 2221..2720 } == true) return CardBrand.MASTERCARD
        if (cardNumber.length >= 2 && amexPrefix.contains(cardNumber.substring(0, 2) + ",")) return CardBrand.AMEX
        // The added leading comma, together with the list's trailing commas, makes only whole
        // entries match: "62" finds ",62," while "60" finds nothing.
        if (cardNumber.length >= 2 && ",$discoverPrefix".contains("," + cardNumber.substring(0, 2) + ",")) return CardBrand.DISCOVER
        if (cardNumber.length >= 3 && ",$discoverPrefix".contains("," + cardNumber.substring(0, 3) + ",")) return CardBrand.DISCOVER
        if (cardNumber.length >= 4 && ",$discoverPrefix".contains("," + cardNumber.substring(0, 4) + ",")) return CardBrand.DISCOVER
        return CardBrand.UNKNOWN_CARD
    }

    @JvmStatic
    fun getCardImage(context: Context, cardNumber: String? = null, cardName: String? = null): Drawable? {
        val cardAcronym = if(cardName != null)
            when {
                cardName.equals(CARD_TYPE_DISCOVER, true) -> IC_DISCOVER
                cardName.equals(CARD_TYPE_MASTERCARD, true) -> IC_MASTERCARD
                cardName.equals(CARD_TYPE_VISA, true) -> IC_VISA
                cardName.equals(CARD_TYPE_AMEX, true) -> IC_AMERICAN_EXPRESS
                else -> IC_UNKNOWN_CARD
            }
        else
            IC_UNKNOWN_CARD

        val cardImageResId = if (cardNumber != null) {
            when (CardUtils.getCardType(cardNumber)) {
                CardBrand.VISA -> IC_VISA
                CardBrand.MASTERCARD -> IC_MASTERCARD
                CardBrand.AMEX -> IC_AMERICAN_EXPRESS
                CardBrand.DISCOVER -> IC_DISCOVER
                else -> IC_UNKNOWN_CARD
            }
        } else cardAcronym

        // Looks up the lowercased name first, falling back to the name as given
        return if(cardNumber == null && cardName == null)
            return null
        else
            ContextCompat.getDrawable(context, context.resources.getIdentifier(cardImageResId.lowercase(Locale.getDefault()), DRAWABLE, context.packageName)
                .let { if (it <= 0) context.resources.getIdentifier(cardImageResId, DRAWABLE, context.packageName) else it })
    }

    private const val IC_DISCOVER = "ic_discover"
    private const val IC_MASTERCARD = "ic_mastercard"
    private const val IC_VISA = "ic_visa"
    private const val IC_AMERICAN_EXPRESS = "ic_american_express"
    private const val IC_UNKNOWN_CARD = "ic_unknown_card"

    private const val DRAWABLE = "drawable"

    /**
     * Each prefix list ends in a comma, so searching for a prefix plus a comma matches only a full
     * entry.
     */
    private const val visaPrefix = "4"
    private const val mastercardPrefix = "51,52,53,54,55,"
    private const val amexPrefix = "34,37,"
    private const val discoverPrefix = "6011,62,644,645,646,647,648,649,65,"

    /**
     * These names are compared with cardName ignoring case.
     */
    private const val CARD_TYPE_VISA = "VISA"
    private const val CARD_TYPE_MASTERCARD = "MASTERCARD"
    private const val CARD_TYPE_AMEX = "AMEX"
    private const val CARD_TYPE_DISCOVER = "DISCOVER"
}
