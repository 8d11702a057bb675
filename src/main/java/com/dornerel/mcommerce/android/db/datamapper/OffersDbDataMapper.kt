/*
 * Converts offer data between forms. UpcOfferDetails maps field by field into OfferObject. A
 * stored CompanionOffer maps into OfferObject by way of UpcOfferDetails. A CartOffer's
 * ContentValues map into a CompanionOffer. The status rule for non-clippable offers sits in a
 * small helper at the end.
 */
package com.dornerel.mcommerce.android.db.datamapper

import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.UpcOfferDetails
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_OFFER_DESC
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_OFFER_END_DATE
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_OFFER_ID
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_OFFER_PRICE
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_OFFER_START_DATE
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_OFFER_STATUS
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_PRICE
import com.dornerel.mcommerce.android.model.CartOffer
import com.dornerel.mcommerce.android.model.OfferObject

/**
 * Several targets take a differently named source: title comes from brand, categoryRank from
 * category, price from ecomDescription, and priceType from offerType.
 */
fun UpcOfferDetails.mapToOfferObject():OfferObject {
    val offer = OfferObject()
    offer.desc = this.description
    offer.endDate = this.endDate
    offer.setId(this.offerId)
    offer.setUsageType(this.usageType)
    offer.type = this.offerType
    offer.couponType = this.couponType
    offer.setDisclaimer(this.disclaimer)
    offer.image = this.image
    // A clippable offer keeps its stored status, and any other offer is given "C".
    offer.setStatus(updateStatusIsNDOFFEnabled(isClippable =  this.isClippable, updatedValue =  "C", this.status))
    offer.startDate = this.startDate
    offer.title = this.brand
    offer.ts = this.offerTs
    offer.purchaseInd = this.purchaseInd
    offer.categoryRank = this.category
    offer.price = this.ecomDescription
    offer.priceType = this.offerType
    offer.bogoMin = this.offerBogoMin
    offer.bogoMax = this.offerBogoMax
    offer.vndrBannerCd = this.vendorBannerCode
    offer.offerPgm = this.offerPgm
    offer.offerSubPgm = this.offerSubPgm
    offer.isApplied = this.isApplied
    offer.setClippable(this.isClippable)
    offer.ecomDescription = this.ecomDescription
    offer.forUDescription = this.forUDescription
    // Converting with toInt truncates toward zero, so a progress of 2.9 becomes 2.
    offer.progressVal = this.progressValue.toInt()
    offer.targetVal= this.targetValue.toInt()
    // A missing percentage becomes 0.
    offer.progressPercentage = (this.progressPercentage ?: 0.0).toInt()
    offer.ofrPgmTyp= this.offerProgramType
    offer.ofrProtoTyp = this.offerProtoType
    offer.qualificationBehavior = this.qualificationBehavior
    offer.bonusPathStatus = this.bonusPathStatus
    // Only an explicit true counts here, so a null flag maps to false; the same applies to deleted
    // below.
    offer.isChallengeAchieved = this.challengeAchieved==true
    offer.units = this.units
    offer.programSubtype = this.programSubtype
    offer.isDeleted = this.deleted == true
    // The FreshPass bonus-path flag needs both "Continuity" as proto type and "IA FreshPass" as
    // subtype, ignoring case. A null in either field gives false.
    offer.isFreshPassBonusPath = offer.ofrProtoTyp.equals("Continuity", ignoreCase = true)
            && offer.programSubtype.equals("IA FreshPass", ignoreCase = true)
    offer.regularPrice = this.regularPrice
    return offer
}

/**
 * Copies a stored offer into an OfferObject through its UPC offer form. The applied state is kept
 * in offer_upc, not in the offer row, so it is read as not applied.
 */
fun CompanionOffer.mapToOfferObject(): OfferObject = UpcOfferDetails(
    offerPrice = offerPrice, offerId = offerId, endDate = endDate, description = description,
    offerTs = offerTs, brand = brand, events = events, limits = limits, purchaseRank = purchaseRank,
    disclaimer = disclaimer, usageType = usageType, companionOfferIds = companionOfferIds,
    purchaseInd = purchaseInd, image = image, imageId = imageId, expiryRank = expiryRank,
    offerPgm = offerPgm, arrivalRank = arrivalRank, categoryType = categoryType, deleted = deleted,
    name = name, category = category, offerSubPgm = offerSubPgm, extlOfferId = extlOfferId,
    startDate = startDate, status = status, couponType = couponType, categories = categories,
    isApplied = false, offerType = offerType, price = price, offerProvider = offerProvider,
    vendorBannerCode = vendorBannerCode, offerBogoMin = offerBogoMin, offerBogoMax = offerBogoMax,
    offerExtlOfferId = offerExtlOfferId, isClippable = isClippable == true,
    ecomDescription = ecomDescription, forUDescription = forUDescription,
    offerProgramType = offerProgramType, targetValue = targetValue ?: 0.0,
    progressValue = progressValue ?: 0.0, units = units, challengeAchieved = challengeAchieved,
    progressPercentage = progressPercentage, offerProtoType = offerProtoType,
    qualificationBehavior = qualificationBehavior, bonusPathStatus = bonusPathStatus,
    programSubtype = programSubtype, regularPrice = regularPrice
).mapToOfferObject()

/**
 * Reads the offer columns from the cart offer's ContentValues. A missing offer id makes the !!
 * throw a NullPointerException.
 */
fun CartOffer.mapContentValueToCompanionOffer() : CompanionOffer {
    val currentValues = this.getContentValues()
    val companionOffer = CompanionOffer(
        offerPrice =  currentValues.getAsString(COLUMN_NAME_OFFER_PRICE),
        offerId = currentValues.getAsString(COLUMN_NAME_OFFER_ID)!!,
        endDate =  currentValues.getAsString(COLUMN_NAME_OFFER_END_DATE),
        description = currentValues.getAsString(COLUMN_NAME_OFFER_DESC),
        status = currentValues.getAsString(COLUMN_NAME_OFFER_STATUS),
        startDate =  currentValues.getAsString(COLUMN_NAME_OFFER_START_DATE),
        legal = currentValues.getAsString(COLUMN_NAME_OFFER_PRICE)
    )
    // Price is copied only when its column is present; otherwise the CompanionOffer keeps whatever
    // price it was constructed with.
    if (currentValues.containsKey(COLUMN_NAME_PRICE)) {
        companionOffer.price =
            currentValues.getAsDouble(COLUMN_NAME_PRICE)
    }
    return companionOffer
}
/**
 * Returns actualValue when isClippable is true, and updatedValue otherwise. For example, (false,
 * "C", "U") gives "C", and (true, "C", "U") gives "U".
 */
fun updateStatusIsNDOFFEnabled(isClippable:Boolean,updatedValue : String?, actualValue: String?) : String?{
   return if(isClippable){actualValue}else {updatedValue}
}
