package com.gg.uma.room.myListSync

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyListDetailEntity(
    var id: Int = 0,
    var listId: String? = "",
    var listName: String? = "",
    var size: Int? = 0,
    var isSecondaryList: Boolean? = false,
    // Set on the list the user has just made or picked; the my_list_detail table keeps no column for these.
    var isSelected: Boolean = false,
    var isOwnListSelected: Boolean = false
) : Parcelable
