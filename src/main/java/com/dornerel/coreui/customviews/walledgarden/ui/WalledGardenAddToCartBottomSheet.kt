/*
 * Shows a frameless, rounded bottom sheet that is filled from a model passed to create.
 * onCreateView inflates the data-bound layout, gives it the model and wires both buttons to the
 * optional listener. The logo is loaded through Glide as a circle with a fallback image, the first
 * subtitle is rendered from HTML and the next-screen title is underlined. The listener is cleared
 * in onDestroy.
 */
package com.dornerel.coreui.customviews.walledgarden.ui

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel
import com.dornerel.coreui.databinding.DialogAddToCartBinding

class WalledGardenAddToCartBottomSheet : BottomSheetDialogFragment() {

    private lateinit var mBinding: DialogAddToCartBinding
    var mListener: OnBottomSheetClickListener? = null

    /**
     * Assigned only in create, and it must be set before onCreateView, because reading an unset
     * lateinit throws.
     */
    private lateinit var walledGardenAddToCartBottomSheetModel : WalledGardenAddToCartBottomSheetModel


    companion object {
        fun create(walledGardenAddToCartBottomSheetModel: WalledGardenAddToCartBottomSheetModel):
                WalledGardenAddToCartBottomSheet {
            val walledGardenAddToCartBottomSheet = WalledGardenAddToCartBottomSheet()
            walledGardenAddToCartBottomSheet.walledGardenAddToCartBottomSheetModel =
                walledGardenAddToCartBottomSheetModel

            return walledGardenAddToCartBottomSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied here in onCreate, before the dialog is built, so the sheet uses the
        // rounded theme without a frame.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogRounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root view and the dialog attaches
        // it.
        mBinding = DialogAddToCartBinding.inflate(inflater, container, false)
        mBinding.dataModel = walledGardenAddToCartBottomSheetModel
        initViews()
        return mBinding.root
    }

    private fun initViews() {
        mBinding.btnContinue.setOnClickListener {
            // If no listener has been set, the safe call makes a tap do nothing.
            mListener?.continueBtnClick()
        }
        mBinding.btnNextScreen.setOnClickListener {
            mListener?.navigateToNextScreen()
        }
        updateLogo()
        val subTitleFirst = walledGardenAddToCartBottomSheetModel.subTitleFirst
        // The subtitle is parsed as HTML, so tags in it are shown as formatting rather than as
        // text; this two-argument overload needs API 24 or later.
        mBinding.txtSubHeadingFirst.text = Html.fromHtml(subTitleFirst, Html.FROM_HTML_MODE_LEGACY)
        addUnderLineToNextButton()
    }

    private fun addUnderLineToNextButton() {
        val string = SpannableString(walledGardenAddToCartBottomSheetModel.nextScreenButtonTitle.orEmpty())
        // The span covers the whole title, from 0 to its length. An empty or null title shows no
        // underline.
        string.setSpan(UnderlineSpan(), 0, string.length, 0)
        mBinding.btnNextScreen.text = string
    }

    private fun updateLogo() {
        // A non-null URL is loaded with the fallback drawable as both placeholder and error image.
        // A null URL loads the fallback directly. Both branches crop the image to a circle.
        if ((walledGardenAddToCartBottomSheetModel.logoUrl) != null) {
            Glide.with(requireContext())
                .load(walledGardenAddToCartBottomSheetModel.logoUrl)
                .placeholder(R.drawable.core_ui_product_card_image_coming_soon)
                .error(R.drawable.core_ui_product_card_image_coming_soon)
                .transform(CircleCrop())
                .into(mBinding.imgLogo)


        } else {
            Glide.with(requireContext())
                .load(R.drawable.core_ui_product_card_image_coming_soon)
                .transform(CircleCrop())
                .into(mBinding.imgLogo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the host reference so that a destroyed sheet no longer keeps the listener alive.
        mListener = null
    }

    fun setOnClickListener(listener: OnBottomSheetClickListener) {
        mListener = listener
    }
}
