/*
 * An open ProgressBar subclass with no added behaviour.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

open class AppProgressView(aContext: Context, attrs: AttributeSet? = null) : ProgressBar(aContext, attrs) {



}
