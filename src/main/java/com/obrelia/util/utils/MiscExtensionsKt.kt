/*
 * Opens the phone dialer with a number filled in, or stops an EditText from offering text
 * selection, copy and paste.
 */
package com.obrelia.util.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

/**
 * Opens the dialer with the given number.
 */
fun Context?.makePhoneCall(number: String) {
    if (this == null || TextUtils.isEmpty(number)) return

    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$number")
    // ACTION_DIAL only shows the dialer and places no call; when no app can handle it, FDLogger.e
    // reports the case.
    if (intent.resolveActivity(this?.packageManager) != null) {
        this?.startActivity(intent)
    } else {
        FDLogger.e(FDLogger.ACTIVITY_TAG, "No app to handle make phone call intent")
    }
}

fun EditText?.disableCopyPaste() {
    this?.let {
        // Returning false from onCreateActionMode keeps the selection bar, with its copy and paste
        // items, from starting.
        it.customSelectionActionModeCallback = object : android.view.ActionMode.Callback {
            override fun onPrepareActionMode(actionMode: android.view.ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onDestroyActionMode(actionMode: android.view.ActionMode) {
            }

            override fun onCreateActionMode(actionMode: android.view.ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(actionMode: android.view.ActionMode, menuItem: MenuItem): Boolean {
                return false
            }
        }
        it.isLongClickable = false
        it.setTextIsSelectable(false)
    }
}
