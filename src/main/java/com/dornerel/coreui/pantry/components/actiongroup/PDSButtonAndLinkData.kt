/*
 * Pairs a link's text with a no-argument callback; equality also compares the callback instance.
 */
package com.dornerel.coreui.pantry.components.actiongroup

data class PDSButtonAndLinkData(val linkText: String, val linkOnClick: () -> Unit)
