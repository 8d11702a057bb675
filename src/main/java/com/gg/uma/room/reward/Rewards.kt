/*
 * Holds the rewards summary as a row of rewards_summary and lets it travel in a Parcel.
 * writeToParcel and Creator.createFromParcel must agree field by field. Each nullable field goes
 * out as an int flag, followed by its value only when non-null.
 */
package com.gg.uma.room.reward

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.gg.uma.api.model.reward.Reward
import com.google.gson.annotations.SerializedName

@Entity(tableName = "rewards_summary")
data class Rewards(
    @PrimaryKey
    var id: Long = 1L,
    var lastUpdated :Long = System.currentTimeMillis(),
    @ColumnInfo(name = "reward_points") @SerializedName("rewardPoints") var rewardPoints: Int,
    @ColumnInfo(name = "rewards_available") @SerializedName("rewardsAvailable") var rewardsAvailable: Int,
    @ColumnInfo(name = "rewards_expire") @SerializedName("rewardsExpire") var rewardsExpire: Int,
    @TypeConverters(PointsObjectTypeConverter::class) var pointsList: List<Reward>? = null,
    @ColumnInfo(name = "dollar_discount") var dollarDiscount: Int?=0,
    @ColumnInfo(name = "auto_rewards_points") var autoRewardsPoints: Int?=0
) : Parcelable {
    /**
     * Not a column and not written to the parcel, so it is lost after a database round trip and
     * after parcelling.
     */
    @Ignore
    var errorCode: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rewards> = Creator()
    }

    class Creator : Parcelable.Creator<Rewards> {
        override fun createFromParcel(parcel: Parcel): Rewards {
            // Named arguments are evaluated in written order, so each read here takes the parcel
            // in the order writeToParcel wrote it. Moving one argument shifts every read after it.
            return Rewards(
                id = parcel.readLong(),
                lastUpdated = parcel.readLong(),
                rewardPoints = parcel.readInt(),
                rewardsAvailable = parcel.readInt(),
                rewardsExpire = parcel.readInt(),
                pointsList = if (parcel.readInt() == 0) null else mutableListOf<Reward>().apply {
                    repeat(parcel.readInt()) {
                        add(Reward.CREATOR.createFromParcel(parcel))
                    }
                },
                dollarDiscount = if (parcel.readInt() == 0) null else parcel.readInt(),
                autoRewardsPoints = if (parcel.readInt() == 0) null else parcel.readInt()

            )
        }

        override fun newArray(size: Int): Array<Rewards?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(lastUpdated)
        parcel.writeInt(rewardPoints)
        parcel.writeInt(rewardsAvailable)
        parcel.writeInt(rewardsExpire)
        if (pointsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the count and then each Reward inline, which matches the repeat loop in
            // Creator.
            parcel.writeInt(pointsList!!.size)
            pointsList!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (dollarDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dollarDiscount!!)
        }
        if (autoRewardsPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoRewardsPoints!!)
        }
    }
}
