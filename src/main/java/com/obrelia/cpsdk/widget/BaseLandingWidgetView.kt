/*
 * Fills the enrollment-option layout from a WidgetConfiguration. The next button navigates to
 * singleWidgetFragment with WIDGET_ID set to OBLWidget, the other button is hidden, and the title,
 * subtitle, secure warning, description, button label and privacy policy come from the
 * configuration. Subclasses such as CPBankOnlyWidgetView reuse it unchanged.
 */
package com.obrelia.cpsdk.widget

import android.os.Bundle
import android.view.View

import androidx.navigation.Navigation

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.obrelia.cpsdk.OBLWidget
import com.obrelia.cpsdk.R
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity

open class BaseLandingWidgetView constructor(open val activity: SDKActivity) : BaseWidgetView(activity) {

    override fun getResourceId(): Int {
        return R.layout.widget_cp_enrollment_option
    }

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        setupView()

        // setupView runs first, before any of these lookups.
        val button = findViewById<AppButton>(R.id.nextButton)
        InstrumentationCallbacks.setOnClickListenerCalled(
            button,
            Navigation.createNavigateOnClickListener(
                R.id.singleWidgetFragment, Bundle().apply { putString("WIDGET_ID", OBLWidget) }
            )
        )
        findViewById<AppButton>(R.id.otherButton).visibility = View.GONE

        setActionBarTitle(widgetConfiguration)
        setSubTitle(widgetConfiguration)
        configureSecureWarning(widgetConfiguration)

        widgetConfiguration.otherResourcesMap?.let {
            // An override applies only when its key is present and non-empty, because (s?.length
            // ?: 0) > 0 treats null and "" as 0; otherwise the layout's default text stays.
            it["description.label"].takeIf { s -> s?.length ?: 0 > 0 }?.let {
                    txt -> findViewById<AppTextView>(R.id.description).setHtmlText(txt)
            }
            it["bankLoginButton.label"].takeIf { s -> s?.length ?: 0 > 0 }?.let {
                txt -> findViewById<AppButton>(R.id.nextButton).setHtmlText(txt)
            }
        }

        (findViewById<AppButton>(R.id.privacyPolicyButton))?.let {
            it.setupPrivacyPolicy(activity, widgetConfiguration)
        }
    }

    /**
     * Cancelling is the same as pressing back in the hosting activity.
     */
    override fun cancel() {
        activity.onBackPressed()
    }
}
