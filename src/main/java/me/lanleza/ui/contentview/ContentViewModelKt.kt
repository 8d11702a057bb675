/*
 * Declares only a log tag that is private to this file.
 */
package me.lanleza.ui.contentview

private const val TAG = "ContentViewModel"
