package com.gg.uma.room.myListSync

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyListDetailEntity(
    var id: Int = 0,
    var listId: String? = "",
    var listName: String? = "",
    var size: Int? = 0,
    var isSecondaryList: Boolean? = false
) : Parcelable
