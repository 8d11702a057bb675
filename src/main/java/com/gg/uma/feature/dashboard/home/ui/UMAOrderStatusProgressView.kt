/*
 * Inflates a row of four order-status step icons joined by three separators, and repaints them
 * from a data binding adapter. The adapter compares a progress value, given in steps of ten,
 * against thresholds set separately for each icon and separator. Flags for error, MTO,
 * marketplace, subscription and the newer colour scheme then pick a drawable variant at each
 * threshold. It also hides the final step for MTO orders and writes a spoken content description
 * built from a step word and the order event. Every call looks the seven child views up by id, so
 * the inflated layout must provide all of them.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.dornerel.mcommerce.android.R
import java.util.Locale

/**
 * The view of the order status progress
 *
 * @constructor
 *
 * @param context The Context the view is running in
 * @param attrs The attributes of the XML tag that is inflating the view
 * @param defStyle An attribute in the current theme that contains a reference to a style resource that supplies default values for the view. Can be 0 to not look for defaults.
 */
class UMAOrderStatusProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating here, with this view as the root, means the child ids are already in place before
     * the binding adapter first runs on the view.
     */
    init {
        inflate(context, R.layout.view_uma_orderstatus_progress, this)
    }

    /**
     * Each element reacts to its own threshold: the placed icon at 10 and 30, the first separator
     * at 20, the warehouse icon at 30 and 50, the second separator at 40, the delivery icon at 50
     * and 70, the third separator at 60, and the done icon at 70.
     */
    companion object {
        private const val PROGRESS_10 = 10
        private const val PROGRESS_20 = 20
        private const val PROGRESS_30 = 30
        private const val PROGRESS_40 = 40
        private const val PROGRESS_50 = 50
        private const val PROGRESS_60 = 60
        private const val PROGRESS_70 = 70

        /**
         * Updates progress, success or failure state of the order status progress view
         *
         * @param orderEvent event of the order to show in the content description
         * @param serviceType service type of the order "DELIVERY/PICKUP"
         * @param isError boolean value to return failure state of the order
         * @param progress the current progress position of the order
         * @param isMarketPlaceEnable boolean value to return marketPlaceEnable
         * @param isMtoOrder boolean value to return mto order
         * @param showNewProgressBarColor boolean value to check if we need to show new colored progress bar or not
         */
        @JvmStatic
        @BindingAdapter(
            requireAll = false, value = [
                "uma_orderstatus_is_error",
                "uma_orderstatus_progress",
                "uma_orderstatus_servicetype",
                "uma_orderstatus_marketPlaceEnable",
                "uma_orderstatus_isMto",
                "uma_orderstatus_event",
                "uma_orderstatus_showNewProgressBarColor",
                "uma_isSnsOrder"
            ]
        )
        /**
         * With requireAll set to false, data binding calls this even when only some of the
         * attributes are set, and it fills the unset ones with the default value of their type.
         */
        fun setOrderStatusProgress(
            progressView: UMAOrderStatusProgressView,
            isError: Boolean,
            progress: Int,
            serviceType: String,
            isMarketPlaceEnable: Boolean = false,
            isMtoOrder: Boolean = false,
            orderEvent: String = "",
            showNewProgressBarColor: Boolean = false,
            isSnsOrder: Boolean = false
        ) {
            val mContext = progressView.context
            // These lookups run on every binding pass, and any missing id fails as soon as its
            // background is set below.
            val ivOrderPlaced =
                progressView.findViewById<AppCompatImageView>(R.id.iv_order_placed)
            val separatorDelivery =
                progressView.findViewById<View>(R.id.separator_delivery)
            val ivOrderWarehouse =
                progressView.findViewById<AppCompatImageView>(R.id.iv_order_warehouse)
            val separatorWarehouse =
                progressView.findViewById<View>(R.id.separator_warehouse)
            val ivOrderDelivery =
                progressView.findViewById<AppCompatImageView>(R.id.iv_order_delivery)
            val separatorDeliver =
                progressView.findViewById<View>(R.id.separator_delivery_1)
            val ivOrderDone =
                progressView.findViewById<AppCompatImageView>(R.id.iv_order_done)

            // This starting value is kept only when the closing if/else-if below matches neither
            // branch, which happens only for progress at or above 70 with isError true. For
            // example, progress 70 with an error leaves the done icon on this error drawable.
            var resourceId = R.drawable.ic_order_status_first_icon_selected_error
            // Thresholds are checked from highest to lowest, and at each one the error case comes
            // first. At 30 or more the icon becomes a full circle, and from 10 to 29 it becomes
            // the first-step icon. In that range the colour flag takes priority over isSnsOrder,
            // so progress 20 with both set gives the yellow icon.
            ivOrderPlaced.background = ContextCompat.getDrawable(
                mContext, when {
                    (progress >= PROGRESS_30 && isError) -> R.drawable.ic_order_status_circle_icon_selected_error
                    progress >= PROGRESS_30 -> if (showNewProgressBarColor) R.drawable.ic_order_status_circle_icon_selected_yellow else R.drawable.ic_order_status_circle_icon_selected
                    progress >= PROGRESS_10 && isError -> R.drawable.ic_order_status_first_icon_selected_error
                    progress >= PROGRESS_10 -> when {
                        showNewProgressBarColor -> R.drawable.ic_order_status_first_icon_selected_yellow
                        isSnsOrder -> R.drawable.ic_order_status_sns
                        else -> R.drawable.ic_order_status_first_icon_selected
                    }

                    else -> R.drawable.ic_order_status_first_icon_normal
                }
            )
            // Progress exactly 20 draws a half line and anything above 20 a full line. The error
            // case has no half variant, so progress 20 with isError draws the full error line.
            separatorDelivery.background = ContextCompat.getDrawable(
                mContext, when {
                    progress >= PROGRESS_20 && isError -> R.drawable.ic_order_status_line_icon_selected_error
                    progress == PROGRESS_20 -> if (showNewProgressBarColor) R.drawable.ic_order_status_half_line_icon_selected_yellow else R.drawable.ic_order_status_half_line_icon_selected
                    progress > PROGRESS_20 -> if (showNewProgressBarColor) R.drawable.ic_order_status_line_icon_selected_yellow else R.drawable.ic_order_status_line_icon_selected
                    else -> R.drawable.ic_order_status_line_icon_normal
                }
            )

            // From 50 the icon is a circle, and from 30 to 49 it is the second-step icon, with
            // priority going to error, then MTO, then marketplace, then the colour flag. The
            // colour flag therefore has no effect on MTO or marketplace orders. Below 30, MTO and
            // marketplace orders still get their own unselected icons.
            ivOrderWarehouse.background = ContextCompat.getDrawable(
                mContext, when {
                    (progress >= PROGRESS_50 && isError) -> R.drawable.ic_order_status_circle_icon_selected_error
                    progress >= PROGRESS_50 -> if (showNewProgressBarColor) R.drawable.ic_order_status_circle_icon_selected_yellow else R.drawable.ic_order_status_circle_icon_selected
                    (progress >= PROGRESS_30 && isError) -> R.drawable.ic_order_status_first_icon_selected_error
                    progress >= PROGRESS_30 && isMtoOrder -> R.drawable.ic_order_status_second_icon_selected_mto
                    progress >= PROGRESS_30 && isMarketPlaceEnable -> R.drawable.ic_order_status_second_icon_market_place_selected
                    progress >= PROGRESS_30 -> if (showNewProgressBarColor) R.drawable.ic_order_status_second_icon_selected_yellow else R.drawable.ic_order_status_second_icon_selected
                    isMtoOrder -> R.drawable.ic_order_status_second_icon_mto //not selected
                    isMarketPlaceEnable -> R.drawable.ic_order_status_second_icon_market_place_normal
                    else -> R.drawable.ic_order_status_second_icon_normal
                }
            )
            // This follows the same half or full line pattern as the first separator, with 40 as
            // its midpoint.
            separatorWarehouse.background = ContextCompat.getDrawable(
                mContext, when {
                    progress >= PROGRESS_40 && isError -> R.drawable.ic_order_status_line_icon_selected_error
                    progress == PROGRESS_40 -> if (showNewProgressBarColor) R.drawable.ic_order_status_half_line_icon_selected_yellow else R.drawable.ic_order_status_half_line_icon_selected
                    progress > PROGRESS_40 -> if (showNewProgressBarColor) R.drawable.ic_order_status_line_icon_selected_yellow else R.drawable.ic_order_status_line_icon_selected
                    else -> R.drawable.ic_order_status_line_icon_normal
                }
            )

            // From 70 the delivery icon is a circle. From 50 to 69, MTO orders reuse the selected
            // second-step icon, and other orders get a third-step icon chosen by service type and
            // colour flag. Below 50, MTO orders show the unselected second-step icon.
            val deliveryResourceId = when {
                (progress >= PROGRESS_70 && isError) -> R.drawable.ic_order_status_circle_icon_selected_error
                progress >= PROGRESS_70 -> if (showNewProgressBarColor) R.drawable.ic_order_status_circle_icon_selected_yellow else R.drawable.ic_order_status_circle_icon_selected
                (progress >= PROGRESS_50 && isError) -> R.drawable.ic_order_status_first_icon_selected_error
                progress >= PROGRESS_50 && isMtoOrder -> R.drawable.ic_order_status_second_icon_selected
                progress >= PROGRESS_50 -> {
                    when {
                        showNewProgressBarColor -> {
                            when {
                                // Lowercasing with the default locale lets "DELIVERY" match. Any
                                // other service type, "PICKUP" included, selects the pickup
                                // drawable.
                                serviceType.lowercase(Locale.getDefault()) == "delivery" -> {
                                    R.drawable.ic_order_status_delivery_third_icon_selected_yellow
                                }

                                else -> R.drawable.ic_order_status_pickup_third_icon_selected_yellow
                            }
                        }

                        else -> {
                            when {
                                serviceType.lowercase(Locale.getDefault()) == "delivery" -> {
                                    R.drawable.ic_order_status_delivery_third_icon_selected
                                }

                                else -> R.drawable.ic_order_status_pickup_third_icon_selected
                            }
                        }
                    }
                }

                isMtoOrder -> R.drawable.ic_order_status_second_icon_normal
                else -> {
                    when {
                        serviceType.lowercase(Locale.getDefault()) == "delivery" -> {
                            R.drawable.ic_order_status_delivery_third_icon_not_selected
                        }

                        else -> R.drawable.ic_order_status_pickup_third_icon_not_selected
                    }
                }
            }
            ivOrderDelivery.background = ContextCompat.getDrawable(mContext, deliveryResourceId)
            // This is the same line pattern again with 60 as the midpoint. For MTO orders this
            // separator is hidden further down, although its background is still set.
            separatorDeliver.background = ContextCompat.getDrawable(
                mContext, when {
                    progress >= PROGRESS_60 && isError -> R.drawable.ic_order_status_line_icon_selected_error
                    progress == PROGRESS_60 -> if (showNewProgressBarColor) R.drawable.ic_order_status_half_line_icon_selected_yellow else R.drawable.ic_order_status_half_line_icon_selected
                    progress > PROGRESS_60 -> if (showNewProgressBarColor) R.drawable.ic_order_status_line_icon_selected_yellow else R.drawable.ic_order_status_line_icon_selected
                    else -> R.drawable.ic_order_status_line_icon_normal
                }
            )

            // Without an error, progress of 70 or more selects the done icon. For example,
            // progress 60 with an error falls to the else-if and shows the unselected done icon.
            if (progress >= PROGRESS_70 && !isError) {
                resourceId = if (showNewProgressBarColor) R.drawable.ic_order_status_pickup_done_icon_selected_yellow else R.drawable.ic_order_status_pickup_done_icon_selected
            } else if (progress < PROGRESS_70 || !isError) {
                resourceId = R.drawable.ic_order_status_pickup_done_icon_not_selected
            }
            ivOrderDone.background = ContextCompat.getDrawable(mContext, resourceId)

            // MTO orders show three steps, so the last separator and the done icon are hidden.
            // Setting VISIBLE in the other case is needed so that a reused view does not keep them
            // hidden from an earlier MTO binding.
            separatorDeliver.visibility = if (isMtoOrder) View.GONE else View.VISIBLE
            ivOrderDone.visibility = if (isMtoOrder) View.GONE else View.VISIBLE

            // Only exact multiples of ten from 10 to 60 map to a step word, with two progress
            // values for each step. Any other value, such as 70, counts as the last step: "three"
            // for MTO orders and "four" otherwise.
            val numberWord = when (progress) {
                PROGRESS_10 -> "one"
                PROGRESS_20 -> "one"
                PROGRESS_30 -> "two"
                PROGRESS_40 -> "two"
                PROGRESS_50 -> "three"
                PROGRESS_60 -> "three"
                else -> {
                    if (isMtoOrder) "three" else "four"
                }
            }

            // The MTO string and the standard string both receive the formatted event and the step
            // word. A space and the failure phrase follow, with only the space added when there is
            // no error.
            progressView.contentDescription =
                "${if (isMtoOrder) {
                    mContext.getString(R.string.mto_order_progress_description, formatOrderEvent(orderEvent), numberWord)
                } else {
                    mContext.getString(R.string.new_order_progress_description, formatOrderEvent(orderEvent), numberWord)
                }} ${
                    if (isError) {
                        mContext.getString(R.string.new_order_progress_description_failed)
                    } else {
                        ""
                    }
                }"

        }

        /**
        add space between words and change to lowercase
         */
        private fun formatOrderEvent(orderEvent: String): String {
            // Underscores and hyphens become spaces before lowercasing, so "ORDER_PICKED-UP" is
            // read out as "order picked up".
            return orderEvent.replace("_", " ")
                    .replace("-", " ").lowercase()
        }

    }
}
