/*
 * Shows the enrollment option layout with a single path forward. The next button navigates to
 * singleWidgetFragment, passing CPEnrollmentAccountDetailsWidget's name under WIDGET_ID, and the
 * other button is hidden. Title, subtitle, secure warning and the optional description, button
 * label and privacy policy come from the configuration. Cancel hands back navigation to the
 * activity.
 */
package com.obrelia.cpsdk.widget

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.WidgetType
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity

class CPManualOnlyWidgetView(val activity: SDKActivity) : BaseWidgetView(activity) {
    override fun getResourceId() = R.layout.widget_cp_enrollment_option

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        setupView()
        // The listener is built once, with a fixed destination and argument bundle, and is reused
        // on every click.
        findViewById<AppButton>(R.id.nextButton).setOnClickListener(Navigation.createNavigateOnClickListener(
                R.id.singleWidgetFragment, Bundle().apply {
                    putString("WIDGET_ID", WidgetType.CPEnrollmentAccountDetailsWidget.name)
                }))
        // Hiding the second option leaves the next button as the only way forward.
        findViewById<AppButton>(R.id.otherButton).visibility = View.GONE
        setActionBarTitle(widgetConfiguration)
        setSubTitle(widgetConfiguration)
        configureSecureWarning(widgetConfiguration)
        // Labels are applied only when present and non-empty. Otherwise the layout's own texts
        // stay.
        widgetConfiguration.otherResourcesMap?.let { otherResources ->
            (otherResources["description.label"])?.takeIf { it.isNotEmpty() }?.let {
                val view = findViewById<AppTextView>(R.id.description)
                view.setHtmlText(it)
            }
            (otherResources["bankLoginButton.label"])?.takeIf { it.isNotEmpty() }?.let {
                val view = findViewById<AppButton>(R.id.nextButton)
                view.setHtmlText(it)
            }
        }
        findViewById<AppButton>(R.id.privacyPolicyButton)?.let {
            it.setupPrivacyPolicy(activity, widgetConfiguration)
        }
    }
    override fun cancel() {
        // No widget state is saved or cleared before leaving.
        activity.onBackPressed()
    }
}
