/*
 * Reads and writes stored companion offers and their offer-to-UPC link rows through two Room DAOs,
 * and builds OfferObject lists for products from those rows. Blocking reads wrap the query in a
 * Callable, run it on a new single-thread executor and wait on the Future, so the caller's thread
 * is held until the query returns. The suspend methods call the DAOs directly on the caller's
 * coroutine. Update paths load the stored CompanionOffer rows by id, overlay only the non-empty
 * arguments through prepareOffer, and write each merged row back with one DAO call. Both DAOs sit
 * in the companion object, so every instance and the companion functions share them.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.text.TextUtils
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.OfferUpcEntity
import com.gg.uma.room.dao.CompanionOfferDao
import com.gg.uma.room.dao.OfferUpcDao
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.datamapper.mapContentValueToCompanionOffer
import com.dornerel.mcommerce.android.db.datamapper.mapToOfferObject
import com.dornerel.mcommerce.android.model.CartOffer
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OffersDBManager : BaseDBManager() {

    companion object {
        private val TAG = "OffersDBManager"
        /**
         * Both DAOs are fetched once, when the companion is initialised, from the context held by
         * Settings, so that context must be set before this class is first used.
         */
        private val offerUpcDao: OfferUpcDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideOfferUpcDao()
        private val offerDao: CompanionOfferDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideCompanionOfferDao()

        /**
         * Looks up the UPCs linked to the offer, then asks getProductArray for product rows whose
         * UPC is in that list, passing the aisle name column and false through unchanged. For UPCs
         * ["111","222"] the clause is "... IN (?,?)" with those two strings as bind arguments. A
         * null offerId leaves the list empty, so the clause has no placeholders and no arguments.
         */
        fun getProductsForOffer(offerId: String?): List<ProductObject> {
            // A plain BaseDBManager instance supplies getProductArray, because the companion has
            // no OffersDBManager instance to call it on.
            val offsManager = BaseDBManager()
            val callable = Callable {
                var upcs = listOf<String>()
                if (offerId != null) {
                    upcs = offerUpcDao.getOfferUpcs(offerId)
                }
                // One placeholder per UPC so every bind argument has a slot
                offsManager.getProductArray(
                    EcommDBConstants.TABLE_NAME_PRODUCT,
                    EcommDBConstants.COLUMN_NAME_PRODUCT_UPC + " IN (" + upcs.joinToString(",") { "?" } + ")",
                    upcs.toTypedArray(),
                    EcommDBConstants.COLUMN_NAME_AISLE_NAME,
                    false
                ) as List<ProductObject>
            }

            val service: ExecutorService = Executors.newSingleThreadExecutor()
            val future = service.submit(callable)
            // get blocks until the query finishes; an exception thrown inside the Callable reaches
            // the caller wrapped in an ExecutionException.
            val offers = future.get()
            try {
                service.shutdown()
            } catch (e: Exception) {
                LogAdapter.debug(TAG, "Shuting down executor: $e")
            }
            return offers
        }

        /**
         * Builds an offer in memory that is never read from or written to the database. An empty
         * upc skips the end-date lookup. A upc with a stored BOGO end date marks the offer applied
         * and copies that date; otherwise isApplied and endDate keep their defaults.
         */
        fun createOfferForBogo(upc: String, promoText: String?, promoDescription: String?): OfferObject {
            val offerObject = OfferObject()
            val endDate = if (!TextUtils.isEmpty(upc)) {
                Settings.getBogoUpcEndDate(upc)
            } else {
                ""
            }
            if (!TextUtils.isEmpty(endDate)) {
                offerObject.isApplied = true
                offerObject.endDate = endDate
            }

            // "C" is the same status string that addOrUpdateCartOffers writes to stored offers
            // that match cart offers.
            offerObject.status = "C"
            offerObject.bogoMin = 2
            offerObject.desc = ""
            // A non-empty promoDescription is shown as the price text; otherwise the bogo_text
            // string resource is used.
            offerObject.price = if (promoDescription.isNotNullOrEmpty()) promoDescription else Settings.GetSingltone().appContext.getString(
                R.string.bogo_text)
            offerObject.isCMSBogo = true
            offerObject.ecomDescription = ""
            offerObject.promoText = if (promoText.isNotNullOrEmpty()) promoText else ""

            return offerObject
        }
    }

    suspend fun insertOfferObjectData(offerDataList: List<CompanionOffer>) {
        offerDao.insertAll(offerDataList)
    }

    suspend fun removeOfferNotIn(offerIds: List<String>) {
        offerDao.removeOffersNotIn(offerIds)
    }

    suspend fun removeOffersNotInWithType(offerIds: List<String>, type: String) {
        offerDao.removeOffersNotInWithType(offerIds, type)
    }

    suspend fun truncateOfferTable() {
        offerDao.truncate()
    }

    suspend fun truncateOfferUpcTable() {
        offerUpcDao.truncate()
    }

    suspend fun insertOfferUpc(upcOfferList: List<OfferUpcEntity>) {
        offerUpcDao.insertAll(upcOfferList)
    }

    /**
     * Launches the update in a new IO scope and returns at once, before the update runs. No Job is
     * returned, so callers cannot wait for it or cancel it. false is passed as the DAO's first
     * argument.
     */
    fun removeAppliedOffersNotIn(excludedIds: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            offerUpcDao.removeAppliedStatusNotIn(false, excludedIds)
        }
    }

    /**
     * The suspend counterpart of getOffersDetails, but it never sets fromProductTitle or bpnId.
     * The steps run in order: map the rows, filter by display flag, then append the BOGO entry.
     * The BOGO entry is therefore never filtered out and is always last. A null upc returns an
     * empty list. An exception is logged and the list built up to that point is returned.
     */
    @JvmOverloads
    suspend fun getOffersDetailsSuspend(offer_upc: String?, isBogoAvailable: Boolean, promoText: String?, promoDescription: String?, checkForDisplayFlag: Boolean = false): ArrayList<OfferObject> {
        var mOfferArray: ArrayList<OfferObject> = ArrayList()
        if (offer_upc == null) return mOfferArray
        try {
            // map is used only for its side effect on mOfferArray; its own result is discarded.
            offerDao.getOfferDetailsWithUpcIdSuspend(offer_upc).map {
                mOfferArray.add(it.mapToOfferObject())
            }
            if (checkForDisplayFlag) {
                // Example: stored offers A and B, where isOfferForDisplay(upc, A) is true and for
                // B is false, give [A]. With isBogoAvailable, the result becomes [A, bogo].
                val filteredOfferList = mOfferArray.filter {
                    Settings.isOfferForDisplay(offer_upc, it.id)
                }
                mOfferArray = ArrayList(filteredOfferList)
            }
            if (isBogoAvailable) {
                mOfferArray.add(createOfferForBogo(offer_upc, promoText, promoDescription))
            }
        } catch (e: java.lang.Exception) {
            LogAdapter.debug(TAG, e.toString())
        }
        return mOfferArray
    }

    /**
     * Although it is a suspend function, it calls the blocking getOffersDetails, so the
     * coroutine's thread stays blocked until the executor finishes.
     */
    suspend fun getOffersDetailsBySuspend(offer_upc: String?, isBogoAvailable: Boolean, promoText: String?, promoDescription: String?, checkForDisplayFlag: Boolean = false, productTitle: String? = null, bpnId: String? = null): ArrayList<OfferObject> {
        return getOffersDetails(offer_upc, isBogoAvailable, promoText, promoDescription, checkForDisplayFlag, productTitle, bpnId)
    }

    /**
     * Runs the same map, filter, then BOGO steps as getOffersDetailsSuspend, but on a new
     * single-thread executor while the caller waits on the Future. It can also stamp each stored
     * offer with the product it was requested for.
     */
    @JvmOverloads
    fun getOffersDetails(offer_upc: String?, isBogoAvailable: Boolean, promoText: String?, promoDescription: String?, checkForDisplayFlag: Boolean = false, productTitle: String? = null, bpnId: String? = null): ArrayList<OfferObject> {
        val callable = Callable {
            var mOfferArray: ArrayList<OfferObject> = ArrayList()
            if (offer_upc == null) return@Callable mOfferArray
            try {
                offerDao.getOfferDetailsWithUpcId(offer_upc).map {
                    val offerObject = it.mapToOfferObject()
                    // A null or blank productTitle, such as "  ", sets neither field, even when
                    // bpnId is given. With a real title, bpnId is copied even if it is null. The
                    // synthetic BOGO entry is never stamped.
                    if (!productTitle.isNullOrBlank()) {
                        offerObject.fromProductTitle = productTitle
                        offerObject.bpnId = bpnId
                    }
                    mOfferArray.add(offerObject)
                }
                if (checkForDisplayFlag) {
                    val filteredOfferList = mOfferArray.filter {
                        Settings.isOfferForDisplay(offer_upc, it.id)
                    }
                    mOfferArray = ArrayList(filteredOfferList)
                }
                if (isBogoAvailable) {
                    mOfferArray.add(createOfferForBogo(offer_upc, promoText, promoDescription))
                }
            } catch (e: Exception) {
                LogAdapter.debug(TAG, e.toString())
            }
            mOfferArray
        }
        val service: ExecutorService = Executors.newSingleThreadExecutor()
        val future = service.submit(callable)
        val offers = future.get()
        try {
            service.shutdown()
        } catch (e: Exception) {
            LogAdapter.debug(TAG, e.toString())
        }
        return offers
    }

    /**
     * Returns null when the DAO finds no row. A DAO exception is not caught here and reaches the
     * caller through get as an ExecutionException.
     */
    fun getOfferDetailsById(offer_id: String): OfferObject? {
        val callable = Callable {
            var offerObject: OfferObject? = null
            offerDao.getCompleteOfferDetails(offer_id)?.let {
                offerObject = it.mapToOfferObject()
            }
            offerObject
        }
        val service: ExecutorService = Executors.newSingleThreadExecutor()
        val future = service.submit(callable)
        val offerDetails = future.get()
        try {
            service.shutdown()
        } catch (e: Exception) {
            LogAdapter.debug(TAG, e.toString())
        }
        return offerDetails
    }

    /**
     * Merges the given fields into every stored offer whose id is in ids, on a new executor, and
     * blocks until that work is done. Errors inside the Callable are logged at error level and
     * swallowed, so the caller cannot tell whether any row changed.
     */
    fun updateOfferDetailsByOfferId(selection: String, ids: Array<String?>?, offer_status: String?, offer_disclaimer: String?,
                                    imageUrl: String?, offer_provider: String?, offer_extl_offer_id: String?,
                                    offer_sub_Pgm: String?, hireCategories: String?, hireEvents: String?, programSubtype: String?, isDeleted: Boolean?) {
        val callable = Callable {
            try {
                // Null entries are dropped and a null array becomes an empty list, so the per-row
                // loop only sees offers that were found for real ids.
                val offerIds = ids?.filterNotNull() ?: emptyList()
                val offerList = offerDao.getOfferList(offerIds)
                with(offerList) {
                    forEach {
                        // Only status, disclaimer, image, provider, external id, sub program,
                        // program subtype and the deleted flag come from arguments. Every other
                        // field is passed as null and so keeps its stored value.
                        it.prepareOffer(offer_status, offer_disclaimer, imageUrl, offer_provider, offer_extl_offer_id,
                            offer_sub_Pgm, null, null, null, null, null, null, null, null, null, programSubtype, isDeleted, null)
                        // Each row is written back keyed by its own offerId. Every column is taken
                        // from the row after merging, so stored values the merge left alone are
                        // written back unchanged.
                        offerDao.updateOfferDetails(it.disclaimer, it.image, it.status, it.offerProvider, it.extlOfferId,
                            it.offerId, it.offerProgramType, it.offerProtoType, it.progressValue, it.targetValue, it.units, it.progressPercentage,
                            it.challengeAchieved, it.qualificationBehavior, it.bonusPathStatus, it.deleted, it.endDate)
                    }
                }
            } catch (e: Exception) {
                LogAdapter.error(TAG, e.toString())
            }
        }

        // The Callable catches its own exceptions, so a failure reaching this catch comes from the
        // executor itself, for example interruption while waiting in get.
        try {
            val service: ExecutorService = Executors.newSingleThreadExecutor()
            service.submit(callable).get()
            service.shutdown()
        } catch (e: Exception) {
            LogAdapter.error(TAG, "executor shut down failed")
        }
    }

    /**
     * Works the same way as the array form of updateOfferDetailsByOfferId, except that every field
     * prepareOffer handles comes from the arguments instead of being fixed to null.
     */
    private fun updateOfferDetailsByOfferIdV2(selection: String, ids: Array<String?>?, offer_status: String?, offer_disclaimer: String?,
                                              imageUrl: String?, offer_provider: String?, offer_extl_offer_id: String?,
                                              offer_sub_Pgm: String?, hireCategories: String?, hireEvents: String?, ofrPgmTyp: String?,
                                              ofrProtoTyp: String?, progressVal: Double?, targetVal: Double?, units: String?, progressPercentage: Double?,
                                              challengeAchieved: Boolean?, qualificationBehavior: String?, bonusPathStatus: String?, programSubtype: String?, isDeleted: Boolean?, endDate: String?) {
        val callable = Callable {
            try {
                val offerIds = ids?.filterNotNull() ?: emptyList()
                val offerList = offerDao.getOfferList(offerIds)
                with(offerList) {
                    forEach {
                        it.prepareOffer(offer_status, offer_disclaimer, imageUrl, offer_provider, offer_extl_offer_id, offer_sub_Pgm,
                            ofrPgmTyp, ofrProtoTyp, progressVal, targetVal, units, progressPercentage, challengeAchieved, qualificationBehavior,
                            bonusPathStatus, programSubtype, isDeleted, endDate)
                        offerDao.updateOfferDetails(it.disclaimer, it.image, it.status, it.offerProvider, it.extlOfferId,
                            it.offerId, it.offerProgramType, it.offerProtoType, it.progressValue, it.targetValue, it.units, it.progressPercentage,
                            it.challengeAchieved, it.qualificationBehavior, it.bonusPathStatus, it.deleted, it.endDate)
                    }
                }
            } catch (e: Exception) {
                LogAdapter.error(TAG, e.toString())
            }
        }

        try {
            val service: ExecutorService = Executors.newSingleThreadExecutor()
            service.submit(callable).get()
            service.shutdown()
        } catch (e: Exception) {
            LogAdapter.error(TAG, "executor shut down failed")
        }
    }

    /**
     * Overlays arguments onto this stored offer in memory. String arguments replace a field only
     * when they are non-null and non-empty. Double and Boolean arguments replace a field whenever
     * they are non-null. For example, status "" with disclaimer "X" keeps the stored status and
     * sets disclaimer to "X", and a progressVal of 0.0 does replace the stored value. deleted
     * changes only when the project's isNull check reports isDeleted as present.
     */
    private fun CompanionOffer.prepareOffer(status: String?, disclaimer: String?, imageUrl: String?, provider: String?, extlOfferId: String?,
                                            subPgm: String?, ofrPgmTyp: String?, ofrProtoTyp: String?, progressVal: Double?, targetVal: Double?,
                                            units: String?, progressPercentage: Double?, challengeAchieved: Boolean?,
                                            qualificationBehavior: String?, bonusPathStatus: String?, programSubtype: String?, isDeleted: Boolean?, endDate: String?) {

        if (status.isNotNullOrEmpty()) this.status = status!!
        if (disclaimer.isNotNullOrEmpty()) this.disclaimer = disclaimer!!
        if (imageUrl.isNotNullOrEmpty()) this.image = imageUrl!!
        if (provider.isNotNullOrEmpty()) this.offerProvider = provider!!
        if (extlOfferId.isNotNullOrEmpty()) this.offerExtlOfferId = extlOfferId!!
        if (subPgm.isNotNullOrEmpty()) this.offerSubPgm = subPgm!!
        if (ofrPgmTyp.isNotNullOrEmpty()) this.offerProgramType = ofrPgmTyp!!
        if (ofrProtoTyp.isNotNullOrEmpty()) this.offerProtoType = ofrProtoTyp!!
        if(bonusPathStatus.isNotNullOrEmpty()) this.bonusPathStatus = bonusPathStatus
        if(qualificationBehavior.isNotNullOrEmpty()) this.qualificationBehavior = qualificationBehavior
        if (progressVal != null) this.progressValue = progressVal
        if(targetVal != null) this.targetValue = targetVal
        if(units.isNotNullOrEmpty()) this.units = units
        if(progressPercentage != null) this.progressPercentage = progressPercentage
        if(challengeAchieved != null) this.challengeAchieved = challengeAchieved
        if (programSubtype.isNotNullOrEmpty()) this.programSubtype = programSubtype
        if(!isNull(isDeleted)) this.deleted = isDeleted
        if(endDate.isNotNullOrEmpty()) this.endDate = endDate
    }

    /**
     * Wraps one id in a single-element array for the array form. A null offer_id is dropped by
     * filterNotNull, so nothing is loaded or updated.
     */
    fun updateOfferDetailsByOfferId(offer_id: String?, offer_status: String?, offer_disclaimer: String?, imageUrl: String?,
                                    offer_provider: String?, offer_extl_offer_id: String?, offer_sub_Pgm: String?,
                                    hireCategories: String?, hireEvents: String?, programSubtype: String?, isDeleted: Boolean? ) {
        updateOfferDetailsByOfferId(EcommDBConstants.COLUMN_NAME_OFFER_ID + " = ? ",
            arrayOf(offer_id), offer_status, offer_disclaimer, imageUrl, offer_provider,
            offer_extl_offer_id, offer_sub_Pgm, hireCategories, hireEvents, programSubtype, isDeleted)
    }

    /**
     * Wraps one id in a single-element array for the private V2 array form. A null offer_id
     * results in no update.
     */
    fun updateOfferDetailsByOfferIdV2(offer_id: String?, offer_status: String?, offer_disclaimer: String?, imageUrl: String?,
                                      offer_provider: String?, offer_extl_offer_id: String?, offer_sub_Pgm: String?,
                                      hireCategories: String?, hireEvents: String?, ofrPgmTyp: String?, ofrProtoTyp: String?,
                                      progressVal: Double?, targetVal: Double?, units: String?, progressPercentage: Double?,
                                      challengeAchieved: Boolean?, qualificationBehavior: String?, bonusPathStatus: String?,
                                      programSubtype: String?, isDeleted: Boolean?, endDate: String?) {
        updateOfferDetailsByOfferIdV2(EcommDBConstants.COLUMN_NAME_OFFER_ID + " = ? ",
            arrayOf(offer_id), offer_status, offer_disclaimer, imageUrl, offer_provider, offer_extl_offer_id, offer_sub_Pgm,
            hireCategories, hireEvents, ofrPgmTyp, ofrProtoTyp, progressVal, targetVal, units, progressPercentage,
            challengeAchieved, qualificationBehavior, bonusPathStatus, programSubtype, isDeleted, endDate)
    }

    /**
     * Blocks the caller until the UPC query finishes; a DAO exception reaches the caller as an
     * ExecutionException from get.
     */
    fun getUPCsForOffer(offerId: String): List<String> {
        val callable = Callable {
            offerUpcDao.getOfferUpcs(offerId)
        }
        val service: ExecutorService = Executors.newSingleThreadExecutor()
        val future = service.submit(callable)
        val upcs = future.get()
        try {
            service.shutdown()
        } catch (e: Exception) {
            LogAdapter.debug(TAG, e.toString())
        }
        return upcs
    }

    /**
     * Result.failure is returned when the query or shutdown throws.
     */
    fun getUPCsForOfferWithResult(offerId: String): Result<List<String>> {
        val callable = Callable {
            offerUpcDao.getOfferUpcs(offerId)
        }
        val service: ExecutorService = Executors.newSingleThreadExecutor()
        val future = service.submit(callable)
        // When get fails, the caught exception is normally an ExecutionException wrapping the DAO
        // error, and that wrapper is what the failure carries. The executor is still shut down
        // before returning.
        val upcs = try {
            future.get()
        } catch (e: Exception) {
            LogAdapter.debug(TAG, e.toString())
            service.shutdown()
            return Result.failure(e)
        }
        try {
            service.shutdown()
        } catch (e: Exception) {
            LogAdapter.debug(TAG, e.toString())
            return Result.failure(e)
        }
        return Result.success(upcs)
    }


    /**
     * Inserts cart offers that are not stored yet and updates the ones already stored.
     */
    fun addOrUpdateCartOffers(cartOffers: List<CartOffer>) {
        // Runs every DAO call directly on the calling thread, with no executor. Cart offers with a
        // null offerId are dropped. The remaining offers are paired with their id, and all stored
        // offers matching those ids are fetched in one query.
        val offerIdList = cartOffers.mapNotNull { it.offerId?.let { offerId -> offerId to it } }
        val fetchedLocalOffers = offerDao.getOfferList(offerIdList.map { it.first })
        val updateForHeaderDataList = mutableListOf<String>()
        val insertList = mutableListOf<CompanionOffer>()
        val updateList = mutableListOf<Pair<CompanionOffer, CompanionOffer>>()
        val offerUpcList = mutableListOf<OfferUpcEntity>()
        offerIdList.forEach {
            val mappedCart = it.second.mapContentValueToCompanionOffer()
            // A stored match turns the cart offer into an update pair (cart value, stored value);
            // no match queues it for insert. A duplicate offerId in cartOffers is processed once
            // per occurrence.
            fetchedLocalOffers.firstOrNull { offer -> offer.offerId == it.first }?.let { offerToBeUpdated ->
                updateList.add(Pair(mappedCart, offerToBeUpdated))
                updateForHeaderDataList.add(offerToBeUpdated.offerId)
            } ?: insertList.add(mappedCart)
            // A UPC link row is built for every cart offer with an id, whether that offer is
            // inserted or updated.
            offerUpcList.add(it.second.getUPCContentValues().getOfferUpcDetails())
        }
        // The order of steps matters. Matched offers are first set to status "C", then new offers
        // are inserted. The per-field update below then runs last and can overwrite that status
        // with a non-blank status from the cart.
        offerDao.updateOffersStatus(updateForHeaderDataList, "C")
        offerDao.insertOrUpdateAll(insertList)
        updateList.forEach {
            // For each string field, the cart value is used unless it is null or blank, in which
            // case the stored value is kept. For example, a cart offerPrice of "" with a stored
            // "2.99" keeps "2.99", while a cart value of "1.99" replaces it. The non-string price
            // falls back to the stored value only when the cart value is null.
            offerDao.updateOfferDetailsFromCart(
                it.first.offerId, it.first.offerPrice?.ifBlank { it.second.offerPrice } ?: it.second.offerPrice,
                it.first.ecomDescription?.ifBlank { it.second.ecomDescription } ?: it.second.ecomDescription,
                it.first.description?.ifBlank { it.second.description } ?: it.second.description,
                it.first.status?.ifBlank { it.second.status } ?: it.second.status,
                it.first.startDate?.ifBlank { it.second.startDate } ?: it.second.startDate, it.first.price ?: it.second.price
            )
        }
        // The link rows are written after all offer rows, whether those offers were inserted or
        // updated.
        offerUpcDao.insertOrUpdateAll(offerUpcList)
    }

    /**
     * A missing id or UPC becomes "". applied is true only when the applied column holds an
     * integer equal to 1. A value of 0, a missing key, or a value getAsInteger cannot read as an
     * integer all give false.
     */
    private fun ContentValues.getOfferUpcDetails(): OfferUpcEntity {
        val offerId = this.getAsString(EcommDBConstants.COLUMN_NAME_OFFER_ID) ?: ""
        val offerUpc = this.getAsString(EcommDBConstants.COLUMN_NAME_OFFER_UPC) ?: ""
        val offerApplied = this.getAsInteger(EcommDBConstants.COLUMN_NAME_OFFER_APPLIED)
        val applied = if (this.containsKey(EcommDBConstants.COLUMN_NAME_OFFER_APPLIED) && offerApplied != null) offerApplied == 1 else false
        return OfferUpcEntity(offerId, offerUpc, applied)
    }

    /**
     * Returns the DAO result under a non-null return type, passing offerId to the DAO even when it
     * is null.
     */
    suspend fun getCompanionOfferById(offerId: String?): CompanionOffer {
        return offerDao.getOffer(offerId)
    }
}
