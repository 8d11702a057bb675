/*
 * Shows a terms-and-conditions page whose HTML comes from the widget configuration, inside a
 * scroll view with an acceptance checkbox. Setup chooses a terms file and version key from the
 * account-type flag, loads that HTML into the WebView, draws a branded border and attaches the
 * scroll listener. Scrolling to near the bottom enables the checkbox, and validation fails until
 * it is checked. Before sending, the chosen version is written into the payload as
 * agreedTncVersion.
 */
package com.obrelia.cpsdk.widget

import android.graphics.Color
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView

import com.obrelia.cpsdk.R
import com.obrelia.sdk.drawBorder
import com.obrelia.sdk.model.ApiMetadata
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setHtmlTitle
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.util.sendAccessibilityFocusEvent

class CPEnrollmentTAndCWidgetView(val activity: SDKActivity) : BaseCPWidgetView(activity) {
    private val checkbox get() = findViewById<CheckBox>(R.id.checkbox)
    private val termsWebView get() = findViewById<WebView>(R.id.termsWebView)
    private val termsScrollView get() = findViewById<ScrollView>(R.id.termsScrollView)
    private val title get() = findViewById<TextView>(R.id.title)

    override fun getResourceId(): Int {
        return R.layout.widget_cp_enrollment_terms
    }

    /**
     * When the box is checked, the base class result is returned unchanged. Otherwise this returns
     * false whatever the base class says, showing the configured error and moving accessibility
     * focus to the checkbox.
     */
    override fun validate(): Boolean {
        val isValid = super.validate()
        if (checkbox.isChecked) {
            return isValid
        }

        // A missing error label falls back to an empty string.
        val errorMsg = widgetConfiguration.otherResourcesMap?.get("tAndCAcceptance.errorLabel") ?: ""

        // The spoken text tells whether scrolling has enabled the checkbox yet.
        val contentDesc = if (checkbox.isEnabled) {
            activity.getString(R.string.content_des_enabled_t_and_c)
        } else {
            activity.getString(R.string.content_des_disabled_t_and_c)
        }
        checkbox.contentDescription = "$contentDesc \n $errorMsg"
        checkbox.requestFocus()
        checkbox.sendAccessibilityFocusEvent()

        checkbox.error = errorMsg
        return false
    }

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)

        checkbox.setHtmlText(
            widgetConfiguration.otherResourcesMap?.get("tAndCAcceptance.label")
        )

        // Checking the box clears the error, but unchecking it does not restore the error.
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkbox.error = null
            }
        }

        (configurationManager.apiMetadataMap as MutableMap<String, ApiMetadata>)[widgetConfiguration.type + ".agreedTncVersion"] =
            ApiMetadata(
                payloadPath = "userDetails"
            )

        // For example, "corporate_check" selects corporateTerms.html and corporateVersion. A null
        // or any other flag value selects terms.html and termsVersion.
        val fileKey: String
        val fieldKey: String

        when (ApiValues.apiValues["corporateAccountFlag"] as String?) {
            "corporate_check" -> {
                fieldKey = "corporateVersion"
                fileKey = "corporateTerms.html"
            }
            "personal_check" -> {
                fieldKey = "personalVersion"
                fileKey = "personalTerms.html"
            }
            else -> {
                fieldKey = "termsVersion"
                fileKey = "terms.html"
            }
        }

        widgetConfiguration.run {
            // If the chosen file key is missing, nothing is loaded and the WebView keeps whatever
            // it showed before.
            val resources = otherResourcesMap?.takeIf { it.containsKey(fileKey) }

            resources?.let {
                termsWebView?.let {
                    // The HTML is Base64-encoded and loaded with the "base64" encoding, so no
                    // character in it has to be escaped.
                    termsWebView.loadData(
                        Base64.encodeToString(
                            otherResourcesMap?.get(fileKey)?.toByteArray()
                                ?: "".toByteArray(), Base64.NO_PADDING
                        ),
                        "text/html", "base64"
                    )
                }
            }
        }

        // hintTextColor wins over secondaryTextColor, and if neither is set no border is drawn.
        // The colour is stored without '#', which is added here, and a malformed value makes
        // parseColor throw.
        if (configurationManager.mainScreenConfiguration?.branding?.clientBranding?.hintTextColor != null) {
            termsScrollView.drawBorder(
                Color.parseColor("#" + configurationManager.mainScreenConfiguration?.branding?.clientBranding?.hintTextColor),
                7f
            )
        } else if (configurationManager.mainScreenConfiguration?.branding?.clientBranding?.secondaryTextColor != null) {
            termsScrollView.drawBorder(
                Color.parseColor("#" + configurationManager.mainScreenConfiguration?.branding?.clientBranding?.secondaryTextColor),
                7f
            )
        }

        termsScrollChangeListener()

        // The version comes from extraConfig under the key chosen above, and becomes "" when it is
        // missing or not a String.
        presendTransformation = { fieldsMap ->
            fieldsMap["agreedTncVersion"] =
                (widgetConfiguration.extraConfig?.get(fieldKey) as? String) ?: ""
        }
    }

    fun termsScrollChangeListener() {

        // Enables the checkbox once the terms have been scrolled to (near) the end
        termsScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, _, _, _ ->

            val view = termsScrollView.getChildAt(termsScrollView.childCount - 1)
            // Distance from the visible bottom to the last child's bottom. For example, bottom
            // 2000, height 800 and scrollY 1160 give 40, which enables the box.
            val diff = view.bottom - (v.height + v.scrollY)

            if (diff <= 50) {
                checkbox.isEnabled = true
                // This runs on every scroll event inside the threshold, not only the first one.
                announceForAccessibility(activity.getString(R.string.content_des_reached_end_of_scroll))
                checkbox.sendAccessibilityFocusEvent()
            }
        })
    }

    override fun setActionBarTitle(aConfiguration: WidgetConfiguration) {
        // The label is read from the stored widgetConfiguration, not from aConfiguration. When it
        // exists, it fills both titles, hides the in-layout title and skips the base class.
        widgetConfiguration.otherResourcesMap?.let {
            it["tAndC.label"]?.let {
                title.setHtmlText(it)
                activity.setHtmlTitle(it)
                title.visibility = View.GONE
                return
            }
        }

        super.setActionBarTitle(aConfiguration)
    }
}
