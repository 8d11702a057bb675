/*
 * Converts several deal-like UI models into a DealUiModel or another BaseUiModel by checking their
 * runtime type. Each method takes Any and tries its known types in order. Anything it does not
 * recognise yields null, so callers must handle null. Fields are copied one by one. A field added
 * to a source model reaches DealUiModel only if it is also added to the matching branch here.
 */
package com.gg.uma.util

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel

object UiModelUtils {

  fun getDealsDataModel(dataModel: Any): DealUiModel? {
    return if (dataModel is DealUiModel) {
      dataModel
    } else if (dataModel is WeeklyCouponUiData) {
      // Coupon fields share names with DealUiModel and copy straight across. startDate, endDate,
      // offerPgm and source are not set here, unlike in the weekly-savings branch below, so they
      // keep whatever defaults DealUiModel gives them.
      val data = dataModel
      DealUiModel(
        id = data.id,
        name = data.name,
        expiry = data.expiry,
        imageUrl = data.imageUrl,
        priceUnit = data.priceUnit,
        description = data.description,
        showBuyAgain = data.showBuyAgain,
        purchaseRank = data.purchaseRank,
        isPersonalisedDeal = data.isPersonalisedDeal,
        isClipped = data.isClipped,
        carouselTitle = data.carouselTitle,
        offerTs = data.offerTs,
        isChallenge = data.isChallenge,
        challengeTarget = data.challengeTarget,
        challengeProgress = data.challengeProgress,
        challengeUnits = data.challengeUnits,
        isChallengeAchieved = data.isChallengeAchieved,
        challengePercentage = data.challengePercentage,
        programSubType = data.programSubType,
        offerProtoType = data.offerProtoType,
        bonusPathStatus = data.bonusPathStatus,
        qualificationBehavior = data.qualificationBehavior,
        isBehavioralChallenge = data.isBehavioralChallenge,
        isFreshPassBonusPath = data.isFreshPassBonusPath
      )
    } else if (dataModel is DealWeeklySavingUiData) {
      // Some fields are renamed on the way: imageId becomes imageUrl, forUDescription becomes
      // priceUnit and ecomDescription becomes description.
      val data = dataModel
      DealUiModel(
        id = data.id,
        name = data.name,
        expiry = data.expiry,
        imageUrl = data.imageId,
        priceUnit = data.forUDescription,
        description = data.ecomDescription,
        showBuyAgain = data.showBuyAgain,
        purchaseRank = data.purchaseRank,
        startDate = data.startDate,
        endDate = data.endDate,
        isPersonalisedDeal = data.isPersonalisedDeal,
        isClipped = data.isClipped,
        carouselTitle = data.carouselTitle,
        offerTs = data.offerTs,
        isChallenge = data.isChallenge,
        challengeTarget = data.challengeTarget,
        challengeProgress = data.challengeProgress,
        challengeUnits = data.challengeUnits,
        isChallengeAchieved = data.isChallengeAchieved,
        challengePercentage = data.challengePercentage,
        programSubType = data.programSubType,
        offerProtoType = data.offerProtoType,
        bonusPathStatus = data.bonusPathStatus,
        qualificationBehavior = data.qualificationBehavior,
        isBehavioralChallenge = data.isBehavioralChallenge,
        isFreshPassBonusPath = data.isFreshPassBonusPath,
        offerPgm = data.offerPgm,
        source = data.source
      )
    } else {
      null
    }
  }

  /**
   * Reads type only from a DealUiModel. Any other input yields null, including a
   * WeeklyCouponUiData or DealWeeklySavingUiData that getDealsDataModel could convert.
   */
  fun getDealType(dataModel: Any): String? {
    return if (dataModel is DealUiModel) {
      dataModel.type
    } else {
      null
    }
  }

  fun getDealsBaseUiDataModel(dataModel: Any): BaseUiModel? {
    return if (dataModel is DealUiModel) {
      // Only deals whose type is exactly "WS" become a MyListDealsUiModel. The id goes into two
      // positional slots, and startDate also fills addedDate. categoryName takes the first
      // category, so categories of ["A","B"] give "A", while null or empty categories give null.
      if (dataModel.type == "WS") {
        MyListDealsUiModel(
          dataModel.id,
          dataModel.priceUnit,
          dataModel.name,
          dataModel.offerProtoType,
          dataModel.description,
          dataModel.imageUrl,
          dataModel.id,
          dataModel.offerTs,
          dataModel.startDate,
          dataModel.endDate,
          dataModel.type,
          addedDate = dataModel.startDate,
          isSelected = 0,
          categoryName = dataModel.categories?.firstOrNull(),
          sectionTitle = "",
        )
      } else {
        // Every other DealUiModel, whatever its type, is returned as the same instance without
        // copying.
        dataModel
      }
    } else if (dataModel is NewClippedDealCardUiModel) {
      // A clipped card always maps to isClipped = true, with dealId and dealName feeding id and
      // name. Fields not listed fall back to DealUiModel's defaults.
      DealUiModel(
        id = dataModel.dealId,
        expiry = dataModel.expiry,
        isClipped = true,
        description = dataModel.description,
        challengePercentage = dataModel.challengePercentage,
        name = dataModel.dealName,
        qualificationBehavior = dataModel.qualificationBehavior,
        isHealthCoupon = dataModel.isHealthCoupon
      )
    } else if (dataModel is WeeklyCouponUiData) {
      // Only id and offerTs carry over in this branch, whereas getDealsDataModel copies the full
      // coupon.
      val data = dataModel
      DealUiModel(
        id = data.id,
        offerTs = data.offerTs,
      )
    } else {
      null
    }
  }
}
