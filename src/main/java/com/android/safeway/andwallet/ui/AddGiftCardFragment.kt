/*
 * Hosts the screen for adding a gift card, filled in either by scanning a barcode with the camera
 * or by typing the card number and a 4-digit PIN into fields on a bottom sheet. Camera frames go
 * through a BarcodeDetector and BarcodeTracker to the view model, which posts CALLBACK events. The
 * fragment observes those events and updates the fields, errors, progress dialog and navigation.
 * Typing runs two TextWatchers that format and check the input and enable the add button. The
 * fields isInValidNumber/isInValidPin, hasBeenFocused* and hasApiFailed are shared by the focus
 * listeners, watchers and event handlers, and decide which error visuals show.
 */
package com.android.safeway.andwallet.ui

import android.Manifest.permission.CAMERA
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowMetrics
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.AddGiftCardFragmentBinding
import com.android.safeway.andwallet.repository.AddGiftCardRepository
import com.android.safeway.andwallet.repository.GiftCardLimitReachedRepository
import com.android.safeway.andwallet.scanner.BarcodeTracker
import com.android.safeway.andwallet.scanner.CameraSourcePreview
import com.android.safeway.andwallet.scanner.SafewayFocusingProcessor
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.isAdaEnabled
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.util.setAccessibilityDelegate
import com.android.safeway.andwallet.util.setAccessibilityRoleAsHeading
import com.android.safeway.andwallet.util.setIndividualNumber
import com.android.safeway.andwallet.viewmodel.AddGiftCardViewModel
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import java.io.IOException
import org.apache.commons.text.WordUtils

/**
 * The view model is built in onCreateView and must exist before initUI, the camera code or any
 * listener runs, because they all read it.
 */
class AddGiftCardFragment : BaseFragment() {

    /**
     * Holds the card number field and then the PIN field. Utils.goNext and Utils.goPrevious get
     * the list in this order for the next and previous buttons.
     */
    private var editTextList: ArrayList<TextInputEditText>? = null
    private lateinit var viewModel: AddGiftCardViewModel
    private lateinit var binding: AddGiftCardFragmentBinding
    /**
     * Null until createCameraSource builds it. It goes back to null when starting fails, when a
     * scan moves focus to the PIN, or in onDestroy, and several callbacks rebuild it whenever they
     * find it null.
     */
    private var cameraSource: CameraSource? = null
    private var preview: CameraSourcePreview? = null
    /**
     * Last height measured by the layout listener from checkKeyboardHeight, in pixels. It is
     * copied into the height of the binding.keyboard view.
     */
    private var keyboardHeight: Int = 0
    /**
     * Only one listener is kept registered. checkKeyboardHeight removes the old one before adding
     * a new one, and onDestroyView removes the last one.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Filled in initUI from lengthMap by the view model's banner. If the banner is not a key, the
     * list stays empty, so isValidCardNumber rejects every number and the inline error text
     * becomes "".
     */
    var validGiftCardLengths : List<Int> = emptyList()

    /**
     * Maps a 6-digit BIN prefix to a list of 4-digit groups (digits 7 to 10 of the number) that
     * are rejected for that prefix. An empty list means no group is rejected. It is filled by
     * extractGiftCardBinNumbers from the fragment arguments.
     */
    var validBinNumbersMap : MutableMap<String,List<String>> = mutableMapOf()
    /**
     * Set by updateBarcodeData before it expands the sheet. The STATE_EXPANDED callback then moves
     * focus to the PIN, releases the camera and clears this flag.
     */
    private var focusOnCardPin = false
    /**
     * True once an error has been shown for the number. While it is true, the text watcher keeps
     * the red outline and the inline error up as the user types, until the number becomes valid.
     */
    var isInValidNumber = false
    var hasBeenFocusedCardNumber = false
    /**
     * PIN version of isInValidNumber. The PIN watcher and focus listeners read it to choose
     * between the red and the normal background.
     */
    var isInValidPin = false
    var hasBeenFocusedCardPin = false
    /**
     * Set when the add request fails. The next edit in either field hides the error layout, sets
     * the other field back to the gray background, and clears the flag.
     */
    var hasApiFailed = false


    /**
     * Every banner here accepts only 19-digit numbers, so validGiftCardLengths holds one element
     * for a listed banner. That makes the one-length branch of the inline error text the one that
     * is used.
     */
    val lengthMap: Map<String, List<Int>> = mapOf(
        "safeway" to listOf(19),
        "obdaria" to listOf(19),
        "jewelosco" to listOf(19),
        "shaws" to listOf(19),
        "startmarket" to listOf(19),
        "acmemarkets" to listOf(19),
        "randalls" to listOf(19),
        "tomthumb" to listOf(19),
        "pavilions" to listOf(19),
        "vons" to listOf(19),
        "haggen" to listOf(19),
        "andronicos" to listOf(19)
    )

    // shows the scanner once the camera permission is granted
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                binding.scanPreview.visibility = View.VISIBLE
                binding.scanInstruction.visibility = View.VISIBLE
                createCameraSource()
            }
        }

    /**
     * Builds the binding and the view model first, then sets up the camera, the BIN list and the
     * UI. initUI runs before accessibilitySetup, so the error flags in the map are set after the
     * listeners are attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_gift_card_fragment, container, false)
        binding.setLifecycleOwner(this)

        viewModel = ViewModelProvider(
            this, AddGiftCardViewModel.Factory(
                walletActivity.settings,
                walletActivity.shopSettings,
                walletActivity.application,
                AddGiftCardRepository(walletActivity.settings),
                GiftCardLimitReachedRepository(walletActivity.settings)
            )
        ).get(
            AddGiftCardViewModel::class.java
        )
        // open the app details settings screen
        binding.cameraDeniedDialg.openSettingsButton.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The "package" URI points the settings screen at this app's own details page, where
            // the camera permission can be changed. onResume checks the permission again when the
            // user returns.
            val uri = Uri.fromParts("package", activity?.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        preview = binding.scanPreview

        // If the permission is missing, only the denied dialog is shown here and no camera is
        // built. With the permission, the preview and instructions are shown and the camera starts
        // at once.
        val rc = ContextCompat.checkSelfPermission(requireContext(), CAMERA)
        if (rc != PackageManager.PERMISSION_GRANTED) {
            binding.cameraDeniedDialg.root.visibility = View.VISIBLE
        } else {
            binding.scanPreview.visibility = View.VISIBLE
            binding.scanInstruction.visibility = View.VISIBLE
            createCameraSource()
        }

        // Each BIN_NUMBERS entry is parsed into validBinNumbersMap. Without this argument the map
        // stays empty, and isValidCardNumber then rejects every number.
        arguments?.let {
            val binNumbers = it.getStringArrayList("BIN_NUMBERS")?.toList()
            binNumbers?.let { numbers ->
                extractGiftCardBinNumbers(numbers)
            }
        }
        initUI()
        accessibilitySetup()
        return binding.root
    }

    /**
     * The three map entries start at false. announceErrors moves accessibility focus to an error
     * only while its entry is false, so each error is announced once. Before these entries exist,
     * a lookup gives null, which is not equal to false, so nothing is announced.
     */
    private fun accessibilitySetup() {

        //setting initial value of flag for a map which maintains if focus should set in error fields or not
        viewModel.inlineErrorAccessibilityMap[binding.cardNumberEditText.id.toString()] = false
        viewModel.inlineErrorAccessibilityMap[binding.cardPinEditText.id.toString()] = false
        viewModel.inlineErrorAccessibilityMap[binding.errorLayout.id.toString()] = false

        setAccessibilityRoleAsHeading(binding.addGiftCardHeader)
        binding.crossButton.setAccessibilityDelegate(getString(R.string.close_label))
        val isAdaEnabled = binding.addGiftCardHeader.context.isAdaEnabled()
        // The key listeners are only attached when the accessibility check is true. They block
        // further key-down input once a field is full, and announce that the limit is reached.
        if (isAdaEnabled) {
            // Returning true consumes the key, so a fifth PIN character is never inserted. Delete
            // and Enter still pass through, so the user can edit or submit.
            binding.cardPinEditText.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    keyCode != KeyEvent.KEYCODE_DEL &&
                    keyCode != KeyEvent.KEYCODE_ENTER &&
                    (binding.cardPinEditText.text?.length ?: 0) >= 4
                ) {
                    // Announce that the maximum length is reached
                    binding.cardPinEditText.announceForAccessibility(getString(R.string.max_limit_reached_ada))
                    true
                } else {
                    false
                }
            }

            // 23 is the length of a 19-digit number after the watcher adds a space after every
            // fourth digit: 19 digits plus 4 spaces.
            binding.cardNumberEditText.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    keyCode != KeyEvent.KEYCODE_DEL &&
                    keyCode != KeyEvent.KEYCODE_ENTER &&
                    (binding.cardNumberEditText.text?.length ?: 0) >= 23
                ) {
                    // Announce that the maximum length is reached
                    binding.cardNumberEditText.announceForAccessibility(getString(R.string.max_limit_reached_ada))
                    true
                } else {
                    false
                }
            }
            binding.adaBoxDescription.visibility = View.VISIBLE
        }
    }

    /**
     * Starts the preview with the current source, if there is one. If starting throws IOException,
     * the source is released and set to null, so onResume or the bottom sheet callback can build a
     * fresh one later.
     */
    private fun startCameraSource() {

        val source = cameraSource
        if (source != null) {
            try {
                preview?.start(source)
            } catch (e: IOException) {
                Log.d("TAG", "Unable to start camera source: ${e.message}")
                cameraSource?.release()
                cameraSource = null
            }
        }
    }

    @SuppressLint("InlinedApi")
    fun createCameraSource() {
        // Uses the back camera when the device reports one, otherwise the front camera, and
        // otherwise passes -1 to setFacing.
        val isCameraPresent =
            requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
        val facing = if (isCameraPresent) {
            CameraSource.CAMERA_FACING_BACK
        } else {
            if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                CameraSource.CAMERA_FACING_FRONT
            } else {
                -1
            }
        }
        val context = requireContext()
        // Listens for all barcode formats. Detections go through SafewayFocusingProcessor to a
        // BarcodeTracker that holds the view model, which then posts UPDATE_UI_BARCODE_DATA for
        // updateBarcodeData.
        val detector =
            BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.ALL_FORMATS).build()
        detector.apply {
            setProcessor(
                SafewayFocusingProcessor(
                    detector,
                    BarcodeTracker(viewModel)
                )
            )
        }
        // The display size is read into a Point. It is passed to setRequestedPreviewSize with the
        // height (y) first and the width (x) second.
        val displayMetrics = Point()
        requireActivity().windowManager.defaultDisplay.getSize(displayMetrics)

        // creates and starts the camera.
        cameraSource = CameraSource.Builder(getActivity(), detector)
            .setFacing(facing)
            .setRequestedPreviewSize(displayMetrics.y, displayMetrics.x)
            .setRequestedFps(60.0f)
            .setAutoFocusEnabled(true)
            .build()
        // Overwrites cameraSource without releasing any earlier source, then starts the preview
        // right away.
        startCameraSource()
    }

    /**
     * Returns the scanned raw value without its first 11 characters, or "" when there is no scan
     * or the value is 11 characters or fewer. For example, a 30-character value gives its last 19
     * characters.
     */
    fun extractBarcodeBasedOnBanner():String{
        val scannedBarcode = viewModel.barCodeRawValue ?: return ""
        val barcodeLength = scannedBarcode.length
        if (barcodeLength > 11) {
            var startIndex = 11
            val extractedCode = scannedBarcode.substring(startIndex,barcodeLength)
            Log.i("extractBarcodeBasedOnBanner", "extractBarcodeBasedOnBanner: ${extractedCode.length} characters")
            return scannedBarcode.substring(startIndex,barcodeLength)
        } else {
            Log.i("extractBarcodeBasedOnBanner", "extractBarcodeBasedOnBanner: Barcode too short")
            return ""
        }
    }

    /**
     * After the base back handling, shows the fragment with the tag "Add_payments_fargment" again
     * if the fragment manager still holds it.
     */
    override fun handleBackPress() {
        super.handleBackPress()
        activity?.supportFragmentManager?.findFragmentByTag("Add_payments_fargment")?.let {
            activity?.supportFragmentManager?.beginTransaction()?.show(it)?.commit()
        }

    }

    /**
     * Sets the error text for the expected length and wires the bottom sheet, the buttons, the
     * focus listeners, the text watchers and the view model event observer. Several of these read
     * and write the same fields and flags.
     */
    private fun initUI() {

        editTextList = ArrayList()
        editTextList?.add(binding.cardNumberEditText)
        editTextList?.add(binding.cardPinEditText)

        validGiftCardLengths = lengthMap[viewModel.banner ]?: emptyList()
        // With one allowed length, for example [19], the text gets "19". With two, for example
        // [16, 19], it gets "16 or 19". Any other count leaves the error text empty.
        binding.cardNumberInlineError.text = when (validGiftCardLengths.size) {
            1 -> getString(R.string.invalid_card_number_inline_error, validGiftCardLengths[0].toString())
            2 -> getString(R.string.invalid_card_number_inline_error, validGiftCardLengths.joinToString(" or "))
            else -> ""
        }

        if (binding.cardNumberEditText.context.isAdaEnabled()) {
            binding.cardNumberInlineError.contentDescription = when (validGiftCardLengths.size) {
                1 -> getString(R.string.error_valid_19_digit_card_number_ada, validGiftCardLengths[0].toString())
                2 -> getString(R.string.error_valid_19_digit_card_number_ada, validGiftCardLengths.joinToString(" or "))
                else -> ""
            }
        }


        // bottom sheet initialization
        val bottomSheetBehavior =
            BottomSheetBehavior.from(binding.addGiftCardCardViewBottomSheet)

        // callback set for bottom sheet collapse and expanded state
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Builds the camera again after a scan released it or after it failed to start, as
                // soon as the sheet moves to any state except fully expanded.
                if (cameraSource == null && newState != BottomSheetBehavior.STATE_EXPANDED) {
                    createCameraSource()
                }
                when (newState) {

                    // A half-expanded sheet takes focus from both fields. That runs their focus
                    // listeners, which validate the fields and hide the keyboard placeholder.
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        binding.cardPinEditText.clearFocus()
                        binding.cardNumberEditText.clearFocus()
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // After a scan has filled the number, focus goes to the PIN and the camera
                        // is released, because the camera cannot be seen behind the expanded
                        // sheet. Otherwise the number field gets focus.
                        if (focusOnCardPin) {
                            binding.cardPinEditText.requestFocus()
                            cameraSource?.release()
                            cameraSource = null
                            focusOnCardPin = false
                        }else {
                            binding.cardNumberEditText.requestFocus()
                        }


                    }

                    // Dragging hides the soft keyboard and takes focus from the number field, so
                    // the number gets checked when the user leaves it.
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        Utils.hideKeyboard(walletActivity)
                        binding.cardNumberEditText.clearFocus()

                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // In BottomSheetBehavior, offsets from -1 up to 0 lie between hidden and
                // collapsed. Forcing STATE_COLLAPSED here keeps the sheet from being dragged below
                // its collapsed height.
                if (slideOffset <= 0) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                }
            }
        })

        binding.crossButton.setOnClickListener {
            Utils.navigateToFragment(walletActivity, PaymentInformationFragment())
        }
        // Next and previous move focus through editTextList, so number then PIN.
        binding.next.setOnClickListener {
            Utils.goNext(editTextList)
        }

        binding.previous.setOnClickListener {
            Utils.goPrevious(editTextList)

        }
        // Done only checks both fields and shows their errors. It never submits; submitting is
        // done by btnAddCard. When the accessibility check is true and the invalid field has
        // focus, accessibility focus moves to that field's inline error after the view model's
        // delay.
        binding.done.setOnClickListener {

            if(!isValidCardNumber()) {
                showCardNumberError()
                if (binding.done.context.isAdaEnabled()) {
                    if (binding.cardNumberEditText.isFocused) {
                        binding.regainAdaFocus(binding.cardNumberInlineError.id, viewModel.delay)
                    }
                }
            }

            if ("${binding.cardPinEditText.text}".length != 4) {
                showCardPinError()

                if (binding.done.context.isAdaEnabled()) {
                    if (binding.cardPinEditText.isFocused) {
                        binding.regainAdaFocus(binding.cardPinInlineError.id, viewModel.delay)
                    }
                }

            }

            Utils.hideKeyboard(walletActivity)
        }

        // First asks the view model to check the gift card limit. The add request itself is sent
        // from the ADD_GIFT_CARD_API branch of the event observer below.
        binding.btnAddCard.setOnClickListener{
            binding.errorLayout.visibility = View.GONE
            viewModel.callGiftCardLimitReachedAPI()
        }

        // If the invalid-barcode error is up, the first focus change on the number only hides it
        // and clears the flag, and skips the rest of this listener. Otherwise it validates the PIN
        // and updates the number field for its new focus state.
        binding.cardNumberEditText.setOnFocusChangeListener { _, hasFocus ->
            if (viewModel.showErrorInvalidBarcode) {
                binding.errorLayout.visibility = View.GONE
                viewModel.showErrorInvalidBarcode = false
            } else {
                // The PIN is only checked once it has had focus, so no error shows on a field the
                // user has not visited yet.
                if (hasBeenFocusedCardPin && "${binding.cardPinEditText.text}".length != 4) {
                    showCardPinError()
                } else {
                    isInValidPin = false
                    binding.cardPinInlineError.visibility = View.GONE
                }
                // Gaining focus saves this field as lastFocusedElement, which announceErrors and
                // the barcode handlers read. It also fully expands the sheet and shows the
                // keyboard placeholder.
                if (hasFocus) {
                    viewModel.lastFocusedElement = binding.cardNumberEditText.id.toString()
                    BottomSheetBehavior.from(binding.addGiftCardCardViewBottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                    binding.keyboard.visibility = View.VISIBLE
                    // Posting runs the focus request and the soft keyboard request after this
                    // listener returns. SHOW_IMPLICIT asks for the keyboard without forcing it.
                    binding.cardNumberEditText.post {
                        binding.cardNumberEditText.requestFocus()
                        val imm = requireContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        imm.showSoftInput(binding.cardNumberEditText, InputMethodManager.SHOW_IMPLICIT)
                    }
                    hasBeenFocusedCardNumber = true

                    // A field marked invalid keeps its red outline whether or not it has focus.
                    // Otherwise the outline is blue while focused and gray when not.
                    binding.cardNumberInputLayout.setBackgroundResource(
                        if (isInValidNumber) R.drawable.wallet_rounded_rectangle_red else R.drawable.wallet_top_rounded_rect_light_blue
                    )
                    regainFocus(binding.cardNumberEditText.id)

                } else {
                    binding.cardNumberInputLayout.setBackgroundResource(
                        if (isInValidNumber) R.drawable.wallet_rounded_rectangle_red else R.drawable.wallet_top_rounded_rect_light_gray
                    )
                    binding.keyboard.visibility = View.GONE
                }
                // Add keyboard height check
                val parentLayout = binding.parentLayout
                // Registers a new layout listener on each focus change. The listener then sizes or
                // hides the keyboard placeholder on every later layout pass.
                checkKeyboardHeight(parentLayout)
            }
        }


        // Both gaining and losing PIN focus check the number once it has had focus. A valid number
        // also hides the shared error layout, which removes an earlier API or barcode error.
        binding.cardPinEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasBeenFocusedCardNumber && !isValidCardNumber()) {
                showCardNumberError()
            } else {
                isInValidNumber = false
                binding.cardNumberInlineError.visibility = View.GONE
                binding.errorLayout.visibility = View.GONE
            }
            // The first setBackgroundResource call is replaced right away by the second, which
            // picks red or blue from isInValidPin.
            if (hasFocus) {
                viewModel.lastFocusedElement = binding.cardPinEditText.id.toString()
                hasBeenFocusedCardPin = true
                binding.cardPinInputLayout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_blue)
                binding.cardPinInputLayout.setBackgroundResource(
                    if (isInValidPin) R.drawable.wallet_rounded_rectangle_red else R.drawable.wallet_top_rounded_rect_light_blue
                )
                binding.keyboard.visibility = View.VISIBLE
                regainFocus(binding.cardPinEditText.id)
            } else {
                binding.cardPinInputLayout.setBackgroundResource(
                    if (isInValidPin) R.drawable.wallet_rounded_rectangle_red else R.drawable.wallet_top_rounded_rect_light_gray
                )
                binding.keyboard.visibility = View.GONE
            }
            // Add keyboard height check here
            val parentLayout = binding.parentLayout
            checkKeyboardHeight(parentLayout)
        }

        binding.cardNumberEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Changing the number after a failed request takes back the failure's red outline on
            // the PIN. The number's own outline is set by the validity check below.
            override fun afterTextChanged(cardNumber: Editable?) {
                if(hasApiFailed){
                    binding.errorLayout.visibility = View.GONE
                    binding.cardPinInputLayout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
                    hasApiFailed = false
                }

                // Spaces are stripped and added again each time, so the text stays grouped while
                // the user types, pastes or deletes. Example: "1234567890123456789" becomes "1234
                // 5678 9012 3456 789". Replacing the Editable runs this watcher again, but on that
                // pass the text already matches its formatted form, so there is no loop.
                val text = "$cardNumber"
                val textWithoutSpaces = text.replace(" ", "")

                // Format the text by adding a whitespace after every fourth digit.
                val formattedText = textWithoutSpaces.replace("(\\d{4})(?=\\d)".toRegex(), "$1 ")

                // Check if the formatted text is different from the current text.
                if (text != formattedText) {
                    // Replace the current text with the formatted text.
                    cardNumber?.replace(0, text.length, formattedText)
                }
                // A valid number clears every error visual at once. An invalid one only shows an
                // error if an error was already raised by blur, Done or the PIN listener, so the
                // user can type without early errors.
                if (isValidCardNumber()) {
                    isInValidNumber = false
                    binding.cardNumberInlineError.visibility = View.GONE
                    binding.cardNumberInputLayout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_blue)
                    binding.errorLayout.visibility = View.GONE
                } else if (isInValidNumber) {
                    binding.cardNumberInlineError.visibility = View.VISIBLE
                    binding.cardNumberInputLayout.setBackgroundResource(R.drawable.wallet_rounded_rectangle_red)
                    announceErrors()
                }
                // The add button is enabled only when the number passes isValidCardNumber and the
                // PIN has exactly 4 characters.
                enableDisableAddCardButton(
                    (isValidCardNumber()) && ("${binding.cardPinEditText.text}".length == 4)
                )

            }
        })

        binding.cardPinEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The Editable passed here holds the PIN field's text. It has the same content as
            // binding.cardPinEditText.text, which is read below.
            override fun afterTextChanged(cardNumber: Editable?) {
                // Editing the PIN after a failed request resets the number's outline to gray. The
                // PIN's own outline is set by the length check that follows.
                if(hasApiFailed){
                    binding.errorLayout.visibility = View.GONE
                    binding.cardNumberInputLayout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
                    hasApiFailed = false
                }
                // A PIN counts as valid at exactly 4 characters. Shorter input only shows the
                // error again if isInValidPin was set earlier by blur or Done.
                if ("${binding.cardPinEditText.text}".length == 4) {
                    isInValidPin = false
                    binding.cardPinInlineError.visibility = View.GONE
                    binding.cardPinInputLayout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_blue)
                } else if (isInValidPin) {
                    binding.cardPinInlineError.visibility = View.VISIBLE
                    binding.cardPinInputLayout.setBackgroundResource(R.drawable.wallet_rounded_rectangle_red)
                    announceErrors()
                }
                enableDisableAddCardButton(
                    (("$cardNumber".length == 4) && isValidCardNumber())
                )

                /*Set the card pin content for the screen reader digit by digit*/
                if (binding.cardPinEditText.context.isAdaEnabled()){
                    binding.cardPinEditText.setIndividualNumber("$cardNumber")
                }
            }
        })


        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // handlers never touch a binding from a view that no longer exists.
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                AddGiftCardViewModel.CALLBACK.UPDATE_UI_BARCODE_DATA -> {
                    Log.d("TAG", "")
                    updateBarcodeData()

                }

                AddGiftCardViewModel.CALLBACK.SHOW_PROGRESS_BAR -> {
                    Utils.showProgressDialog(walletActivity, false)
                }

                AddGiftCardViewModel.CALLBACK.HIDE_PROGRESS_BAR -> {
                    Utils.dismissProgressDialog()
                }

                // A failed request clears focus from both fields, shows the view model's message
                // and outlines both fields in red. hasApiFailed lets the next edit remove this
                // state.
                AddGiftCardViewModel.CALLBACK.ADD_GIFT_CARD_FAILURE -> {
                    binding.cardNumberEditText.clearFocus()
                    binding.cardPinEditText.clearFocus()
                    hasApiFailed = true
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.inlineError.text = viewModel.giftCarderrorMessage
                    binding.cardNumberInputLayout.setBackgroundResource(R.drawable.wallet_rounded_rectangle_red)
                    binding.cardPinInputLayout.setBackgroundResource(R.drawable.wallet_rounded_rectangle_red)
                    // The add button stays enabled for another try unless the view model reports
                    // that the allowed number of attempts is used up.
                    if (viewModel.allowedGiftCardAttemptsLimitExceeded){
                        enableDisableAddCardButton(false)
                    }else{
                        enableDisableAddCardButton(true)
                    }

                    binding.errorLayout.contentDescription = getString(R.string.error_gift_card_invalid)
                    binding.regainAdaFocus(binding.errorLayout.id)
                }

                // On success, goes back to PaymentInformationFragment with both boolean flags set
                // in its arguments, and shows a toast with the banner name capitalized.
                AddGiftCardViewModel.CALLBACK.ADD_GIFT_CARD_SUCCESS -> {
                    val giftCardFragment = PaymentInformationFragment()
                    val bundle = Bundle()
                    bundle.putBoolean(getString(R.string.show_banner_cash_animation), true)
                    bundle.putBoolean(getString(R.string.is_gift_card_added), true)
                    giftCardFragment.arguments = bundle
                    Utils.navigateToFragment(walletActivity, giftCardFragment)
                    Utils.showToast(
                        getString(
                            R.string.gift_card_success_toast,
                            WordUtils.capitalize(viewModel.walletSettings.bannerName)
                        ), walletActivity, binding.parentLayout
                    )
                }

                // If the user was not last in the number field, the sheet is half-expanded, which
                // takes focus from both fields through the state callback.
                AddGiftCardViewModel.CALLBACK.SHOW_ERROR_INVALID_BARCODE -> {
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.inlineError.text = getString(R.string.error_gift_card_invalid)
                    if (viewModel.lastFocusedElement != binding.cardNumberEditText.id.toString()) {
                        BottomSheetBehavior.from(binding.addGiftCardCardViewBottomSheet).state =
                            BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                    binding.errorLayout.contentDescription = getString(R.string.error_gift_card_invalid)
                    binding.regainAdaFocus(binding.errorLayout.id)
                }
                // Spaces are removed from the number before it is sent, so the request gets digits
                // only. For example, "1234 5678 9012 3456 789" is sent as "1234567890123456789".
                // The PIN is sent as typed.
                AddGiftCardViewModel.CALLBACK.ADD_GIFT_CARD_API -> {
                    val cardNumberText = binding.cardNumberEditText.text.toString().trim().replace(" ", "")
                    val cardPinText = binding.cardPinEditText.text.toString()
                    viewModel.addGiftCard(cardNumberText, cardPinText)
                }

                else -> {
                    //Ignore
                }
            }
        }
    }

    /**
     * The enabled and disabled looks are set together with isEnabled: a red background with white
     * text (#FFFFFF), or a plain background with a darker text color.
     */
    fun enableDisableAddCardButton(enable: Boolean) {
        if (enable) {
            binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer_red)
            binding.btnAddCard.setTextColor(Color.parseColor("#FFFFFF"))
            binding.btnAddCard.isEnabled = true
        } else {
            binding.btnAddCard.isEnabled = false
            binding.btnAddCard.setBackgroundResource(R.drawable.wallet_stretchablecontainer)
            binding.btnAddCard.setTextColor(Color.parseColor("#535250"))
        }
    }

    /**
     * Marks the number as invalid, which makes later watcher runs and focus changes keep the red
     * state, and then tries a one-time accessibility announcement.
     */
    private fun showCardNumberError() {
        isInValidNumber = true
        binding.cardNumberInputLayout.setBackgroundResource(
            R.drawable.wallet_rounded_rectangle_red
        )
        binding.cardNumberInlineError.visibility = View.VISIBLE
        announceErrors()
    }

    /**
     * Marks the PIN as invalid, which makes later watcher runs and focus changes keep the red
     * state, and then tries a one-time accessibility announcement.
     */
    private fun showCardPinError() {
        isInValidPin = true
        binding.cardPinInputLayout.setBackgroundResource(
            R.drawable.wallet_rounded_rectangle_red
        )
        binding.cardPinInlineError.visibility = View.VISIBLE
        announceErrors()
    }

    /**
     * Moves accessibility focus to each visible error at most once, using the flags in
     * inlineErrorAccessibilityMap. A field's inline error is only targeted when that field was the
     * last one focused.
     */
    private fun announceErrors() {
        /*List of inline errors that are used in this view*/
        if (binding.errorLayout.visibility == View.VISIBLE && viewModel.inlineErrorAccessibilityMap[binding.errorLayout.id.toString()] == false) {
            binding.regainAdaFocus(binding.errorLayout.id)
            viewModel.inlineErrorAccessibilityMap[binding.errorLayout.id.toString()] = true
        }

        // The PIN error is announced only if the PIN was the last focused field, its flag is still
        // false, and its inline error is visible. The flag is then set, so later checks skip it.
        if (viewModel.lastFocusedElement == binding.cardPinEditText.id.toString() && viewModel.inlineErrorAccessibilityMap[binding.cardPinEditText.id.toString()] == false && binding.cardPinInlineError.visibility == View.VISIBLE) {
            binding.regainAdaFocus(binding.cardPinInlineError.id)
            viewModel.inlineErrorAccessibilityMap[binding.cardPinEditText.id.toString()] = true
        }

        // Same as the PIN check above, but for the card number field and its inline error.
        if (viewModel.lastFocusedElement == binding.cardNumberEditText.id.toString() && viewModel.inlineErrorAccessibilityMap[binding.cardNumberEditText.id.toString()] == false && binding.cardNumberInlineError.visibility == View.VISIBLE) {
            binding.regainAdaFocus(binding.cardNumberInlineError.id)
            viewModel.inlineErrorAccessibilityMap[binding.cardNumberEditText.id.toString()] = true
        }
    }

    /**
     * Does nothing until the user has focused either field at least once. Focus changes while the
     * screen is first set up therefore do not move accessibility focus.
     */
    private fun regainFocus(id: Int?) {
        // Check if card number or card PIN has been focused before
        if (hasBeenFocusedCardNumber || hasBeenFocusedCardPin) {
            binding.regainAdaFocus(id, viewModel.delay)
        }
    }

    /**
     * Groups a scanned code for display in the same way as the text watcher. Blank input gives "".
     */
    fun formatCardNumber(cardNumber: String): String {
        if (cardNumber.isBlank()) {
            return ""
        }
        // The lookahead (?!$) keeps a space from being added after the last group. For example,
        // "12345678" becomes "1234 5678", not "1234 5678 ".
        return cardNumber.replace(Regex(".{4}(?!$)"), "$0 ")
    }

    /**
     * Checks the permission again on every resume, so granting it in the settings screen takes
     * effect when the user returns. An existing source is restarted; a missing one is built.
     */
    override fun onResume() {
        super.onResume()
        val rc = ContextCompat.checkSelfPermission(requireContext(), CAMERA)
        if (rc != PackageManager.PERMISSION_GRANTED) {
            binding.cameraDeniedDialg.root.visibility = View.VISIBLE
        } else {
            binding.cameraDeniedDialg.root.visibility = View.GONE
            binding.scanPreview.visibility = View.VISIBLE
            binding.scanInstruction.visibility = View.VISIBLE
            if (cameraSource == null) {
                createCameraSource()
            } else {
                startCameraSource()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview while the fragment is paused; onResume restarts the camera source, or
        // builds a new one if none exists.
        preview?.stop()

    }

    /**
     * The layout listener is removed before the view is torn down. Otherwise it would keep firing
     * on a parent layout that no longer belongs to a live view.
     */
    override fun onDestroyView() {
        keyboardLayoutListener?.let { binding.parentLayout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    /**
     * The preview is released and the source reference is dropped. A later onResume would then
     * build a new camera source.
     */
    override fun onDestroy() {
        preview?.release()
        cameraSource = null
        super.onDestroy()
    }

    //Function to set barcode value on UI
    private fun updateBarcodeData() {
        // The scan is only written into the number field if the user was not last in that field,
        // or if the field is empty, so a number being typed is not overwritten.
        if (viewModel.lastFocusedElement != binding.cardNumberEditText.id.toString() || binding.cardNumberEditText.text?.length == 0){
            binding.cardNumberEditText.setText("")
            // The flag must be set before the sheet is expanded, so the STATE_EXPANDED callback
            // moves focus to the PIN and releases the camera.
            focusOnCardPin = true
            BottomSheetBehavior.from(binding.addGiftCardCardViewBottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
            // Setting the text runs the number watcher, which formats and checks it and updates
            // the add button.
            binding.cardNumberEditText.setText(formatCardNumber(extractBarcodeBasedOnBanner()))
        }
        Log.i("BarcodeDetector", "Barcode detected")
    }

    /**
     * The registered listener estimates the keyboard height from the visible window frame on every
     * layout pass. It sizes the keyboard placeholder to that height and shows it, or hides all
     * three placeholder views when the height is 0.
     */
    private fun checkKeyboardHeight(parentLayout: View) {

        // The old listener is removed first, so repeated focus changes do not pile up listeners
        // that all change the same views.
        keyboardLayoutListener?.let { parentLayout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            parentLayout.getWindowVisibleDisplayFrame(r)
            val displayMetrics = DisplayMetrics()
            val keyboardLayoutParams = binding.keyboard.layoutParams as ConstraintLayout.LayoutParams

            // From Android R on, the height is the window height minus the bottom system bar inset
            // minus the bottom of the visible frame. For example, 2400 − 48 − 1500 = 852 pixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics: WindowMetrics? = walletActivity.windowManager?.currentWindowMetrics
                val insets: Insets? = windowMetrics?.windowInsets
                    ?.getInsets(WindowInsets.Type.systemBars())
                if (windowMetrics != null && insets != null) {
                    keyboardHeight = windowMetrics.bounds.height() - insets.bottom - r.bottom
                    keyboardLayoutParams.height = keyboardHeight
                    binding.keyboard.layoutParams = keyboardLayoutParams
                    if (keyboardHeight != 0) {
                        binding.keyboard.visibility = View.VISIBLE // Show the keyboard layout
                        binding.frameKeyboard.visibility = View.VISIBLE // Show the keyboard layout
                        binding.whiteBgView.visibility = View.VISIBLE // Show the keyboard layout
                    } else {
                        binding.frameKeyboard.visibility = View.GONE // Hide the keyboard layout
                        binding.keyboard.visibility = View.GONE // Hide the keyboard layout
                        binding.whiteBgView.visibility = View.GONE // Hide the keyboard layout
                    }
                }
            } else {
                // Before Android R, the display height in pixels minus the bottom of the visible
                // frame is used. This height does not subtract the system bar inset.
                val defaultDisplay: Display? = walletActivity.windowManager?.defaultDisplay
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics)
                    val screenHeight: Int = displayMetrics.heightPixels
                    val heightDiff: Int = screenHeight - r.bottom
                    keyboardHeight = heightDiff
                    keyboardLayoutParams.height = keyboardHeight
                    binding.keyboard.layoutParams = keyboardLayoutParams

                    if (keyboardHeight != 0) {
                        binding.keyboard.visibility = View.VISIBLE // Show the keyboard layout
                        binding.frameKeyboard.visibility = View.VISIBLE // Show the keyboard layout
                        binding.whiteBgView.visibility = View.VISIBLE // Show the keyboard layout
                    } else {
                        binding.frameKeyboard.visibility = View.GONE // Hide the keyboard layout
                        binding.keyboard.visibility = View.GONE // Hide the keyboard layout
                        binding.whiteBgView.visibility = View.GONE // Hide the keyboard layout
                    }
                }
            }
        }
        // The listener is saved so the next call or onDestroyView can remove it.
        keyboardLayoutListener = listener
        parentLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)

    }

    /**
     * Each entry is split on "-" into a prefix and a comma list. "123456-1111,2222" gives "123456"
     * → ["1111", "2222"]. "123456" with no dash gives an empty list. A repeated prefix replaces
     * the earlier entry.
     */
    fun extractGiftCardBinNumbers(binList: List<String>){
        binList.forEach { item ->
            val parts = item.split("-")
            if (parts.size > 1) {
                validBinNumbersMap[parts[0]] = parts[1].split(",")
            } else {
                validBinNumbersMap[parts[0]] = emptyList()
            }
        }
    }

    /**
     * The number passes only if its length with spaces removed is in validGiftCardLengths, its
     * first 6 digits are a key in validBinNumbersMap, and digits 7 to 10 are not in that key's
     * list.
     */
    private fun isValidCardNumber(): Boolean {
        val cardNumber = "${binding.cardNumberEditText.text}".replace(" ", "")
        // This length check runs first, so with an empty length list every number fails here,
        // before any substring is taken.
        if (cardNumber.length !in validGiftCardLengths) {
            return false
        }

        val bin = cardNumber.substring(0, 6)
        // A prefix with no entry in the map is rejected, so only BINs sent in the fragment
        // arguments can pass.
        if (!validBinNumbersMap.containsKey(bin)) {
            return false
        }

        // a listed range for this BIN makes the number invalid
        if (!validBinNumbersMap[bin].isNullOrEmpty() && validBinNumbersMap[bin]!!.contains(cardNumber.substring(6, 10))) {
            return false
        }

        // Reached when the prefix is listed and its list is empty, or when the list does not
        // contain digits 7 to 10 of the number.
        return true
    }
}
