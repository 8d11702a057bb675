package com.dornerel.core.component.configuration

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.core.component.data.UIItems

/**
 * Title defaults to an empty string. All other fields are optional and default to null.
 */
data class NavigationConfig(
    val title: String = "",
    val image: String? = null,
    val theme: Int? = null,
    val navDisplayItems: List<UIItems>? = null,
    val msgHandler: List<String>? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. navDisplayItems hold drawables and
     * callbacks, which a parcel cannot carry, so they are not written and read back as null.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString().orEmpty(),
        image = parcel.readString(),
        theme = parcel.readValue(Int::class.java.classLoader) as Int?,
        msgHandler = parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeValue(theme)
        parcel.writeStringList(msgHandler)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationConfig> = object : Parcelable.Creator<NavigationConfig> {
            override fun createFromParcel(p: Parcel) : NavigationConfig {
                return NavigationConfig(p)
            }
            override fun newArray(size: Int): Array<NavigationConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
