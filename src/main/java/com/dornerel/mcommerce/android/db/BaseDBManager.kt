/*
 * Wraps the SQLiteDatabase held by the Settings singleton in query, insert, update, replace and
 * delete helpers, and turns rows of product tables into lists of ProductObject. Reads go through
 * the fetchData overloads, which return raw cursors; the product readers walk those cursors column
 * by column, take the current quantity from the cart through getCartQty, and attach offers through
 * setOffersValues and OffersDBManager. The aisle-view builders put name-only entries with item
 * type 2 ahead of each run of products that share a department or aisle. getProductContentValues
 * goes the other way, packing a product into ContentValues for the insert helpers. Subclasses
 * share the one _sqliteDb field.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.text.TextUtils
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * Open so that table-specific managers can extend it and reuse the helpers and the product
 * mapping.
 */
open class BaseDBManager {
    /**
     * Built fresh on every read, so callers get a new list each time and changes to it are not
     * seen by later reads.
     */
    val brands: ArrayList<String>
        get() {
            val brandList = ArrayList<String>()
            val colNames = arrayOf(EcommDBConstants.COLUMN_NAME_BRAND_NAME)
            // The seven-argument fetchData always asks for distinct rows, so a brand stored twice
            // is listed once, sorted by brand name.
            val cursor = fetchData(EcommDBConstants.TABLE_NAME_BRANDS, colNames, null, null,
                    EcommDBConstants.COLUMN_NAME_BRAND_NAME, null, null)

            // A null cursor gives an empty list. Only column 0 is read, which is the single brand
            // column asked for in colNames.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    brandList.add(cursor.getString(0))
                }
                cursor.close()
            }
            return brandList
        }

    /**
     * Read from Settings once, when the instance is created. Because it is protected and mutable,
     * a subclass can point later calls at a different database.
     */
    protected var _sqliteDb = Settings.GetSingltone().sqLiteDatabase

    /**
     * The parameters come in the order orderBy, groupBy, having, but they are passed to query in
     * its own order of groupBy, having, orderBy. Callers must therefore give orderBy as the fifth
     * argument. The query is always DISTINCT and never has a limit.
     */
    fun fetchData(tableName: String, colNames: Array<String>?, selection: String?,
                  selectionArg: Array<String>?, orderBy: String?, groupBy: String?,
                  having: String?): Cursor? {
        // The leading true turns on DISTINCT. The trailing null means no LIMIT clause.
        return _sqliteDb.query(true, tableName, colNames, selection, selectionArg, groupBy,
                having, orderBy, null)
    }

    /**
     * Used only by the nine-argument fetchData when a non-empty limit is given. Unlike the
     * seven-argument overload, it honours the distinct flag passed by the caller.
     */
    private fun fetchDataWithLimit(distinct: Boolean, tableName: String, colNames: Array<String>?,
                                   selection: String?, selectionArg: Array<String>?, orderBy: String?,
                                   groupBy: String?, having: String?, limit: String?): Cursor {
        return _sqliteDb.query(distinct, tableName, colNames, selection, selectionArg, groupBy,
                having, orderBy, limit)
    }

    /**
     * Discards the affected-row count that update returns. Use updateData when the caller needs to
     * know whether any row matched.
     */
    fun updateTable(table: String, cv: ContentValues, whereClause: String,
                    whereArgs: Array<String>) {
        _sqliteDb.update(table, cv, whereClause, whereArgs)
    }

    /**
     * A null selection deletes every row in the table. Any exception is printed and swallowed, and
     * the method then returns 0, so a failure looks the same as deleting nothing.
     */
    fun deleteData(tableName: String, selection: String?, selectionArg: Array<String>?): Int {
        var count = 0
        try {
            // count is only overwritten when delete returns normally, which keeps it at 0 on
            // failure.
            count = _sqliteDb.delete(tableName, selection, selectionArg)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return count
    }

    /**
     * Logs the values before the insert and the resulting row id after it. The returned id is -1
     * when SQLiteDatabase.insert reports an error instead of throwing.
     */
    fun insertData(tableName: String, cv: ContentValues): Long {
        LogAdapter.info("$TAG : $tableName", cv.toString())
        // The null nullColumnHack means an empty ContentValues is passed straight to SQLite as it
        // is.
        val id = _sqliteDb.insert(tableName, null, cv)
        LogAdapter.info("$TAG end : ", "$tableName ---- $id")
        return id
    }

    /**
     * Acts as an upsert keyed by the where clause. If at least one row matches, all matching rows
     * are updated and nothing is inserted. Neither the update count nor the insert id is returned.
     */
    fun insertOrUpdateData(tableName: String, cv: ContentValues, whereClause: String,
                           whereValues: Array<String>) {
        LogAdapter.info("$TAG : $tableName", cv.toString())

        /*
        * try to update the record, if the record does not exist then insert it
        * */
        var rowCount = 0
        // Runs the update first so that an existing row keeps its row id and any columns that cv
        // leaves out.
        rowCount = _sqliteDb.update(tableName, cv, whereClause, whereValues)
        // Zero matched rows falls through to a plain insert of the same values. If the where
        // clause does not line up with the table's unique keys, this can add a second row instead.
        if (rowCount <= 0) {
            _sqliteDb.insert(tableName, null, cv)
        }

        LogAdapter.info("$TAG end : ", tableName)
    }

    /**
     * Returns the number of rows changed, which is 0 when the where clause matches nothing. Both
     * cv and the where clause may be null, and a null where clause updates every row.
     */
    fun updateData(tableName: String, cv: ContentValues?, whereClause: String?,
                   whereValues: Array<String>?): Int {
        val rowCount = _sqliteDb.update(tableName, cv, whereClause, whereValues)
        LogAdapter.verbose("$TAG Update : ", tableName)
        return rowCount
    }

    /**
     * SQLite REPLACE deletes any row that clashes on a unique key and then inserts a new one.
     * Columns missing from cv therefore go back to their defaults, and the row id may change.
     */
    fun replaceData(tableName: String, cv: ContentValues): Long {
        // The id returned is that of the newly inserted row, or -1 when SQLiteDatabase reports an
        // error.
        val id = _sqliteDb.replace(tableName, null, cv)
        LogAdapter.verbose("$TAG Update : ", tableName)
        return id
    }

    /**
     * Inserts all rows in a single transaction, using the given conflict strategy for each row.
     */
    @JvmOverloads
    fun insertData(tableName: String, cvs: ArrayList<ContentValues>, conflictStrategy: Int = SQLiteDatabase.CONFLICT_NONE) {
        // Start time for the duration logged once the transaction has ended. For example, if t is
        // 1000 and the end time is 1250, the log reports 250ms.
        val t = System.currentTimeMillis()

        // The thread check only changes the log text. It prints "Main Thread." or "Non-Main
        // Thread." and does not stop the batch from running on either one.
        LogAdapter.debug(TAG, ("Start of : inserting " + cvs.size + " lines to '" + tableName
                + "' table, running on a " + (if (Looper.getMainLooper().thread === Thread.currentThread()) "" else "Non-") + "Main Thread."))
        // Everything up to endTransaction runs inside one transaction. An empty list begins and
        // commits a transaction that writes nothing.
        _sqliteDb.beginTransaction()

        try {
            for (cv in cvs) {
                // With the default CONFLICT_NONE, a row that breaks a constraint throws. Because
                // that happens before setTransactionSuccessful, the whole batch is rolled back. A
                // strategy such as CONFLICT_IGNORE instead skips the clashing row and keeps going.
                _sqliteDb.insertWithOnConflict(tableName, null, cv, conflictStrategy)
            }
            _sqliteDb.setTransactionSuccessful()
        } finally {
            // The transaction is marked successful only after every row went in, so an exception
            // rolls the whole batch back. The exception still propagates once endTransaction has
            // run.
            _sqliteDb.endTransaction()
            LogAdapter.debug(TAG, ("End of : inserting " + cvs.size + " lines to '" + tableName
                    + "' table, time spent: " + (System.currentTimeMillis() - t) + "ms."))
        }
    }

    /**
     * Returns ROW_EXISTS (1) when the query yields at least one row and ROW_DOES_NOT_EXIST (0)
     * otherwise. ROW_EXISTS is private, so outside code can only compare the result against
     * ROW_DOES_NOT_EXIST. A null columnName selects every column.
     */
    fun dataExists(tableName: String, selection: String, selectionArg: Array<String>,
                   columnName: Array<String>?): Int {
        var exists: Int = ROW_DOES_NOT_EXIST
        var cursor: Cursor? = null
        cursor = _sqliteDb.query(true, tableName, columnName, selection, selectionArg, null, null, null, null)
        // Only the row count is used. No row is read, and the cursor is closed on every path
        // before the method returns.
        if (cursor != null && cursor.count > 0) {
            cursor.close()
            exists = ROW_EXISTS
        }
        cursor?.close()
        return exists
    }

    /**
     * The distinct flag only takes effect when a limit is given. Without a limit, the call goes to
     * the seven-argument overload, which always queries with DISTINCT.
     */
    fun fetchData(distinct: Boolean, tableName: String, colNames: Array<String>?, selection: String?,
                  selectionArg: Array<String>?, groupBy: String?, having: String?, orderBy: String?,
                  limit: String?): Cursor? {

        var cursor: Cursor? = null
        // Both a null and an empty limit mean no limit. A limit of "0" is non-empty, so it goes
        // through the limited query and returns no rows.
        if (limit != null && !TextUtils.isEmpty(limit)) {
            cursor = fetchDataWithLimit(distinct, tableName, colNames, selection, selectionArg, orderBy,
                    groupBy, having, limit)
        } else {
            // The arguments are reordered here to fit the seven-argument signature, with orderBy
            // placed before groupBy and having.
            cursor = fetchData(tableName, colNames, selection, selectionArg,
                    orderBy, groupBy, having)
        }
        return cursor
    }

    /**
     * Copies only the first requested column into a MatrixCursor that also has an "_id" column,
     * which is the shape Android's CursorAdapter expects. colNames must hold at least one name.
     * Rows come back distinct because of the fetchData call below.
     */
    fun fetchDistinctData(tableName: String, colNames: Array<String>, selection: String,
                          selectionArg: Array<String>?, orderBy: String, groupBy: String,
                          having: String): Cursor {
        var cursor: Cursor? = null
        var i = 0
        cursor = fetchData(tableName, colNames, selection, selectionArg, orderBy, groupBy, having)
        // The first column name is reused as the name of the value column in the result, so
        // callers read it back under the same name they asked for.
        val columns = arrayOf("_id", colNames[0])

        // Filled fully in memory. The database cursor is closed before returning, and only the
        // MatrixCursor goes back to the caller.
        val matrixCursor = MatrixCursor(columns)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LogAdapter.verbose(TAG, "" + i + cursor.getString(0))
                // The ids are the row positions as strings. For example, results "Apple" and
                // "Bread" become rows ("0", "Apple") and ("1", "Bread"). They are not database
                // ids.
                matrixCursor.addRow(arrayOf<String>(i++.toString() + "", cursor.getString(0)))
            }
            cursor.close()
        }
        return matrixCursor
    }

    /**
     * A shortcut for a limited, unsorted read that includes offers.
     */
    fun getProductArray(tableName: String, selection: String?,
                        selectionArgs: Array<String>?, limit: Int): ArrayList<ProductObject> {
        return this.getProductArray(tableName, selection, selectionArgs, null, limit, true)
    }

    /**
     * Without a limit, -1 is passed on to the full overload as the value that means no limit.
     */
    @JvmOverloads
    fun getProductArray(tableName: String, selection: String?, selectionArgs: Array<String>?,
                        orderBy: String? = null, includeOffers: Boolean = true): ArrayList<ProductObject> {
        return this.getProductArray(tableName, selection, selectionArgs, orderBy, -1, includeOffers)
    }

    /**
     * A limit of -1 becomes a null limit, and any other value is sent as text. For example, 20
     * becomes "20", and 0 becomes "0", which returns no rows. Any exception while mapping, such as
     * a missing column making getColumnIndex return -1, is printed and swallowed. The rows already
     * mapped are returned and the cursor is still closed.
     */
    fun getProductArray(tableName: String, selection: String?, selectionArgs: Array<String>?,
                        orderBy: String?, limit: Int, includeOffers: Boolean): ArrayList<ProductObject> {
        val productsList = ArrayList<ProductObject>()
        var cursor: Cursor? = null
        try {
            // Passing null for colNames selects every column. The mapping below needs all of them,
            // including inventory, channel and fulfillment columns.
            cursor = fetchData(true, tableName, null, selection,
                    selectionArgs, null, null, orderBy, if (limit == -1) null else limit.toString())
            // moveToFirst returning false, for an empty result, leaves the list empty without
            // entering the loop.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val product = ProductObject()
                    // Every entry built here is a product with item type 1. Header entries with
                    // item type 2 only come from the aisle-view builders.
                    product.itemType = 1
                    // The database row id is read from COLUMN_NAME_ID, while productId is a
                    // separate column.
                    product.dbId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ID))
                    product.aisleId = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_AISLE_ID))
                    product.aisleName = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_AISLE_NAME))
                    product.aisleLocation = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_AISLE_LOCATION))
                    product.productId = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_ID))
                    product.shelfName = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SHELF_NAME))
                    product.name = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME))
                    product.comment = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_COMMENT))
                    product.imageLink = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IMAGE_LINK))
                    product.price = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_TOTAL_PRICE))
                    product.pricePer = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRICE_PER))
                    product.unitOfMeasure = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_UNIT_OF_MEASURE))
                    product.sizeTagUnitOfMeasure = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SIZE_TAG_UNIT_OF_MEASURE))
                    product.sellByWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SELL_BY_WEIGHT))
                    product.displayType = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_DISPLAY_TYPE))
                    product.substitutionValue = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SUBSTITUTION_VALUE))
                    product.isClubSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                    product.promoDesc = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_DESCRIPTION))
                    product.promoText = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_TEXT))
                    product.setPromoEndDate(cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_END_DATE)))
                    product.isBogoSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_A_BOGO_DEPT))
                    product.isUnAvailable = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_UNAVAILABLE))
                    product.salesRank = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SALES_RANK))
                    product.restrictedValue = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_RESTRICTED_VALUE))
                    product.averageWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_AVERAGE_WEIGHT))
                    product.maxWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_MAX_WEIGHT))
                    product.departmentName = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_DEPT_NAME))
                    // setOffersValues has to run after promoText and promoDesc are set, because it
                    // passes them, and the product as filled so far, to the offers lookup. When
                    // includeOffers is false, the product gets an empty list rather than null.
                    if (includeOffers) {
                        setOffersValues(cursor, product)
                    } else {
                        product.availableOffers = ArrayList()
                    }
                    product.productUpc = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_UPC))
                    product.promoPrice = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_PRICE))
                    product.promoType = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_TYPE))

                    // Quantity is taken from the cart, not from the DB.
                    product.quantity= getCartQty(product.productId).toFloat();

                    // Here all three quantities come from the cart. The aisle view instead takes
                    // oldQuantity and previousQuantity from the table's quantity column.
                    product.oldQuantity = product.quantity
                    product.previousQuantity = product.quantity

                    product.triggerQty = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_TRIGGER_QUANTITY))
                    product.prop65WarningTypeCD = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROP65_WARNING_TYPECD))

                    // Stored as an integer flag: exactly 1 gives true, and any other value gives
                    // false.
                    product.prop65WarningIconRequired = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED)) == 1

                    // Only an inventory value of exactly 0 marks the item as out of stock. Any
                    // other value, including a negative one, leaves it in stock.
                    product.isItemOutOfStock = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_INVENTORY_AVAILABLE)) == 0

                    // This column is looked up by its literal name rather than through
                    // EcommDBConstants, so renaming it there does not affect this read.
                    product.channelEligibility = cursor.getInt(cursor.getColumnIndex("channel_eligibility"))
                    product.productAvgRating = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_RATING))
                    product.productReviewDisplayEligible = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_REVIEW_DISPLAY_ELIGIBLE))
                    product.isMtoProduct = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_MTO_PRODUCT))
                    product.preparationTime = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PREPARATION_TIME))
                    product.isArProduct = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_AR_PRODUCT))
                    product.deliveryChannelInventory = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_DELIVERY))
                    product.pickupChannelInventory = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_PICKUP))
                    product.instoreChannelInventory = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_INSTORE))
                    product.channelInventoryAvailable = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_AVAILABLE)) == 1

                    product.serviceDeptNum = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_SERVICE_DEPT_NUMBER))
                    product.fulfillmentStartTime = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME))
                    product.fulfillmentEndTime = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME))
                    product.fulfillmentStartTimeSaturday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_SATURDAY))
                    product.fulfillmentEndTimeSaturday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_SATURDAY))
                    product.fulfillmentStartTimeSunday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_SUNDAY))
                    product.fulfillmentEndTimeSunday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_SUNDAY))
                    product.fulfillmentStartTimeHoliday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_HOLIDAY))
                    product.fulfillmentEndTimeHoliday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_HOLIDAY))
                    product.isCustomizable = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_CUSTOMIZABLE))
                    product.inStoreShoppingEligible = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IN_STORE_SHOPPING_ELIGIBLE))
                    product.maxPurchaseQty = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_MAX_PURCHASE_QTY))
                    product.temperatureFlag = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_TEMP_FLAG))
                    // The product is only added once every column has been read. A failure partway
                    // through a row drops that row but keeps the earlier ones.
                    productsList.add(product)
                } while (cursor.moveToNext())
            }
        } catch (ex: Exception) {
            // This catch covers both the query and the mapping, so callers cannot tell an empty
            // result from a failure.
            ex.printStackTrace()
        } finally {
            if (cursor != null) cursor.close()
        }
        return productsList
    }

    /**
     * Looks up offers by the UPC read directly from the cursor, because this runs before
     * product.productUpc is assigned in the mapping loops.
     */
    private fun setOffersValues(cursor: Cursor, productObject: ProductObject) {
        // A new OffersDBManager is created for each product row processed.
        val offersHandler = OffersDBManager()
        val productUpc = cursor.getString(cursor
                .getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC))

        // Also passes the BOGO state worked out from the partly filled product, along with its
        // promo text and description. Fields set after this call are not visible to the lookup.
        val availableOffers = offersHandler.getOffersDetails(productUpc,
                ProductObject.isBogoAvailable(productObject),
                productObject.promoText, productObject.promoDesc)

        // An empty result is replaced with a new empty list. A non-empty result is stored as it
        // is, and the product keeps a reference to that same list.
        if (availableOffers.isEmpty()) {
            productObject.availableOffers = ArrayList()
        } else {
            productObject.availableOffers = availableOffers
        }
    }

    /**
     * Reads COLUMN_NAME_PRODUCT_IDS from every row of the given table, without DISTINCT, so
     * duplicate values appear once per row. Errors are only logged at debug level, and whatever
     * was read before the error is returned.
     */
    fun getProductIds(tableName: String): ArrayList<String> {
        val productsList = ArrayList<String>()
        var cursor: Cursor? = null
        try {
            // The one read in this class that turns DISTINCT off. Because no limit is given, the
            // nine-argument fetchData sends it to the seven-argument overload, which queries with
            // DISTINCT anyway.
            cursor = fetchData(false, tableName, null, null,
                    null, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val product = cursor
                            .getString(cursor
                                    .getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_IDS))
                    productsList.add(product)
                } while (cursor.moveToNext())
            }
        } catch (ex: Exception) {
            // Unlike the product readers, this path logs the exception through LogAdapter instead
            // of printing a stack trace.
            LogAdapter.debug(TAG, "Error " + ex)
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }

        return productsList
    }

    /**
     * Turns the cart entry that Settings returns for this product id into a whole number.
     * Fractions are cut off, not rounded, so "2.7" becomes 2.7f and then 2. A null or empty value
     * gives 0, and so does text that cannot be parsed, since the NumberFormatException is caught.
     */
    private fun getCartQty(productId: String): Int {
        try {
            val _product_id_value = Settings.doesProductIdExist(productId)
            // TextUtils.isEmpty treats null and "" the same way, so the !! below only runs on a
            // non-empty value.
            if ((!TextUtils.isEmpty(_product_id_value))) {
                return _product_id_value!!.toFloat().toInt()
            } else
                return 0

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Returns null for a null product. Otherwise it returns the columns the product helpers write.
     * Several columns read back by getProductArray, such as aisle location, UPC, promo price and
     * the inventory flags, are not set here. The club-specials flag is always written as 0.
     */
    fun getProductContentValues(productObject: ProductObject?): ContentValues? {
        var cv: ContentValues? = null
        if (productObject != null) {
            cv = ContentValues()
            cv.put(EcommDBConstants.COLUMN_NAME_PRODUCT_ID, productObject.productId)
            cv.put(EcommDBConstants.COLUMN_NAME_AISLE_ID, productObject.aisleId)
            cv.put(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME, productObject.name)
            cv.put(EcommDBConstants.COLUMN_NAME_IMAGE_LINK, productObject.imageLink)
            cv.put(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE, productObject.price)
            cv.put(EcommDBConstants.COLUMN_NAME_DEPT_NAME, productObject.departmentName)
            cv.put(EcommDBConstants.COLUMN_NAME_AISLE_NAME, productObject.aisleName)
            cv.put(EcommDBConstants.COLUMN_NAME_SHELF_NAME, productObject.shelfName)
            cv.put(EcommDBConstants.COLUMN_NAME_PROMO_DESCRIPTION, productObject.promoDesc)
            cv.put(EcommDBConstants.COLUMN_NAME_PROMO_TEXT, productObject.promoText)
            cv.put(EcommDBConstants.COLUMN_NAME_PROMO_END_DATE, productObject.getPromoEndDate(false))
            cv.put(EcommDBConstants.COLUMN_NAME_TRIGGER_QUANTITY, productObject.triggerQty)
            // The cart quantity is stored in the table here. The aisle view reads this stored
            // value back into oldQuantity and previousQuantity.
            cv.put(EcommDBConstants.COLUMN_NAME_QUANTITY, productObject.quantity)
            cv.put(EcommDBConstants.COLUMN_NAME_COMMENT, productObject.comment)

            cv.put(EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE, productObject.substitutionValue)
            cv.put(EcommDBConstants.COLUMN_NAME_INLINE_PROMO_ID, productObject.inlinePromoId)
            cv.put(EcommDBConstants.COLUMN_NAME_PRICE_PER, productObject.pricePer)
            cv.put(EcommDBConstants.COLUMN_NAME_SELL_BY_WEIGHT, productObject.sellByWeight)
            cv.put(EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE, productObject.displayType)
            cv.put(EcommDBConstants.COLUMN_NAME_AVERAGE_WEIGHT, productObject.averageWeight)
            cv.put(EcommDBConstants.COLUMN_NAME_MAX_WEIGHT, productObject.maxWeight)
            cv.put(EcommDBConstants.COLUMN_NAME_UNIT_OF_MEASURE, productObject.unitOfMeasure)
            cv.put(EcommDBConstants.COLUMN_NAME_SIZE_TAG_UNIT_OF_MEASURE, productObject.sizeTagUnitOfMeasure)
            cv.put(EcommDBConstants.COLUMN_NAME_RESTRICTED_VALUE, productObject.restrictedValue)
            cv.put(EcommDBConstants.COLUMN_NAME_SALES_RANK, productObject.salesRank)
            cv.put(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD, 0)
            // The BOGO column is not copied from the product. It is worked out from the promo type
            // by Utils.checkForBogo.
            cv.put(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT, Utils.checkForBogo(productObject.promoType))
            cv.put(EcommDBConstants.COLUMN_NAME_PRODUCT_DETAIL_JSON, productObject.productDetails)
            cv.put(EcommDBConstants.COLUMN_NAME_PRODUCT_NUTRITIONAL_JSON, productObject.nutritionDetails)

            cv.put(EcommDBConstants.COLUMN_NAME_DISPLAY_ESTIMATE_TEXT, productObject.displayEstimateText)
            cv.put(EcommDBConstants.COLUMN_NAME_DISPLAY_UNIT_QUANTITY_TEXT, productObject.displayUnitQuantityText)
        }

        return cv
    }

    /**
     * Returns department header entries mixed in with products. Headers appear only where the
     * department changes from one row to the next, so this relies on rows arriving grouped by
     * department. A custom orderBy that mixes departments produces repeated headers with the same
     * name. Failures are printed, and the entries built so far are returned.
     */
    fun getCustomProductArrayForAisleView(tableName: String,
                                          selection: String?, selectionArgs: Array<String>?,
                                          orderBy: String): ArrayList<ProductObject> {
        val productObjectArrayList = ArrayList<ProductObject>()

        var cursor: Cursor? = null
        try {
            // Starts as "", so the first row always gets a header unless its department is also
            // "".
            var previousDepartmentName = ""
            var temp_index = orderBy
            // An empty orderBy falls back to sorting by department, then aisle, then display type,
            // then product name. This sort is what keeps each department's rows together for the
            // header logic below.
            if (TextUtils.isEmpty(orderBy)) {
                temp_index = EcommDBConstants.COLUMN_NAME_DEPT_NAME + "," +
                        EcommDBConstants.COLUMN_NAME_AISLE_NAME + "," +
                        EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE + "," +
                        EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC"
            }
            // Like getProductArray, this asks for every column with DISTINCT and no limit.
            cursor = fetchData(true, tableName, null, selection,
                    selectionArgs, null, null, temp_index, null)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val category = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DEPT_NAME))
                    // For example, departments A, A, B produce the entries: header A, product,
                    // product, header B, product.
                    if (previousDepartmentName != category) {
                        val headerToFind = ProductObject()
                        headerToFind.aisleName = category
                        headerToFind.departmentName = category
                        // A header only carries the department name, put in both aisleName and
                        // departmentName, and it gets item type 2 so that it can be told apart
                        // from products, which have item type 1.
                        headerToFind.itemType = 2
                        productObjectArrayList.add(headerToFind)
                        previousDepartmentName = category
                    }
                    val product = ProductObject()
                    product.itemType = 1
                    product.dbId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ID))
                    product.aisleId = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_AISLE_ID))
                    product.aisleName = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_AISLE_NAME))
                    product.aisleLocation = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_AISLE_LOCATION))
                    product.productId = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_ID))
                    product.shelfName = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SHELF_NAME))
                    product.name = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME))
                    product.comment = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_COMMENT))
                    product.imageLink = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IMAGE_LINK))
                    product.price = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE))
                    product.pricePer = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRICE_PER))
                    product.unitOfMeasure = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_UNIT_OF_MEASURE))
                    product.sizeTagUnitOfMeasure = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SIZE_TAG_UNIT_OF_MEASURE))
                    product.sellByWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SELL_BY_WEIGHT))
                    product.displayType = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_DISPLAY_TYPE))
                    product.substitutionValue = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SUBSTITUTION_VALUE))
                    product.isClubSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                    product.promoDesc = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_DESCRIPTION))
                    product.promoText = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_TEXT))
                    product.setPromoEndDate(cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_END_DATE)))
                    product.isBogoSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_A_BOGO_DEPT))
                    product.departmentName = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_DEPT_NAME))
                    product.isUnAvailable = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_UNAVAILABLE))
                    product.restrictedValue = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_RESTRICTED_VALUE))
                    product.averageWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_AVERAGE_WEIGHT))
                    product.maxWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_MAX_WEIGHT))
                    // Called after the promo fields are set, as in getProductArray. There is no
                    // includeOffers switch here, so offers are always looked up.
                    setOffersValues(cursor, product)
                    product.productUpc = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_UPC))
                    product.promoPrice = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_PRICE))
                    product.promoType = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_TYPE))
                    // The quantity stored in the table, which is the value getProductContentValues
                    // wrote. It is used below for the earlier quantities, while the current
                    // quantity comes from the cart.
                    val dbQuantity = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))

                    // Current quantity comes from the cart, the previous ones from the DB.
                    product.quantity = getCartQty(product.productId).toFloat()
                    // For example, if the table holds 3 and the cart holds 1, then quantity is 1
                    // and oldQuantity and previousQuantity are both 3.
                    product.oldQuantity = dbQuantity
                    product.previousQuantity = dbQuantity
                    product.triggerQty = cursor
                            .getInt(cursor.getColumnIndex(EcommDBConstants
                                    .COLUMN_NAME_TRIGGER_QUANTITY))

                    // Only an inventory value of exactly 0 counts as out of stock, the same rule
                    // getProductArray uses.
                    product.isItemOutOfStock = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_INVENTORY_AVAILABLE)) == 0

                    product.channelEligibility = cursor.getInt(cursor.getColumnIndex("channel_eligibility"))
                    product.productAvgRating = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_RATING))
                    product.productReviewDisplayEligible = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_REVIEW_DISPLAY_ELIGIBLE))

                    product.isMtoProduct = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_MTO_PRODUCT))
                    product.preparationTime = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PREPARATION_TIME))
                    product.isArProduct = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_AR_PRODUCT))
                    product.deliveryChannelInventory = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_DELIVERY))
                    product.pickupChannelInventory = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_PICKUP))
                    product.instoreChannelInventory = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_INSTORE))
                    product.channelInventoryAvailable = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_CHANNEL_INVENTORY_AVAILABLE)) == 1
                    product.serviceDeptNum = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_SERVICE_DEPT_NUMBER))
                    product.fulfillmentStartTime = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME))
                    product.fulfillmentEndTime = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME))
                    product.fulfillmentStartTimeSaturday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_SATURDAY))
                    product.fulfillmentEndTimeSaturday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_SATURDAY))
                    product.fulfillmentStartTimeSunday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_SUNDAY))
                    product.fulfillmentEndTimeSunday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_SUNDAY))
                    product.fulfillmentStartTimeHoliday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_START_TIME_HOLIDAY))
                    product.fulfillmentEndTimeHoliday = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_FULFILLMENT_END_TIME_HOLIDAY))
                    product.isCustomizable = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_CUSTOMIZABLE))
                    product.inStoreShoppingEligible = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IN_STORE_SHOPPING_ELIGIBLE))
                    product.maxPurchaseQty = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_MAX_PURCHASE_QTY))
                    product.temperatureFlag = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_TEMP_FLAG))

                    productObjectArrayList.add(product)
                } while (cursor.moveToNext())
            }
        } catch (ex: Exception) {
            // A failure keeps any headers and products already added, so the list can end on a
            // header that has no products after it.
            ex.printStackTrace()
        } finally {
            if (cursor != null) cursor.close()
        }
        return productObjectArrayList
    }

    /**
     * Lists only the rows whose total price column equals "0". When there is at least one such
     * row, a single header named headerName comes first. With no matching rows, the result is
     * empty and has no header. Fewer fields are mapped than in the other readers, and
     * previousQuantity is not set.
     */
    private fun getUnAvailableItems(tableName: String,
                                    order: String?, headerName: String?): ArrayList<ProductObject> {
        val productObjectArrayList = ArrayList<ProductObject>()
        var cursor: Cursor? = null
        try {
            var temp_index = order
            if (TextUtils.isEmpty(order))
                temp_index = EcommDBConstants.COLUMN_NAME_DEPT_NAME + "," +
                        EcommDBConstants.COLUMN_NAME_AISLE_NAME + "," +
                        EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE + "," +
                        EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC"
            // The price test is bound as a parameter and not spliced into the selection string. As
            // elsewhere, an empty order falls back to sorting by department, aisle, display type
            // and name.
            cursor = fetchData(true, tableName, null, EcommDBConstants.COLUMN_NAME_TOTAL_PRICE + " = ?", arrayOf("0"), null, null, temp_index, null)
            // The header is added only after moveToFirst succeeds, which is what keeps an empty
            // result free of a lone header.
            if (cursor != null && cursor.moveToFirst()) {
                // first add headerName
                val headerProduct = ProductObject()
                headerProduct.aisleName = headerName
                headerProduct.itemType = 2
                productObjectArrayList.add(headerProduct)
                do {
                    val product = ProductObject()
                    product.itemType = 1
                    product.dbId = cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ID))
                    product.aisleId = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_AISLE_ID))
                    product.aisleName = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_AISLE_NAME))
                    product.productId = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_ID))
                    product.shelfName = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SHELF_NAME))
                    product.name = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME))
                    product.comment = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_COMMENT))
                    product.imageLink = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IMAGE_LINK))
                    product.price = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE))
                    product.pricePer = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRICE_PER))
                    product.unitOfMeasure = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_UNIT_OF_MEASURE))
                    product.sizeTagUnitOfMeasure = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SIZE_TAG_UNIT_OF_MEASURE))
                    product.sellByWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SELL_BY_WEIGHT))
                    product.displayType = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_DISPLAY_TYPE))
                    product.substitutionValue = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_SUBSTITUTION_VALUE))
                    product.isClubSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                    product.promoDesc = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_DESCRIPTION))
                    product.promoText = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_TEXT))
                    product.setPromoEndDate(cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_END_DATE)))
                    product.isBogoSpecials = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_A_BOGO_DEPT))
                    product.isUnAvailable = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_IS_UNAVAILABLE))
                    product.restrictedValue = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_RESTRICTED_VALUE))
                    product.averageWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_AVERAGE_WEIGHT))
                    product.maxWeight = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_MAX_WEIGHT))
                    setOffersValues(cursor, product)
                    product.productUpc = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PRODUCT_UPC))
                    product.promoPrice = cursor.getDouble(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_PRICE))
                    product.promoType = cursor.getString(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_PROMO_TYPE))
                    // Starts from the stored quantity, but that value only survives into
                    // oldQuantity when the cart holds nothing.
                    var quantity = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_QUANTITY))
                    product.quantity = quantity
                    // If the cart holds 2 and the table holds 3, then quantity and oldQuantity are
                    // both 2. If the cart holds 0, quantity becomes 0 and oldQuantity stays 3.
                    if (getCartQty(product.productId) > 0) {
                        quantity = getCartQty(product.productId).toFloat()
                        product.quantity = quantity
                    } else {
                        product.quantity = 0F
                    }
                    // This takes the cart quantity when it is positive, and the stored quantity
                    // otherwise.
                    product.oldQuantity = quantity
                    product.triggerQty = cursor.getInt(cursor.getColumnIndex(EcommDBConstants
                            .COLUMN_NAME_TRIGGER_QUANTITY))
                    productObjectArrayList.add(product)
                } while (cursor.moveToNext())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            cursor?.close()
        }
        return productObjectArrayList
    }

    /**
     * Groups a list that is already in memory by aisle name, not by department. Headers here set
     * only aisleName, with departmentName left unset. A null list gives an empty result. The input
     * is not sorted, so products from the same aisle that are not next to each other get a header
     * each time their aisle comes up again.
     */
    fun getCustomProductArrayForAisleView(productItems: List<ProductObject>?):
            ArrayList<ProductObject> {
        val productObjectArrayList = ArrayList<ProductObject>()

        if (productItems != null) {
            // Starting from "" means a product whose aisle name is "" never gets a header.
            var previousAisleName = ""
            for (product in productItems) {
                val aisleName = product.aisleName
                // A product with a null aisle name is added with no header and does not reset the
                // tracking. For example, aisles X, X, null, Y produce the entries: header X,
                // product, product, product, header Y, product.
                if (aisleName != null && previousAisleName != aisleName) {
                    val headerToFind = ProductObject()
                    headerToFind.aisleName = aisleName
                    headerToFind.itemType = 2
                    productObjectArrayList.add(headerToFind)
                    previousAisleName = aisleName
                }
                // The product instances from the input are added as they are, so changing an entry
                // in the result also changes the caller's object.
                productObjectArrayList.add(product)
            }
        }

        return productObjectArrayList
    }

    /**
     * Clears six tables with no selection, which removes all of their rows. Each deleteData call
     * catches its own failure, so one table failing does not stop the rest from being cleared.
     */
    fun deleteALLDataOnSignOut() {
        deleteData(EcommDBConstants.TABLE_NAME_PRODUCT, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_PROMO_CODE, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_BRANDS, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_SEARCH_AISLES, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_RECENT_SEARCH, null, null)
        deleteData(EcommDBConstants.TABLE_NAME_PROMOS, null, null)
    }

    /**
     * Shared by every subclass. TAG prefixes the log lines written above.
     */
    companion object {

        /**
         * The value dataExists returns when nothing matches. It is public so that callers can test
         * for it.
         */
        val ROW_DOES_NOT_EXIST = 0
        /**
         * The value dataExists returns when at least one row matches. It is private, so callers
         * can only test for ROW_DOES_NOT_EXIST.
         */
        private val ROW_EXISTS = 1
        val TAG = "BaseDBManager"
    }
}
