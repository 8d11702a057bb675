/*
 * Carries one flag, showBanner, as a contactless pay UI model.
 */
package com.gg.uma.feature.wallet.model

data class ContactlessPayModel(val showBanner:Boolean):ContactlessPayModelUI
