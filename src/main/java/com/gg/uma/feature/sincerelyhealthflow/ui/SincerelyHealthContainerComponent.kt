/*
 * Builds one step of a multi-step form screen in Compose: a logo, heading and subtitle, then two
 * text fields. The text, labels, error flags, helper texts, keyboard types and disabled flags of
 * both fields all come from SincerelyEditFieldViewModel, keyed by the screen string in the UI
 * model; the second field makes the same calls with isSecondField = true. Keystrokes, loss of
 * focus and clear taps go back to the view model, and the composable itself holds only the terms
 * checkbox state. The "BIRTHDAY" screen adds an icon row and a date transformation. The last step
 * adds a checkbox and tappable terms text, which reports TermsAndConditionClick through
 * clickListener.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks
import com.gg.uma.feature.sincerelyhealthflow.uimodel.SincerelyHealthUiModel
import com.gg.uma.feature.sincerelyhealthflow.viemodel.SincerelyEditFieldViewModel
import com.dornerel.coreui.components.CustomClickableText
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.textfield.DateWithOutYearTransformation
import com.dornerel.coreui.pantry.components.textfield.PDSTextField
import com.dornerel.coreui.pantry.components.textfield.PhoneNumberTransformation
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The view model defaults to viewModel(), so it is scoped to the nearest ViewModelStoreOwner and
 * outlives recomposition. Every field read below goes through it with
 * sincerelyHealthUiModel.sincerelyHealthScreens, so the same composable serves every step and
 * changes only by that string and by isLastStep.
 */
@Composable
fun SincerelyHealthContainerComponent(
    paddingValues: PaddingValues,
    sincerelyEditFieldViewModel: SincerelyEditFieldViewModel = viewModel(),
    sincerelyHealthUiModel: SincerelyHealthUiModel,
    clickListener: (SincerelyHealthClicks) -> Unit
) {
    // Saved across configuration changes. It goes to the view model with every keystroke, blur and
    // toggle, so the submit check always sees the current box state.
    var checkboxCheckedState by rememberSaveable { mutableStateOf(false) }
    // Read during composition and captured by the tap handler below, because CompositionLocals
    // cannot be read inside the pointer-input coroutine.
    val focusManager = LocalFocusManager.current
    // Background comes before padding, so the padded area is painted too. pointerInput is keyed on
    // Unit, so the tap detector is never restarted on recomposition and keeps the focusManager
    // from the first composition.
    val modifier = Modifier
        .background(PDSTheme.colorBackgroundBaseline)
        .padding(paddingValues)
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .pointerInput(Unit) {
            // Tapping outside the fields drops their focus
            detectTapGestures(
                onTap = {
                    focusManager.clearFocus()
                }
            )
        }
    // TopCenter keeps the column pinned to the top and centred horizontally inside the full-size,
    // scrollable box.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier.padding(PDSGlobal.space400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Tint is Unspecified, so the logo drawable keeps its own colours instead of taking
            // the icon tint.
            Icon(
                painter = painterResource(id = R.drawable.ic_sincerely_head_logo),
                contentDescription = stringResource(id = R.string.sincerely_health_logo),
                tint = Color.Unspecified
            )
            PDSHeading(
                modifier = Modifier.padding(top = PDSGlobal.space600),
                text = sincerelyHealthUiModel.title,
                textAlign = TextAlign.Center,
            )
            PDSText(
                text = sincerelyHealthUiModel.subTitle,
                modifier = Modifier.padding(top = PDSGlobal.space600),
                size = TextToken.Size.Large,
                textAlign = TextAlign.Center
            )
            // The first field is disabled when isPhoneAdded is true for this screen, or, only on
            // "BIRTHDAY", when isBirthdayAdded is true. Each remember sits inside its own when
            // branch, so a transformation instance is kept per screen string. On "EMAIL_PHONE",
            // for example, PhoneNumberTransformation changes only what is drawn, and onValueChange
            // still passes the raw typed text to the view model. The lambdas read
            // checkboxCheckedState through its delegate each time they run, so they pass the box's
            // current value, not the value it had when they were built.
            SincerelyEditTextField(
                modifier = Modifier.padding(top = PDSGlobal.space600),
                inputValue = sincerelyEditFieldViewModel.getInputTextField(sincerelyHealthUiModel.sincerelyHealthScreens),
                label = sincerelyEditFieldViewModel.getLabelTextField(sincerelyHealthUiModel.sincerelyHealthScreens),
                error = sincerelyEditFieldViewModel.isErrorState(sincerelyHealthUiModel.sincerelyHealthScreens),
                helperText = sincerelyEditFieldViewModel.getHelperText(sincerelyHealthUiModel.sincerelyHealthScreens),
                disabled = sincerelyEditFieldViewModel.isPhoneAdded(sincerelyHealthUiModel.sincerelyHealthScreens)
                        || (sincerelyHealthUiModel.sincerelyHealthScreens == "BIRTHDAY"
                        && sincerelyEditFieldViewModel.isBirthdayAdded(sincerelyHealthUiModel.sincerelyHealthScreens)),
                keyboardOptions = KeyboardOptions(
                    keyboardType = sincerelyEditFieldViewModel.getKeyboardType(sincerelyHealthUiModel.sincerelyHealthScreens),
                    imeAction = ImeAction.Next
                ),
                onValueChange = { value ->
                    sincerelyEditFieldViewModel.onValueChangeTextField(
                        sincerelyHealthUiModel = sincerelyHealthUiModel,
                        value = value,
                        checkBoxState = checkboxCheckedState
                    )
                },
                onFocusChange = {
                    sincerelyEditFieldViewModel.validateInputText(
                        sincerelyHealthUiModel = sincerelyHealthUiModel,
                        checkBoxState = checkboxCheckedState
                    )
                },
                onClearTrailingIconClicked = {
                    sincerelyEditFieldViewModel.clearInputTextField(
                        sincerelyHealthUiModel = sincerelyHealthUiModel,
                    )
                },
                visualTransformation = when (sincerelyHealthUiModel.sincerelyHealthScreens) {
                    "BIRTHDAY" -> remember { DateWithOutYearTransformation() }
                    "EMAIL_PHONE" -> remember { PhoneNumberTransformation() }
                    else -> VisualTransformation.None
                }
            )
            // Only isEmailAdded decides whether the second field is locked. The phone and birthday
            // checks used for the first field are not applied to it.
            val isEmailFinalAdded =
                sincerelyEditFieldViewModel.isEmailAdded(sincerelyHealthUiModel.sincerelyHealthScreens)
            // Same lookups as the first field with isSecondField = true, also for its blur
            // validation, and ImeAction.Done ends input here.
            SincerelyEditTextField(
                modifier = Modifier.padding(top = PDSGlobal.space200),
                inputValue = sincerelyEditFieldViewModel.getInputTextField(
                    sincerelyHealthScreens = sincerelyHealthUiModel.sincerelyHealthScreens,
                    isSecondField = true
                ),
                label = sincerelyEditFieldViewModel.getLabelTextField(
                    sincerelyHealthScreens = sincerelyHealthUiModel.sincerelyHealthScreens,
                    isSecondField = true
                ),
                error = sincerelyEditFieldViewModel.isErrorState(
                    sincerelyHealthScreens = sincerelyHealthUiModel.sincerelyHealthScreens,
                    isSecondField = true
                ),
                helperText = sincerelyEditFieldViewModel.getHelperText(
                    sincerelyHealthScreens = sincerelyHealthUiModel.sincerelyHealthScreens,
                    isSecondField = true
                ),
                disabled = isEmailFinalAdded,
                keyboardOptions = KeyboardOptions(
                    keyboardType = sincerelyEditFieldViewModel.getKeyboardType(
                        sincerelyHealthScreens = sincerelyHealthUiModel.sincerelyHealthScreens,
                        isSecondField = true
                    ),
                    imeAction = ImeAction.Done
                ),
                onValueChange = { value ->
                    sincerelyEditFieldViewModel.onValueChangeTextField(
                        sincerelyHealthUiModel = sincerelyHealthUiModel,
                        value = value,
                        isSecondField = true,
                        checkBoxState = checkboxCheckedState
                    )
                },
                onFocusChange = {
                    sincerelyEditFieldViewModel.validateInputText(
                        sincerelyHealthUiModel = sincerelyHealthUiModel,
                        isSecondField = true,
                        checkBoxState = checkboxCheckedState
                    )
                },
                trailing = if (sincerelyHealthUiModel.sincerelyHealthScreens == "BIRTHDAY") {
                    { ShowBirthdayIcon() }
                } else null,
                onClearTrailingIconClicked = {
                    sincerelyEditFieldViewModel.clearInputTextField(
                        sincerelyHealthUiModel = sincerelyHealthUiModel,
                        isSecondField = true
                    )
                },
                contentDescriptionTextField =
                if (sincerelyHealthUiModel.sincerelyHealthScreens == "BIRTHDAY") {
                    // Only on "BIRTHDAY" is the description built, as the second field's label
                    // followed directly by the icon string with no separator, so a screen reader
                    // also announces the trailing icon. On other screens null is passed, and
                    // PDSTextField gets no override.
                    sincerelyEditFieldViewModel.getLabelTextField(
                        sincerelyHealthScreens = sincerelyHealthUiModel.sincerelyHealthScreens,
                        isSecondField = true
                    ) + stringResource(id = R.string.sincerely_health_icon)
                } else null
            )
            // When this step is also the last one, the bottom padding drops to space0, because the
            // checkbox row below adds its own space600 on top. This keeps the gap from doubling.
            if (sincerelyHealthUiModel.sincerelyHealthScreens == "BIRTHDAY") {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = PDSGlobal.space600,
                            bottom = if (sincerelyHealthUiModel.isLastStep)
                                PDSGlobal.space0 else PDSGlobal.space600
                        ),
                    horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The spoken description swaps the text of R.string.this_icon for
                    // R.string.sincerely_health_icon, while the visible text keeps the original
                    // wording. If the info string does not contain the this_icon text, Kotlin's
                    // replace returns it unchanged.
                    val contentDescription = stringResource(id = R.string.sincerely_health_birthday_info)
                        .replace(
                            oldValue = stringResource(id = R.string.this_icon),
                            newValue = stringResource(id = R.string.sincerely_health_icon)
                        )
                    // This icon has a null content description, so on this row only the text's
                    // semantics description is announced.
                    ShowBirthdayIcon()
                    PDSText(
                        text = stringResource(id = R.string.sincerely_health_birthday_info),
                        modifier = Modifier.semantics { this.contentDescription = contentDescription },
                        size = TextToken.Size.Small
                    )
                }
            }
            // Only the last step shows the terms consent. checkboxCheckedState is
            // rememberSaveable, so the tick survives rotation even though it lives outside the
            // view model.
            if (sincerelyHealthUiModel.isLastStep) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = PDSGlobal.space600,
                            bottom = PDSGlobal.space600
                        ),
                    horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100),
                    verticalAlignment = Alignment.Top
                ) {
                    // Joins the profile sentence and the terms text with no separator, giving the
                    // checkbox a spoken label that matches the sentence beside it.
                    val contentDescription = stringResource(id = R.string.sincerely_health_setting_up_profile) +
                            stringResource(id = R.string.sincerely_health_terms)
                    // The new checked value from onCheckedChange is ignored. The state is flipped
                    // locally instead, and the flipped value goes to updateIsSubmitEnabled
                    // together with the screen string and a fixed true. The checked and callback
                    // states therefore cannot drift as long as this is the only writer.
                    PDSCheckbox(
                        modifier = Modifier.semantics { this.contentDescription = contentDescription },
                        onCheckedChange = {
                            checkboxCheckedState = !checkboxCheckedState
                            sincerelyEditFieldViewModel.updateIsSubmitEnabled(
                                sincerelyHealthUiModel.sincerelyHealthScreens,
                                true,
                                checkboxCheckedState
                            )
                        },
                        checked = checkboxCheckedState
                    )
                    // The terms string serves as both the annotation tag and its value, and the
                    // click handler accepts any annotation without checking the tag.
                    val termsText = stringResource(id = R.string.sincerely_health_terms)
                    val annotatedString = buildAnnotatedString {
                        append(stringResource(id = R.string.sincerely_health_setting_up_profile))
                        // The annotation begins after the profile sentence. A tap anywhere in that
                        // leading sentence, for example at offset 0, finds no annotation and does
                        // nothing.
                        pushStringAnnotation(
                            tag = termsText,
                            annotation = termsText
                        )
                        withStyle(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append(termsText)
                        }
                        // The period is appended outside the underline style, so it is drawn
                        // undecorated.
                        append(".")
                    }
                    // toString on an AnnotatedString returns only its plain text, so
                    // getFormattedString receives the sentence without styles or annotations. Its
                    // result becomes the spoken description.
                    val formattedString = getFormattedString(annotatedString.toString())
                    // There are two click paths. The semantics onClick serves accessibility
                    // services and always reports TermsAndConditionClick, whatever the position.
                    // The pointer onClick fires only when the tapped character offset falls inside
                    // the annotation.
                    CustomClickableText(
                        text = annotatedString,
                        style = LocalTextStyle.current.copy(
                            color = TextToken.Color.NeutralHigh.color,
                            fontSize = TextToken.Size.Medium.size(),
                            fontWeight = TextToken.Weight.SemiBold.weight,
                            fontFamily = FontFamily.nunitoSans,
                            lineHeight = PDSGlobal.fontLineHeight200.em,
                            textAlign = TextAlign.Start,
                            textDecoration = TextDecoration.None,
                        ),
                        modifier = Modifier.semantics {
                            // Setting contentDescription replaces the text that is otherwise
                            // announced, so screen readers read the formatted string instead of
                            // the raw sentence.
                            this.contentDescription = formattedString
                            onClick {
                                clickListener(SincerelyHealthClicks.TermsAndConditionClick)
                                // Returning true tells the accessibility framework that the click
                                // action was handled.
                                true
                            }
                        },
                        onClick = { offset ->
                            annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let {
                                clickListener(SincerelyHealthClicks.TermsAndConditionClick)
                            }
                        },
                    )
                }
            }
        }
    }
}


/**
 * Wraps PDSTextField and passes most parameters straight through. It adds two behaviours: a
 * default clear button as trailing content, and a callback that runs when the field loses focus,
 * which the screen uses for validation. onFocusChange takes no arguments, so callers cannot tell
 * which field or what value caused it.
 */
@Composable
fun SincerelyEditTextField(
    modifier: Modifier = Modifier,
    inputValue: String,
    label: String,
    error: Boolean,
    helperText: String? = null,
    disabled: Boolean = false,
    keyboardOptions: KeyboardOptions,
    onValueChange: (String) -> Unit,
    onFocusChange: () -> Unit,
    trailing: @Composable (() -> Unit)? = null,
    onClearTrailingIconClicked: () -> Unit = {},
    contentDescriptionTextField: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // A trailing slot passed by the caller replaces the clear button entirely. So the birthday
    // second field shows the icon but never a clear button. Without a trailing slot, the clear
    // button appears only when there is text and the field is enabled: an empty or disabled field
    // gets an empty slot.
    val trailingContent: @Composable () -> Unit = trailing ?: {
        if (inputValue.isNotEmpty() && disabled.not()) {
            ShowClearIcon(onClearTrailingIconClicked = onClearTrailingIconClicked)
        }
    }
    // onFocusChanged runs on every focus state change. Guarding on isFocused.not() turns it into a
    // blur hook, so validation runs when the user leaves the field, not while focus is being
    // gained.
    PDSTextField(
        modifier = modifier.onFocusChanged { focusState ->
            if (focusState.isFocused.not()) {
                onFocusChange()
            }
        },
        value = inputValue,
        onValueChange = onValueChange,
        label = label,
        helperText = helperText,
        trailing = trailingContent,
        visualTransformation = visualTransformation,
        disabled = disabled,
        error = error,
        contentDescription = contentDescriptionTextField,
        keyboardOptions = keyboardOptions
    )
}

/**
 * A decorative icon with a null content description, tinted with the theme's primary foreground
 * colour. It is used both as the birthday field's trailing content and at the start of the info
 * row.
 */
@Composable
fun ShowBirthdayIcon(){
    Icon(
        painter = painterResource(id = R.drawable.health_icon),
        contentDescription = null,
        tint = PDSTheme.colorForegroundPrimary,
    )
}

/**
 * A transparent, neutral icon button around the clear drawable. Tapping it only forwards to
 * onClearTrailingIconClicked, and the caller decides what gets cleared through the view model.
 */
@Composable
fun ShowClearIcon(onClearTrailingIconClicked: () -> Unit){
    PDSIconButton(
        onClick = { onClearTrailingIconClicked() },
        color = PDSButtonColor.NEUTRAL,
        variant = PDSButtonVariant.TRANSPARENT,
        content = {
            Icon(
                painter = painterResource(id = R.drawable.icon_clear),
                contentDescription = null,
            )
        }
    )
}
