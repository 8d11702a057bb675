/*
 * Holds the mutable state for a phone-verification step: the contact, the error display and the
 * marketing-consent choices.
 */
package com.gg.uma.feature.newmember.model

/**
 * Every field is a var with a default, so an instance can be built empty and updated in place.
 */
data class UserProfileCompleteVerifyPhoneUIModel(
    var isErrorShown: Boolean = false,
    var userContactInfo: String = "",
    var errorMessage: String = "",
    var tryDiffActionText: String = "",
    var tryDiffActionTextDes: String = "",
    var isTextMsgMarketingSelected : Boolean = false,
    var isEmailMarketingSelected : Boolean = false,
    var textMarketingConsentTitle : String = "",
    var marketCommunicationDescription : String = "",
    var subTextMarketingConsent : String = "",)
