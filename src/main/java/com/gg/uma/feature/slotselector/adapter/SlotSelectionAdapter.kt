/*
 * RecyclerView adapter that shows each OrderSlotTime as a SlotSelectionRadioButton and keeps one
 * selection, stored both as a position (currentSelection) and as a slot id (selectedSlotId). A
 * setData overload loads the slots and display settings and resets the selection. bind works out
 * each row's checked state and writes it back into those two fields. A click checks the row,
 * redraws the previously selected row and reports the new position to the listener given to
 * setItemClickListener. In modes 1 and 2 nothing is checked by default; in other modes the first
 * row is checked when no id has been chosen.
 */
package com.gg.uma.feature.slotselector.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.slotselector.ui.SlotSelectionRadioButton
import com.dornerel.andztp.R
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.util.setContentDescriptionListPosition

class SlotSelectionAdapter : RecyclerView.Adapter<SlotSelectionAdapter.SlotItemViewHolder>() {
    /**
     * Holds -1 when nothing is selected, which makes isSlotSelected return false.
     */
    private var currentSelection = 0
    private var slots: List<OrderSlotTime> = listOf()
    private var orderType: Int = 0
    private var hasFpSubscription: Boolean? = false
    private var showRightTextView: Boolean? = null
    private var itemClickListener: ((Int) -> Unit)? = null
    private var isPrebook: Boolean = false
    private var slotLablelText: String? = null
    private var isUnavailableFlashSlot = false
    private var unavailableFlashSlotId = ""
    private var mode = 0
    /**
     * This field is public, and the first setData overload only fills it while it is null, so an
     * earlier choice survives a reload of the list.
     */
    var selectedSlotId: String? = null
    private var unavailableFlashErrorMessage: String = ""
    private var unAvailableFlashSlotReleaseCode: Boolean = false
    private var showDugEndTime: Boolean = false

    inner class SlotItemViewHolder(private val item: SlotSelectionRadioButton) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val slot = slots[position]

            item.setData(
                data = slot,
                orderType = orderType,
                hasFpSubscription = hasFpSubscription,
                mode = mode,
                slotLablelText = slotLablelText ?: "",
                unAvailableFlashSlotId = unavailableFlashSlotId,
                showRightTextView = showRightTextView,
                unavailableFlashErrorMessage = unavailableFlashErrorMessage,
                unAvailableFlashSlotReleaseCode = unAvailableFlashSlotReleaseCode,
                showDugEndTime = showDugEndTime
            )

            // In new-checkout or prebook mode a row is checked only when its id matches, and a
            // FLASH_UNAVAILABLE slot stays unchecked while isUnavailableFlashSlot is set. In other
            // modes row 0 is also checked when GeoExt.isNull holds for selectedSlotId.
            item.isChecked = if (isNewCheckoutMode() || isPrebook) {
                if (isUnavailableFlashSlot && slot.type == EliteSlotType.FLASH_UNAVAILABLE.toString()) {
                    false
                } else {
                    (selectedSlotId == slot.slotId)
                }
            } else {
                (GeoExt.isNull(selectedSlotId) && position == 0) || selectedSlotId == slot.slotId
            }
            // Writing the selection back here turns the default first row into the stored selected
            // id.
            if (item.isChecked) {
                currentSelection = adapterPosition
                selectedSlotId = slot.slotId
            }

            // The list position is 1-based for the accessibility description. When orderType is 1
            // the right text is the last view announced, otherwise the left text.
            setContentDescriptionListPosition(
                position = position + 1,
                itemCount = itemCount,
                cd = item.getContentDescriptionLastPosition().toString(),
                lastView = if (orderType == 1) item.rightText else item.leftText
            )

            // Clicking the row that is already selected only re-checks it and does not call the
            // listener. Any other click redraws the old row so it unchecks, then moves the
            // selection.
            item.setOnClickListener {
                item.isChecked = true
                if (currentSelection != adapterPosition) {
                    notifyItemChanged(currentSelection)
                    currentSelection = adapterPosition
                    selectedSlotId = slot.slotId
                    itemClickListener?.invoke(currentSelection)
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotItemViewHolder =
        SlotItemViewHolder(
            SlotSelectionRadioButton(
                context = parent.context
            ).apply {
                // Each row fills the parent's width and gets a bottom margin between rows.
                layoutParams = RecyclerView.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                ).apply {
                    bottomMargin = parent.context.resources.getDimensionPixelSize(R.dimen.margin_2)
                }
            }
        )

    override fun onBindViewHolder(holder: SlotItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = slots.size

    fun setData(
        slots: List<OrderSlotTime>,
        orderType: Int,
        hasFpSubscription: Boolean? = false,
        mode: Int = 0,
        slotLablelText: String?,
        isUnavailableFlashSlot: Boolean = false,
        unavailableFlashSlotId: String = "",
        unavailableFlashErrorMessage: String = "",
        unAvailableFlashSlotReleaseCode: Boolean = false,
        showDugEndTime: Boolean = false
    ) {
        this.orderType = orderType
        this.slots = slots
        this.mode = mode
        // mode 2 is prebook
        this.isPrebook = mode == 2
        // Prebook and new-checkout modes start at -1. If an id resolves on the next lines,
        // currentSelection becomes its index, which is still -1 when that id is absent from the
        // new list.
        this.currentSelection = if (isPrebook || isNewCheckoutMode()) -1 else 0
        // An existing id is kept. Otherwise the first slot marked as the saved selection is used,
        // then the first slot reserved by the current user.
        selectedSlotId = selectedSlotId ?: slots.firstOrNull { it.currentlySavedSelection }?.slotId ?: slots.firstOrNull { it.currentlyReserved }?.slotId
        selectedSlotId?.let { selectedSlotId ->
            currentSelection = slots.indexOfFirst { it.slotId == selectedSlotId }
        }
        this.hasFpSubscription = hasFpSubscription
        this.isPrebook = isPrebook
        this.slotLablelText = slotLablelText
        this.isUnavailableFlashSlot = isUnavailableFlashSlot
        this.unavailableFlashSlotId = unavailableFlashSlotId
        this.unavailableFlashErrorMessage = unavailableFlashErrorMessage
        this.unAvailableFlashSlotReleaseCode = unAvailableFlashSlotReleaseCode
        // This overload always clears the right-text flag to null.
        this.showRightTextView = null
        this.showDugEndTime = showDugEndTime
        notifyDataSetChanged()
    }

    /**
     * Resets currentSelection to 0 without touching selectedSlotId, mode or the flash settings,
     * which keep the values from the previous call.
     */
    fun setData(
        slots: List<OrderSlotTime>,
        orderType: Int = 0,
        hasFpSubscription: Boolean? = false,
        showRightTextView: Boolean = false
    ) {
        this.slots = slots
        this.orderType = orderType
        this.currentSelection = 0
        this.hasFpSubscription = hasFpSubscription
        this.showRightTextView = showRightTextView
        notifyDataSetChanged()
    }

    // mode 1 is the new checkout flow
    fun isNewCheckoutMode() = mode == 1

    fun isSlotSelected() = currentSelection >= 0

    fun setItemClickListener(clickListener: (Int) -> Unit) {
        itemClickListener = clickListener
    }
}
