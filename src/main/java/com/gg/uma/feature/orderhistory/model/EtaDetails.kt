package com.gg.uma.feature.orderhistory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The arrival estimate of a live tracked delivery. Nothing reads its content, so it is kept only
 * as a marker that the estimate was sent.
 */
@Parcelize
class EtaDetails : Parcelable
