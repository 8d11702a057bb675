/*
 * Provides the image_bitmap binding adapter, which layouts use to turn a club card string into a
 * QR code image.
 */
@file:JvmName("WalletCardsViewHolderKt")

package com.gg.uma.feature.wallet.viewholder

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.gg.uma.feature.wallet.util.BarcodeUtil
import com.dornerel.mcommerce.android.R

@BindingAdapter(value = ["image_bitmap"])
fun setImageBitmap(imageView: ImageView, clubCard: String) {
    val imageBitmap = BarcodeUtil.getQRCodeImageBitmap(imageView.context, clubCard)
    // When no bitmap can be produced for the card string, a refresh icon is shown instead of an
    // empty image.
    if (imageBitmap == null) {
        imageView.setImageResource(R.drawable.ic_refresh)
    } else {
        imageView.setImageBitmap(imageBitmap)
    }
}
