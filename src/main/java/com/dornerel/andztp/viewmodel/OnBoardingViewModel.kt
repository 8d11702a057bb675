/*
 * Runs a three-page onboarding pager through data binding. The bound setters notify the layout of
 * the get-started flag, button color and title. Clicks are turned into CALLBACK values on the
 * event LiveData for the host to observe. A binding adapter forwards each ViewPager page change to
 * a listener and logs an analytics screen name.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.view.View
import android.widget.Button

import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.dornerel.andztp.BR
import com.dornerel.andztp.R
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPSettings

class OnBoardingViewModel(
    val settings: ZTPSettings,
    application: Application
) : BaseObservableViewModel(application) {

    @Bindable
    var showGetStarted = false
        set(value) {
            if (field != value) {
                field = value
            }
            // The color follows the flag on every assignment: true gives uma_primary_1 and false
            // gives black. Both properties are notified even when the value did not change.
            buttonColor = if (field) R.color.uma_primary_1 else android.R.color.black
            notifyPropertyChanged(BR.showGetStarted)
        }

    @Bindable
    var buttonColor = android.R.color.black
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.buttonColor)
        }

    @Bindable
    var title = settings.title
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.title)
        }

    /**
     * Starts at NONE and holds only the latest click result.
     */
    val event = MutableLiveData(CALLBACK.NONE)

    fun onButtonClicked(view: View) {
        // Each known id maps to one CALLBACK. Any other view is cast to Button, and its label is
        // compared with the localized next string: a match gives NEXT and any other label gives
        // SUCCESS.
        when (view.id) {
            R.id.txtSkipToHome -> {
                event.value = CALLBACK.SUCCESS
            }
            R.id.imgClose -> {
                event.value = CALLBACK.BACK
            }
            R.id.txtSkipToReceipts -> {
                event.value = CALLBACK.RECEIPT
            }
            else -> {
                // The pager button shows either the "next" label or the final action label
                if ((view as Button).text.toString() == getApplication<Application>().getString(R.string.ztp_next_onboarding)) {
                    event.value = CALLBACK.NEXT
                } else {
                    event.value = CALLBACK.SUCCESS
                }
            }
        }
    }

    fun handlePageChanged(position: Int) {
        // Positions are zero-based, so only the third page shows get started. For example,
        // position 1 sets false and the button turns black.
        showGetStarted = position == 2
    }

    enum class CALLBACK {
        NONE,
        SUCCESS,
        NEXT,
        BACK,
        RECEIPT
    }

    class Factory(
        private val settings: ZTPSettings,
        private val application: Application
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; this always builds an OnBoardingViewModel and casts it to T.
            return OnBoardingViewModel(settings, application) as T
        }
    }

    companion object {

        interface OnPageChanged {
            fun onPageChanged(position: Int)
        }

        /**
         * requireAll means the adapter runs only when the layout sets all three attributes.
         */
        @BindingAdapter(value = ["onPageChanged", "application", "settings"], requireAll = true)
        @JvmStatic
        fun addPageChangedListener(
            viewPager: ViewPager,
            listener: OnPageChanged,
            application: Application,
            settings: ZTPSettings
        ) {

            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // The listener is told about the page before the analytics call.
                    listener.onPageChanged(position)

                    // Position 1 logs the second name and position 2 the third; 0 and any other
                    // position log onboarding-1.
                    val pageName = when(position) {
                        1 -> "onboarding-2"
                        2 -> "onboarding-3"
                        else -> "onboarding-1"
                    }
                    ZTPAnalyticsHelper.track(screenName = pageName)
                }
            })
        }
    }
}
