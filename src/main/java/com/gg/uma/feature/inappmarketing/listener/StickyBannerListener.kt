/*
 * Handles taps on a sticky banner for a fragment that implements this interface. If the banner has
 * a toast message, it shows a check-style snackbar whose underlined action runs the default click.
 * If there is no message, it runs the default click at once. The default click logs the tap and
 * then deep-links, with the target taken from the link query for app-screen links and from the
 * link type otherwise.
 */
package com.gg.uma.feature.inappmarketing.listener

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.personalization.yearendreview.analytics.trackYearEndReviewBannerClick
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.underline
import com.dornerel.pharmacy.R

internal interface StickyBannerListener {
    fun stickyBannerOnClick(dataModel: StickyBannerUiModel) {
        // Both methods do nothing unless the implementer is a Fragment, because they need its
        // activity, view and parentFragmentManager.
        if (this is Fragment) {
            dataModel.toastMessage?.let {
                try {
                    // Declared before make so the action listener can capture this variable and
                    // dismiss the same snackbar it belongs to.
                    var snackBar: CustomSnackbarV2? = null
                    snackBar = CustomSnackbarV2.make(
                        requireActivity().findViewById<View>(android.R.id.content)!!,
                        SpannableStringBuilder().append(it),
                        type = CustomSnackbarV2.Type.CHECK,
                        icon = com.dornerel.mcommerce.android.R.drawable.ic_close_white_16,
                        actionText = SpannableString(dataModel.ctaText).underline(),
                        actionTextClickListener = {
                            snackBar?.dismiss()
                            defaultOnClick(dataModel)
                            snackBar = null
                        },
                        marginBottom = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_70),
                        radius = requireActivity().resources.getDimensionPixelOffset(R.dimen.dimen_8_dp)
                    )
                    snackBar?.show()
                } catch (e: Exception) {
                    // A failed snackbar counts as handled, so no fallback navigation happens
                    Unit
                }
            } ?: defaultOnClick(dataModel)
        }
    }

    fun defaultOnClick(dataModel: StickyBannerUiModel) {
        if (this is Fragment) {
            trackYearEndReviewBannerClick(dataModel)
            // The type matches "appscreen" ignoring case, so "AppScreen" passes ctaLink?.query and
            // any other type is passed unchanged. The current fragment is passed only when it is a
            // DashBoardFragment, otherwise null. The banner goes along as an AEM zone model under
            // "productModel".
            DeepLinkMap.deepLinkNavigation(
                if (dataModel.ctaLinkType.equals(
                        "appscreen",
                        true
                    )
                ) dataModel.ctaLink?.query else dataModel.ctaLinkType,
                this.view,
                this,
                Utils.getUMACurrentFragment(activity as? MainActivity) as? DashBoardFragment,
                mapOf<String, Any>(
                    "productModel" to dataModel.convertAsAEMZoneUiModel()
                ),
                parentFragmentManager
            )
        }
    }
}
