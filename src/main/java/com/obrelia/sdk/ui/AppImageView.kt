/*
 * An open image view subclass that adds no behaviour of its own.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

open class AppImageView(aContext: Context, attrs: AttributeSet? = null) : AppCompatImageView(aContext, attrs){



}
