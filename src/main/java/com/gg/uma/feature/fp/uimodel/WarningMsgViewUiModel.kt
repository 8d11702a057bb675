/*
 * Describes a warning message row with plain or spannable text and an optional drawable, icon,
 * color and size, each null by default, while uiType defaults to the warning layout.
 */
package com.gg.uma.feature.fp.uimodel

import android.text.SpannableStringBuilder
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class WarningMsgViewUiModel(
    val drawable: Int? = null,
    var icon: Int? = null,
    var text: String? = null,
    var spannableText: SpannableStringBuilder? = null,
    var textColor: Int? = null,
    var textSize: Float? = null,
    override var uiType: Int = R.layout.viewholder_warning_msg_view
) : BaseUiModel
