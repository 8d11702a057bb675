/*
 * Declares a private file-level TAG string constant, visible only within this file.
 */
@file:JvmName("ContentManagerKt")

package me.lanleza.ui.contentview

private const val TAG = "ContentManager"
