/*
 * Shows a custom warning toast inside a Material Snackbar and keeps the current instance in a
 * shared field so other code can close it. showItemLimitToast builds the Snackbar on the root
 * view, clears its background and padding, and inserts an inflated warning layout at index 0. It
 * wires the layout's close icon to dismiss the Snackbar. dismissAll hides it only while it is
 * shown.
 */
package com.gg.uma.feature.productdetail.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.databinding.MtoWarningToastLayoutBinding

object MtoDismissibleUi {
  // Define a member variable to reference the Snackbar instance
  var itemLimitToastSnackbar: Snackbar? = null
  /**
   * Passed as the Snackbar duration in milliseconds, so the toast stays up 8 seconds.
   */
  private var ITEM_LIMIT_TOAST_DURATION = 8000

  fun showItemLimitToast(
    rootView: View?,
    anchorView: View?,
    message: String?
  ) {
    if (rootView == null) return
    itemLimitToastSnackbar = rootView?.let {
      Snackbar.make(
        it,
        "",
        ITEM_LIMIT_TOAST_DURATION
      )
    }
    val itemLimitBinding = MtoWarningToastLayoutBinding.inflate(LayoutInflater.from(rootView?.context))

    itemLimitToastSnackbar?.view?.setBackgroundColor(Color.TRANSPARENT)
    // Get the Snackbar view to host the custom layout
    val snackView = itemLimitToastSnackbar?.view as Snackbar.SnackbarLayout
    snackView.setPadding(0, 0, 0, 0)
    // Anchor the snackbar to anchorView, or lift it when there is none
    if (anchorView != null) itemLimitToastSnackbar?.setAnchorView(anchorView) else itemLimitToastSnackbar?.view?.translationY = if (rootView != null && rootView.context != null) -CoreUIUtils.convertDpToPixel(38, rootView.context) else 0f

    itemLimitBinding.toastMessage = message
    itemLimitBinding.ivCloseWarningToast.setOnClickListener {
      itemLimitToastSnackbar?.takeIf { it.isShown }?.dismiss()
    }
    snackView.addView(itemLimitBinding.root, 0)
    itemLimitToastSnackbar?.addCallback(object : Snackbar.Callback() {
      override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // The identity check means an older toast finishing its dismissal does not clear the
        // reference to a newer one.
        if (itemLimitToastSnackbar === transientBottomBar) itemLimitToastSnackbar = null
      }
    })
    itemLimitToastSnackbar?.show()
  }

  fun dismissAll() {
    itemLimitToastSnackbar.takeIf { it?.isShown == true }?.dismiss()
  }
}
