/*
 * Summary component callbacks; only onCOADeleted has a default, an empty body.
 */
package com.gg.uma.feature.checkout.compose.summary

interface SummaryComponentListener {

   fun onCOADeleted(){}

   fun onPromoDeleted(promoCode: String)

   fun infoOnClick(pageTitle: String, content: String, isInfoBug : Boolean)
}
