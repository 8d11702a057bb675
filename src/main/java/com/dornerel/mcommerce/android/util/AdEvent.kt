/*
 * The three kinds of ad interaction: load, view and click.
 */
package com.dornerel.mcommerce.android.util

enum class AdEvent {
    LOAD, VIEW, CLICK
}
