/*
 * Holds the log tag used by AccountDeletionFragment's logging.
 */
@file:JvmName("AccountDeletionFragmentKt")

package com.gg.uma.feature.accountdeletion

internal const val TAG = "AccountDeletionFragment"
