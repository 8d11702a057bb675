/*
 * A ListPickerView specialised to plain String items, with no behaviour of its own.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import com.dornerel.coreui.customviews.ListPicker.ListPickerView

class ETATimePicker(context: Context?, attrs: AttributeSet?) :
    ListPickerView<String>(context, attrs)
