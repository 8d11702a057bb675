/*
 * Sends error-box events for the default tender from a viewModelScope coroutine; a null tender
 * sends nothing. In "shop" with FreshPass savings on, an ineligible default shows the
 * default-account box unless all cards are ineligible. In "shop", an expired or expiring default
 * shows the shop box and sets clearText false. In "freshPass", an ineligible default asks for an
 * alternate card while the card limit is not reached.
 */
package com.android.safeway.andwallet.viewmodel

import androidx.lifecycle.viewModelScope
import com.android.safeway.andwallet.model.PaymentMethod
import kotlinx.coroutines.launch

fun PaymentInformationViewModel.errorBoxShop(defaultTender: PaymentMethod?) {
	viewModelScope.launch {
		if(defaultTender != null &&(walletSettings?.module?:"") == "shop" &&
			fpSavingsEnabled){
			if(defaultTender.isInEligibleForFreshPass &&
				isAllCardsIneligibleForFreshPass.not()){
				event.value =  PaymentInformationViewModel.CALLBACK.SHOW_FP_DEFAULT_ACCOUNT_ERROR_BOX
			}
		}
		if( (walletSettings?.module ?: "") == "freshPass"){
			if ( defaultTender!=null && defaultTender.isInEligibleForFreshPass && additionalPaymentMethods.allowedCardLimitExceeded.not() ) {
				event.value = PaymentInformationViewModel.CALLBACK.FP_ENABLED_ALTERNATIVE_CARD_REQUIRED
			}
		}
		if( (walletSettings?.module ?: "") == "shop"){
			if (defaultTender!=null && (defaultTender.cardExpired || defaultTender.cardExpiringSoon)) {
				event.value = PaymentInformationViewModel.CALLBACK.SHOW_SHOP_ERROR_BOX
				clearText = false
			}
		}
	}
}
