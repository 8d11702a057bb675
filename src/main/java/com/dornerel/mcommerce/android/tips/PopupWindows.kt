package com.dornerel.mcommerce.android.tips

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Base of the tip popups: holds the popup window, its root view and the window manager that
 * [QuickAction] measures the screen with.
 */
open class PopupWindows(protected var mContext: Context) {
    protected var mWindow: PopupWindow = PopupWindow(mContext)
    protected var mRootView: View? = null
    protected var mWindowManager: WindowManager =
        mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Readies the window before it is shown: wrap-content size, focusable and dismissed by a
     * touch outside it, with the root view set by [setContentView] as its content.
     */
    protected fun preShow() {
        checkNotNull(mRootView) { "setContentView was not called with a view to display." }
        mWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        mWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mWindow.isTouchable = true
        mWindow.isFocusable = true
        mWindow.isOutsideTouchable = true
        mWindow.contentView = mRootView
    }

    fun setContentView(root: View) {
        mRootView = root
        mWindow.contentView = root
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        mWindow.setOnDismissListener(listener)
    }

    fun dismiss() {
        mWindow.dismiss()
    }
}
