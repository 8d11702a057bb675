/*
 * Shows one vaccine item in a dialog that fills 90% of the screen. The dialog has a remote image
 * with a spinning placeholder, a title, an HTML description, a two-part styled line and a button.
 * Views are inflated in onCreateView and filled in onViewCreated, which also sizes the window, so
 * the dialog must already exist by then. The close control and the button both only dismiss.
 */
package com.dornerel.pharmacy.ui

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.DialogUnifiedVaccineinfoBinding
import com.dornerel.pharmacy.model.VaccineInfoItem
import com.dornerel.pharmacy.util.PharmacyDataHelper

/**
 * The item to show is passed in through the constructor, kept in the arguments and read in
 * onViewCreated, so the dialog the system recreates after a rotation or a process restore, through
 * the no-argument constructor, shows the same item.
 */
class UnifiedVaccineInfoDialogFragment() : DialogFragment() {

    constructor(data: VaccineInfoItem) : this() {
        arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
    }

    companion object {
        private const val ARG_DATA = "data"
    }

    /**
     * The item is read from the arguments on every access and is not cached. requireArguments
     * throws if the fragment was made without an item, so the bare constructor works only when the
     * system restores saved arguments.
     */
    val data: VaccineInfoItem
        get() = requireArguments().getSerializable(ARG_DATA) as VaccineInfoItem

    private lateinit var binding: DialogUnifiedVaccineinfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_unified_vaccineinfo, container, false)
        dialog?.apply {
            window?.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.bg_vaccine_info, null))
            window?.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setWidthPercent(90)
        PharmacyDataHelper.vaccineContentNWConfig
        // The address joins a host, built from the current banner's name resource, with the item's
        // relative image path. Until the image loads, the view shows the animated spinner.
        Glide.with(requireActivity()).load(("https://www" + "."
                + resources.getString(Banners.getCurrentBanner().bannerName)+ "."+ "com" + "/" + data.imgurl)).placeholder(
                createCricleDrawable()).into(binding.vaccineInfo)
        binding.vaccineHeaderTxt?.setText(data.title)

        var description:String=""

        data.description?.apply {
            var fromHtml: Spanned? = null
            // HTML parsing folds raw line breaks into spaces, so CRLF pairs are turned into
            // explicit breaks first. A lone LF still collapses.
            fromHtml = Html.fromHtml(replace("\r\n","<br />"),Html.FROM_HTML_MODE_COMPACT)
            binding.vaccineDescription?.setText(fromHtml)
            binding.tempTxt?.setText(fromHtml)

        }
        // This runs after the single description, so when both are present the list wins on both
        // text views. Each entry becomes its own paragraph followed by a break, and an empty list
        // sets empty text.
        data.descriptions?.apply {
            for (string in this){
                description+= " <p> "+string +" </p>  <br /> "

            }
            var fromHtml: Spanned? = null
            fromHtml = Html.fromHtml(description,Html.FROM_HTML_MODE_COMPACT)
            binding.vaccineDescription?.setText(fromHtml)
            binding.tempTxt?.setText(fromHtml)
        }

        binding.continueButton.setText(data.ctatext)
        val string:String= getString(R.string.cdc) +" "+data.title+" "+getString(R.string.learnmore)
        // len marks where the learn-more part starts. Example: if the first string plus a space
        // plus the title is 20 characters, index 20 is the joining space. The underline then
        // covers 21 to the end, the clickable and second color spans cover 20 to the end, and bold
        // and the first color cover 0 to 19.
        val len = (getString(R.string.cdc) +" "+data.title).length
        val spannable = SpannableString(string)
        spannable.setSpan(UnderlineSpan(), len+1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }, len, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        var colorBlue: ForegroundColorSpan? = ForegroundColorSpan(resources.getColor(R.color.uma_black, null))
        var colorMessage: ForegroundColorSpan? = ForegroundColorSpan(resources.getColor(R.color.colorText, null))
        var boldStyle: StyleSpan? = StyleSpan(android.graphics.Typeface.BOLD)


        spannable.setSpan(colorBlue, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(colorMessage, len, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(boldStyle, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without a link movement method, the clickable span never receives touches.
        binding.vaccineCdcTxt.movementMethod = LinkMovementMethod.getInstance()
        binding.vaccineCdcTxt?.setText(spannable)

        binding.vaccineClose?.setOnClickListener { this.dismiss() }
        binding.continueButton?.setOnClickListener { this.dismiss() }

    }

    /**
     * The size comes from the whole display's metrics, not the activity window, and uses the same
     * percentage for width and height. At 90 on a 1080 by 2340 screen, the window becomes 972 by
     * 2106.
     */
    fun DialogFragment.setWidthPercent(percentage: Int) {
        val percent = percentage.toFloat() / 100
        val dm = Resources.getSystem().displayMetrics
        val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        val percentWidth = rect.width() * percent
        val percentHeight = rect.height() *percent
        dialog?.window?.setLayout(percentWidth.toInt(),percentHeight.toInt())
    }
    fun createCricleDrawable():Drawable{

        // The spinner is the image placeholder; without start it draws as a still arc.
        val circularProgressDrawable = CircularProgressDrawable(requireActivity())
        circularProgressDrawable.setColorSchemeColors(resources.getColor(R.color.colorPrimary, null),
                resources.getColor(R.color.colorPrimaryDark, null), resources.getColor(R.color.colorAccent, null))
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.start()
        return circularProgressDrawable
    }
}
