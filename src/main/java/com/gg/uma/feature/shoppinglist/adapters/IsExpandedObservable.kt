package com.gg.uma.feature.shoppinglist.adapters

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * [IsExpandedObservable] is an observable property delegate that listens for changes to the
 * `isExpanded` property in [ShoppingListExpandableAdapter]. It updates the `isExpanded` state of the
 * `myListUiModel` when the property changes, and explicitly triggers appropriate RecyclerView updates:
 * - If expanding, it notifies that a range of items has been inserted.
 * - If collapsing, it notifies that a range of items has been removed.
 * - In both cases, it updates the header item.
 *
 * @param initialValue The initial value of `isExpanded` (true for expanded, false for collapsed).
 * @param adapter Reference to the [ShoppingListExpandableAdapter] to update the UI.
 */
class IsExpandedObservable(
    initialValue: Boolean,
    private val adapter: ShoppingListExpandableAdapter
) : ObservableProperty<Boolean>(initialValue) {

    /**
     * Called after the `isExpanded` value changes. It performs the necessary RecyclerView
     * operations based on whether the section is expanding or collapsing.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Reads the adapter's lateinit model, so myListUiModel must be assigned before isExpanded
        // is ever set; the initial value passed to the constructor does not run this callback.
        val myListUiModel = adapter.myListUiModel
        // Copies the state onto the model so it carries the same expanded flag as the adapter.
        myListUiModel.isExpanded = newValue

        // This runs on every assignment, even when the value is unchanged. Rows start at position
        // 1 after the header, so with 3 items the range is positions 1 to 3.
        if (newValue) {
            // Expanding: Insert all items
            adapter.notifyItemRangeInserted(1, myListUiModel.itemList.size)
            // Explicitly update the header too
            adapter.notifyItemChanged(0)
        } else {
            // Collapsing: Remove all items
            adapter.notifyItemRangeRemoved(1, myListUiModel.itemList.size)
            // Explicitly update the header too
            adapter.notifyItemChanged(0)
        }
    }
}
