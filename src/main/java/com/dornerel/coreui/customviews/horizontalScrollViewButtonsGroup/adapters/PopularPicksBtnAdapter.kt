/*
 * An adapter for one row of popular-pick buttons. Each item shows a picture loaded with Picasso,
 * puts its name in the text view and sets its content description on the root layout. A click on
 * the root goes through DebounceOnClickListener and passes the clicked view and the item's name to
 * the listener's updatePopularPickItemToDb; with a null listener the click does nothing.
 * setImageUrl sets the visibility of the image and its card from the result of the load.
 */
package com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.PopularPickListener
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickBtnModel
import com.dornerel.coreui.databinding.CoreUiViewholderPopularPickBtnBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class PopularPicksBtnAdapter(
    var list: List<PopularPickBtnModel>,
    var popularPickItemClickListener: PopularPickListener?
) :
    RecyclerView.Adapter<PopularPicksBtnAdapter.ViewHolder>() {

    inner class ViewHolder(view: CoreUiViewholderPopularPickBtnBinding) :
        RecyclerView.ViewHolder(view.root) {
        val imageView: AppCompatImageView = view.ivPupularPickBtn
        val btnText: AppCompatTextView = view.textPopularPickName
        val rootLayout: ConstraintLayout = view.popularPickBtnConstraint
        val popularPickCardView: CardView = view.ivPupularPickCardView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CoreUiViewholderPopularPickBtnBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val t = list[position]
        setImageUrl(holder.imageView, t.imageUrl, holder.popularPickCardView)
        holder.btnText.text = t.name
        holder.rootLayout.contentDescription = t.contentDescription
        // The lambda captures t from this bind, so a recycled holder gets a new listener and the
        // click reports the item it now shows.
        holder.rootLayout.setOnClickListener(DebounceOnClickListener {
            popularPickItemClickListener?.updatePopularPickItemToDb(it, t.name)
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * With an empty url no load starts; any pending load is cancelled and the image is cleared,
     * with the image and its card shown as on a fresh holder.
     */
    fun setImageUrl(
        popularPickIv: ImageView,
        url: String,
        popularPickCardView: CardView
    ) {
        // Only a zero-length url takes the else branch; a url made only of spaces is still handed
        // to Picasso.
        if (!TextUtils.isEmpty(url)) {
            // Visibility changes only in these callbacks, so a holder hidden by an earlier failed
            // load stays hidden until this load succeeds.
            Picasso.get().load(url).into(popularPickIv, object : Callback {
                // A failed load hides both the image view and the card view.
                override fun onError(e: Exception?) {
                    popularPickIv.visibility = View.GONE
                    popularPickCardView.visibility = View.GONE
                }

                override fun onSuccess() {
                    popularPickIv.visibility = View.VISIBLE
                    popularPickCardView.visibility = View.VISIBLE
                }
            })
        } else {
            // Cancelling first stops an earlier load for this recycled view from finishing later
            // and drawing an old picture.
            Picasso.get().cancelRequest(popularPickIv)
            popularPickIv.setImageDrawable(null)
            popularPickIv.visibility = View.VISIBLE
            popularPickCardView.visibility = View.VISIBLE
        }
    }
}
