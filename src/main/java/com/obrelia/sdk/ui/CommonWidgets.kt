/*
 * Resolves a WidgetType from a view's XML attributes: the AppStyle widgetType integer is matched
 * against enum ordinals, and DEFAULT is returned when the attribute is absent or no ordinal
 * matches.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.util.AttributeSet

import com.obrelia.sdk.R
import com.obrelia.sdk.di.getKoin
import com.obrelia.sdk.singleton.ConfigurationManager

val configurationManager: ConfigurationManager by lazy { getKoin()._scopeRegistry.rootScope.get<ConfigurationManager>() }

/**
 * Linear scan over ordinals; e.g. 2 yields the third declared constant, while -1 or an index past
 * the end yields DEFAULT.
 */
fun getWidgetTypeFromIndex(aTypeIdx: Int): WidgetType {
    for (_type in WidgetType.values()) {
        if (_type.ordinal == aTypeIdx) {
            return _type
        }
    }
    return WidgetType.DEFAULT
}

@JvmName("getWidgetTypeFromStylesExt")
fun Context.getWidgetTypeFromStyles(attrs: AttributeSet): WidgetType = getWidgetTypeFromStyles(this, attrs)

fun getWidgetTypeFromStyles(context: Context, attrs: AttributeSet): WidgetType {
    val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AppStyle
    )
    val cnt = typedArray.indexCount
    for (i in 0 until cnt) {
        val attr = typedArray.getIndex(i)
        when (attr) {
            R.styleable.AppStyle_widgetType -> {
                // Recycles the TypedArray before this early return, because the recycle after the
                // loop is skipped on this path.
                return getWidgetTypeFromIndex(typedArray.getInt(attr, 0)).also { typedArray.recycle() }
            }
        }
    }
    typedArray.recycle()
    return WidgetType.DEFAULT
}
