package com.obrelia.cpsdk

/**
 * The connect-pay widgets a configuration can name; a widget id in the configuration is the
 * constant's name.
 */
enum class WidgetType {
    CPEnrollmentOptionWidget,
    CPManualOnlyWidget,
    CPBankOnlyWidget,
    CPPWMBWidget,
    CPAllDataWidget,
    CPBankListWidget,
    CPVerifyManuallyWidget,
    CPEnrollmentTAndCWidget,
    CPEnrollmentAccountDetailsWidget,
    CPEnrollmentEditAccountDetailsWidget,
    CPStreamlinedEnrollmentWidget,
    CPRelinkWidget,
    CPTransparentWidget,
    CPPrivacyPolicyWidget,
    CPManualDepositWidget,
    CPUpdateBankDetailsWidget,
    CPUpdateEditBankDetailsWidget,
    CPUpdatePersonalInformationWidget,
    CPUpdateAddressWidget,
    CPUpdateCardDetailsWidget,
    CPUpdatePinWidget,
    CPUpdateSecurityQuestionWidget,
    CPUpdateOtherDetailsWidget
}
