/*
 * Searches the text for pRegex and passes on any match, or, with negateExpression, on no match.
 * Empty text always passes.
 */
package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.RegexpValidator

import java.util.regex.Pattern

class METRegexValidator(pRegex: String, private val negateExpression: Boolean, pErrorMessage: String) : RegexpValidator(pErrorMessage, pRegex) {
    private val mRegex: String = pRegex
    constructor(pRegex: String, pErrorMessage: String): this(pRegex,false,pErrorMessage)

    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        if (isEmpty) {
            return true
        }
        val matcher = Pattern.compile(mRegex).matcher(text.toString())
        // find() looks for the pattern anywhere in the text, so "ab1" passes "\\d" without
        // negation.
        return if (negateExpression) !matcher.find() else matcher.find()
    }
}
