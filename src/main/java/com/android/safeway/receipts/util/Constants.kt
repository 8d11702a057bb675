package com.android.safeway.receipts.util

object Constants {

    /** What the receipts screen was opened for: one receipt, or none, which shows the list. */
    enum class DEEPLINKTYPE {
        RECEIPT,
        NONE
    }
}
