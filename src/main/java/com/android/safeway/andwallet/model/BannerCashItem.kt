/*
 * Memberless marker type that the credit and time history entries implement.
 */
package com.android.safeway.andwallet.model

interface BannerCashItem
