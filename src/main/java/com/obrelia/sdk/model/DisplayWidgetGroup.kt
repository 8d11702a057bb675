/*
 * Groups widgets under a shared id, label, sub-label and icon; every field may be null.
 */
package com.obrelia.sdk.model

data class DisplayWidgetGroup(val id: String?,
                              var label: String?,
                              var subLabel: String?,
                              var icon: String?,
                              val widgets: List<DisplayWidget>?)
