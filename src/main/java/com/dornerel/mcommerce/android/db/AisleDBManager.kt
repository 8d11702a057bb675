/*
 * Reads the department rows under a parent aisle from the Room database and turns them into
 * display objects in three layers. Each row becomes an AisleObject, each of those is wrapped in a
 * TwoColumnDeptObject with only the first column set, and finally each becomes a CustomAisleObject
 * tagged with an item type and list position. getAllPlDepartmentsFromRoom is the outer entry point
 * and runs the whole chain on the IO dispatcher, while the two inner suspend functions switch no
 * dispatcher themselves.
 */
package com.dornerel.mcommerce.android.db

import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CustomAisleObject
import com.dornerel.mcommerce.android.model.TwoColumnDeptObject
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AisleDBManager : BaseDBManager() {

    private suspend fun getAllDepartmentsForAislesFromRoom(parentAisleId: String?, isPersonalizedSorting: Boolean = false): List<AisleObject> {
        // Personalized sorting keeps the stored order, otherwise sort by name
        val orderBy = if (isPersonalizedSorting) null else EcommDBConstants.COLUMN_NAME_NAME
        val dao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
            .albertsonDataBase.provideDeptEntityDao()

        val aislePwList = dao.getAllDepartmentsForChildAislesFromRoom(parentAisleId, orderBy)

        return aislePwList.map { entity ->
            AisleObject(
                entity.aisleId,
                entity.name,
                entity.imageLink,
                entity.parentAisleId,
                entity.hasProducts,
                0,
                entity.showHideCategory == 1,
                entity.isBogoDept,
                entity.catalogUrlName,
                // Selection, department and offer type start unset.
                isClubSpecials = entity.isClubSpecials
            )
        }
    }

    suspend fun getOneColumnPlDeptsFromRoom(parentAisleId: String?, isPersonalizedSorting: Boolean = false): List<TwoColumnDeptObject> {
        val listComplex = getAllDepartmentsForAislesFromRoom(parentAisleId, isPersonalizedSorting)
        return listComplex.map { item ->
            val twoColumnDeptObject = TwoColumnDeptObject()
            // Only the first column is filled, so each wrapper carries exactly one department.
            twoColumnDeptObject.columnOneAO = item
            twoColumnDeptObject
        }
    }

    suspend fun getAllPlDepartmentsFromRoom(parentAisleId: String?, itemType: Int = 1, isPersonalizedSorting: Boolean = false): ArrayList<Any> = withContext(
        Dispatchers.IO){

        val listComplex = getOneColumnPlDeptsFromRoom(parentAisleId,isPersonalizedSorting)
        listComplex.mapIndexed { position, item ->
            item.columnOneAO.itemType = itemType
            // The position is the zero-based index in the sorted result, so the third department
            // gets 2.
            CustomAisleObject(itemType,item.columnOneAO, position)
        }.run {
            ArrayList<Any>(this)
        }
    }
}
