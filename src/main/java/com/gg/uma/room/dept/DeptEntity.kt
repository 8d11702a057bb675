package com.gg.uma.room.dept

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * aisleId is unique, so a second row with the same aisleId conflicts even though id is generated.
 * Column defaults mirror the Kotlin defaults; hasProducts false is stored as 0.
 */
@Entity(tableName = "DepartmentTable", indices = [Index(value = ["aisleId"], unique = true)])
data class DeptEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val aisleId: String,
    @ColumnInfo(defaultValue = "")
    val catalogUrlName: String = "",
    val name: String,
    @ColumnInfo(defaultValue = "0")
    val parentAisleId: String = "0",
    @ColumnInfo(defaultValue = "")
    val imageLink: String = "",
    @ColumnInfo(defaultValue = "0")
    val hasProducts: Boolean = false,
    @ColumnInfo(defaultValue = "1")
    val showHideCategory: Int = 1, // 0 Hidden Department -show 1|0 Display in Manage Rec section only
    @ColumnInfo(defaultValue = "0")
    val sortOrder: Int = 0,
    @ColumnInfo(defaultValue = "0")
    val isBogoDept: Int = 0, // 1 means department is a BOGO
    @ColumnInfo(defaultValue = "0")
    val isClubSpecials: Int = 0, // 1 means department is a club specials department
)
