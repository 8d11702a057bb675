package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.util.CustomSnackBarBuildList
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.mcommerce.android.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RecyclerView.setOnScrolledListener(callback: ((recycler: RecyclerView, x: Int, y: Int) -> Unit)? = null) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            callback?.invoke(recyclerView, dx, dy)
        }
    })
}

fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    val builder = SpannableStringBuilder.valueOf(this.text)
    val urls = builder.getSpans(0, builder.length, URLSpan::class.java)
    urls.forEach { urlSpan ->
        builder.setSpan(
            // Replaces the URL span with one that hands the URL to the callback
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClicked?.invoke(urlSpan.url)
                }
            },
            builder.getSpanStart(urlSpan), builder.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The start and end are read before the URLSpan is removed. Removing it means only the
        // replacement span handles the tap.
        builder.removeSpan(urlSpan)
    }
    this.text = builder
    // Without this movement method, the ClickableSpan never receives taps.
    this.movementMethod = LinkMovementMethod.getInstance()
}

fun RadioGroup.getCheckedRadioButton(): RadioButton? {
    // Every child is cast to RadioButton, so any other child type throws. If several are checked,
    // the last one wins. Returns null when none is checked.
    return this.children.lastOrNull { (it as RadioButton).isChecked } as RadioButton?
}

fun ScrollView.addGlobalLayoutListener(footerLayout: View): ViewTreeObserver.OnGlobalLayoutListener {
    val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Requires the ScrollView to have a child. Example: child bottom 800 and height 1000 means
        // the content fits, so the footer is hidden.
        if (this.getChildAt(0).bottom <= this.height)
            footerLayout.visibility = View.GONE
        else
            footerLayout.visibility = View.VISIBLE
    }
    this.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    // Runs on every layout pass until the returned listener is passed to
    // removeGlobalLayoutListener.
    return globalLayoutListener
}

fun ScrollView.removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    this.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

fun Bitmap.saveBitmapAsFile(saveDir: File, fileName: String): File? {
    //Create the directory
    if (!saveDir.exists() && !saveDir.mkdirs()) {
        // Null is returned only when the directory is missing and cannot be created.
        return null
    }
    //Create the file
    val file = File(saveDir, "$fileName.jpg")
    //Create the stream
    val fileOutputStream = FileOutputStream(file)
    //Copying the bitmap to the stream
    this.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
    //Closing the stream
    fileOutputStream.close()
    return file
}

/**
 * This function builds the uri query params from the bundle values.
 *
 * @receiver Bundle
 * @return String
 */
fun Bundle.getQueryParams(): String {
    val modelConfigId = getString("modelconfigid")
    val fragmentId = getString("fragmentid")
    val zones = getString("zones")
    val dataSource = getString("datasource")

    // A missing key is written as the text "null". Values are inserted as they are, without
    // encoding.
    return "$dataSource?modelConfigId=$modelConfigId&fragmentId=$fragmentId&zones=$zones"
}

fun Activity.showPriceChangeToast(content: String) {
    // Declared before the callback so the callback can dismiss the snackbar assigned after it.
    var customSnackBar: CustomSnackbarV2? = null
    val callback = object : BaseTransientBottomBar.BaseCallback<CustomSnackbarV2>() {
        override fun onDismissed(transientBottomBar: CustomSnackbarV2?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            customSnackBar?.dismiss()
        }
    }
    customSnackBar = CustomSnackBarBuildList.Factory.createSnackBarForOrderAmend(
        this,
        content.asSpannableString(),
        "$content ${getString(R.string.see_policy_cta)} ${getString(R.string.link)}".asSpannableString(),
        getString(R.string.see_policy_cta).bold().underline(),
        8000,
        {
        },
        {
            Util.openWebPage(this, getString(R.string.com_pref_terms_use))
        },
        callback,
    )
}

/**
 * This method tries to find an entry in fragment manager backstack
 * @receiver Any fragment name to be looked for in backstack
 * @return Integer the backstack index
 */
fun String.findFragmentIndexInBackStack(fragmentManager: FragmentManager?): Int? {
    fragmentManager?.let {
        for (i in 0 until it.backStackEntryCount) {
            if (it.getBackStackEntryAt(i).name.equals(this)) {
                return i
            }
        }
    }
    // Reached when fragmentManager is null or no entry has this name. Otherwise the first match's
    // index is returned.
    return null
}

fun Any?.isNull(): Boolean = this == null

/**
 * These are var, so any code can swap the dispatchers for all later readers.
 */
var ui: CoroutineDispatcher = Dispatchers.Main

var io: CoroutineDispatcher = Dispatchers.IO

var background: CoroutineDispatcher = Dispatchers.Default
