package com.obrelia.util.utils

import com.obrelia.util.widget.MaterialEditTextHolder

/**
 * Callback to allow easy communication from MaterialDialog instances back to their
 * calling objects.
 */
interface MaterialDialogDataCallback {
    /**
     * Passes the dialog's edit-text holder to the caller so it can set it up.
     */
    fun setupMaterialEditTextHolder(holder: MaterialEditTextHolder)

    fun onDataCaptured(data: String)
}
