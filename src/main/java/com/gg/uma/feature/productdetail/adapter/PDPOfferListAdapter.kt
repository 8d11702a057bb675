/*
 * Shows offer cards on the product detail page. Each bind creates a new OfferAdapterViewModel. A
 * card tap opens offer details, and the clip button runs onOfferClipped. onOfferClipped speaks a
 * TalkBack announcement and clips through the view model at once, then after
 * TALKBACK_DELAY_FOR_CLIP swaps the clip button for the clipped layout. The last row gets an extra
 * bottom margin. setData, from BindableAdapter, replaces the list and redraws every row.
 */
package com.gg.uma.feature.productdetail.adapter

import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.api.util.Utils
import com.gg.uma.extension.gainAccessibilityFocus
import com.android.safeway.andwallet.util.requestVoiceOver
import com.gg.uma.util.AccessibilityUtils
import com.dornerel.andztp.R
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderOfferItemLayoutBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel

// Delay so the clip announcement is not interrupted while TalkBack is speaking.
private const val TALKBACK_DELAY_FOR_CLIP = 800L

class PDPOfferListAdapter(
    var offerList: List<OfferObject>,
    val mainActivityViewModel: MainActivityViewModel,
) : RecyclerView.Adapter<PDPOfferListAdapter.OfferItemViewHolder>(), BindableAdapter<List<OfferObject>> {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OfferItemViewHolder {
        val binding =
            ViewholderOfferItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return OfferItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: OfferItemViewHolder,
        position: Int,
    ) {
        holder.bind(holder, offerList[position])
        // Runs on every bind so a recycled holder that was once last has its margin reset to 0.
        isLastItem(position, holder)
    }

    private fun isLastItem(
        position: Int,
        holder: OfferItemViewHolder,
    ) {
        // The margin is 22 dp converted with the system density, not the view's own context, and
        // truncated: density 2.625 gives 57.75, which becomes 57 px.
        if (position + 1 == itemCount)
            setBottomMarginToLastItem(
                holder.itemView,
                (22 * Resources.getSystem().displayMetrics.density).toInt(),
            )
        else
            setBottomMarginToLastItem(holder.itemView, 0)
    }

    private fun setBottomMarginToLastItem(
        view: View,
        bottomMargin: Int,
    ) {
        // If the layout params are not MarginLayoutParams, the margin is left unchanged.
        with((view.layoutParams as? ViewGroup.MarginLayoutParams)) {
            if (this != null) {
                setMargins(
                    this.leftMargin,
                    this.topMargin,
                    this.rightMargin,
                    bottomMargin,
                )
                // requestLayout is needed for the changed margin to take effect.
                view.requestLayout()
            }
        }
    }

    /**
     * Both branches give offerList.size, so an empty list simply yields 0.
     */
    override fun getItemCount(): Int = if (offerList.isNotEmpty()) offerList.size else 0

    override fun setData(data: List<OfferObject>) {
        offerList = data
        notifyDataSetChanged()
    }

    inner class OfferItemViewHolder(
        val binding: ViewholderOfferItemLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            holder: OfferItemViewHolder,
            offer: OfferObject,
        ) {
            // The click listeners below capture this instance and this offer, so a rebind replaces
            // them together.
            var mViewModel = OfferAdapterViewModel(offer, mainActivityViewModel)
            holder.binding.apply {
                this.viewModel = mViewModel
                this.model = offer
                setOfferExpiryDate(binding, offer.endDate)

                InstrumentationCallbacks.setOnClickListenerCalled(
                    holder.itemView,
                    DebounceOnClickListener {
                        // Only the string passed to openOfferDetails differs between non-clippable
                        // and clippable offers.
                        if (!offer.isClippable) {
                            mViewModel.openOfferDetails("sf.nav = cta:pdp|internal-link|ndo:offer-card")
                        } else {
                            mViewModel.openOfferDetails("cta:pdp|internal-link|do:offer-card")
                        }
                    },
                )

                InstrumentationCallbacks.setOnClickListenerCalled(
                    holder.binding.clipBtn,
                    View.OnClickListener {
                        // Sets the shared, global Constants.PAGE_NAME before the clip runs.
                        Constants.PAGE_NAME = "product-details"
                        onOfferClipped(holder, mViewModel, offer.isChallengeAchieved())
                        // This focus event fires immediately, while btnClipChallenge's visibility
                        // is only updated inside the delayed block in onOfferClipped.
                        if (mViewModel.isChallenge && Utils.isAdaEnabled()) {
                            holder.binding.btnClipChallenge.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    },
                )
                holder.binding.clipBtn.contentDescription =
                    AccessibilityUtils.handlerChallengeAccessibilityPDP(
                        offer,
                        true,
                    )
                holder.binding.executePendingBindings()
            }
        }
    }

    fun onOfferClipped(
        holder: OfferItemViewHolder,
        mViewModel: OfferAdapterViewModel,
        isOfferAchieved: Boolean,
    ) {
        val binding = holder.binding
        // A challenge that is already achieved gets the bonus-path-completed announcement, and any
        // other clip gets the plain clipped announcement.
        if (mViewModel.isChallenge && isOfferAchieved) {
            binding.clipBtn.requestVoiceOver(binding.root.context.getString(R.string.bonus_path_ada_completed), false)
        } else {
            binding.clipBtn.requestVoiceOver(binding.root.context.getString(R.string.clipped), false)
        }
        // The visual swap waits 800 ms so the announcement is not cut off, while clipOffer below
        // runs before that delay ends.
        binding.root.postDelayed(
            {
                val animation =
                    AnimationUtils.loadAnimation(
                        binding.root.context,
                        com.dornerel.mcommerce.android.R.anim.enter_from_right_clip,
                    )

                binding.clippedConstraintLayout.startAnimation(animation)
                binding.clipBtn.visibility = View.GONE
                binding.clippedConstraintLayout.visibility = View.VISIBLE

                // Once the clipped layout is shown, focus moves to viewEligibleProduct for both
                // input focus and accessibility.
                binding.viewEligibleProduct.apply {
                    gainAccessibilityFocus()
                    requestFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                // The challenge button is shown only for a challenge that is not yet achieved.
                binding.btnClipChallenge.visibility = if (mViewModel.isChallenge && !isOfferAchieved) View.VISIBLE else View.GONE
            },
            TALKBACK_DELAY_FOR_CLIP,
        )
        mViewModel.clipOffer()
    }

    fun setOfferExpiryDate(
        binding: ViewholderOfferItemLayoutBinding,
        endDate: String?,
    ) {
        // A null or empty endDate leaves the expiry text and content description exactly as they
        // were.
        if (!(TextUtils.isEmpty(endDate))) {
            // Formats the date as M/d, and the content description parses that same text again
            // with the same format.
            val displayDate = TimeUtil.displayExpiryString(date = endDate, format = "M/d")
            binding.offerExpiryDateTv.text =
                binding.root.context.resources.getString(com.dornerel.mcommerce.android.R.string.expires) + " " + displayDate
            binding.offerExpiryDateTv.contentDescription =
                (
                    binding.root.context.resources.getString(
                        com.dornerel.mcommerce.android.R.string.exp_content_desc,
                        TimeUtil.getDate(date = displayDate, format = "M/d"),
                    )
                )
        }
    }
}
