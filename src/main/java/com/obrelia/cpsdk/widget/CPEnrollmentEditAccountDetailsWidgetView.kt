/*
 * Shows the editable enrollment account-details form and behaves like the non-edit variant. Next
 * copies the state field into the shared ApiValues map and then opens the terms-and-conditions
 * widget through the single-widget destination. Setup runs the base initialization first and then
 * wires the optional privacy policy button. A CPConfigurationInternal is also available, looked up
 * lazily from Koin.
 */
package com.obrelia.cpsdk.widget

import android.os.Bundle
import androidx.navigation.findNavController
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.WidgetType
import com.obrelia.sdk.di.getKoin
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.viewholder.DisplayAndEditFieldViewHolder

class CPEnrollmentEditAccountDetailsWidgetView(val activity: SDKActivity) :
    BaseWidgetView(activity) {

    companion object {
        private const val STATE_ID = "state"
    }

    /**
     * The lookup goes to Koin's root scope on first access rather than at construction, so the
     * binding only has to exist by the time this property is read.
     */
    private val cpConfigurationInternal: CPConfigurationInternal by lazy {
        getKoin()._scopeRegistry.rootScope.get<CPConfigurationInternal>()
    }


    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)
        findViewById<AppButton>(R.id.privacyPolicyButton)?.setupPrivacyPolicy(
            activity,
            widgetConfiguration
        )
    }

    override fun next() {
        // This must run before navigate so the state value is already in ApiValues when the next
        // widget loads.
        updateFieldForState()
        findNavController().navigate(R.id.singleWidgetFragment,
            Bundle().apply { putString("WIDGET_ID", WidgetType.CPEnrollmentTAndCWidget.name) })
    }

    override fun cancel() {
        activity.onBackPressed()
    }

    /**
     * Only fields whose id is "state" are handled. A dropdown's display text is turned back into
     * its id, and the !! throws if no id is returned. checkState then gives a key/value pair for
     * ApiValues, or null, which leaves the map unchanged.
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
                    idValue?.let{ ApiValues.apiValues[it.first] = it.second }
                }
            }
    }
}
