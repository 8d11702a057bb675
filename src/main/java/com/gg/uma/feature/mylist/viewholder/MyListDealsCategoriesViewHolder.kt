/*
 * Renders one department pill in the deals-category row. The pill gets its checked state, a label
 * built from the department name and count, and a spoken position. A tap first runs the caller's
 * position function and then reports the department to the click listener. The label rules depend
 * on the clipped-deals feature flag and on two literal names.
 */
package com.gg.uma.feature.mylist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.databinding.ViewHolderRowDealsCategoryBinding
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils

class MyListDealsCategoriesViewHolder (
    val binding: ViewHolderRowDealsCategoryBinding,
    val clickListener: MyListDealsCategoriesClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindElementsToView(
        position: Int,
        selected: Boolean,
        function: (Int) -> Unit,
        dept: Dept,
        totalCount: Int
    ) {

        binding.pillName.apply {
            isChecked = selected

            // "View all" gets no count suffix. Every other department becomes "<name> (<count>)".
            val deptName = when {
                // equals is true only for a non-null name here, so the let always runs in this
                // branch.
                dept.nm.equals("View all") -> {
                    dept.nm?.let { Util.capitalizeFirstCharacter(it) }.toString()
                }

                else -> {
                    // A null name leaves capName null, and the template then yields "null (3)" for
                    // a count of 3.
                    val capName = when {
                        dept.nm != null -> {
                            // Word-by-word capitalisation applies only when the clipped-deals flag
                            // is on and the name is not the help entry.
                            val wantCap =
                                MyListFeatureFlagUtils.isClippedDealsEnabled() && !dept.nm!!.equals(
                                    "Unknown, Ask for Help"
                                )
                            when {
                                wantCap -> {
                                    // Splits on single spaces, so "fresh  produce" with two spaces
                                    // gives an empty chunk that is kept. It joins back as "Fresh
                                    // Produce" with its spacing intact.
                                    dept.nm!!.split(" ").joinToString(" ") {
                                        // If length chunk is not zero, capitalize the first letter.
                                        if (it.isNotEmpty()) {
                                            it[0].uppercaseChar() + it.substring(1)
                                        } else {
                                            it
                                        }
                                    }
                                }
                                else -> {
                                    when {
                                        // With the flag off, the help entry is shown exactly as
                                        // received. Other names go through
                                        // Util.capitalizeFirstCharacter.
                                        dept.nm!!.equals("Unknown, Ask for Help") -> {
                                            dept.nm
                                        }
                                        else -> {
                                            Util.capitalizeFirstCharacter(dept.nm!!)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            null
                        }
                    }
                    "$capName (${dept.count})"
                }
            }
            text = deptName
            // position is zero-based, so the first of 8 pills is announced with 1 of 8 after its
            // label.
            contentDescription = "$deptName${(position + 1)} of $totalCount"
            // The lambda captures position and dept from this bind, and rebinding a recycled pill
            // replaces the listener.
            InstrumentationCallbacks.setOnClickListenerCalled(this) {
                function(position)
                // it.isSelected is the view's selected flag read at click time, not the isChecked
                // value set above.
                clickListener.onPillsClicked(dept, position, it.isSelected)
            }
        }
    }

}
