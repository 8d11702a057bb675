/*
 * Helpers for the carousel views: a DiffUtil-based change notifier for adapters, and a loading
 * animation run on each leaf view of a layout, found by a recursive walk.
 */
package com.dornerel.coreui.customviews.carousel.utils

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimatorRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

fun <T> RecyclerView.Adapter<*>.autoNotify(
    oldList: List<T>,
    newList: List<T>,
    compare: (T, T) -> Boolean
) {
    // Items match by the caller's compare function and contents match by equals, so an item that
    // matches but is not equal is dispatched as a change, not as a removal and an insertion.
    val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compare(oldList[oldItemPosition], newList[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size
    })

    diff.dispatchUpdatesTo(this)
}

fun View.animateLoading(@AnimatorRes animatorRes: Int) {
    val childList = getAllChildren(this)
    // The animator is inflated once and cloned for each leaf, so every view runs its own copy; the
    // cast throws if the resource is not an ObjectAnimator.
    val mAnimator = AnimatorInflater.loadAnimator(context, animatorRes) as ObjectAnimator
    val mAnimatorList = arrayListOf<ObjectAnimator>()

    for (i in childList.indices) {
        mAnimatorList.add(mAnimator.clone())
    }

    for (i in 0 until childList.size) {
        mAnimatorList[i].target = childList[i]
        mAnimatorList[i].start()
    }
}

private fun getAllChildren(v: View): List<View> {
    // A view that is not a group counts as its own leaf, while a group adds only its descendants'
    // leaves, so an empty ViewGroup yields no views to animate.
    if (v !is ViewGroup) {
        val viewArrayList: MutableList<View> = mutableListOf()
        viewArrayList.add(v)
        return viewArrayList
    }
    val result: MutableList<View> = mutableListOf()
    for (i in 0 until v.childCount) {
        val child = v.getChildAt(i)

        val viewArrayList: MutableList<View> = mutableListOf()
        viewArrayList.addAll(getAllChildren(child))
        result.addAll(viewArrayList)
    }
    return result
}
