package com.dornerel.mcommerce.android.util

import android.content.DialogInterface

/**
 * A button of an alert dialog: its label and what a tap does (nothing else than closing the
 * dialog when the listener is null).
 */
class DialogButton @JvmOverloads constructor(
    val buttonName: String?,
    val listener: DialogInterface.OnClickListener? = null
)
