/*
 * Shows one store, or one of its associated sections, as a collapsible list. Row 0 is a header,
 * and when the list is expanded one row follows for each entry in hours. Clicking the header flips
 * isExpanded, and its observer inserts or removes those rows and rebinds the header so its arrow,
 * content description and accessibility click label match the new state. Each header bind also
 * queues a delayed spoken announcement and, on a section's first expansion, an analytics action
 * guarded by the is…Expanded flags. getItemCount and the observer's notify ranges must both count
 * hours.size rows after position 0.
 */
package com.gg.uma.feature.ism.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.ism.StoreDetailsListViewHolder
import com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderStoreAssociatedDetailsHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderStoreDetailsInfoHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderStoreDetailsOpeningHoursBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics

import kotlin.properties.Delegates

/**
 * storeAssociated is fixed for the adapter's lifetime, so the header type and the number of hour
 * rows only change through isExpanded.
 */
class StoreDetailsExpandableAdapter(
    private val onClick: OnClick<StoreAndAssociatedObj>,
    val storeAssociated: StoreAndAssociatedObj
) : RecyclerView.Adapter<StoreDetailsListViewHolder>() {

    /**
     * The callback runs on every assignment, not only on changes. The header click always assigns
     * the opposite value, so each call flips the state once. Positions 1 through hours.size are
     * the hour rows, matching getItemCount.
     */
    var isExpanded: Boolean by Delegates.observable(false) { _, _, newValue ->
        // Notify the adapter
        if (newValue) {
            // A null hours list skips the insert, and an empty one inserts a range of zero rows.
            // Either way only the header is refreshed.
            storeAssociated.hours?.size?.let { notifyItemRangeInserted(1, it) }
            // Rebinding row 0 redraws the arrow and description, re-adds the accessibility
            // delegate and schedules a new announcement for the new state.
            notifyItemChanged(0)
        } else {
            // Removes the same range that was inserted on expansion, so the count drops back to 1,
            // the header alone.
            storeAssociated.hours?.size?.let { notifyItemRangeRemoved(1, it) }
            notifyItemChanged(0)
        }
    }

    /**
     * Each flag starts true and is cleared the first time its section is announced as expanded.
     * The matching analytics action is therefore sent at most once per adapter instance.
     */
    var isStoreExpanded = true
    var isPharmacyExpanded = true
    var isBakeryExpanded = true
    var isFuelExpanded = true
    var isDeliExpanded = true

    /**
     * One shared listener for both header types. It only toggles the state, and the observer on
     * isExpanded does all the list and header updates.
     */
    private val onHeaderClickListener = View.OnClickListener {
        isExpanded = !isExpanded
    }

    companion object {
        /**
         * View types: the store info header and the associated-section header only ever appear at
         * position 0. Every other position uses the opening-hours type.
         */
        private const val VIEW_TYPE_STORE_DETAILS_OPENING_HOURS = 1
        private const val VIEW_TYPE_STORE_DETAILS_INFO_HEADER = 2
        private const val VIEW_TYPE_STORE_ASSOCIATED_DETAILS_HEADER = 3
        /**
         * Arrow rotation in degrees. The icon sits unrotated when expanded and is flipped upside
         * down when collapsed.
         */
        private const val IC_EXPANDED_ROTATION_DEG = 0f
        private const val IC_COLLAPSED_ROTATION_DEG = 180f
    }

    /**
     * The header type depends on storeAssociated.isStore, so one adapter never shows both header
     * kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> if (storeAssociated.isStore) VIEW_TYPE_STORE_DETAILS_INFO_HEADER else
                VIEW_TYPE_STORE_ASSOCIATED_DETAILS_HEADER
            else -> VIEW_TYPE_STORE_DETAILS_OPENING_HOURS
        }
    }

    /**
     * Collapsed is always 1 row. Expanded with 7 hours entries gives 7 + 1 = 8 rows. Expanded with
     * null or empty hours stays at 1.
     */
    override fun getItemCount(): Int {
        return if (isExpanded) {
            if (storeAssociated.hours.isNullOrEmpty()) 1 else storeAssociated.hours.size + 1
        } else 1
    }

    /**
     * The header holders receive onClick, while the opening-hours holder gets no callback.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreDetailsListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_STORE_DETAILS_INFO_HEADER -> {
                StoreDetailsListViewHolder.StoreDetailsInfoHeaderViewHolder(
                    binding = ViewholderStoreDetailsInfoHeaderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    onClick = onClick
                )
            }
            // Views are inflated with attachToParent false because RecyclerView attaches item
            // views itself.
            VIEW_TYPE_STORE_ASSOCIATED_DETAILS_HEADER -> {
                StoreDetailsListViewHolder.StoreAssociatedDetailsHeaderViewHolder(
                    binding = ViewholderStoreAssociatedDetailsHeaderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    onClick = onClick
                )
            }
            else -> {
                // Reached for VIEW_TYPE_STORE_DETAILS_OPENING_HOURS and for any other unmatched
                // view type.
                StoreDetailsListViewHolder.StoreAssociatedOpeningHoursViewHolder(
                    binding = ViewholderStoreDetailsOpeningHoursBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Only the headers carry state-dependent UI. Hour rows receive the whole storeAssociated and
     * are not passed their position.
     */
    override fun onBindViewHolder(holder: StoreDetailsListViewHolder, position: Int) {
        when (holder) {
            is StoreDetailsListViewHolder.StoreAssociatedOpeningHoursViewHolder -> holder.onBindData(
                storeAssociated
            )
            is StoreDetailsListViewHolder.StoreAssociatedDetailsHeaderViewHolder -> {
                holder.onBindData(storeAssociated)
                // The listener goes on the whole row, so tapping anywhere on the header toggles
                // the list.
                holder.itemView.setOnClickListener(onHeaderClickListener)
                holder.binding.imgExpandStore.rotation =
                    if (isExpanded) IC_EXPANDED_ROTATION_DEG else IC_COLLAPSED_ROTATION_DEG
                // The description joins three strings: the weekly-hours text with the section's
                // storeAssociated value, the buttons text, then the expanded or collapsed status.
                holder.binding.imgExpandStoreLayout.contentDescription =
                    holder.binding.imgExpandStoreLayout.context.getString(
                            R.string.txt_store_weekly_hours_detail_cd,
                            storeAssociated.storeAssociated.toString()
                        ) +
                    holder.binding.imgExpandStoreLayout.context.getString(R.string.buttons) +
                    if (isExpanded) holder.binding.imgExpandStoreLayout.context.getString(
                        R.string.status_expanded
                    ) else holder.binding.imgExpandStoreLayout.context.getString(
                        R.string.status_collapsed
                    )
                // The Handler is created during binding, and its posted block runs 300 ms later.
                // That block reads isExpanded when it runs, not when the bind happened. The
                // announcement also fires on the first bind and on rebinds caused by scrolling,
                // not only after a toggle.
                val handler = Handler()
                handler.postDelayed({
                    if (isExpanded) {
                        (holder as StoreDetailsListViewHolder.StoreAssociatedDetailsHeaderViewHolder)
                            .binding.imgExpandStoreLayout.announceForAccessibility(
                                holder.binding.imgExpandStoreLayout.context.getString(
                                    R.string.txt_store_weekly_hours_detail_cd,
                                    storeAssociated.storeAssociated.toString()
                                ) + holder.binding.imgExpandStoreLayout.context.getString(R.string.buttons) +
                                holder.binding.imgExpandStoreLayout.context.getString(R.string.status_expanded)
                            )
                        // The section is identified by comparing storeAssociated.storeAssociated
                        // with localized title strings. A value that matches none of the four
                        // titles speaks the announcement but sends no analytics action.
                        if (storeAssociated.storeAssociated == holder.binding.imgExpandStoreLayout.context.getString(
                                R.string.pharmacy_title
                            )
                        ) {
                            // The flag is checked and then cleared, so this action is sent only on
                            // the pharmacy section's first expansion. The fuel, bakery and deli
                            // branches below follow the same pattern with their own flags.
                            if (isPharmacyExpanded) {
                                isPharmacyExpanded = false
                                AdobeAnalytics.trackAction(
                                    "fulfillment:select-store:store-info|expand|pharmacy",
                                    HashMap<String, Any?>()
                                )
                            }
                        } else if (storeAssociated.storeAssociated == holder.binding.imgExpandStoreLayout.context.getString(
                                R.string.store_picker_fuel
                            )
                        ) {
                            if (isFuelExpanded) {
                                isFuelExpanded = false
                                AdobeAnalytics.trackAction(
                                    "fulfillment:select-store:store-info|expand|fuel",
                                    HashMap<String, Any?>()
                                )
                            }
                        } else if (storeAssociated.storeAssociated == holder.binding.imgExpandStoreLayout.context.getString(
                                R.string.bakery_title
                            )
                        ) {
                            if (isBakeryExpanded) {
                                isBakeryExpanded = false
                                AdobeAnalytics.trackAction(
                                    "fulfillment:select-store:store-info|expand|bakery",
                                    HashMap<String, Any?>()
                                )
                            }
                        } else if (storeAssociated.storeAssociated == holder.binding.imgExpandStoreLayout.context.getString(
                                R.string.deli_title
                            )
                        ) {
                            if (isDeliExpanded) {
                                isDeliExpanded = false
                                AdobeAnalytics.trackAction(
                                    "fulfillment:select-store:store-info|expand|deli",
                                    HashMap<String, Any?>()
                                )
                            }
                        }
                    } else {
                        (holder as StoreDetailsListViewHolder.StoreAssociatedDetailsHeaderViewHolder)
                            .binding.imgExpandStoreLayout.announceForAccessibility(
                                holder.binding.imgExpandStoreLayout.context.getString(
                                    R.string.txt_store_weekly_hours_detail_cd,
                                    storeAssociated.storeAssociated.toString()
                                ) + holder.binding.imgExpandStoreLayout.context.getString(R.string.buttons) +
                                holder.binding.imgExpandStoreLayout.context.getString(R.string.status_collapsed)
                            )
                    }
                }, 300)
                // A new delegate is installed on every bind. It replaces any earlier one on that
                // view, so each header keeps exactly one.
                ViewCompat.setAccessibilityDelegate(
                    holder.binding.imgExpandStoreLayout,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            // The label names the action a click would perform: "collapse" while
                            // expanded, "expand" while collapsed.
                            val actionState =
                                if (isExpanded) R.string.item_collapse else R.string.item_expand
                            val customClick = holder.binding.imgExpandStoreLayout.context.getString(
                                actionState
                            )
                            // Reusing the ACTION_CLICK id gives the standard click action a spoken
                            // custom label rather than adding a separate action.
                            val customClickAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                customClick
                            )
                            info.addAction(customClickAction)
                        }
                    })
            }
            is StoreDetailsListViewHolder.StoreDetailsInfoHeaderViewHolder -> {
                // This mirrors the associated-section branch, but the description and announcement
                // use title_home in place of the section value.
                holder.onBindData(storeAssociated)
                holder.itemView.setOnClickListener(onHeaderClickListener)
                holder.binding.imgExpand.rotation =
                    if (isExpanded) IC_EXPANDED_ROTATION_DEG else IC_COLLAPSED_ROTATION_DEG
                // The same three-part description as the associated header, with the status string
                // chosen inside a single getString call.
                holder.binding.imgExpandLayout.contentDescription =
                    holder.binding.imgExpandLayout.context.getString(
                        R.string.txt_store_weekly_hours_detail_cd,
                        holder.binding.imgExpandLayout.context.getString(R.string.title_home)
                    ) + holder.binding.imgExpandLayout.context.getString(R.string.buttons) +
                    holder.binding.imgExpandLayout.context.getString(
                        if (isExpanded) R.string.status_expanded else R.string.status_collapsed
                    )
                // A delayed announcement of the current state, read 300 ms after binding as in the
                // associated branch.
                val handler = Handler()
                handler.postDelayed({
                    if (isExpanded) {
                        (holder as StoreDetailsListViewHolder.StoreDetailsInfoHeaderViewHolder)
                            .binding.imgExpandLayout.announceForAccessibility(
                                holder.binding.imgExpandLayout.context.getString(
                                    R.string.txt_store_weekly_hours_detail_cd,
                                    holder.binding.imgExpandLayout.context.getString(R.string.title_home)
                                ) + holder.binding.imgExpandLayout.context.getString(R.string.buttons) +
                                holder.binding.imgExpandLayout.context.getString(R.string.status_expanded)
                            )
                        // The only analytics action for the store header, sent once per adapter
                        // the first time it is announced as expanded.
                        if (isStoreExpanded) {
                            isStoreExpanded = false
                            AdobeAnalytics.trackAction(
                                "fulfillment:select-store:store-info|expand|store",
                                HashMap<String, Any?>()
                            )
                        }
                    } else {
                        (holder as StoreDetailsListViewHolder.StoreDetailsInfoHeaderViewHolder)
                            .binding.imgExpandLayout.announceForAccessibility(
                                holder.binding.imgExpandLayout.context.getString(
                                    R.string.txt_store_weekly_hours_detail_cd,
                                    holder.binding.imgExpandLayout.context.getString(R.string.title_home)
                                ) + holder.binding.imgExpandLayout.context.getString(R.string.buttons) +
                                holder.binding.imgExpandLayout.context.getString(R.string.status_collapsed)
                            )
                    }
                }, 300)
                // The click action is relabeled with collapse or expand based on isExpanded at the
                // time the node info is built.
                ViewCompat.setAccessibilityDelegate(
                    holder.binding.imgExpandLayout,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            val actionState =
                                if (isExpanded) R.string.item_collapse else R.string.item_expand
                            val customClick = holder.binding.imgExpandLayout.context.getString(
                                actionState
                            )
                            val customClickAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                customClick
                            )
                            info.addAction(customClickAction)
                        }
                    })
            }
        }
    }
}
