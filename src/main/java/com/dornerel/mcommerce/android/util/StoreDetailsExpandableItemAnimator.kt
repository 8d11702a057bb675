/*
 * Animates the expand arrow of the two store-details header holders when a RecyclerView item
 * changes, on top of the default change animation. Pre-layout and post-layout recording capture
 * each header's arrow rotation into a HeaderItemInfo. animateChange then rotates the arrow from
 * the old to the new angle, and passes every change on to DefaultItemAnimator. Other holders keep
 * the default recording and animation.
 */
package com.dornerel.mcommerce.android.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.ism.StoreDetailsListViewHolder

class StoreDetailsExpandableItemAnimator : DefaultItemAnimator() {
    /**
     * Returning true lets RecyclerView rebind the same holder on a change, so the arrow rotates on
     * the visible view itself.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true

    /**
     * Runs before the adapter rebinds the holder, so arrowRotation holds the angle shown before
     * the change, e.g. 0.
     */
    override fun recordPreLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder, changeFlags: Int, payloads: MutableList<Any>): ItemHolderInfo {
        return when (viewHolder) {
            is StoreDetailsListViewHolder.StoreDetailsInfoHeaderViewHolder -> HeaderItemInfo().also{ it.setFrom(viewHolder) }
            is StoreDetailsListViewHolder.StoreAssociatedDetailsHeaderViewHolder -> HeaderItemInfo().also{ it.setFrom(viewHolder) }
            else -> super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
        }
    }

    /**
     * Runs after rebinding, so arrowRotation holds the angle the bind set, e.g. 180. With a pre
     * value of 0, animateChange rotates from 0 to 180.
     */
    override fun recordPostLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder): ItemHolderInfo {
        return when (viewHolder) {
            is StoreDetailsListViewHolder.StoreDetailsInfoHeaderViewHolder -> HeaderItemInfo().also{ it.setFrom(viewHolder) }
            is StoreDetailsListViewHolder.StoreAssociatedDetailsHeaderViewHolder -> HeaderItemInfo().also{ it.setFrom(viewHolder) }
            else -> super.recordPostLayoutInformation(state, viewHolder)
        }
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        holder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo,
    ): Boolean {
        // Both infos must be header infos. Otherwise only the default change animation runs.
        if (preInfo is HeaderItemInfo && postInfo is HeaderItemInfo) {
            when (holder) {
                is StoreDetailsListViewHolder.StoreDetailsInfoHeaderViewHolder -> {
                    val objectToAnimate = ObjectAnimator.ofFloat(holder.binding.imgExpand, View.ROTATION, preInfo.arrowRotation, postInfo.arrowRotation)
                    animateRotation(objectToAnimate, holder)
                }
                is StoreDetailsListViewHolder.StoreAssociatedDetailsHeaderViewHolder -> {
                    val objectToAnimate = ObjectAnimator.ofFloat(holder.binding.imgExpandStore, View.ROTATION, preInfo.arrowRotation, postInfo.arrowRotation)
                    animateRotation(objectToAnimate, holder)
                }
            }
        }
        // Returns the default change animation's result whether or not an arrow animation was
        // started.
        return super.animateChange(oldHolder, holder, preInfo, postInfo)
    }

    /**
     * Holders that are not one of the two header types leave the animator unstarted.
     */
    private fun animateRotation(objectToAnimate: ObjectAnimator, holder: RecyclerView.ViewHolder) {
        val imgExpand = when (holder) {
            is StoreDetailsListViewHolder.StoreDetailsInfoHeaderViewHolder -> holder.binding.imgExpand
            is StoreDetailsListViewHolder.StoreAssociatedDetailsHeaderViewHolder -> holder.binding.imgExpandStore
            else -> return
        }

        objectToAnimate.apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Keeps the last animated value on the arrow. Animator calls onAnimationEnd on
                    // cancel too, so a cancelled rotation stays where it stopped.
                    imgExpand.rotation = (animation as ObjectAnimator).animatedValue as Float
                }
            })
        }.start()
    }

    /**
     * The usual bounds plus the expand arrow's rotation of a header holder.
     */
    class HeaderItemInfo : RecyclerView.ItemAnimator.ItemHolderInfo() {
        /**
         * Stays 0 when setFrom gets a holder that is not one of the two header types.
         */
        var arrowRotation: Float = 0f

        override fun setFrom(holder: RecyclerView.ViewHolder): RecyclerView.ItemAnimator.ItemHolderInfo {
            when (holder) {
                is StoreDetailsListViewHolder.StoreDetailsInfoHeaderViewHolder -> arrowRotation = holder.binding.imgExpand.rotation
                is StoreDetailsListViewHolder.StoreAssociatedDetailsHeaderViewHolder -> arrowRotation = holder.binding.imgExpandStore.rotation
            }
            // The superclass fills the usual bounds.
            return super.setFrom(holder)
        }
    }
}
