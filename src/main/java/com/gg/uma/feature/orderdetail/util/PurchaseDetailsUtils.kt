/*
 * Chooses the survey ID string for the running app. The three QA builds share one ID, and every
 * other build maps the current banner to its own ID. The object holds only private constants and
 * one stateless function. Its result therefore depends only on UMABuildConfig.BUILD and
 * Banners.getCurrentBanner() at the moment of the call.
 */
package com.gg.uma.feature.orderdetail.util

import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes
import com.dornerel.coreui.util.Banners

object PurchaseDetailsUtils {

  private const val MEDALLIA_SURVEY_ID_QA = "16634"
  private const val MEDALLIA_SURVEY_ID_SAFEWAY = "16638"
  private const val MEDALLIA_SURVEY_ID_ACME = "16617"
  private const val MEDALLIA_SURVEY_ID_OBDARIA = "16618"
  private const val MEDALLIA_SURVEY_ID_CARRS = "16623"
  private const val MEDALLIA_SURVEY_ID_JEWEL_OSCO = "16625"
  private const val MEDALLIA_SURVEY_ID_PAVILIONS = "16631"
  private const val MEDALLIA_SURVEY_ID_RANDALLS = "16637"
  private const val MEDALLIA_SURVEY_ID_SHAWS = "16639"
  private const val MEDALLIA_SURVEY_ID_STAR_MARKET = "16640"
  private const val MEDALLIA_SURVEY_ID_TOM_THUMB = "16641"
  private const val MEDALLIA_SURVEY_ID_ANDRONICOS = "16621"
  private const val MEDALLIA_SURVEY_ID_HAGGEN = "16624"
  private const val MEDALLIA_SURVEY_ID_VONS = "16643"
  private const val MEDALLIA_SURVEY_ID_KINGS = "16626"
  private const val MEDALLIA_SURVEY_ID_BALDUCCIS = "16622"

  fun getBannerSurveyId(): String {
    // Only the QA1, QA2 and QA3 build types take the QA ID, whatever the banner. Any other build
    // type falls through to the banner lookup.
    if(UMABuildConfig.BUILD == UMABuildTypes.QA1 ||
      UMABuildConfig.BUILD == UMABuildTypes.QA2 ||
      UMABuildConfig.BUILD == UMABuildTypes.QA3) {
      return MEDALLIA_SURVEY_ID_QA
    } else {
      // Any banner not listed here falls to the else branch and gets the
      // MEDALLIA_SURVEY_ID_SAFEWAY value. A banner added without its own branch will silently
      // reuse that ID.
      return when (Banners.getCurrentBanner()) {
        Banners.SAFEWAY -> MEDALLIA_SURVEY_ID_SAFEWAY
        Banners.ACME -> MEDALLIA_SURVEY_ID_ACME
        Banners.OBDARIA -> MEDALLIA_SURVEY_ID_OBDARIA
        Banners.CARRS -> MEDALLIA_SURVEY_ID_CARRS
        Banners.JEWEL_OSCO -> MEDALLIA_SURVEY_ID_JEWEL_OSCO
        Banners.PAVILIONS -> MEDALLIA_SURVEY_ID_PAVILIONS
        Banners.RANDALLS -> MEDALLIA_SURVEY_ID_RANDALLS
        Banners.SHAWS -> MEDALLIA_SURVEY_ID_SHAWS
        Banners.STAR_MARKET -> MEDALLIA_SURVEY_ID_STAR_MARKET
        Banners.TOM_THUMB -> MEDALLIA_SURVEY_ID_TOM_THUMB
        Banners.ANDRONICOS -> MEDALLIA_SURVEY_ID_ANDRONICOS
        Banners.HAGGEN -> MEDALLIA_SURVEY_ID_HAGGEN
        Banners.VONS -> MEDALLIA_SURVEY_ID_VONS
        Banners.KINGS -> MEDALLIA_SURVEY_ID_KINGS
        Banners.BALDUCCIS -> MEDALLIA_SURVEY_ID_BALDUCCIS
        else -> MEDALLIA_SURVEY_ID_SAFEWAY
      }
    }
  }
}
