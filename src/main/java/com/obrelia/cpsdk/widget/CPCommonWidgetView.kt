/*
 * Keeps BaseCPWidgetView's field-group label styling, then switches each label to the DEFAULT
 * widget style and centers its text.
 */
package com.obrelia.cpsdk.widget

import android.view.Gravity

import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.ui.WidgetType

class CPCommonWidgetView constructor(val activity: SDKActivity) : BaseCPWidgetView(activity) {

    override fun applyStyleToFieldGroup(fieldGroup: FieldGroup, labelTextView: AppTextView) {
        // The superclass styling runs first, so these two settings take precedence over it.
        super.applyStyleToFieldGroup(fieldGroup, labelTextView)
        labelTextView.setWidgetStyle(WidgetType.DEFAULT)
        labelTextView.gravity = Gravity.CENTER
    }
}
