package com.gg.uma.feature.productdetail.adapter

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.dornerel.mcommerce.android.R

/** The regular Proxima Nova face of the product details text; null when it can't be loaded. */
fun getProximaNovaRegular(context: Context): Typeface? =
    ResourcesCompat.getFont(context, R.font.proxima_nova_regular)
