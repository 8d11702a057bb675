/*
 * Backs the add-card form and the network flow that adds the card. Each TextWatcher factory
 * validates one field: it stores the text and an error message in bindable properties and sets
 * that field's success flag, and validateSubmit combines the five flags into isValidationSuccess.
 * initiateAddCard chains the steps: fetch a token id and public key, encrypt the card fields,
 * request a nonce with them, enroll the nonce, and make the new card the default payment option.
 * Each step starts from the previous step's LiveData observer. Progress, errors and success reach
 * the screen through event, and errorAfterAPI holds the message to show.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.Updates
import com.android.safeway.andwallet.model.creditcard.FDTokenAndKeyResponse
import com.android.safeway.andwallet.model.creditcard.GetNonceRequest
import com.android.safeway.andwallet.model.creditcard.NonceAccount
import com.android.safeway.andwallet.model.creditcard.NonceBillingAddress
import com.android.safeway.andwallet.model.creditcard.NonceCredit
import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentRequest
import com.android.safeway.andwallet.model.creditcard.NonceExpiryDate
import com.android.safeway.andwallet.model.creditcard.NonceReferenceToken
import com.android.safeway.andwallet.model.creditcard.NonceResponse
import com.android.safeway.andwallet.repository.CardRepository
import com.android.safeway.andwallet.repository.UpdatePaymentProfileRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.android.safeway.andwallet.util.creditcard.CardBinManager
import com.android.safeway.andwallet.util.creditcard.CardBrand
import com.android.safeway.andwallet.util.creditcard.CardUtils
import com.android.safeway.andwallet.util.creditcard.Cat2Result
import com.dornerel.core.component.data.DataWrapper
import java.util.HashMap

private const val TAG = "CardDetailsViewModel"

class CardViewModel(
    settings: WalletSettings,
    application: Application,
    private val updatePaymentProfileRepo: UpdatePaymentProfileRepository,
    private val addCardRepository: CardRepository
) : BaseObservableViewModel(application) {
    /**
     * This setter, like those of the other bindable fields below, notifies data binding only when
     * the value actually changes, so a watcher writing the same text again causes no rebinding.
     */
    var cardHolderName = ""
        @Bindable get() = field
        set(cardHolderName) {
            if (field != cardHolderName) {
                field = cardHolderName
                notifyPropertyChanged(BR.cardHolderName)
            }
        }

    /**
     * Message for the screen to show with an ERROR event. It is always assigned before ERROR is
     * sent, so an observer reacting to the event reads the new text.
     */
    var errorAfterAPI = ""

    /**
     * Holds the number as displayed, spaces included. Spaces are stripped before encryption and
     * before the card brand lookup.
     */
    var cardNumber = ""
        @Bindable get() = field
        set(cardNumber) {
            if (field != cardNumber) {
                field = cardNumber
                notifyPropertyChanged(BR.cardNumber)
            }
        }

    /**
     * Expected in MM/YY form. encryptDataAndFetchResult reads characters 0 to 1 as the month and 3
     * to 4 as the year.
     */
    var cardExpiry = ""
        @Bindable get() = field
        set(cardExpiry) {
            if (field != cardExpiry) {
                field = cardExpiry
                notifyPropertyChanged(BR.cardExpiry)
            }
        }

    var cardCvv = ""
        @Bindable get() = field
        set(cardCvv) {
            if (field != cardCvv) {
                field = cardCvv
                notifyPropertyChanged(BR.cardCvv)
            }
        }

    /**
     * With Torrator enabled, the card image starts as the camera icon; otherwise it starts as the
     * image for an unrecognised card.
     */
    var cardImage: Drawable? = if (Utils.isTorratorEnabled(settings.module)) {
        application.getDrawable(R.drawable.ic_camera)
    } else {
        CardUtils.getCardImage(application, "unknown")
    }
        @Bindable get() = field
        set(cardImage) {
            if (field != cardImage) {
                field = cardImage
                notifyPropertyChanged(BR.cardImage)
            }
        }

    var cardZipcode = ""
        @Bindable get() = field
        set(cardZipcode) {
            if (field != cardZipcode) {
                field = cardZipcode
                notifyPropertyChanged(BR.cardZipcode)
            }
        }

    /**
     * Each error field holds the message to show under its input; an empty string means that field
     * has no error.
     */
    var nameError = ""
        @Bindable get() = field
        set(nameError) {
            if (field != nameError) {
                field = nameError
                notifyPropertyChanged(BR.nameError)
            }
        }

    var numberError = ""
        @Bindable get() = field
        set(numberError) {
            if (field != numberError) {
                field = numberError
                notifyPropertyChanged(BR.numberError)
            }
        }

    var zipCodeError = ""
        @Bindable get() = field
        set(zipCodeError) {
            if (field != zipCodeError) {
                field = zipCodeError
                notifyPropertyChanged(BR.zipCodeError)
            }
        }

    var expiryError = ""
        @Bindable get() = field
        set(expiryError) {
            if (field != expiryError) {
                field = expiryError
                notifyPropertyChanged(BR.expiryError)
            }
        }

    var cvvError = ""
        @Bindable get() = field
        set(cvvError) {
            if (field != cvvError) {
                field = cvvError
                notifyPropertyChanged(BR.cvvError)
            }
        }

    // True when every card field has passed validation
    var isValidationSuccess = false
        /**
         * The getter is named isValidationSuccess, so data binding exposes it, and this setter
         * notifies it, as validationSuccess.
         */
        @Bindable get() = field
        set(validationSuccess) {
            if (field != validationSuccess) {
                field = validationSuccess
                notifyPropertyChanged(BR.validationSuccess)
            }
        }

    enum class CALLBACK {
        NONE, ADD_CREDIT_CARD, HIDE_KEYBOARD, SHOW_PROGRESS, HIDE_PROGRESS, SUCCESS, UPDATE_EXPIRY_DATE, UPDATE_CARD_NUMBER, ERROR
    }

    /**
     * setValue delivers to active observers at once. Two assignments in a row, such as
     * HIDE_PROGRESS then ERROR, therefore reach an active observer as two separate events.
     */
    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    /**
     * The five per-field flags are set only by their watchers and are combined by validateSubmit.
     */
    var nameValidationSuccess = false

    var numberValidationSuccess = false

    var expValidationSuccess = false

    var cvvValidationSuccess = false

    var zipValidationSuccess = false

    /**
     * These keys name the entries in the map passed for encryption, and getNonceRequestObject
     * reads the encrypted values back under the same keys.
     */
    private val encryptionZIP = "ZIPCODE"

    private val encryptionYear = "YEAR"

    private val encryptionMonth = "MONTH"

    private val encryptionPAN = "PAN"

    private val encryptionCVV = "CVV"

    // Last error returned by the card APIs, turned into a message by handleErrorString()
    var error: com.android.safeway.andwallet.model.Error? = null

    /**
     * Cleared at the start of step 4, filled from the enrollment response, and sent as the account
     * to make the default.
     */
    private var addedCardFDAccountId: String? = null

    /**
     * Passed to the enrollment call and reset to false as soon as that call answers.
     */
    var isCardScannedWithTorrator = false

    var showCardInfoError = false
        @Bindable get() = field
        set(showCardInfoError) {
            if (field != showCardInfoError) {
                field = showCardInfoError
                notifyPropertyChanged(BR.showCardInfoError)
            }
        }

    /**
     * Only signals ADD_CREDIT_CARD; no network call starts here.
     */
    fun addCreditCard() {
        event.value = CALLBACK.ADD_CREDIT_CARD
    }

    /**
     * Each call returns a new watcher. The text is trimmed first: blank gives the required error,
     * one character gives the length error, and two or more pass. Example: "  A " trims to "A",
     * length 1, so it fails.
     */
    fun cardNameWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                cardHolderName = editable.toString().trim()
                if (cardHolderName.isBlank()) {
                    nameValidationSuccess = false
                    nameError = getApplication<Application>().getString(R.string.wallet_err_name_required)
                } else if (cardHolderName.length < 2) {
                    nameValidationSuccess = false
                    nameError = getApplication<Application>().getString(R.string.wallet_err_name_length)
                } else {
                    nameError = ""
                    nameValidationSuccess = true
                }
                validateSubmit()
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        }
    }

    /**
     * onTextChanged stores the raw text, notes whether this edit removed characters (before != 0)
     * and refreshes the brand image on every keystroke. afterTextChanged then places or removes
     * the group spaces and validates the result.
     */
    fun cardNumberWatcher(): TextWatcher {
        return object : TextWatcher {
            private var isDelete: Boolean = false
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                cardNumber = s.toString().trim()
                isDelete = before != 0
                cardImage = CardUtils.getCardImage(getApplication<Application>(), cardNumber)
            }

            override fun afterTextChanged(editable: Editable) {
                val source = editable.toString()
                val length = source.length
                val stringBuilder = StringBuilder(source).append("")
                // Every fifth position holds the space between digit groups
                if (length > 0 && length % 5 == 0) {
                    if (isDelete)
                        stringBuilder.deleteCharAt(length - 1)
                    else
                        stringBuilder.insert(length - 1, " ")
                    cardNumber = stringBuilder.toString()
                    event.value = CALLBACK.UPDATE_CARD_NUMBER
                }
                if (cardNumber.isBlank()) {
                    numberValidationSuccess = false
                    numberError = getApplication<Application>().getString(R.string.wallet_err_card_number)
                    // Clearing the number brings back the camera icon when Torrator is enabled,
                    // matching the initial image.
                    if (Utils.isTorratorEnabled(WalletAnalyticsHelper.settings?.module ?: ""))
                        cardImage = getApplication<Application>().getDrawable(R.drawable.ic_camera)
                } else if (cardNumber.length < 16) {
                    numberValidationSuccess = false
                    numberError = getApplication<Application>().getString(R.string.wallet_err_card_number_length)
                } else {
                    numberError = ""
                    numberValidationSuccess = true
                    cardImage = CardUtils.getCardImage(getApplication<Application>(), cardNumber)
                }
                validateSubmit()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        }
    }

    /**
     * Blank gives the zip required error, fewer than five characters give the length error, and
     * five or more pass.
     */
    fun cardZipCodeWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                cardZipcode = editable.toString().trim()
                if (cardZipcode.isBlank()) {
                    zipValidationSuccess = false
                    zipCodeError = getApplication<Application>().getString(R.string.wallet_err_zipcode)
                } else if (cardZipcode.length < 5) {
                    zipValidationSuccess = false
                    zipCodeError = getApplication<Application>().getString(R.string.wallet_err_zipcode_length)
                } else {
                    zipCodeError = ""
                    zipValidationSuccess = true
                }
                validateSubmit()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        }

    }

    /**
     * beforeTextChanged records the length before each edit, so afterTextChanged can tell typing
     * from deleting.
     */
    fun cardExpiryDateWatcher(): TextWatcher {
        return object : TextWatcher {
            private var initialLength: Int = 0
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {
                initialLength = s.length
            }

            override fun afterTextChanged(s: Editable) {
                val length = s.length
                val stringBuilder = StringBuilder(s.toString())

                // Add the "/" after the month while typing, drop it again while deleting
                if (length == 2 && initialLength < length) {
                    stringBuilder.append("/")
                    cardExpiry = stringBuilder.toString()
                    event.value = CALLBACK.UPDATE_EXPIRY_DATE
                } else if (length == 3 && initialLength > length) {
                    stringBuilder.deleteCharAt(length - 1)
                    cardExpiry = stringBuilder.toString()
                    event.value = CALLBACK.UPDATE_EXPIRY_DATE
                }

                cardExpiry = stringBuilder.toString()
                // Only the length is checked here: five characters, as in MM/YY, pass.
                if (cardExpiry.isEmpty()) {
                    expValidationSuccess = false
                    expiryError = getApplication<Application>().getString(R.string.wallet_err_expiry)
                } else if (cardExpiry.length < 5) {
                    expValidationSuccess = false
                    expiryError = getApplication<Application>().getString(R.string.wallet_err_invalid_expiry)
                } else {
                    expValidationSuccess = true
                    expiryError = ""
                }
                validateSubmit()
            }
        }
    }

    /**
     * Empty gives the CVV required error, fewer than three characters give the invalid error, and
     * three or more pass.
     */
    fun cardCvvWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                cardCvv = editable.toString().trim()

                if (cardCvv.isEmpty()) {
                    cvvValidationSuccess = false
                    cvvError = getApplication<Application>().getString(R.string.wallet_err_cvv)
                } else if (cardCvv.length < 3) {
                    cvvValidationSuccess = false
                    cvvError = getApplication<Application>().getString(R.string.wallet_err_invalid_cvv)
                } else {
                    cvvValidationSuccess = true
                    cvvError = ""
                }
                validateSubmit()

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        }

    }

    /**
     * True only when all five field flags are true; every watcher calls this after updating its
     * own flag.
     */
    fun validateSubmit() {
        isValidationSuccess = nameValidationSuccess && numberValidationSuccess && expValidationSuccess && cvvValidationSuccess && zipValidationSuccess
    }

    /**
     * Adding a card runs in four steps:
     *
     * step 1 - fetch the FD token id and public key
     * step 2 - encrypt the card fields with the public key
     * step 3 - fetch a nonce with the encrypted fields
     * step 4 - enroll the nonce, then make the new card the default payment option
     */


    /**
     * step 1
     */
    fun initiateAddCard() {
        //show progress
        event.value = CALLBACK.SHOW_PROGRESS
        // observeForever keeps the observer registered after the response arrives, and each call
        // adds another one.
        val response = addCardRepository.fetchFDTokenAndKey()
        response.observeForever {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                it.data?.let { fetchFDPublicKeyResponse: FDTokenAndKeyResponse ->
                    if (fetchFDPublicKeyResponse.errors != null && fetchFDPublicKeyResponse.errors.isNotEmpty()) {
                        WalletAnalyticsHelper.appDynamicsLogVerbose(
                            "CardDetailsViewModel",
                            "STEP 1 : fetch FD token and public key - API call success and returned error",
                            true
                        )
                        event.value = CALLBACK.HIDE_PROGRESS
                        error = fetchFDPublicKeyResponse.errors[0]
                        handleErrorString()
                        return@let
                    }
                    val fetchFDPublicKeyObj = fetchFDPublicKeyResponse.data
                    // Stays null when the public key or the algorithm is missing. Then the check
                    // below fails and the service problem error is shown.
                    var encryptedFields: Pair<Cat2Result, Map<String, String>>? = null
                    fetchFDPublicKeyObj?.publicKey?.let { publicKey ->
                        fetchFDPublicKeyObj.algorithm?.let { algorithm ->
                            encryptedFields = encryptDataAndFetchResult(publicKey, algorithm)
                        }
                    }

                    if (encryptedFields?.first == Cat2Result.SUCCESS) {
                        WalletAnalyticsHelper.appDynamicsLogVerbose(
                            "CardDetailsViewModel",
                            "data encryption success",
                            true
                        )
                        // The brand is looked up from the digits alone. A missing customer id or
                        // token id is sent as an empty string.
                        encryptedFields?.second?.let { fields: Map<String, String> ->
                            val nonceRequest = getNonceRequestObject(
                                fields, CardBinManager().getCardBrand(cardNumber.replace(" ", "")),
                                fetchFDPublicKeyResponse.data?.fdCustomerId ?: ""
                            )
                            fetchNonce(nonceRequest, fetchFDPublicKeyResponse.data?.tokenId ?: "")
                        }
                    } else {
                        WalletAnalyticsHelper.appDynamicsLogVerbose(
                            "CardDetailsViewModel",
                            "STEP 2 : encrypt  the fields - FAILED",
                            true
                        )
                        // HIDE_PROGRESS is sent before ERROR, so the progress indicator is
                        // dismissed before the error is shown.
                        errorAfterAPI =
                            getApplication<Application>().getString(R.string.wallet_service_problem_text)
                        event.value = CALLBACK.HIDE_PROGRESS
                        event.value = CALLBACK.ERROR
                    }
                }
            } else {
                errorAfterAPI = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                event.value = CALLBACK.HIDE_PROGRESS
                event.value = CALLBACK.ERROR
                WalletAnalyticsHelper.appDynamicsLogVerbose(
                    "CardDetailsViewModel",
                    "STEP 1 : fetch FD token and public key - FAILED",
                    true
                )
            }
        }
    }

    /**
     * step 2
     */
    private fun encryptDataAndFetchResult(publicKey: String, algorithm: String): Pair<Cat2Result, Map<String, String>> {
        // Requires cardExpiry to be at least five characters long, which the expiry watcher
        // demands before reporting success; shorter text makes substring throw. The card number is
        // sent without its display spaces.
        val fieldsToBeEncrypted = HashMap<String, String>()
        fieldsToBeEncrypted[encryptionPAN] = cardNumber.replace(" ", "")
        fieldsToBeEncrypted[encryptionCVV] = cardCvv
        fieldsToBeEncrypted[encryptionMonth] = cardExpiry.substring(0, 2)
        fieldsToBeEncrypted[encryptionYear] = cardExpiry.substring(3, 5)
        fieldsToBeEncrypted[encryptionZIP] = cardZipcode
        return CardUtils.getEncryptedData(publicKey, algorithm, fieldsToBeEncrypted)
    }

    /**
     * step 3
     */
    private fun fetchNonce(nonceRequest: GetNonceRequest, fdTokenId: String) {
        // The enrollment request is built only when both the nonce token id and the customer id in
        // nonceRequest are non-null.
        val response = addCardRepository.fetchNonce(nonceRequest, fdTokenId)
        response.observeForever {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                if (it.data?.token != null) {
                    val nonceEnrollmentRequest = it.data?.token?.tokenId?.let { nonceId ->
                        nonceRequest.fdCustomerId?.let { customerId ->
                            NonceEnrollmentRequest(
                                fdTokenId,
                                customerId,
                                nonceId
                            )
                        }
                    }
                    nonceEnrollmentRequest?.let { request: NonceEnrollmentRequest ->
                        enrollNonce(
                            request
                        )
                    }
                } else {
                    WalletAnalyticsHelper.appDynamicsLogVerbose(
                        "CardDetailsViewModel",
                        "STEP 3 : fetch nonce - API call success and returned error",
                        true
                    )
                    event.value = CALLBACK.HIDE_PROGRESS
                    // A returned message is wrapped in an Error and passed to handleErrorString.
                    // When there is no data at all, the generic service problem is shown.
                    it.data?.let { nonceResponse: NonceResponse ->
                        nonceResponse.message?.let { message: String ->
                            error = com.android.safeway.andwallet.model.Error(message, null, null, null, null)
                            handleErrorString()
                        }
                    } ?: run {
                        errorAfterAPI =
                            getApplication<Application>().getString(R.string.wallet_service_problem_text)
                        event.value = CALLBACK.ERROR
                    }
                }
            } else {
                WalletAnalyticsHelper.appDynamicsLogVerbose(
                    "CardDetailsViewModel",
                    "STEP 3 : fetch nonce - FAILED",
                    true
                )
                errorAfterAPI = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                event.value = CALLBACK.HIDE_PROGRESS
                event.value = CALLBACK.ERROR
            }
        }
    }

    /**
     * step 4
     */
    fun enrollNonce(nonceEnrollmentRequest: NonceEnrollmentRequest) {
        // Cleared first so that a failed enrollment cannot leave the id from an earlier card.
        addedCardFDAccountId = null
        val response = addCardRepository.enrollNonce(nonceEnrollmentRequest, isCardScannedWithTorrator)
        response.observeForever {
            // Progress is hidden for every answer, before the status is checked.
            event.value = CALLBACK.HIDE_PROGRESS
            isCardScannedWithTorrator = false
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                val data = it.data?.data
                // Enrollment data means the card was added, so the flow moves on to making it the
                // default payment option.
                data?.let { card ->
                    addedCardFDAccountId = card.fdAccountId
                    val payload = UpdatePaymentProfileRequest(
                        WalletAnalyticsHelper.settings?.guid, Updates(
                            addedCardFDAccountId
                        )
                    )
                    updateDefaultPaymentOption(payload)
                } ?: run {
                    WalletAnalyticsHelper.appDynamicsLogVerbose(
                        "CardDetailsViewModel",
                        "STEP 4 : enroll nonce - API call success and returned error",
                        true
                    )
                    // error is cleared first. A non-empty error list maps its first entry; an
                    // empty list sends no event. Only a missing data object or a missing error
                    // list falls through to the generic ERROR.
                    error = null
                    it.data?.errors?.let { errors ->
                        if (errors.isNotEmpty()) {
                            error = errors[0]
                            handleErrorString()
                        }
                    } ?: run {
                        errorAfterAPI = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                        event.value = CALLBACK.ERROR
                    }
                }
            } else {
                errorAfterAPI = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                event.value = CALLBACK.ERROR
                WalletAnalyticsHelper.appDynamicsLogVerbose(
                    "CardDetailsViewModel",
                    "STEP 4 : enroll nonce - FAILED",
                    true
                )
            }
        }
    }

    /**
     * Builds the nonce request from the encrypted card fields
     */
    private fun getNonceRequestObject(encryptedFields: Map<String, String>, cardBrand: CardBrand, fdCustomerID: String): GetNonceRequest {
        // The billing address uses fixed values plus the zip code as typed. The month, year, PAN
        // and CVV come from the encrypted map, while the holder name and brand name are sent as
        // they are.
        val billingAddress =
            NonceBillingAddress("US", "null", "null", cardZipcode, true, "", "", "home")
        val expDate = NonceExpiryDate(
            encryptedFields[encryptionMonth],
            encryptedFields[encryptionYear]
        )
        val credit = NonceCredit(
            billingAddress,
            encryptedFields[encryptionPAN],
            cardBrand.name,
            expDate,
            cardHolderName,
            encryptedFields[encryptionCVV]
        )
        val account = NonceAccount(credit, "CREDIT")
        val token = NonceReferenceToken("CLAIM_CHECK_NONCE")
        val nonceObj = GetNonceRequest(account, fdCustomerID, token)
        return nonceObj
    }

    /**
     * Compares the error category ignoring case. Generic and payment setup errors show the service
     * problem text, and three categories each get their own message. max_hr_limit shows the
     * server's message, or the service problem text when that is null. Any other category,
     * including null, clears errorAfterAPI and sends no event.
     */
    fun handleErrorString() {
        if (error?.category.equals("generic_error", true) || error?.category.equals("payment_setup_error", true)) {
            errorAfterAPI = getApplication<Application>().getString(R.string.wallet_service_problem_text)
            event.value = CALLBACK.ERROR
        } else if (error?.category.equals("incorrect_card_info", true)) {
            errorAfterAPI = getApplication<Application>().getString(R.string.wallet_incorrect_card_info)
            event.value = CALLBACK.ERROR
        } else if (error?.category.equals("duplicate_card", true)) {
            errorAfterAPI = getApplication<Application>().getString(R.string.wallet_duplicate_card_info)
            event.value = CALLBACK.ERROR
        } else if (error?.category.equals("client_blocked", true)) {
            errorAfterAPI = getApplication<Application>().getString(R.string.wallet_msg_unauthorized_transaction)
            event.value = CALLBACK.ERROR
        } else if ((error?.category ?: "").equals("max_hr_limit", true)) {
            errorAfterAPI =
                error?.message ?: getApplication<Application>().getString(R.string.wallet_service_problem_text)
            event.value = CALLBACK.ERROR
        } else {
            errorAfterAPI = ""
        }
    }

    /**
     * The card is already enrolled when this runs, so HIDE_PROGRESS and SUCCESS are sent whatever
     * this call returns; a failure is only logged. A success whose data has a null ack is also
     * logged as a failure.
     */
    fun updateDefaultPaymentOption(updatePaymentProfileRequest: UpdatePaymentProfileRequest) {
        event.value = CALLBACK.SHOW_PROGRESS
        val response = updatePaymentProfileRepo.fetchUpdatePaymentProfile(updatePaymentProfileRequest)
        response.observeForever { dataState ->
            event.value = CALLBACK.HIDE_PROGRESS
            event.value = CALLBACK.SUCCESS
            if (dataState.status == DataWrapper.STATUS.SUCCESS) {
                val data = dataState.data
                if (data != null && data.ack == null) {
                    WalletAnalyticsHelper.appDynamicsLogVerbose(
                        "CardDetailsViewModel",
                        "Update default payment option failed",
                        true
                    )
                    WalletLogger.print(dataState.message)
                }
            } else {
                WalletAnalyticsHelper.appDynamicsLogVerbose(
                    "CardDetailsViewModel",
                    "Update default payment option failed",
                    true
                )
                WalletLogger.println(dataState.message)
            }
        }
    }

    /**
     * Builds a CardViewModel with the stored dependencies whatever modelClass is requested; the
     * cast to T is unchecked.
     */
    class Factory(
        private val settings: WalletSettings,
        val application: Application,
        private val updatePaymentProfileRepo: UpdatePaymentProfileRepository,
        private val addCardRepository: CardRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            @Suppress("UNCHECKED_CAST")
            return CardViewModel(settings, application, updatePaymentProfileRepo, addCardRepository) as T
        }
    }
}
