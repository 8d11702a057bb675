package com.gg.uma.feature.dashboard.home.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCardBinding

/**
 * Adapter class for handling the my kitchen carousel data binding and view creation.
 */
class MyKitchenCarouselAdapter(
    private var itemList: MutableList<MyKitchenCardUIModel?>,
    private val onClick: OnClick<BaseUiModel>
) :
    RecyclerView.Adapter<MyKitchenCarouselAdapter.MyKitchenCardViewHolder>() {

    /**
     * Inflation and creation of a view holder object.
     *
     * @param parent The parent that hosts the child view (parent view groups)
     * @param viewType The type of view (a single layout is used for every item)
     *
     * @return The created view holder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MyKitchenCardViewHolder {
        val binding: ViewholderMykitchenCardBinding = ViewholderMykitchenCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyKitchenCardViewHolder(binding, onClick)
    }

    /**
     * [RecyclerView.ViewHolder] to hold references of layout views and my kitchen card data
     */
    inner class MyKitchenCardViewHolder(
        private val binding: ViewholderMykitchenCardBinding, private val onClick: OnClick<BaseUiModel>
    ) : BaseViewHolder<MyKitchenCardUIModel>(binding.root) {

        override fun onBindData(data: MyKitchenCardUIModel) {
            binding.model = data
            binding.listener = onClick
            // These values are read from itemList at this holder's position. They are not read
            // from data.
            val serving = itemList[position]?.serving
            val cooking_time = itemList[position]?.cooking_time
            val calories = itemList[position]?.calories
            binding.apply {
                // A null or empty serving hides the count.
                tvServedCount.visibility = if(serving.isNullOrEmpty() || serving == "") View.GONE else View.VISIBLE

                // Cooking time and calories are shown only when they are non-null and greater than
                // zero.
                tvCookingTime.visibility =
                    if (!TextUtils.isEmpty(cooking_time?.toString()) && cooking_time != null && cooking_time > 0) View.VISIBLE else View.GONE

                tvMealsCalories.visibility =
                    if (!TextUtils.isEmpty(calories?.toString()) && calories != null && calories > 0) View.VISIBLE else View.GONE

                // The trailing separator appears only when both cooking time and calories are
                // visible. It is cleared explicitly in the other case because recycled holders
                // keep the previous drawable.
                if (TextUtils.isEmpty(cooking_time?.toString()) || cooking_time == 0 || tvMealsCalories.visibility == View.GONE)
                    tvCookingTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                else {
                    val drawable = ContextCompat.getDrawable(
                        tvCookingTime.context, R.drawable.ic_ellipse_pdp
                    )
                    tvCookingTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }
                val resources = this.root.context.resources
                // With several cards each card gets a fixed width. A lone card keeps its width and
                // only gains an end margin.
                if (itemCount > 1) {
                    cvMyKitchen.layoutParams.width =
                        resources.getDimension(R.dimen.recipe_item_height).toInt()
                } else {
                    val layoutParams =
                        cvMyKitchen.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginEnd =
                        resources.getDimension(com.dornerel.andztp.R.dimen.margin_16).toInt()
                }

                // Applies the bindings now, so the new values are in place before RecyclerView
                // measures the item.
                this.executePendingBindings()
            }

        }
    }

    /**
     * Once the content is inflated into a view hold it will be display using the blow method.
     *
     * @param holder The view hold to display.
     * @param position The position of the cards.
     *
     */
    override fun onBindViewHolder(holder: MyKitchenCardViewHolder, position: Int) {
        // Null entries still count as positions but are not bound.
        itemList[position]?.let { holder.onBindData(it) }
    }

    fun setMyKitchenList(myKitchenItems: MutableList<MyKitchenCardUIModel?>) {
        // The caller's list is kept by reference, and the whole carousel is redrawn.
        itemList = myKitchenItems;
        notifyDataSetChanged();
    }

    /**
     * Returns the total number of items in the data set
     */
    override fun getItemCount(): Int {
        return itemList.size
    }
}
