/*
 * Copies a list-sync response, made of a map of list items keyed by string plus a list of list
 * details, to and from an Android Parcel by hand. Each nested type writes itself with
 * writeToParcel and is rebuilt by its CREATOR, and the parent delegates to the child at every
 * level, down to MyListSyncSelectedModifierItemResponse. Every reader must consume values in
 * exactly the order its writer emitted them, because the parcel holds no field names. Nullable
 * booleans and lists carry a leading 0/1 presence int, while strings rely on Parcel's own null
 * handling.
 */
package com.gg.uma.feature.mylist.model.customlist

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse

/**
 * Holds the map first and the details second, and both writeToParcel and CREATOR depend on that
 * order.
 */
data class CustomListGetAllPrdItemsResponse(
    val listItems: Map<String, ListItem>,
    val listDetails: List<ListDetail>
) : Parcelable {

    /**
     * Layout is: entry count, then each key followed by its ListItem bytes, then the detail count,
     * then each ListDetail. For example, a two-entry map with one detail writes 2, k1, item1, k2,
     * item2, 1, detail1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that the reader knows how many key/value pairs to consume before
        // the details begin.
        parcel.writeInt(listItems.size)
        listItems.forEach { (key, value) ->
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
        parcel.writeInt(listDetails.size)
        listDetails.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomListGetAllPrdItemsResponse> = object : Parcelable.Creator<CustomListGetAllPrdItemsResponse> {
            // The suppression covers the cast at the return, which narrows the String? keys read
            // from the parcel to String without checking them.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CustomListGetAllPrdItemsResponse {
                // Pairs are read in the same order they were written, so the loop count must match
                // the writer's count.
                val listItemsSize = parcel.readInt()
                // LinkedHashMap keeps entries in the order the writer's map iterated them. Keys
                // are typed String? because readString may return null.
                val listItemsValue = LinkedHashMap<String?, ListItem>(listItemsSize)
                repeat(listItemsSize) {
                    listItemsValue[parcel.readString()] = ListItem.CREATOR.createFromParcel(parcel)
                }
                // MutableList calls its initializer once per index in order, so the details are
                // read right after the map entries. A count of 0 yields an empty list.
                val listDetailsValue = MutableList(parcel.readInt()) {
                    ListDetail.CREATOR.createFromParcel(parcel)
                }

                return CustomListGetAllPrdItemsResponse(
                    listItems = listItemsValue as Map<String, ListItem>,
                    listDetails = listDetailsValue
                )
            }

            // Supplies typed arrays for Parcelable.Creator; every slot starts null.
            override fun newArray(size: Int): Array<CustomListGetAllPrdItemsResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Wraps one nullable list of ListElement per map key.
     */
    data class ListItem(
        val lists: List<ListElement>? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val listValue = lists
            // Null and empty lists stay distinct. Null writes a single 0, while an empty list
            // writes 1 and then 0.
            if (listValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(listValue.size)
                listValue.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents() = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ListItem> {
                override fun createFromParcel(parcel: Parcel): ListItem {
                    // Reads the presence flag first and reads a count only when the flag is
                    // non-zero, mirroring writeToParcel.
                    val listValue =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            MutableList(parcel.readInt()) { ListElement.CREATOR.createFromParcel(parcel) }
                        }

                    return ListItem(lists = listValue)
                }

                override fun newArray(size: Int): Array<ListItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Describes one entry in a list. Strings, nullable booleans and a nullable modifier list are
     * written in declaration order.
     */
    data class ListElement(
        val listID: String? = null,
        val itemId: String? = null,
        val itemQuantity: String? = null,
        val weight: String? = null,
        val checked: Boolean? = null,
        val isSecondaryList: Boolean? = null,
        val hasNecessaryCustomizations: Boolean? = null,
        val preferences: String? = null,
        val selectedModifiers: List<MyListSyncSelectedModifierItemResponse>? = null,
        val multiCustomizations: Boolean? = null,
        val isFreshPrep: Boolean? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString records null itself, so these four strings need no separate presence
            // flag.
            parcel.writeString(listID)
            parcel.writeString(itemId)
            parcel.writeString(itemQuantity)
            parcel.writeString(weight)
            // Nullable values are preceded by a 0/1 presence flag
            val checkedValue = checked
            if (checkedValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The boolean is stored as an int. For example, checked = false writes 1 then 0,
                // while checked = null writes only 0.
                parcel.writeInt(if (checkedValue) 1 else 0)
            }
            val isSecondaryListValue = isSecondaryList
            if (isSecondaryListValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isSecondaryListValue) 1 else 0)
            }
            val hasNecessaryCustomizationsValue = hasNecessaryCustomizations
            if (hasNecessaryCustomizationsValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (hasNecessaryCustomizationsValue) 1 else 0)
            }
            parcel.writeString(preferences)
            // Uses the same presence, size, elements scheme as ListItem, and delegates each
            // modifier to its own writeToParcel.
            val selectedModifiersValue = selectedModifiers
            if (selectedModifiersValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(selectedModifiersValue.size)
                selectedModifiersValue.forEach { it.writeToParcel(parcel, flags) }
            }
            val multiCustomizationsValue = multiCustomizations
            if (multiCustomizationsValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (multiCustomizationsValue) 1 else 0)
            }
            val isFreshPrepValue = isFreshPrep
            if (isFreshPrepValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isFreshPrepValue) 1 else 0)
            }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ListElement> =
                object : Parcelable.Creator<ListElement> {
                    override fun createFromParcel(parcel: Parcel): ListElement {
                        val listIdValue = parcel.readString()
                        val itemIdValue = parcel.readString()
                        val itemQuantityValue = parcel.readString()
                        val weightValue = parcel.readString()
                        // The if condition reads the presence int first. On 0 only that one int is
                        // consumed; otherwise a second int is read, and any non-zero value becomes
                        // true.
                        val checkedValue = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        val isSecondaryListValue = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        val hasNecessaryCustomizationsValue = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        // preferences sits between the third boolean and the modifier list, so
                        // moving this read would shift every later value.
                        val preferencesValue = parcel.readString()
                        val selectedModifiersValue =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                // The size is read after the presence flag, then exactly that many
                                // modifiers are rebuilt through their CREATOR.
                                MutableList(parcel.readInt()) {
                                    MyListSyncSelectedModifierItemResponse.CREATOR.createFromParcel(parcel)
                                }
                            }
                        val multiCustomizationsValue = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        // isFreshPrep is the last value a ListElement consumes. The next bytes
                        // belong to the following element or to the enclosing structure.
                        val isFreshPrepValue = if (parcel.readInt() == 0) null else parcel.readInt() != 0

                        return ListElement(
                            listID = listIdValue,
                            itemId = itemIdValue,
                            itemQuantity = itemQuantityValue,
                            weight = weightValue,
                            checked = checkedValue,
                            isSecondaryList = isSecondaryListValue,
                            hasNecessaryCustomizations = hasNecessaryCustomizationsValue,
                            preferences = preferencesValue,
                            selectedModifiers = selectedModifiersValue,
                            multiCustomizations = multiCustomizationsValue,
                            isFreshPrep = isFreshPrepValue
                        )
                    }

                    // Supplies typed arrays for Parcelable.Creator, filled with nulls.
                    override fun newArray(size: Int): Array<ListElement?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Carries per-list metadata, with size kept as a String rather than a number.
     */
    data class ListDetail(
        val listId: String? = null,
        val listName: String? = null,
        val size: String? = null,
        val isSecondaryList: Boolean? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(listId)
            parcel.writeString(listName)
            parcel.writeString(size)
            // Uses the same 0/1 presence flag followed by a 0/1 value as the booleans in
            // ListElement.
            val isSecondaryListValue = isSecondaryList
            if (isSecondaryListValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isSecondaryListValue) 1 else 0)
            }
        }

        override fun describeContents() = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ListDetail> {
                // The three strings are read back in write order, then the flagged boolean.
                override fun createFromParcel(parcel: Parcel): ListDetail {
                    val listIdValue = parcel.readString()
                    val listNameValue = parcel.readString()
                    val sizeValue = parcel.readString()
                    val isSecondaryListValue =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        }

                    return ListDetail(
                        listId = listIdValue,
                        listName = listNameValue,
                        size = sizeValue,
                        isSecondaryList = isSecondaryListValue
                    )
                }

                // Supplies typed arrays for Parcelable.Creator, filled with nulls.
                override fun newArray(size: Int): Array<ListDetail?> = arrayOfNulls(size)
            }
        }
    }
}
