package com.dornerel.pharmacy.util

import com.dornerel.pharmacy.model.CustomerData
import com.dornerel.pharmacy.model.D365Address
import com.dornerel.pharmacy.model.D365BookAppointmentRequest
import com.dornerel.pharmacy.model.D365Ethnicity
import com.dornerel.pharmacy.model.D365Insurance
import com.dornerel.pharmacy.model.D365PatientInfo
import com.dornerel.pharmacy.model.D365Race
import com.dornerel.pharmacy.model.D365ScreeningInfo
import com.dornerel.pharmacy.model.D365ServiceType
import com.dornerel.pharmacy.model.DriversLicense
import com.dornerel.pharmacy.model.Ethnicity
import com.dornerel.pharmacy.model.Gender
import com.dornerel.pharmacy.model.Phone
import com.dornerel.pharmacy.model.PhoneType
import com.dornerel.pharmacy.model.PreferredArm
import com.dornerel.pharmacy.model.PrimaryCareProvider
import com.dornerel.pharmacy.model.Race

import java.util.Date
import java.util.Locale

private const val UI_DATE_FORMAT = "MM/dd/yyyy"
private const val D365_DATE_FORMAT = "yyyy-MM-dd"

private const val GENDER_UNANSWERED = "Unknown"
private const val PREFERRED_ARM_LEFT = "Left"
private const val PREFERRED_ARM_RIGHT = "Right"

/**
 * Generates a [D365BookAppointmentRequest] using [PharmacyDataHelper.customerData], using the
 * [storeId], [serviceTypes], and [slotStartDateTime] as input.
 *
 * See [generateD365PatientInfo] for details on how [PharmacyDataHelper.customerData] is converted
 * into [D365PatientInfo].
 *
 * @param storeId The storeId used as both the fulfiller and the requester store id
 * @param serviceTypes The list of service types
 * @param slotStartDateTime The start date time of the selected slot
 * @param isFromCueCovid Whether the request is from cueCovid workflow. In that case a fixed
 *  questionnaire id is sent with no screening questions.
 *
 * @return Returns the generated D365BookAppointmentRequest
 */
fun generateD365BookAppointmentRequest(
    storeId: String?,
    serviceTypes: List<D365ServiceType>?,
    slotStartDateTime: Date,
    isFromCueCovid: Boolean = false
): D365BookAppointmentRequest {
    val patient = generateD365PatientInfo()

    // The screening questions are sent sorted by their sequence number.
    val screeningInfo =
        when {
            // The cueCovid flow ignores any stored answers and sends the fixed questionnaire id
            // with an empty question list.
            isFromCueCovid ->
                D365ScreeningInfo(
                    consentFormId = "ICC19T.20220126",
                    screeningQuestions = mutableListOf()
                )
            else -> {
                // Sequence numbers are compared as integers, so 2 comes before 10; entries with a
                // null seq sort first.
                D365ScreeningInfo(
                    screeningQuestions = PharmacyDataHelper.customerData?.medicalQuestionAnswers?.toList()
                        ?.sortedBy { it.seq?.toInt() }
                        ?: emptyList()
                )
            }
        }

    // The same store id fills both the fulfiller and the requester fields, and the start time
    // carries milliseconds but no zone offset.
    return D365BookAppointmentRequest(
        storeId = storeId,
        storeNumber = storeId,
        serviceTypes = serviceTypes,
        slotStartDateTime = getStringDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS", slotStartDateTime),
        patientInfo = patient,
        screeningInfo = screeningInfo
    )
}

/**
 * Generate a [D365PatientInfo] using the [PharmacyDataHelper.customerData]. The [CustomerData] is
 * used as follows:
 *
 * D365Address
 *      line1: [CustomerData.customerProfile.addressLine1]
 *      line2: [CustomerData.customerProfile.addressLine2]
 *      city: [CustomerData.customerProfile.city]
 *      state: The code for [CustomerData.customerProfile.state] obtained from [AddressUtils]
 *      zip: [CustomerData.customerProfile.zip]
 *
 * @return Returns a [D365PatientInfo] instance containing the [D365Address] built
 * above, the patient given/first name, surname/last name, gender, phone numbers, email,
 * driver's license number and state, and (if feature flag is enabled) the patient's insurance.
 */
fun generateD365PatientInfo(): D365PatientInfo {
    // @formatter:off
    val address = D365Address(
        streetAddress = PharmacyDataHelper.customerData?.customerProfile?.addressLine1 ?: "",
        streetAddress2 = PharmacyDataHelper.customerData?.customerProfile?.addressLine2 ?: "",
        city = PharmacyDataHelper.customerData?.customerProfile?.city ?: "",
        state = AddressUtils.getStateCodeByName(PharmacyDataHelper.customerData?.customerProfile?.state ?: ""),
        postalCode = PharmacyDataHelper.customerData?.customerProfile?.zip ?: ""
    )

    // @formatter:off
    val gender = when (PharmacyDataHelper.customerData?.customerProfile?.gender) {
        "Male" -> Gender.Male
        "Female" -> Gender.Female
        // Matching is exact and case-sensitive, so "male" or any unlisted text falls through to
        // Other, while "Unknown" and a missing gender both give Unknown.
        GENDER_UNANSWERED -> Gender.Unknown
        null -> Gender.Unknown
        else -> Gender.Other
    }

    // An unmatched or missing race is sent as OTHER.
    val race = when (PharmacyDataHelper.customerData?.customerProfile?.race) {
        Race.CAUCASIAN -> D365Race.CAUCASIAN
        Race.BLACK_OR_AFRICAN_AMERICAN -> D365Race.BLACK
        Race.ASIAN -> D365Race.ASIAN
        Race.PACIFIC_ISLANDER -> D365Race.PACIFIC_ISLANDER
        Race.AMERICAN_INDIAN -> D365Race.AMERICAN_INDIAN
        Race.TWO_OR_MORE -> D365Race.TWO_OR_MORE
        Race.OTHER -> D365Race.OTHER
        else -> D365Race.OTHER
    }

    // An unmatched or missing ethnicity is sent as DECLINE.
    val ethnicity = when (PharmacyDataHelper.customerData?.customerProfile?.ethnicity) {
        Ethnicity.LATINO -> D365Ethnicity.HISPANIC
        Ethnicity.NON_LATINO -> D365Ethnicity.NON_HISPANIC
        Ethnicity.DECLINE -> D365Ethnicity.DECLINE
        else -> D365Ethnicity.DECLINE
    }

    // A weight that toInt cannot convert is sent as null instead of failing the whole request.
    val weightInLbs = try {
        PharmacyDataHelper.customerData?.customerProfile?.weight?.toInt()
    } catch (e: Exception) {
        null
    }

    // Matching is a case-insensitive substring test and Left is checked first, so a value
    // containing both words resolves to LEFT; a value containing neither, or none at all, leaves
    // the arm null.
    val preferredArm =
        when {
            PharmacyDataHelper.customerData?.customerProfile?.preferredArm
                ?.contains(PREFERRED_ARM_LEFT, true) == true -> PreferredArm.LEFT
            PharmacyDataHelper.customerData?.customerProfile?.preferredArm
                ?.contains(PREFERRED_ARM_RIGHT, true) == true -> PreferredArm.RIGHT
            else -> null
        }

    val signedBy = PharmacyDataHelper.customerData?.signedBy
        ?: ""

    // Include the insurance info in the payload if the feature flag is set.
    val insuranceInfo =
        if (FeaturesPharmacy.SEND_INSURANCE_TO_PIX.enabled &&
            PharmacyDataHelper.customerData?.insuranceData != null) {
            // Insurance is sent only when the feature flag is on and insurance data exists;
            // otherwise the field is null.
            D365Insurance(
                planName = PharmacyDataHelper.customerData?.insuranceData?.insurancePlanNumber,
                idNumber = PharmacyDataHelper.customerData?.insuranceData?.insuranceId,
                groupNumber = PharmacyDataHelper.customerData?.insuranceData?.insuranceGroup,
                payerId = PharmacyDataHelper.customerData?.insuranceData?.insurancePayer
            )
        } else {
            null
        }


    // Parses the stored birth date as MM/dd/yyyy and writes it as yyyy-MM-dd, so "04/07/1990"
    // becomes "1990-04-07"; a missing date or a null result is sent as an empty string.
    val dateOfBirth = AddressUtils.formatDateTime(
        sourceFormat = UI_DATE_FORMAT,
        destFormat = D365_DATE_FORMAT,
        inputData = PharmacyDataHelper.customerData?.customerProfile?.dateOfBirth ?: ""
    ).orEmpty()

    // @formatter:off
    val driversLicense = if (PharmacyDataHelper.customerData?.customerProfile?.driverLicenseState != null ||
                        PharmacyDataHelper.customerData?.customerProfile?.driverLicenseNumber != null) {
        // The license is built when either field is present; the state is converted to a code only
        // when it exists, so either field may still be null.
        DriversLicense(
            state = PharmacyDataHelper.customerData?.customerProfile?.driverLicenseState?.let {
                AddressUtils.getStateCodeByName(it)
            },
            number = PharmacyDataHelper.customerData?.customerProfile?.driverLicenseNumber
        )
    } else {
        null
    }

    // No provider is sent without a provider profile; its state goes out both as a code and as a
    // display name.
    val primaryCareProvider = PharmacyDataHelper.customerData?.primaryProvideProfile?.let {
        PrimaryCareProvider(
            name = it.name,
            address = D365Address(
                streetAddress = it.address,
                city = it.city,
                state = it.state?.code,
                postalCode = it.zip,
                stateDescription = it.state?.name
            ),
            phoneNumber = it.phoneNumber
        )
    }

    return D365PatientInfo(
        firstName = PharmacyDataHelper.customerData?.customerProfile?.firstName ?: "",
        middleName = PharmacyDataHelper.customerData?.customerProfile?.middleName ?: "",
        lastName = PharmacyDataHelper.customerData?.customerProfile?.lastName ?: "",
        dob = dateOfBirth,
        gender = gender,
        race = race,
        weight = weightInLbs,
        ethnicity = ethnicity,
        phoneNumbers = generatePhoneNumberList(),
        email = PharmacyDataHelper.customerData?.customerProfile?.emailAddress,
        driversLicense = driversLicense,
        address = address,
        signedBy = signedBy,
        insurance = insuranceInfo,
        primaryCareProvider = primaryCareProvider,
        preferredArm = preferredArm
    )
}

/**
 * Generate a list of available phone numbers using the [PharmacyDataHelper.customerData].
 * The customer data's [CustomerData.customerProfile.phoneType] is checked to determine the
 * type of the constructed [Phone] instance.
 *
 * If the customer data's [CustomerData.customerProfile.phoneType] is "CELL" (ignoring case) the
 * [Phone] has type [PhoneType.MOBILE], otherwise [PhoneType.HOME].
 */
fun generatePhoneNumberList(): List<Phone> {

    val phoneNumber = AddressUtils.getUnformattedPhoneNumber(
        PharmacyDataHelper.customerData?.customerProfile?.phoneNumber ?: ""
    )

    // Uppercasing with Locale.US keeps the comparison independent of the device locale; any other
    // value, including none, gives HOME.
    val phoneType = when (PharmacyDataHelper.customerData?.customerProfile?.phoneType?.uppercase(Locale.US)) {
        "CELL" -> PhoneType.MOBILE
        else -> PhoneType.HOME
    }

    // The list always holds exactly one entry, even when the number is empty.
    return listOf(
        Phone(
            type = phoneType,
            phoneNumber = phoneNumber
        )
    )
}
