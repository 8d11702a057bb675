/*
 * Models an offer applied in the cart, read from JSON through Gson's @SerializedName names and
 * extending CartOffer. Three ContentValues builders shape database writes: a full offer row, a
 * status-only update and an offer-to-UPC link. Each is keyed by offerId, which is not declared in
 * this class and is separate from the offerID field here. mapToOfferObject turns the same data
 * into an OfferObject for display and picks the price text from the BOGO inputs. Every path marks
 * the offer with status "C".
 */
package com.dornerel.mcommerce.android.model

import android.content.ContentValues

import com.gg.uma.extension.isValidWithLetters
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.io.Serializable

class AppliedOffer :CartOffer(), Serializable {

    @SerializedName("category")
    var category:Int? = null

    @SerializedName("categoryId")
    var categoryId:Int? = null

    @SerializedName("categoryName")
    var categoryName:String? = null

    @SerializedName("clipIds")
    var clipIds: List<String>? = null

    @SerializedName("description")
    var description:String? = null

    @SerializedName("discountAmount")
    var discountAmount:Double? = null

    @SerializedName("discountLevel")
    var discountLevel:String? = null

    @SerializedName("discountMessage")
    var discountMessage:String? = null

    @SerializedName("discountType")
    var discountType:String? = null

    @SerializedName("displayOfferTxt")
    var displayOfferTxt:String? = null

    @SerializedName("endDate")
    var endDate:String? = null

    @SerializedName("extlOfferId")
    var extlOfferId:String? = null

    @SerializedName("isDisplayable")
    var isDisplayable:Boolean? = null

    @SerializedName("linkPluNumber")
    var linkpluNumber:String? = null

    @SerializedName("offerId")
    var offerID:String? = null

    @SerializedName("points")
    var points:List<Point>? = null

    @SerializedName("programCode")
    var programCode:String? = null

    @SerializedName("promotionPrice")
    var promotionPrice:Double? = null

    /**
     * This is null when the JSON has no source. getJ4UOffers and getUniqueJ4UOfferIds keep every
     * offer whose source is not CMS, so both null and CPE count as J4U.
     */
    @SerializedName("source")
    var source:Source? = null

    enum class Source {
        @SerializedName("CMS")
        CMS,
        @SerializedName("CPE")
        CPE
    }

    @SerializedName("startDate")
    var startDate:String? = null

    @SerializedName("status")
    var status:String? = null


    /**
     * Converts AppliedOffer model to db
     */
    override fun getContentValues(): ContentValues {
        val values = ContentValues()
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
        // The display text, not a number, goes into the offer price column; the numeric
        // promotionPrice is written to the separate price column below.
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_PRICE, displayOfferTxt)
        // A null description, or one that fails isValidWithLetters, is left out rather than stored
        // as null, so that column keeps its existing or default value.
        if (description?.isValidWithLetters() == true)
            values.put(EcommDBConstants.COLUMN_NAME_OFFER_DESC, description)
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_STATUS, "C")
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE, endDate)
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_PROGRAM, programCode)
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_START_DATE, startDate)
        values.put(EcommDBConstants.COLUMN_NAME_PRICE, promotionPrice)
        return values
    }

    /**
     * Returns content values for updating the offer status.
     * Only sets the offer id and status, without changing other fields like desc, price, etc.
     */
    override fun getContentValuesForUpdate(): ContentValues {
        val values = ContentValues()
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_STATUS, "C")
        return values
    }

    /**
     * offer upc list values
     */
    override fun getUPCContentValues(): ContentValues {
        val values = ContentValues()
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_UPC, upc)
        // Every UPC row built here stores 1 in the applied column.
        values.put(EcommDBConstants.COLUMN_NAME_OFFER_APPLIED, 1)
        return values
    }

    /**
     * Convert to OfferObject instance
     */
    fun mapToOfferObject(bogoAvailable:Boolean, promoText:String?, promoDescription:String?): OfferObject {
        return OfferObject().also { offer ->
            offer.desc = this.description
            offer.endDate = this.endDate
            offer.id = this.offerId
            offer.status = "C"
            offer.startDate = this.startDate
            // With bogoAvailable true and promoDescription "Buy one", the price is "Buy one". If
            // promoDescription is null or empty, it falls back to the bogo_text string resource,
            // read through the app context held by Settings. With bogoAvailable false, it is
            // displayOfferTxt, which may be null.
            offer.price = if (bogoAvailable) {
                if(promoDescription.isNotNullOrEmpty()) promoDescription else Settings.GetSingltone().getAppContext().getString(
                    R.string.bogo_text)
            } else displayOfferTxt
            offer.offerPgm = this.programCode
            offer.isApplied = true // For Displaying clip offer in cart section
            offer.isClippable = this.isClippable // For Displaying Ad/Clippable icon
            // promoText is never null: it is empty unless BOGO applies and a non-empty promoText
            // was passed.
            offer.promoText = if(bogoAvailable && promoText.isNotNullOrEmpty()) promoText else ""
            offer.setCMSBogo(bogoAvailable)
            // ecomDescription keeps displayOfferTxt even when the price was replaced by BOGO text.
            offer.ecomDescription = this.displayOfferTxt
        }
    }
}
