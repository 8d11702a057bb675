/*
 * Turns callback-based network handlers into suspend functions that return a DataWrapper with
 * status SUCCESS or FAILED and an error code. Each public method wraps a handler in
 * suspendCancellableCoroutine and resumes the coroutine from the handler's onSuccess or onError.
 * Network configs and cached customer data are read from the shared PharmacyDataHelper object.
 * When a required config is null, the call resumes with "Rx-Generic" without starting a request.
 * The two questionnaire methods return questions already held on customerData before fetching, and
 * private builders flatten the fetched maps into ordered lists of view rows.
 */
package com.dornerel.pharmacy.repository

import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.pharmacy.api.HandleGetCovidVaccineQuestionnaire
import com.dornerel.pharmacy.api.HandleGetVaccinesList
import com.dornerel.pharmacy.api.HandleVaccineConfig
import com.dornerel.pharmacy.model.CovidVaccineKeyValueParsed
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.model.CovidVaccineQuestionViewType
import com.dornerel.pharmacy.model.CovidVaccineQuestionnaireResponse
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.model.MedicalQuestionnaireListResponse
import com.dornerel.pharmacy.model.MedicalQuestionnaireSection
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.PharmacyServiceCategory
import com.dornerel.pharmacy.model.VaccineConfig
import com.dornerel.pharmacy.model.VaccineConfigResponse
import com.dornerel.pharmacy.model.VaccineListResponse
import com.dornerel.pharmacy.model.VaccineModel
import com.dornerel.pharmacy.repository.api.HandleGetMedicalQuestionnaireList
import com.dornerel.pharmacy.repository.api.HandleGetOTCOffer
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no fields of its own. Every input comes from PharmacyDataHelper, so results depend on what
 * was set there before the call.
 */
class VaccinesRepository : IVaccinesRepository {


    /**
     * Requests the vaccine list with vaccineContentNWConfig and rewrites each entry's id fields
     * before returning the list. A response without a container resumes with "Rx-Vac-List"; a
     * network error resumes with "Rx-Generic".
     */
    override suspend fun fetchVaccinesList(): DataWrapper<List<VaccineModel>> {
        return suspendCancellableCoroutine { continuation ->
            val nwConfigData =
                PharmacyDataHelper.vaccineContentNWConfig ?: return@suspendCancellableCoroutine run {
                // The run block resumes and evaluates to Unit, and the labelled return leaves the
                // lambda, so no handler is built when the config is missing.
                continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
            }

            val handleGetVaccinesList =
                HandleGetVaccinesList(nwConfigData, object : BaseDelegate<VaccineListResponse> {
                    override fun onSuccess(response: VaccineListResponse) {

                        val list = ArrayList<VaccineModel>()
                        // Entries are mutated in place and collected in the container map's
                        // iteration order.
                        response?.root?.responsiveGridVaccineList?.abs_generic_list?.container?.let {

                            for (entry in it.entries) {
                                val vl = entry.value
                                // serviceId arrives as "<id>,<type name>"
                                val sp = vl.serviceId.split(",")
                                // For example, "flu,Flu Shot" gives serviceTypeName "Flu Shot" and
                                // serviceId "flu". A value with no comma keeps the whole string as
                                // the id and gets an empty type name.
                                vl.serviceTypeName = sp.getOrNull(1) ?: ""
                                vl.serviceId = sp.getOrNull(0) ?: ""
                                // An exact string match against the split id; serviceCategory is
                                // null when no PharmacyServiceCategory matches.
                                val cat = PharmacyServiceCategory.values().firstOrNull { category ->
                                    category.category == vl.serviceId
                                }
                                vl.serviceCategory = cat
                                list.add(vl)
                            }
                            // An empty container still counts as SUCCESS, with an empty list.
                            continuation.resume(DataWrapper(list, DataWrapper.STATUS.SUCCESS))
                        } ?: run {
                            continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Vac-List"))
                        }
                    }

                    override fun onError(error: NetworkErrorWrapper) {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }
                })


            // The handler's return value is only checked for null, and a null return is reported
            // as "Rx-Generic".
            handleGetVaccinesList.startNwConnection(PharmacyDataHelper.logging) ?: run {
                continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
            }
        }
    }

    /**
     * Returns the cached allMedicalQuestions when present; otherwise it fetches the sections and
     * builds the list. The fetched list is not stored back on customerData here.
     */
    override suspend fun fetchStandardQuestionnaire(): DataWrapper<ArrayList<MedicalQuestion>> {

        return suspendCancellableCoroutine { continuation ->
            val customerData = PharmacyDataHelper.customerData

            customerData?.allMedicalQuestions?.let {
                continuation.resume(DataWrapper(it, DataWrapper.STATUS.SUCCESS))
            } ?: run {

                val nwConfigData =
                    PharmacyDataHelper.medicalQuestionnaireNWConfig ?: return@suspendCancellableCoroutine run {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }

                val handleGetMedicalQuestionnaireList =
                    HandleGetMedicalQuestionnaireList(
                        nwConfigData,
                        object : BaseDelegate<MedicalQuestionnaireListResponse> {
                            override fun onSuccess(response: MedicalQuestionnaireListResponse) {

                                // responiveGrid maps section keys to sections, and the whole map
                                // is handed to the builder. A missing grid resumes with
                                // "Rx-Med-Quest-List".
                                response?.root?.responsiveGrid?.let {

                                    val list = buildStandardQuestionnaire(it)
                                    continuation.resume(DataWrapper(list, DataWrapper.STATUS.SUCCESS))
                                } ?: run {
                                    continuation.resume(
                                        DataWrapper(
                                            null,
                                            DataWrapper.STATUS.FAILED,
                                            "",
                                            "Rx-Med-Quest-List"
                                        )
                                    )
                                }
                            }

                            override fun onError(error: NetworkErrorWrapper) {
                                continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                            }
                        })


                handleGetMedicalQuestionnaireList.startNwConnection(PharmacyDataHelper.logging)
                    ?: run {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }

            }

        }

    }

    /**
     * Flattens the sections into one list. A main header comes first, then each section's header
     * followed by its questions, numbered continuously across sections. For example, sections of 2
     * and 3 questions give: main header, header A, 1, 2, header B, 3, 4, 5, which is eight rows. A
     * section with null questions contributes only its header.
     */
    private fun buildStandardQuestionnaire(map: Map<String, MedicalQuestionnaireSection>): ArrayList<MedicalQuestion> {
        var index = 1
        val list = ArrayList<MedicalQuestion>()
        if (map.values.isNotEmpty()) {
            // Only added when at least one section exists, so an empty map yields an empty list.
            list.add(0, MedicalQuestion.MedicalQuestionMainHeader())
        }
        for (entry in map.entries) {
            val section = entry.value
            // A header is added even when sectionTitle is null.
            list.add(
                MedicalQuestion.MedicalQuestionHeader(section.sectionTitle)
            )
            // The last argument is true only for sections whose title contains "Live Vaccines"; a
            // null title gives false.
            section.questions?.let { mp ->
                for (questionEntry in mp.entries) {
                    val question = questionEntry.value
                    list.add(
                        MedicalQuestion.getMedicalQuestion(
                            section.sectionTitle,
                            question,
                            index++.toString(),
                            section.sectionTitle?.contains("Live Vaccines") == true
                        )
                    )
                }
            }

        }
        return list
    }

    /**
     * Builds a VaccineConfig from fixed numbered item slots in the container. Items with other
     * numbers are ignored.
     */
    override suspend fun getVaccineConfig(): DataWrapper<VaccineConfig?> {

        return suspendCancellableCoroutine { continuation ->
            val nwConfigData =
                PharmacyDataHelper.vaccineContentNWConfig ?: return@suspendCancellableCoroutine run {
                continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
            }
            val handleConfig =
                HandleVaccineConfig(nwConfigData, object : BaseDelegate<VaccineConfigResponse> {
                    override fun onSuccess(response: VaccineConfigResponse) {
                        val vaccineConfig = VaccineConfig()
                        val container = response?.root?.responsiveGrid?.absGenericList?.container
                        // A missing item defaults to "0" and so parses to 0. A value that is
                        // present but not numeric makes parseInt throw NumberFormatException,
                        // which is reported as a generic failure.
                        try {
                        // For example, item0 with value "30" sets apptDateRange to 30.
                        vaccineConfig.apptDateRange = Integer.parseInt(container?.item0?.value ?: "0")
                        vaccineConfig.enableUnifiedFlow = Integer.parseInt(container?.item1?.value ?: "0")
                        vaccineConfig.maintenanceMode = Integer.parseInt(container?.item2?.value ?: "0")
                        vaccineConfig.minAge = Integer.parseInt(container?.item3?.value ?: "0")
                        vaccineConfig.enableOTCPopUpAND = Integer.parseInt(container?.item6?.value ?: "0")
                        vaccineConfig.enableCouponAND = Integer.parseInt(container?.item11?.value ?: "0")
                        vaccineConfig.enableWebViewAND = Integer.parseInt(container?.item13?.value ?: "0")
                        // The two string fields are copied unparsed, and a missing item becomes an
                        // empty string.
                        vaccineConfig.dynamicWebViewChanges = container?.item15?.value ?: ""
                        vaccineConfig.enableRebrandingWebViewAND =
                            Integer.parseInt(container?.item18?.value ?: "0")
                        vaccineConfig.externalizeLinks = container?.item20?.value ?: ""

                        // Resuming inside the try means a NumberFormatException from any parse
                        // discards the whole config, including fields already filled.
                        continuation.resume(DataWrapper(vaccineConfig, DataWrapper.STATUS.SUCCESS))
                        } catch (e: NumberFormatException) {
                            continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                        }
                    }

                    override fun onError(error: NetworkErrorWrapper) {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }
                })

            handleConfig.startNwConnection(PharmacyDataHelper.logging) ?: run {
                continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
            }

        }
    }

    /**
     * Returns the cached allCovidVaccineMedicalQuestions when present. Otherwise it fetches with
     * medicalQuestionnaireNWConfig and parses a JSON string embedded in the response.
     */
    override suspend fun fetchCovidVaccineRequirementQuestions(): DataWrapper<List<CovidVaccineQuestion>> {
        return suspendCancellableCoroutine { continuation ->
            val customerData = PharmacyDataHelper.customerData
            customerData?.allCovidVaccineMedicalQuestions?.let {
                continuation.resume(DataWrapper(it, DataWrapper.STATUS.SUCCESS))
            } ?: run {
                val nwConfig = PharmacyDataHelper.medicalQuestionnaireNWConfig
                if (nwConfig != null) {
                    // The handler's return value from startNwConnection is not inspected in this
                    // method.
                    HandleGetCovidVaccineQuestionnaire(
                        nwConfig,
                        object : BaseDelegate<CovidVaccineQuestionnaireResponse> {
                            override fun onSuccess(response: CovidVaccineQuestionnaireResponse) {
                                // Only the first value of the container is read, and its value
                                // string holds the questionnaire JSON. A missing value passes "",
                                // which the builder turns into an empty list.
                                response?.let { questionnaireResponse ->
                                    val buildCovidVaccineQuestionList =
                                        buildCovidRequirementQuestionList(
                                            questionnaireResponse.root?.responsivegrid?.abs_generic_list_cop?.container?.values?.firstOrNull()?.value
                                                ?: ""
                                        )
                                    continuation.resume(
                                        DataWrapper(
                                            buildCovidVaccineQuestionList,
                                            DataWrapper.STATUS.SUCCESS
                                        )
                                    )
                                }

                            }

                            override fun onError(error: NetworkErrorWrapper) {
                                // Unlike the other methods, the handler's own errorCode is passed
                                // through, with "Rx-Generic" used only when it is null.
                                error?.let {
                                    continuation.resume(
                                        DataWrapper(
                                            null,
                                            DataWrapper.STATUS.FAILED,
                                            "",
                                            it.errorCode ?: "Rx-Generic"
                                        )
                                    )
                                }
                            }

                        }).startNwConnection(PharmacyDataHelper.logging)
                } else {
                    continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                }
            }
        }
    }

    /**
     * Passes the offer response through unchanged as SUCCESS, using the vaccine content config.
     */
    override suspend fun getOTCOffer(): DataWrapper<OfferResponseData> {
        return suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.let { nwConfig ->
                HandleGetOTCOffer(nwConfig, object : BaseDelegate<OfferResponseData> {
                    override fun onSuccess(response: OfferResponseData) {
                        response?.let {
                            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        }
                    }

                    override fun onError(error: NetworkErrorWrapper) {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }

                }).startNwConnection(PharmacyDataHelper.logging)
            } ?: run {
                continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
            }
        }
    }

    /**
     * Parses jsonString into an untyped Map with Gson, converts each value into
     * CovidVaccineKeyValueParsed, and maps each one to a question row by its type. Gson returns
     * null for an empty string, so "" yields an empty list.
     */
    private fun buildCovidRequirementQuestionList(
        jsonString: String
    ): List<CovidVaccineQuestion> {
        val list: ArrayList<CovidVaccineQuestion> = ArrayList()
        val gson = Gson()
        val response = gson.fromJson(jsonString, Map::class.java) ?: return list
        val parsedQuestionnaire: MutableList<CovidVaccineKeyValueParsed> = mutableListOf()
        for (value in response.values) {
            // Serialising the untyped nested value back to JSON and parsing it again converts it
            // into the typed class.
            val q = gson.toJson(value)
            parsedQuestionnaire.add(gson.fromJson(q, CovidVaccineKeyValueParsed::class.java))
        }
        // Gson builds this map as an insertion-ordered LinkedTreeMap, so keys and parsed values
        // share the same index.
        val responseKeys = response.keys.toList()
        parsedQuestionnaire.forEachIndexed { index, parsed ->

            // Entries with a parent option become sub-options of that parent question
            if (parsed.parentOption != null) {
                // A child attaches only to a question already added with a matching key, so a
                // parent must come before its children in the JSON. A child whose parent has not
                // appeared yet is dropped.
                list.find { it.key == parsed.parentOption }?.apply {
                    // The child's type decides the parent's layout: a checkbox child makes it
                    // CHECKBOX, and any other type makes it RADIO_VERTICAL_EMBEDDED.
                    viewType = if (parsed.type == "checkbox") {
                        CovidVaccineQuestionViewType.CHECKBOX
                    } else {
                        CovidVaccineQuestionViewType.RADIO_VERTICAL_EMBEDDED
                    }
                }?.let {
                    // Options from several children accumulate. For example, children with 2 and
                    // then 3 options leave the parent with 5 subOptions; a child with null options
                    // adds nothing to a non-empty list.
                    if (!it.subOptions.isNullOrEmpty()) {
                        it.subOptions =
                            it.subOptions?.toMutableList().apply { this?.addAll(parsed.options ?: emptyList()) }?.toList()

                    } else {
                        it.subOptions = parsed.options
                    }
                }
                // A child never becomes a row of its own.
                return@forEachIndexed
            }

            // Each row is keyed by the JSON key at the same index. Any unrecognised type,
            // including null, becomes a date row.
            when (parsed.type) {

                "text" -> {
                    list.add(
                        CovidVaccineQuestion.CovidVaccineQuestionText(
                            parsed,
                            responseKeys[index] as String
                        )
                    )
                }
                "paragraph" -> {
                    list.add(
                        CovidVaccineQuestion.CovidVaccineQuestionParagraph(
                            parsed,
                            responseKeys[index] as String
                        )
                    )
                }
                "radio" -> {

                    // The parsed entry decides whether the radio group is shown horizontally or
                    // vertically.
                    if (parsed.isRadioGroupHorizontal()) {
                        list.add(
                            CovidVaccineQuestion.CovidVaccineQuestionRadioHorizontal(
                                parsed,
                                responseKeys[index] as String
                            )
                        )
                    } else {
                        list.add(
                            CovidVaccineQuestion.CovidVaccineQuestionRadioVertical(
                                parsed,
                                responseKeys[index] as String
                            )
                        )
                    }
                }
                "checkbox" -> {
                    list.add(
                        CovidVaccineQuestion.CovidVaccineQuestionCheckBox(
                            parsed,
                            responseKeys[index] as String
                        )
                    )
                }
                else -> {
                    list.add(
                        CovidVaccineQuestion.CovidVaccineQuestionDate(
                            parsed,
                            responseKeys[index] as String
                        )
                    )
                }

            }
        }

        // Writes to standard output for keys containing "novava"; the list itself is not changed.
        list.forEach { q ->

            if (q.key.contains("novava")){
                println("Check::: question list ques  ${q.questionText}")
                println("Check::: question list option  ${q.options}")
                println("Check::: question list ques  ${q.questionText}")
                println("Check::: question list sub que  ${q.subOptions}")
            }

        }

        // Rows keep the JSON order of their parent entries, with children merged into those
        // parents.
        return list
    }
}
