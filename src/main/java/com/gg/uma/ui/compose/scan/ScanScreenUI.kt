/*
 * Renders a camera-based barcode scanning screen in Compose, plus a separate screen that asks the
 * user to allow camera access in settings. ScanScreenUI hosts BarcodeScannerView while permission
 * is held. That view builds a LifecycleCameraController and an ML Kit analyzer, and reports
 * detections through clickAction as ACTION_SCAN with the barcode text and format. The file-level
 * cameraController and isFlashEnabled are shared state: the scanner view assigns the controller,
 * while ScanScreenUI and the flash button use it to switch the torch or unbind the camera on
 * cancel. While scanning is enabled, an overlay with cancel and flash buttons and a bottom sheet
 * sits over the preview, and a tracking event fires on entry unless the network state is Error.
 */
package com.gg.uma.ui.compose.scan

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.scan.util.ScanUtils
import com.gg.uma.feature.scan.viewmodel.GlobalNewScanViewModel
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSImageHeader
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.util.shadowCustom
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CameraPermissions
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import compose.PDSGlobal
import compose.PDSTheme
import java.util.HashMap

/**
 * Shadow for the bottom sheet in ScannerActionsAndContent, built once at file level so every
 * recomposition reuses the same modifier chain.
 */
private val sheetShadowModifier = Modifier
    .shadowCustom(
    color = PDSGlobal.shadowHighTopColor,
    offsetX = PDSGlobal.shadowHighTopX.dp,
    offsetY = PDSGlobal.shadowHighTopY.dp,
    blurRadius = PDSGlobal.shadowHighTopBlur.dp,
    PDSGlobal.borderRadius400
)

/**
 * Controller shared by the composables here. BarcodeScannerView assigns it on each composition and
 * ScanScreenUI sets it to null on cancel. Every use is null-safe, so torch or bind calls made
 * while it is null do nothing.
 */
var cameraController: LifecycleCameraController? = null

/**
 * Torch state kept outside composition, so it survives the scanner leaving and re-entering
 * composition. The flash button flips it, and ScanScreenUI reads it during composition, so each
 * flip recomposes ScanScreenUI and reapplies the torch.
 */
var isFlashEnabled = mutableStateOf(false)

/**
 * Top-level scanner screen: a gray full-size box that stacks the camera view (only with
 * permission) under the action overlay (only while scanning is enabled). Cancel and flash events
 * from the overlay are handled here before being forwarded to clickAction with an empty barcode
 * and format 0.
 */
@Composable
fun ScanScreenUI(
    applicationContext: Context,
    hasCameraPermission: MutableState<Boolean>,
    isScanningEnabled: MutableState<Boolean>,
    networkState: GlobalNewScanViewModel.NetworkState,
    clickAction: ((ScanScreenActions, String, Int) -> Unit)? = null
) {

    // Queried on every recomposition. Without a flash, no torch call is ever made and ACTION_FLASH
    // is never forwarded, though the flash button still flips isFlashEnabled.
    val hasFlash = applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    Box(
        modifier = Modifier
            .semantics(mergeDescendants = false) { }
            .background(colorResource(id = android.R.color.darker_gray))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Without permission, only the gray background shows, plus the overlay if scanning is
        // enabled.
        if (hasCameraPermission.value) {
            BarcodeScannerView(applicationContext, Modifier.fillMaxSize(), isScanningEnabled, clickAction)
        }

        // Reading isFlashEnabled inside this branch keeps the torch matched to the button. When
        // scanning is off, the else branch forces the torch off without touching isFlashEnabled,
        // so re-enabling scanning restores the previous torch choice.
        if (isScanningEnabled.value) {
            if (hasFlash) {
                cameraController?.enableTorch(isFlashEnabled.value)
            }

            ScannerActionsAndContent(networkState){

                when (it) {
                    ScanScreenActions.ACTION_CANCEL -> {
                        // Unbinding stops the camera use cases. Nulling the shared reference turns
                        // later torch calls into no-ops until BarcodeScannerView recomposes and
                        // reassigns it.
                        cameraController?.unbind()
                        cameraController = null
                        clickAction?.invoke(ScanScreenActions.ACTION_CANCEL, "", 0)
                    }

                    ScanScreenActions.ACTION_FLASH -> {
                        if (hasFlash) {
                            // The button has already flipped isFlashEnabled before this event
                            // arrives, so the torch takes the new value; for example, false
                            // becomes true and the torch turns on.
                            cameraController?.enableTorch(isFlashEnabled.value)
                            clickAction?.invoke(ScanScreenActions.ACTION_FLASH, "", 0)
                        }
                    }

                    else -> {/*Do nothing*/
                    }
                }
            }

            // Every network state except Error, including Loading, triggers the tracking call.
            if (networkState != GlobalNewScanViewModel.NetworkState.Error) {
                // Fires once each time this branch enters composition, unless the network state
                // is Error.
                LaunchedEffect(Unit) {
                    fireTrackStateCall()
                }
            }
        }
        else if(hasFlash){
            // Runs only when scanning is disabled on a device with a flash, so the torch goes dark
            // while the overlay is hidden.
            cameraController?.enableTorch(false)
        }
    }
}

/**
 * Binds a back-facing camera controller to the current lifecycle owner and shows its preview. It
 * runs an ML Kit barcode scanner on frames through MlKitAnalyzer, with callbacks on the main
 * thread. Every detected barcode is reported through clickAction, while the first one's box is
 * kept in state and outlined by DrawRectangle over the preview.
 */
@Composable
fun BarcodeScannerView(applicationContext: Context, modifier: Modifier = Modifier, isScanningEnabled: MutableState<Boolean>, clickAction: ((action: ScanScreenActions, barcode: String,format: Int) -> Unit)? = null) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the last 13-digit converted value; it only exists to pass that value on to
    // clickAction.
    val scannedBarcode = remember { mutableStateOf<String?>(null) }
    val boundingBox = remember { mutableStateOf<Rect?>(null) }
    // Collects the scanner clients created in the AndroidView factory. The DisposableEffect keyed
    // on Unit runs onDispose once, when this composable leaves composition, and closes them all
    // there.
    val scanners = remember { mutableListOf<BarcodeScanner>() }
    DisposableEffect(Unit) {
        onDispose {
            scanners.forEach { it.close() }
            scanners.clear()
        }
    }

    // Rebuilt on every recomposition, but only the first instance takes effect, because the
    // controller below is remembered.
    val cameraSelector = CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
        .build()

    // remember keeps one controller across recompositions. The assignment to the shared variable
    // still runs on every composition, so it refills the reference if cancel nulled it.
    cameraController = remember { LifecycleCameraController(applicationContext).apply { this.cameraSelector = cameraSelector } }

    // The factory runs once per created view, so scanner creation, analyzer setup and lifecycle
    // binding happen once per view instance, not on each recomposition.
    AndroidView(
        factory = { ctx ->
            val previewView = PreviewView(ctx)

            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    Barcode.FORMAT_CODE_128,
                    Barcode.FORMAT_UPC_A,
                    Barcode.FORMAT_CODE_39,
                    Barcode.FORMAT_UPC_E,
                    Barcode.FORMAT_EAN_8,
                    Barcode.FORMAT_EAN_13,
                    Barcode.FORMAT_QR_CODE
                )
                .build()

            val scanner = BarcodeScanning.getClient(options)
            scanners.add(scanner)

            val analyzer = MlKitAnalyzer(
                listOf(scanner),
                COORDINATE_SYSTEM_VIEW_REFERENCED,
                ContextCompat.getMainExecutor(applicationContext)
            ) { mlKitAnalyzer ->
                //Happy Flow - handle scan success
                if (!isScanningEnabled.value) {
                    // Frames are still analyzed while scanning is disabled, but results are
                    // dropped and the box is cleared. No ACTION_SCAN is sent and no stale
                    // rectangle stays on screen.
                    boundingBox.value = null
                    return@MlKitAnalyzer
                }

                // A null result, as when this detector produced no value, is handled the same as
                // an empty list: the box is cleared.
                val barcodeResults = mlKitAnalyzer?.getValue(scanner)
                if (barcodeResults.isNullOrEmpty()) {
                    boundingBox.value = null
                } else {
                    // Only the first barcode's box is drawn. COORDINATE_SYSTEM_VIEW_REFERENCED
                    // gives it in preview-view coordinates, so it lines up with the preview
                    // without any transform.
                    boundingBox.value = barcodeResults.first()?.boundingBox
                    // Each barcode in a frame is reported separately, so a frame with two codes
                    // yields two ACTION_SCAN calls. The same code is reported again on every frame
                    // where it stays visible while scanning is enabled.
                    barcodeResults?.forEach { barcode ->
                        val rawValue = barcode.rawValue
                        rawValue?.let { value ->
                            ScanUtils.logBarcode(value, barcode.format)
                            // This exact raw value is forwarded unchanged, skipping both the
                            // format check and the 13-digit conversion.
                            if(value == "021130999996"){
                                clickAction?.invoke(ScanScreenActions.ACTION_SCAN, value, barcode.format)
                            }else {
                                // Formats accepted by ScanUtils.isValidBarcode are converted to 13
                                // digits, using the type from getBarcodeTypeV2. A null conversion
                                // result is sent as an empty string.
                                if (ScanUtils.isValidBarcode(barcode.format)) {
                                    scannedBarcode.value = ScanUtils.convertBarcodeTo13DigitFormat(
                                        value,
                                        ScanUtils.getBarcodeTypeV2(barcode.format)
                                    )
                                    clickAction?.invoke(
                                        ScanScreenActions.ACTION_SCAN,
                                        scannedBarcode.value ?: "",
                                        barcode.format
                                    )
                                } else {
                                    // Of the remaining formats, only QR codes reach clickAction,
                                    // carrying their raw text. Any other format is logged above
                                    // and then ignored.
                                    if (barcode.format == Barcode.FORMAT_QR_CODE) {
                                        clickAction?.invoke(
                                            ScanScreenActions.ACTION_SCAN,
                                            value,
                                            barcode.format
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }

            cameraController?.setImageAnalysisAnalyzer(
                ContextCompat.getMainExecutor(applicationContext),
                analyzer
            )

            cameraController?.bindToLifecycle(lifecycleOwner)
            previewView.controller = cameraController
            previewView
        },
        modifier = modifier
    )

    // Draw bounding box if available
    DrawRectangle(boundingBox.value)
}

/**
 * Draws nothing for a null rect. Otherwise it outlines the rect in yellow with a 5-pixel stroke on
 * a full-size canvas, which the caller's Box stacks over the preview. Coordinates are used as
 * canvas pixels directly; for example, Rect(100, 200, 300, 260) becomes a 200×60 outline whose
 * top-left is at (100, 200).
 */
@Composable
fun DrawRectangle(rect: Rect?) {
    rect ?: return
    val composeRect = rect.toComposeRect()
    Canvas(modifier = Modifier.fillMaxSize()) {
        drawRect(
            color = Color.Yellow,
            topLeft = Offset(composeRect.left, composeRect.top),
            size = Size(composeRect.width, composeRect.height),
            style = Stroke(width = 5f)
        )
    }
}

/**
 * Overlay layout: SpaceBetween pushes the button row to the top and the sheet to the bottom.
 * Button taps report through onScanScreenEvents and leave camera work to the caller. The flash
 * button's own state flip is the one exception.
 */
@Composable
private fun ScannerActionsAndContent(
    networkState: GlobalNewScanViewModel.NetworkState,
    onScanScreenEvents: ((action: ScanScreenActions) -> Unit)? = null,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            val cancelButtonDescription = stringResource(R.string.close_scanning_screen_button)
            PDSIconButton(
                modifier = Modifier.semantics(mergeDescendants = false) { },
                variant = PDSButtonVariant.FILLED,
                color = PDSButtonColor.NEUTRAL,
                onClick = {
                    onScanScreenEvents?.invoke(ScanScreenActions.ACTION_CANCEL)
                }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_cancel_scan),
                    contentDescription = cancelButtonDescription,
                    modifier = Modifier.padding(3.dp)
                )
            }

            val flashDescription =  stringResource(R.string.toggle_flash)
            // Flips the shared isFlashEnabled before sending ACTION_FLASH, so the icon changes
            // even where no torch call follows. The icon shows flash-off while the state is on,
            // offering the opposite action.
            PDSIconButton(
                modifier = Modifier.semantics(mergeDescendants = false) { },
                variant = PDSButtonVariant.FILLED,
                color = PDSButtonColor.NEUTRAL,
                onClick = {
                    isFlashEnabled.value = !isFlashEnabled.value
                    onScanScreenEvents?.invoke(ScanScreenActions.ACTION_FLASH)
                }) {
                Icon(
                    painter = painterResource(id = if(isFlashEnabled.value) R.drawable.ic_flash_off else R.drawable.ic_flash_on),
                    contentDescription = flashDescription
                )
            }
        }

        Column(
            modifier = Modifier
                .then(sheetShadowModifier)
                .fillMaxWidth()
                .background(color = PDSTheme.colorBackgroundBaselineInverse),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The spinner replaces the instructions only in Loading. Every other state, Error
            // included, shows SheetContent.
            if (networkState == GlobalNewScanViewModel.NetworkState.Loading) {
                ShowProgressDialog()
            } else {
                SheetContent()
            }
        }
    }
}

@Composable
private fun SheetContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 35.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        val startScanning = stringResource(R.string.start_scanning)
        val startScanningAdaText = stringResource(R.string.start_scanning_ada_text)
        PDSText(
            modifier = Modifier.semantics(mergeDescendants = false) {
                // These traversalIndex values place the title before the description when
                // accessibility services traverse the screen. The title is announced with
                // startScanningAdaText instead of its visible text.
                traversalIndex = 3f
                contentDescription = startScanningAdaText
            },
            text = startScanning,
            color = TextToken.Color.NeutralHighInverse,
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold
        )
        val startScanningDescription = stringResource(R.string.start_scanning_description)
        PDSText(
            modifier = Modifier.semantics(mergeDescendants = false) {
                // The description uses the same string for its visible text and its
                // contentDescription.
                traversalIndex = 4f
                contentDescription = startScanningDescription
            },
            text = startScanningDescription,
            color = TextToken.Color.NeutralHighInverse,
            size = TextToken.Size.Large,
            textAlign = TextAlign.Center
        )
    }

}


/**
 * Draws a centered spinner inline in the sheet, padded by space400 horizontally and space800
 * vertically. fillMaxSize followed by wrapContentSize centers the indicator within that padded
 * area, and it has an empty content description.
 */
@Composable
fun ShowProgressDialog() {
    Box(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space800),
        contentAlignment = Alignment.Center,
    ) {
        PDSSpinnerIndicator(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(align = Alignment.Center),
            backgroundColor = PDSGlobal.colorGeneralWhiteA100,
            contentDescription = "")
    }
}

/**
 * Screen shown to ask for camera access through settings, filled from an optional
 * CameraPermissions model. Each field's element is skipped when that field or the model is null,
 * while the spacers and the button always render. Back and the button report ACTION_BACK and
 * ACTION_SETTINGS, and the caller acts on them.
 */
@Composable
fun GoToSettingsScreen(
    cameraPermissions: CameraPermissions?,
    onGoToSettingsEvents: ((action: GoToSettingsScreenActions) -> Unit),
) {
    Box(
        modifier = Modifier
            .background(colorResource(id = android.R.color.white))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PDSImageHeader(backOnClick = { onGoToSettingsEvents.invoke(GoToSettingsScreenActions.ACTION_BACK) })
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                cameraPermissions?.imageUrl?.let {
                    // The source is the environment banner base URL from BannerUtils with imageUrl
                    // appended directly, so imageUrl is treated as a path under that base.
                    PDSImageContainer(
                        modifier = Modifier.size(128.dp),
                        contentDescription = "",
                        source = BannerUtils.getBannerUrlForEnv() + it,
                        fit = PDSImageFit.CONTAIN,
                        shouldShowPlaceholder = true
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
                cameraPermissions?.title?.let {
                    PDSText(
                        text = it,
                        color = TextToken.Color.NeutralHigh,
                        size = TextToken.Size.XLarge,
                        weight = TextToken.Weight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    cameraPermissions?.subTitle?.let {
                        PDSText(
                            text = it,
                            color = TextToken.Color.NeutralMedium,
                            size = TextToken.Size.Large,
                            weight = TextToken.Weight.Regular,
                            textAlign = TextAlign.Center
                        )
                    }


                    Spacer(modifier = Modifier.height(16.dp))
                    PDSButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = { onGoToSettingsEvents.invoke(GoToSettingsScreenActions.ACTION_SETTINGS) },
                    ) {
                        // The button label comes from ctaLink. When ctaLink is null, the button
                        // still renders and stays clickable, but has no text.
                        cameraPermissions?.ctaLink?.let {
                            PDSText(
                                text = it,
                                color = TextToken.Color.OnPrimary,
                                size = TextToken.Size.Large,
                                weight = TextToken.Weight.SemiBold,
                            )
                        }
                    }
                }

            }
        }
    }
}

/**
 * Builds a fresh map on each call, sets the fixed feature string under SF_FEATURE, and sends a
 * loyalty track-state event under a fixed page name.
 */
private fun fireTrackStateCall() {
    val infoMap = HashMap<DataKeys, Any>()
    infoMap[DataKeys.SF_FEATURE] = "scanner|shop-ex|ACIP-348802|ACIP-309984"
    LoyaltyAnalytics.loyaltyTrackStateWithMap("scanner:lp", infoMap)
}
