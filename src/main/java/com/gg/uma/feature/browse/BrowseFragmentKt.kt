/*
 * Holds one top-level String, "BrowseFragment", exposed through BrowseFragmentKt.
 */
@file:JvmName("BrowseFragmentKt")

package com.gg.uma.feature.browse

val TAG = "BrowseFragment"
