/*
 * Lists pickup instruction cards, building each card's spoken description from its selection
 * state, its one-based position and the list size before binding. The list arrives only through
 * setData and must be set before RecyclerView asks for the count. setData only replaces the list.
 */
package com.gg.uma.feature.orderdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.orderdetail.model.PickupInstructionsModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.LayoutPickupInstructionsCardBinding

class PickupInstructionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<List<PickupInstructionsModel>> {

    /**
     * lateinit, so reading it before setData throws UninitializedPropertyAccessException.
     */
    private lateinit var pickupInstructions: List<PickupInstructionsModel>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: LayoutPickupInstructionsCardBinding =
            LayoutPickupInstructionsCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return PickupInstructionsViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders created here are always PickupInstructionsViewHolder, so the cast matches them.
        val viewHolder: PickupInstructionsViewHolder = holder as PickupInstructionsViewHolder
        val pickupInstructionsModel: PickupInstructionsModel = pickupInstructions[position]
        viewHolder.bind(pickupInstructionsModel, position, pickupInstructions.size)
    }

    override fun getItemCount(): Int = pickupInstructions.size

    override fun setData(data: List<PickupInstructionsModel>) {
        pickupInstructions = data
    }

    class PickupInstructionsViewHolder(private val binding: LayoutPickupInstructionsCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pickupInstructionsModel: PickupInstructionsModel, position: Int, listSize: Int) {
            val context = binding.root.context
            if(context != null)
                // For a selected item at position 1 of 3 the text is the current_selection string,
                // ", ", the title string, " 2 of 3, " and then the instructions; an unselected
                // item starts at the title.
                pickupInstructionsModel.instructionsContentDescription = (if(pickupInstructionsModel.isSelected) {
                    context.getString(R.string.current_selection) + ", "
                }  else "") + context.getString(R.string.title_pickup_instructions) + " " +
                        (position+1) + " of " + listSize + ", " + pickupInstructionsModel.instructions
            binding.pickupInstructionsData = pickupInstructionsModel
            // Passes the zero-based position to the layout along with the model.
            binding.position = position
            binding.executePendingBindings()
        }
    }

}
