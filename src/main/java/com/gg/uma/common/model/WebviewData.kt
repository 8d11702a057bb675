/*
 * Carries the url, title, toolbar color, chat-button flag and styled title for a web view screen.
 * writeToParcel packs these into a Parcel and CREATOR rebuilds them, so both sides must handle the
 * fields in the same order.
 */
package com.gg.uma.common.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorInt

data class WebviewData(
    val url: String,
    val title: String = "",
    @ColorInt val toolbarColor: Int = -1,
    val showChatButton: Boolean = false,
    val charTitle: CharSequence? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The boolean is written as 1 or 0, and charTitle goes through TextUtils so its span styling
     * survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(url)
            writeString(title)
            writeInt(toolbarColor)
            writeInt(if (showChatButton) 1 else 0)
            TextUtils.writeToParcel(charTitle, this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebviewData> {
            override fun createFromParcel(parcel: Parcel): WebviewData {
                return parcel.run {
                    // Arguments are read in the same order they were written; the !! holds because
                    // url and title are non-null and always written.
                    WebviewData(
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readInt() != 0,
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    )
                }
            }

            override fun newArray(size: Int): Array<WebviewData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
