/*
 * A titled entry of styled text with mutable flags for expansion, warning icon and link.
 */
package com.dornerel.mcommerce.android.model

import android.text.SpannableStringBuilder

class ProductDetail(var title: String?, var content: SpannableStringBuilder) {
    var isExpanded  = false
    var isWarningIconEnabled = false
    var isUrlLink  : Boolean = false
    var smartLabelLink: String =""
}
