/*
 * Shows the enrollment option screen, where the user chooses bank login or manual entry. Each
 * button opens the single-widget destination with a WIDGET_ID taken from the configuration's
 * navigationMap, and falls back to a fixed widget when the map gives no usable value. The title,
 * subtitle, secure warning and privacy policy come from the configuration. Non-empty entries in
 * otherResourcesMap replace the description and button texts as HTML.
 */
package com.obrelia.cpsdk.widget

import android.os.Bundle
import androidx.navigation.Navigation
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.WidgetType
import com.obrelia.cpsdk.OBLWidget
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity

class CPEnrollmentOptionWidgetView(val activity: SDKActivity) :
    BaseWidgetView(activity) {

    /**
     * This layout must provide nextButton and otherButton, because they are looked up without a
     * null check below; the privacy policy button is optional.
     */
    override fun getResourceId(): Int = R.layout.widget_cp_enrollment_option

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {

        setupView()

        findViewById<AppButton>(R.id.nextButton).setOnClickListener(
            Navigation.createNavigateOnClickListener(
                R.id.singleWidgetFragment,
                Bundle().apply {
                    // A missing or empty navigationMap, or no "bankLoginButton" entry, falls back
                    // to OBLWidget. The value "BankLogin" is also replaced by it. Any other
                    // value is used as the widget id directly.
                    putString(
                        "WIDGET_ID",
                        widgetConfiguration.navigationMap?.takeIf { it.isNotEmpty() }
                            ?.get("bankLoginButton")
                            ?.let { if (it == "BankLogin") OBLWidget else it }
                            ?: OBLWidget)
                })
        )
        // If the map is null, empty or has no "manualButton" key, the manual path falls back to
        // the account-details widget. Any value that is present is used as given, with no
        // rewriting like the bank-login case.
        findViewById<AppButton>(R.id.otherButton).setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.singleWidgetFragment, Bundle().apply {
                putString(
                    "WIDGET_ID",
                    widgetConfiguration.navigationMap?.takeIf { it.isNotEmpty() }
                        ?.get("manualButton")
                        ?: WidgetType.CPEnrollmentAccountDetailsWidget.name)
            })
        )

        setActionBarTitle(widgetConfiguration)
        setSubTitle(widgetConfiguration)
        configureSecureWarning(widgetConfiguration)

        // Labels are only replaced when the key is present and non-empty, so an empty string keeps
        // the layout's default text.
        widgetConfiguration.otherResourcesMap?.let {
            it["description.label"]?.takeIf { it.isNotEmpty() }?.let {
                findViewById<AppTextView>(R.id.description).setHtmlText(it)
            }
            it["bankLoginButton.label"]?.takeIf { it.isNotEmpty() }?.let {
                findViewById<AppButton>(R.id.nextButton).setHtmlText(it)
            }
            it["manualButton.label"]?.takeIf { it.isNotEmpty() }?.let {
                findViewById<AppButton>(R.id.otherButton).setHtmlText(it)
            }
        }
        findViewById<AppButton>(R.id.privacyPolicyButton)?.setupPrivacyPolicy(
            activity,
            widgetConfiguration
        )
    }

    /**
     * Cancel just defers to the activity's back handling and does not change any values.
     */
    override fun cancel() = activity.onBackPressed()
}
