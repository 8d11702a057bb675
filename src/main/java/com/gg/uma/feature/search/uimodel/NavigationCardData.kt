/*
 * Carries an optional icon value, an optional description and a click callback for a navigation
 * card, and writes them to a Parcel and rebuilds them from one through CREATOR.
 */
package com.gg.uma.feature.search.uimodel

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Model for navigation card
 */
data class NavigationCardData( val cardIcon: Int? = null, val cardDescription: String? = null, val clickAction: ( ) -> Unit ) : Parcelable{
    override fun writeToParcel( parcel: Parcel, flags: Int ) {
        // A leading 0 marks a missing icon, 1 is followed by the icon value
        if ( cardIcon == null ) {
            parcel.writeInt( 0 )
        } else {
            parcel.writeInt( 1 )
            parcel.writeInt( cardIcon )
        }
        parcel.writeString( cardDescription )
        parcel.writeSerializable( clickAction as Serializable? )
    }

    override fun describeContents( ): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavigationCardData> {
        override fun createFromParcel( parcel: Parcel ): NavigationCardData {
            // Reads fields in the order writeToParcel wrote them; a parcel holding 1, 7 gives
            // cardIcon 7, while a leading 0 gives null without reading a second int.
            return NavigationCardData( if ( parcel.readInt( ) == 0 ) null else parcel.readInt( ), parcel.readString( ), parcel.readSerializable( ) as ( ) -> Unit )
        }

        override fun newArray( size: Int ): Array<NavigationCardData?> {
            return arrayOfNulls( size )
        }
    }
}
