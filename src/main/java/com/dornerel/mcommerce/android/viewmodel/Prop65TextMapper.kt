/*
 * Maps a Prop 65 warning to its message text, or to an empty string when the text is null.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.catalog.Warnings

internal object Prop65TextMapper : (Warnings) -> CharSequence {
    override fun invoke(it: Warnings): CharSequence = it.warnMsgTxt ?: ""
}
