/*
 * Bottom-sheet view model where continue and dismiss both fire the same one-shot dismiss event for
 * the observing view.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.ViewModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent

class UnifiedHaveUpcomingAptmtViewModel : ViewModel(), BasicBottomSheetListener {
    val dismiss: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }


    override fun onContinueClick() {
        dismiss.call()
    }

    override fun dismiss() {
        dismiss.call()
    }
}
