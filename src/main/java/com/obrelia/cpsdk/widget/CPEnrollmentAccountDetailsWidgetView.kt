/*
 * Shows the enrollment account-details form. Next first copies the state field into the shared
 * ApiValues map, then navigates to the single-widget destination showing the terms-and-conditions
 * widget. Setup runs the base initialization and then wires the optional privacy policy button,
 * and Cancel defers to the activity's back handling.
 */
package com.obrelia.cpsdk.widget

import android.os.Bundle
import androidx.navigation.findNavController
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.WidgetType
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.viewholder.DisplayAndEditFieldViewHolder

class CPEnrollmentAccountDetailsWidgetView(val activity: SDKActivity) :
    BaseWidgetView(activity) {

    companion object {
        private const val STATE_ID = "state"
    }

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)
        findViewById<AppButton>(R.id.privacyPolicyButton)?.setupPrivacyPolicy(
            activity,
            widgetConfiguration
        )
    }

    override fun next() {
        // This runs before navigating, so the next widget can read the state value from ApiValues.
        updateFieldForState()
        findNavController().navigate(
            R.id.singleWidgetFragment,
            Bundle().apply { putString("WIDGET_ID", WidgetType.CPEnrollmentTAndCWidget.name) })
    }

    override fun cancel() {
        activity.onBackPressed()
    }

    /**
     * For each field with id "state", a dropdown's shown text is mapped back to its id and other
     * input types pass their text unchanged; the !! throws if displayValueToId returns null.
     * checkState yields a pair that is stored as a key and value in ApiValues, or null, which
     * stores nothing.
     */
    private fun updateFieldForState() {
        fieldViewHolders.apply {
            filter { it.id == STATE_ID }.forEach {
                val value = if (it.inputType != InputType.Dropdown) {
                    it.stringValue
                } else {
                    (it as DisplayAndEditFieldViewHolder).displayValueToId(it.stringValue)!!
                }
                val idValue = it.checkState(value)
                idValue?.let { ApiValues.apiValues[it.first] = it.second }
            }
        }
    }
}
