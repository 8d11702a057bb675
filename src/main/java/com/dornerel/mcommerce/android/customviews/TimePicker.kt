/*
 * A list picker view whose items are OrderSlotTime values; it adds nothing to ListPickerView
 * except fixing that item type.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime

class TimePicker(context: Context?, attrs: AttributeSet?) :
    ListPickerView<OrderSlotTime>(
        context, attrs
    )
