/*
 * Binds a collapsible preferences section. The header and the arrow of the expandable view share
 * one click behavior, and the view's inner list is filled by a NewMemberAdapter over the model's
 * items, with a divider between rows.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.myaccount.utils.DividerItemDecorator
import com.gg.uma.feature.newmember.adapter.NewMemberAdapter
import com.gg.uma.feature.newmember.model.ProfilePreferencesUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemProfilePreferencesBinding

class ProfilePreferencesViewHolder(val binding: ItemProfilePreferencesBinding,
                                   private val onClick: OnClick<BaseUiModel>):
    BaseViewHolder<ProfilePreferencesUiModel>(binding.root) {
    override fun onBindData(data: ProfilePreferencesUiModel) {
        binding.apply {
            uiModel = data
            // When isApiFailed is true the group does not toggle, but the shared listener still
            // gets the click, with expandableView as the view.
            InstrumentationCallbacks.setOnClickListenerCalled(expandableView.getClickableView(), View.OnClickListener {
                if(!data.isApiFailed) {
                    expandableView.groupViewClickListener.onClick(it)
                }
                onClick.onClick(expandableView, data)
            })

            // The arrow repeats the header's handler, so both targets behave the same.
            InstrumentationCallbacks.setOnClickListenerCalled(expandableView.getExpandableArrow(), View.OnClickListener {
                if(!data.isApiFailed) {
                    expandableView.groupViewClickListener.onClick(it)
                }
                onClick.onClick(expandableView, data)
            })

            // This is null when the context or the drawable is missing, and then no divider is
            // added.
            val dividerDecor: DividerItemDecorator? = this.root.context?.let {
                ContextCompat.getDrawable(it, R.drawable.divider_line)?.let { drawable ->
                    DividerItemDecorator(drawable)
                }
            }

            expandableView.getRecyclerView().apply {
                data.list?.let {
                    (layoutManager as LinearLayoutManager).initialPrefetchItemCount = it.count()
                    adapter = NewMemberAdapter(onClick, it)
                }
                dividerDecor?.let { addItemDecoration(it) }
            }
            executePendingBindings()
        }

    }
}
