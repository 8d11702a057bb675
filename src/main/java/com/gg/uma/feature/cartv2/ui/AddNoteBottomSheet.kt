/*
 * Holds a single private limit of 40 characters for a note.
 */
package com.gg.uma.feature.cartv2.ui

private const val NOTE_MAX_CHAR = 40
