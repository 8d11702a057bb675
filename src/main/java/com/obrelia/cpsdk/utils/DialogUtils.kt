/*
 * Shows a status dialog built from AppStatusDialogBinding, in either compact or full-screen form.
 * Both public methods funnel into showDialogInternal. It first applies optional client branding
 * colours from ConfigurationManager, then picks an icon and default title from the Status. After
 * that it fills in the texts, and finally shows a MaterialDialog that only its own button can
 * close. FullSDialog is the full-screen variant; it stretches its window once created.
 */
package com.obrelia.cpsdk.utils

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils

import com.afollestad.materialdialogs.MaterialDialog
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.databinding.AppStatusDialogBinding
import com.obrelia.sdk.di.koin
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.singleton.ConfigurationManager

object DialogUtils {
    enum class Status {
        ERROR, SUCCESS, WARNING, UNKNOWN
    }

    /**
     * Resolved from koin on first use, so koin must be started before the first dialog is shown.
     */
    val configurationManager: ConfigurationManager by lazy { koin.get() }

     @JvmOverloads
     fun showDialog(
        aContext: Context,
        aTitle: String,
        aContentString: String,
        aStatus: Status,
        listener: DialogInterface.OnClickListener? = null
         ) {
        // The compact form passes no detail text and no button text, so the button label comes
        // from the button_done fallback.
        showDialogInternal(aContext, aTitle, aContentString, null, null,aStatus,listener,false)
    }

    @JvmOverloads
    fun showFullScreenDialog(
        aContext: Context,
        aTitle: String?,
        aContentString: String,
        aContentDetailString: String?,
        aPosButtonString: String?,
        aStatus: Status,
        listener: DialogInterface.OnClickListener? = null
    ) {
        showDialogInternal(aContext, aTitle, aContentString, aContentDetailString, aPosButtonString,aStatus,listener,true)
    }

    @JvmOverloads
    private fun showDialogInternal(
        aContext: Context,
        aTitle: String?,
        aContentString: String,
        aContentDetailString: String?,
        aPosButtonString: String?,
        aStatus: Status,
        listener: DialogInterface.OnClickListener? = null,
        isFullScreen : Boolean
    ) {
        val binding = AppStatusDialogBinding.inflate(LayoutInflater.from(aContext))
        // When this configuration, its branding or its clientBranding is null, no colours are
        // changed and the layout's own colours stay.
        val maxByContext = configurationManager.mainScreenConfiguration
        maxByContext?.branding?.let {
            it.clientBranding?.let { clientBranding ->
                if(clientBranding.backgroundColor!=null){
                    // Colours are stored without the leading hash, so "1E88E5" becomes "#1E88E5".
                    // Color.parseColor throws IllegalArgumentException for a malformed value, and
                    // that aborts the dialog.
                    binding.alertDialog.setBackgroundColor(Color.parseColor("#" + clientBranding.backgroundColor))
                }
                if(clientBranding.navigationBarBgColor!=null){
                    binding.alertToolBar.setBackgroundColor(Color.parseColor("#" + clientBranding.navigationBarBgColor))
                }
                if(clientBranding.navigationBarTextColor!=null){
                    binding.alertToolBarTitle.setTextColor(Color.parseColor("#" + clientBranding.navigationBarTextColor))
                }
            }
        }

        // titleString is only read by the compact branch below, where it sits between the caller's
        // title and the app name.
        var titleString: String? = null
        var imgId: Int? = null
        when (aStatus) {
            Status.ERROR -> {
                titleString = aContext.getString(R.string.str_common_failure)
                binding.dialogImage.setBackgroundResource(R.drawable.bg_circle_white)
                imgId = R.drawable.ic_error_white
            }
            Status.SUCCESS -> {
                titleString = aContext.getString(R.string.str_common_success)
                binding.dialogImage.setBackgroundResource(R.drawable.bg_circle_green)
                imgId = R.drawable.ic_done_white
            }
            Status.WARNING -> {
                titleString = aContext.getString(R.string.str_common_warning)
                binding.dialogImage.setBackgroundResource(R.drawable.bg_circle_orange)
                imgId = R.drawable.ic_warning_white
            }
            Status.UNKNOWN -> {
                // No title or image for an unknown status
            }
        }
        // UNKNOWN leaves imgId null, so the image keeps whatever visibility the layout inflates
        // with.
        if (imgId != null) {
            binding.dialogImage.visibility = View.VISIBLE
            binding.dialogImage.setImageResource(imgId)
        }

        val holder = DialogViewHolder(binding)
        holder.binding.msgTxtView.setHtmlText(aContentString)
        holder.binding.msgDetailTxtView.setHtmlText(aContentDetailString)
        holder.binding.msgDetailTxtView.visibility = View.GONE
        holder.binding.nextButton.setHtmlText(aPosButtonString,aContext.getString(R.string.button_done))
        holder.binding.alertToolBarTitle.setHtmlText(aTitle,aContext.getString(R.string.app_name))
        // The toolbar is shown only in the full-screen form.
        holder.binding.alertToolBar.visibility = if (isFullScreen) View.VISIBLE else View.GONE
        // The dialog is declared before the click listener so the listener can capture it. It is
        // assigned further down, before any click can happen.
        var dialog : MaterialDialog? = null
        val builder = MaterialDialog.Builder(aContext)
            .customView(binding.root, false)
            .cancelable(false)
        holder.binding.nextButton.setOnClickListener{
            dialog?.dismiss()
            // -1 is DialogInterface.BUTTON_POSITIVE, so listeners see a positive-button click.
            listener?.onClick(dialog,-1)
        }
        if(isFullScreen){
            // FullSDialog is created from the same builder, but shown explicitly rather than
            // through builder.show().
            dialog = FullSDialog(builder)

            dialog.show()

        }
        else{
            // Title priority: the caller's aTitle, then the status title, then app_name. For
            // example, ERROR with a null aTitle gets str_common_failure.
            holder.binding.alertToolBar.title = aTitle ?: titleString ?: aContext.getString(R.string.app_name)
            dialog = builder.show()
        }
        val animation = AnimationUtils.loadAnimation(aContext,R.anim.expand)
        binding.dialogImage.startAnimation(animation)
    }

    private class DialogViewHolder(val binding: AppStatusDialogBinding)

    /**
     * setLayout(-1, -1) is MATCH_PARENT for width and height. It runs after super.onCreate, once
     * the dialog's window is set up, and makes the dialog fill the screen.
     */
    class FullSDialog constructor(builder: MaterialDialog.Builder) : MaterialDialog(builder) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.setLayout(-1, -1)
        }

    }


}
