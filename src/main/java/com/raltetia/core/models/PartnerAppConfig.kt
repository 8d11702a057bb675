package com.raltetia.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The partner app as the placement server sees it.
 *
 * @param packageName package name of the partner app
 * @param appVersion version of the partner app
 * @param roktTagId account tag id of the partner
 * @param sdkFrameworkType framework the partner app is built with, e.g. "android"
 */
@Parcelize
data class PartnerAppConfig(
    val packageName: String,
    val appVersion: String,
    val roktTagId: String,
    val sdkFrameworkType: String,
) : Parcelable
