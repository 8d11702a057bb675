/*
 * Declares a marker annotation that is kept only in source code.
 */
package com.dornerel.mcommerce.android.widget

@Retention(AnnotationRetention.SOURCE)
annotation class CurvedArcDirection
