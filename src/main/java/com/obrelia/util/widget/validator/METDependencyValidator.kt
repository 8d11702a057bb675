/*
 * Compares this field with mDependstOn. The equal type needs both texts to match, while
 * requiredIfExists passes when isNotNullAndNotEmpty holds for the other text or this text is
 * empty. isEmpty is ignored, so an empty field fails equal when the other has text.
 */
package com.obrelia.util.widget.validator

import android.text.TextUtils

import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.rengwuxian.materialedittext.MaterialEditText
import com.rengwuxian.materialedittext.validation.METValidator

class METDependencyValidator(private val mDependstOn: MaterialEditText, private val mDependencyType: DependencyType, pErrorMessage: String) : METValidator(pErrorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        return if (mDependencyType == DependencyType.equal) TextUtils.equals(text, mDependstOn.text) else mDependencyType == DependencyType.requiredIfExists && (mDependstOn.text.isNotNullAndNotEmpty() || text.isEmpty())
    }

    enum class DependencyType {
        equal, requiredIfExists
    }
}
