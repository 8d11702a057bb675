/*
 * Extension helpers for views: padding and margin setters inside ViewExtension, plus top-level
 * helpers that stop a screen timer once after the first layout, forward drawer slide offsets,
 * restyle the swipe-refresh spinner through reflection, test whether a list's last item is shown,
 * and briefly disable a view against repeated taps.
 */
package com.gg.uma.extension

import android.view.View
import android.view.ViewGroup
import android.annotation.SuppressLint
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.setPadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

object ViewExtension {
    private const val DEFAULT_SIZE: Int = 0

    fun View.setHorizontalPadding(padding: Int) {
        // Top and bottom padding are reset to zero, replacing whatever vertical padding the view
        // had.
        setPadding(padding.getPx(), DEFAULT_SIZE, padding.getPx(), DEFAULT_SIZE)
    }

    fun View.setLayoutMargins(
        leftMargin: Int = DEFAULT_SIZE,
        topMargin: Int = DEFAULT_SIZE,
        rightMargin: Int = DEFAULT_SIZE,
        bottomMargin: Int = DEFAULT_SIZE,
    ) {
        // Throws if the layout params are not MarginLayoutParams; unlike the padding helper,
        // margins are applied as given without getPx.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        this.layoutParams = params
    }
}

fun RecyclerView.aemLoadTimer(
    viewModel: BaseViewModel,
    screenName: HandleFetchAEMZone.ScreenName
) {
    // The listener removes itself after its first call, so the timer is stopped only once.
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewModel.stopTimerAppDForScreen(screenName)
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * The listener is returned so the caller can later remove it with removeDrawerListener.
 */
fun DrawerLayout.onDrawerSliding(callback: (slideOffset: Float) -> Unit): DrawerLayout.DrawerListener {
    val listener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            callback.invoke(slideOffset)
        }
        override fun onDrawerOpened(drawerView: View) {}
        override fun onDrawerClosed(drawerView: View) {}
        override fun onDrawerStateChanged(newState: Int) {}
    }
    this.addDrawerListener(listener)
    return listener
}

// Replaces the private progress circle of SwipeRefreshLayout via reflection
@SuppressLint("VisibleForTests")
fun SwipeRefreshLayout.setCircleIconForSwipeRefresh() {
    try {
        // getDeclaredField checks only the exact runtime class, so on a subclass the field lookup
        // fails and the catch below handles it.
        val circleView = javaClass
            .getDeclaredField("mCircleView")
            .apply {
                this.isAccessible = true
            }.get(this) as ImageView
        circleView.apply {
            this.setImageResource(R.drawable.ic_uma_spinner)
            this.setBackgroundResource(com.dornerel.pharmacy.R.color.transparent_white)
            setPadding(Utils.dpToPx(6))
        }
    } catch (exception: Exception) {
        // On any failure the default spinner stays and the error is logged.
        LogAdapter.error(
            "ViewExtension",
            exception.message ?: "parsingError"
        )
    }
}

fun RecyclerView.isLastItemVisible(layoutManager: RecyclerView.LayoutManager?): Boolean {
    if (layoutManager != null && layoutManager is LinearLayoutManager) {
        val totalItemCount = layoutManager.itemCount
        // This is one past the last visible index: with 10 items, first visible 6 and 4 children,
        // 10 >= 10 gives true.
        val lastVisibleItem = layoutManager.childCount + layoutManager.findFirstVisibleItemPosition();
        // With no items the first position is -1, so the check keeps an empty list false.
        return lastVisibleItem >= totalItemCount && layoutManager.findFirstVisibleItemPosition() >= 0
    }
    return false
}

fun View.preventDoubleClick(throttleTime: Long = 500L) {
    this.isEnabled = false
    // Calls made before the view is enabled again each queue their own re-enable: calls at 0 and
    // 300 ms re-enable it at 500 ms.
    this.postDelayed({
        this.isEnabled = true
    }, throttleTime)
}
