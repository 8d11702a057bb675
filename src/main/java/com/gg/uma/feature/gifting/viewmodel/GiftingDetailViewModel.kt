package com.gg.uma.feature.gifting.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.gifting.models.GiftDetailSubmitType
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

class GiftingDetailViewModel : BaseObservableViewModel() {


    private val _inputDataState: MutableState<TextInputUiState> = mutableStateOf(TextInputUiState())
    val inputDataState: State<TextInputUiState> = _inputDataState

    private val _isAllInputsValidState: MutableState<Boolean> = mutableStateOf(false)
    val isAllInputsValidState: State<Boolean> = _isAllInputsValidState

    private val _validationUiState: MutableState<GiftDetailValidationState> = mutableStateOf(
        GiftDetailValidationState()
    )
    val validationUiState: State<GiftDetailValidationState> = _validationUiState

    private val _giftInputMessageAda= mutableStateOf("")
    val giftInputMessageAda : State<String> = _giftInputMessageAda

    private var _giftDetailSubmitType = GiftDetailSubmitType.ADD
    val submitType: GiftDetailSubmitType get() = _giftDetailSubmitType

    /**
     * Checks whether the gift message new line feature is enabled or not.
     * @return True if this feature is enabled.
     * */
    private val isGiftMessageNewLineEnabledValue by lazy {
        // Lazy, so the flag is read once per view model and later changes are not seen.
        UtilFeatureFlagRetriever.isGiftMessageNewLineEnabled()
    }

    fun isGiftMessageNewLineEnabled(): Boolean {
        return isGiftMessageNewLineEnabledValue
    }

    /***
     * This method is called whenever the data is updated on the screen.
     * Some methods should only be allowed if Gift Note feature flag is activated.
     */
    fun onInputTextChanged(text: String, inputType: GiftDetailInputType) {
        var inputText = text

        when (inputType) {
            GiftDetailInputType.SENDER_NAME -> {
                // Text over 60 characters is ignored and the previous value stays, but validation
                // below still runs on the new text.
                if (inputText.length <= MAX_CHARACTERS_NAME_FIELDS)
                    _inputDataState.value = _inputDataState.value.copy(senderNameText = inputText)
            }

            GiftDetailInputType.RECIPIENT_NAME -> {
                if (inputText.length <= MAX_CHARACTERS_NAME_FIELDS)
                    _inputDataState.value = _inputDataState.value.copy(recipientNameText = inputText)
            }

            GiftDetailInputType.GIFT_MSG -> {
                if (isGiftMessageNewLineEnabled()) {
                    // Need to override length to enable error even if the character limit is exceeded
                    inputText = inputText.take(MAX_CHARACTERS_GIFT_MSG_WITH_ERROR)
                    _inputDataState.value = _inputDataState.value.copy(giftMsgText = inputText)
                } else if (inputText.length <= MAX_CHARACTERS_GIFT_MSG) {
                    _inputDataState.value = _inputDataState.value.copy(giftMsgText = inputText)
                }
            }
        }
        // With the flag on this validates the truncated text, which matches what was stored.
        updateValidationUiState(inputText, inputType)
    }

    /***
     * This method is called whenever the data is updated on the screen.
     */
    fun validateInputText(inputText: String, inputType: GiftDetailInputType) {
        when (inputType) {
            GiftDetailInputType.SENDER_NAME -> updateValidationUiState(
                inputText,
                GiftDetailInputType.SENDER_NAME
            )

            GiftDetailInputType.RECIPIENT_NAME -> updateValidationUiState(
                inputText,
                GiftDetailInputType.RECIPIENT_NAME
            )

            else -> updateValidationUiState(inputText, GiftDetailInputType.GIFT_MSG)
        }
    }

    fun updateIsSubmitEnabled() {
        // Reads the stored text, not the shown errors, so this is correct even for fields never
        // edited. With the flag off the message always counts as valid.
        _isAllInputsValidState.value = (validateInputData(
            _inputDataState.value.recipientNameText,
            GiftDetailInputType.RECIPIENT_NAME
        ) == GiftDetailInputErrorType.NONE
                && validateInputData(
            _inputDataState.value.senderNameText,
            GiftDetailInputType.SENDER_NAME
        ) == GiftDetailInputErrorType.NONE
                && validateInputData(
            _inputDataState.value.giftMsgText,
            GiftDetailInputType.GIFT_MSG
        ) == GiftDetailInputErrorType.NONE)
    }

    /**
     * Validates the given input and shows or clears the matching error message for its field.
     */
    private fun updateValidationUiState(inputText: String, type: GiftDetailInputType) {
        // BLANK is never returned for the gift message, so that case shows nothing for it.
        when (validateInputData(inputText, type)) {
            GiftDetailInputErrorType.BLANK -> {
                when (type) {
                    GiftDetailInputType.SENDER_NAME -> updateErrorMessagesState(
                        getResourceMessage(R.string.sender_name_blank_error), type
                    )

                    GiftDetailInputType.RECIPIENT_NAME -> updateErrorMessagesState(
                        getResourceMessage(R.string.recipient_name_blank_error), type
                    )

                    else -> {}
                }
            }

            GiftDetailInputErrorType.NOT_VALID_CHARSET -> {
                updateErrorMessagesState(
                    getResourceMessage(R.string.shopper_info_new_name_char_num_error), type
                )
            }

            GiftDetailInputErrorType.GIFTING_MSG_MAX_CHARS_OVERFLOW -> {
                updateErrorMessagesState(
                    getString(R.string.shopper_info_char_overflow_error), type
                )
            }

            GiftDetailInputErrorType.GIFTING_MSG_MAX_LIMITS_OVERFLOW -> {
                updateErrorMessagesState(
                    getString(
                        R.string.shopper_info_msg_line_overflow_error,
                        NUMBER_OF_LINES_GIFT_MSG
                    ), type
                )
            }

            GiftDetailInputErrorType.NONE -> updateErrorMessagesState(null, type)
            else -> {}
        }
    }

    /**
     * Name fields must not be blank and may only hold valid name characters; the gift message is
     * only checked for its character and line limits when the new line feature is enabled.
     */
    private fun validateInputData(
        inputText: String,
        type: GiftDetailInputType
    ): GiftDetailInputErrorType {
        return when (type) {
            GiftDetailInputType.SENDER_NAME,
            GiftDetailInputType.RECIPIENT_NAME,
                -> {
                // Blank is checked first because blank text would also fail the regex, and the
                // blank error has its own wording.
                if (inputText.isBlank()) GiftDetailInputErrorType.BLANK
                else if (isNotValidSpecialCharacters(inputText))
                    GiftDetailInputErrorType.NOT_VALID_CHARSET
                else GiftDetailInputErrorType.NONE
            }

            else -> { // GiftDetailInputType.GIFT_MSG
                when {
                    // The character check comes first, so text over both limits shows the
                    // character error. With the flag off the message is never rejected here; its
                    // length is capped on input instead.
                    isGiftMessageNewLineEnabled() && isMaxCharLimitOverFlowForGiftingMessage(
                        inputText
                    ) -> {
                        GiftDetailInputErrorType.GIFTING_MSG_MAX_CHARS_OVERFLOW
                    }

                    isGiftMessageNewLineEnabled() && isMaxLineLimitOverFlowForGiftingMessage(
                        inputText
                    ) -> {
                        GiftDetailInputErrorType.GIFTING_MSG_MAX_LIMITS_OVERFLOW
                    }

                    else -> GiftDetailInputErrorType.NONE
                }
            }
        }
    }

    private fun isMaxCharLimitOverFlowForGiftingMessage(inputText: String) =
        inputText.length > MAX_CHARACTERS_GIFT_MSG

    private fun isMaxLineLimitOverFlowForGiftingMessage(inputText: String)
            = getTotalConsumedLinesCount(inputText) > NUMBER_OF_LINES_GIFT_MSG

    /**
     * Sets the error message of the field given by `GiftDetailInputType`; null clears it.
     */
    private fun updateErrorMessagesState(errorMessage: String?, type: GiftDetailInputType) {
        when (type) {
            GiftDetailInputType.SENDER_NAME -> {
                _validationUiState.value =
                    _validationUiState.value.copy(senderNameValidationText = errorMessage)
            }

            GiftDetailInputType.RECIPIENT_NAME -> {
                _validationUiState.value =
                    _validationUiState.value.copy(recipientNameValidationText = errorMessage)
            }

            GiftDetailInputType.GIFT_MSG -> {
                _validationUiState.value =
                    _validationUiState.value.copy(giftMsgValidationText = errorMessage)
            }
        }
    }

    /**
     * This function checks the trimmed string whether it is a valid name or not
     */
    private fun isNotValidSpecialCharacters(name: String): Boolean {
        val regEx = SPECIAL_CHAR_REG_X
        // Only surrounding spaces are trimmed. The whole name must match and must start with a
        // letter, e.g. "O'Neil" passes, "-Ann" and "Ann2" fail.
        return !name.trim().matches(Regex(regEx))
    }

    private fun getResourceMessage(resourceMessageId: Int): String {
        // The application context is used so the message does not depend on any screen's lifetime.
        val context = Settings.GetSingltone().appContext
        return context.getString(resourceMessageId)
    }

    companion object {
        const val MAX_CHARACTERS_GIFT_MSG = 140
        const val MAX_CHARACTERS_GIFT_MSG_WITH_ERROR = 141
        const val MAX_CHARACTERS_NAME_FIELDS = 60
        const val NUMBER_OF_LINES_GIFT_MSG = 4
        //This regex does not support script in other languages
        //Please, consider change validation strategy to support script of other languages
        const val SPECIAL_CHAR_REG_X = "[a-zA-Z]+[a-zA-Z-'’. ]*\$"
    }

    /**
     * This method updates the [giftInputMessageAda] field with the label and character count of the text passed.
     *
     * @param message This is the gift message text entered.
     * */
    fun updateGiftMessageInputAdaText(message: String) {
        val gifMsgInputLen = message.length
        val gifMsgLimit = MAX_CHARACTERS_GIFT_MSG

        val adaText = "${getString(R.string.gift_msg_label)}${getString(R.string.emptySpaceString)}" +
                getString(R.string.characters_count, gifMsgInputLen, gifMsgLimit)
        // Trim drops the separator space if the label resolves to empty.
        _giftInputMessageAda.value = adaText.trim()
    }

    fun updateInputData(from: String?, to: String?, giftMessage: String?) {
        _inputDataState.value =
            _inputDataState.value.copy(from.orEmpty(), to.orEmpty(), giftMessage.orEmpty())
    }

    fun updateSubmitType() {
        // A stored recipient name means details already exist, so call this after updateInputData.
        _giftDetailSubmitType = if(_inputDataState.value.recipientNameText.isNotNullOrEmpty()) {
            GiftDetailSubmitType.UPDATE
        } else {
            GiftDetailSubmitType.ADD
        }
    }

    /**
     * This method calculates and returns the total line/row count consumed by a given input. The
     * calculation is based on the character count with max limit.
     */
    fun getTotalConsumedLinesCount(
        input: String, maxChars: Int = MAX_CHARACTERS_GIFT_MSG,
        numberOfLines: Int = NUMBER_OF_LINES_GIFT_MSG
    ) =
        input.split("\n").mapNotNull {
            // A blank line counts as one line on top of its chunks
            (if (it.isBlank()) 1 else 0) + it.chunked(maxChars.div(numberOfLines)).size
        }.sum()

    /**
     * This method returns the maximum number of lines allowed for the gift message input.
     * The returned value varies based on the presence of the feature flag for gift note.
     *
     * @return The maximum number of lines for the gift note input.
     * */
    fun getGiftingNoteInputLineCount() = if (isGiftMessageNewLineEnabled()) {
        NUMBER_OF_LINES_GIFT_MSG
    } else {
        3
    }

    /**
     * This method returns the maximum number of characters allowed for the gift message input.
     *
     * @return The maximum number of characters for the gift note input.
     * */
    val giftingNoteInputMaxCharacterCount = MAX_CHARACTERS_GIFT_MSG
}
