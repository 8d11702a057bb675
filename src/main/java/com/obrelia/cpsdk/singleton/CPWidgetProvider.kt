/*
 * Turns a widget type string into a new Android View for the SDK screen, built on the given
 * SDKActivity. getWidget compares the string with the names of WidgetType constants and constructs
 * the matching widget class. Any string that matches no listed constant falls back to
 * CPCommonWidgetView, so the method never returns null and never throws for an unknown type.
 */
package com.obrelia.cpsdk.singleton

import android.view.View

import com.obrelia.cpsdk.WidgetType
import com.obrelia.cpsdk.widget.CPAllDataWidgetView
import com.obrelia.cpsdk.widget.CPBankListWidgetView
import com.obrelia.cpsdk.widget.CPBankOnlyWidgetView
import com.obrelia.cpsdk.widget.CPCommonWidgetView
import com.obrelia.cpsdk.widget.CPEnrollmentAccountDetailsWidgetView
import com.obrelia.cpsdk.widget.CPEnrollmentEditAccountDetailsWidgetView
import com.obrelia.cpsdk.widget.CPEnrollmentOptionWidgetView
import com.obrelia.cpsdk.widget.CPEnrollmentTAndCWidgetView
import com.obrelia.cpsdk.widget.CPManualDepositWidgetView
import com.obrelia.cpsdk.widget.CPManualOnlyWidgetView
import com.obrelia.cpsdk.widget.CPPWMBWidgetView
import com.obrelia.cpsdk.widget.CPPrivacyPolicyWidgetView
import com.obrelia.cpsdk.widget.CPRelinkWidgetView
import com.obrelia.cpsdk.widget.CPStreamlinedEnrollmentWidget
import com.obrelia.cpsdk.widget.CPTransparentWidget
import com.obrelia.cpsdk.widget.CPUpdateBankDetailsWidgetView
import com.obrelia.cpsdk.widget.CPUpdateEditBankDetailsWidget
import com.obrelia.cpsdk.widget.CPUpdateEnrollmentWidgetView
import com.obrelia.cpsdk.widget.CPVerifyManuallyWidgetView
import com.obrelia.sdk.singleton.WidgetProvider
import com.obrelia.sdk.ui.SDKActivity

/**
 * Implements the SDK's WidgetProvider and holds no state, so calls are independent and each
 * returns a fresh view instance.
 */
class CPWidgetProvider : WidgetProvider {

    /**
     * The match uses each constant's name, so the string must equal that name exactly, case
     * included: "CPRelinkWidget" gives CPRelinkWidgetView, while "cprelinkwidget", "" or "Foo"
     * reach the else branch and give CPCommonWidgetView.
     */
    override fun getWidget(type: String, sdkActivity: SDKActivity): View {
        return when (type) {
            WidgetType.CPEnrollmentOptionWidget.name -> {
                CPEnrollmentOptionWidgetView(sdkActivity)
            }
            WidgetType.CPManualOnlyWidget.name -> {
                CPManualOnlyWidgetView(sdkActivity)
            }
            WidgetType.CPBankOnlyWidget.name -> {
                CPBankOnlyWidgetView(sdkActivity)
            }
            WidgetType.CPPWMBWidget.name -> {
                CPPWMBWidgetView(sdkActivity)
            }
            WidgetType.CPAllDataWidget.name -> {
                CPAllDataWidgetView(sdkActivity)
            }
            WidgetType.CPEnrollmentTAndCWidget.name -> {
                CPEnrollmentTAndCWidgetView(sdkActivity)
            }
            WidgetType.CPEnrollmentAccountDetailsWidget.name -> {
                CPEnrollmentAccountDetailsWidgetView(sdkActivity)
            }
            WidgetType.CPVerifyManuallyWidget.name -> {
                CPVerifyManuallyWidgetView(sdkActivity)
            }
            WidgetType.CPEnrollmentEditAccountDetailsWidget.name -> {
                CPEnrollmentEditAccountDetailsWidgetView(sdkActivity)
            }
            WidgetType.CPUpdateBankDetailsWidget.name -> {
                CPUpdateBankDetailsWidgetView(sdkActivity)
            }

            // The class is named by its full package path, but it is the same
            // CPUpdateEditBankDetailsWidget imported above.
            WidgetType.CPUpdateEditBankDetailsWidget.name -> {
                com.obrelia.cpsdk.widget.CPUpdateEditBankDetailsWidget(sdkActivity)
            }

            WidgetType.CPManualDepositWidget.name -> {
                CPManualDepositWidgetView(sdkActivity)
            }
            // Six update types share one branch, and only sdkActivity is passed to the
            // constructor, so this method builds the same view class for each of them.
            WidgetType.CPUpdatePersonalInformationWidget.name,
            WidgetType.CPUpdateAddressWidget.name,
            WidgetType.CPUpdateCardDetailsWidget.name,
            WidgetType.CPUpdatePinWidget.name,
            WidgetType.CPUpdateSecurityQuestionWidget.name,
            WidgetType.CPUpdateOtherDetailsWidget.name -> {
                CPUpdateEnrollmentWidgetView(sdkActivity)
            }

            WidgetType.CPPrivacyPolicyWidget.name -> {
                CPPrivacyPolicyWidgetView(sdkActivity)
            }

            WidgetType.CPStreamlinedEnrollmentWidget.name -> {
                CPStreamlinedEnrollmentWidget(sdkActivity)
            }
            WidgetType.CPTransparentWidget.name -> {
                CPTransparentWidget(sdkActivity)
            }
            // Single-expression branches behave the same as the braced ones above.
            WidgetType.CPRelinkWidget.name -> CPRelinkWidgetView(sdkActivity)
            WidgetType.CPBankListWidget.name -> CPBankListWidgetView(sdkActivity)

            else -> {
                // Fallback for every type string not listed above, including new WidgetType
                // constants that have no branch here yet.
                CPCommonWidgetView(sdkActivity)
            }

        }
    }
}
