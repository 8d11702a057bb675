/*
 * Shows a fixed list of legal and about menu options in a RecyclerView. Each row gets its own
 * inflated binding, and binding a row passes the option, its position and the fragment to the view
 * holder.
 */
package com.gg.uma.feature.legal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.legal.LegalAndAboutFragment
import com.gg.uma.feature.legal.model.LegalAndAboutMenuOptions
import com.dornerel.mcommerce.android.databinding.ItemMenuLegalAndAboutBinding

class LegalAndAboutAdapter(
    private val list: List<LegalAndAboutMenuOptions>,
    private val fragment: LegalAndAboutFragment
) :
    RecyclerView.Adapter<LegalAndAboutViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LegalAndAboutViewHolder {
        // The RecyclerView adds the row view itself, so the parent only supplies layout params.
        val itemBinding = ItemMenuLegalAndAboutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LegalAndAboutViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: LegalAndAboutViewHolder,
        position: Int
    ) {
        // Because getItemCount returns list.size, position always indexes inside the list.
        val subTitle = list[position]
        holder.bind(subTitle, position, fragment)
    }

    override fun getItemCount(): Int = list.size
}
