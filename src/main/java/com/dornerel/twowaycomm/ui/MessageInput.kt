/*
 * Builds the chat's message entry row: a view-based EditText inflated through view binding sits
 * inside a Compose Box, next to a send icon. Each edit flows from the EditText's TextWatcher into
 * the Compose states inputText and isSendEnabled. Those states choose the send icon and gate its
 * click. Sending passes the text to the view model and clears the field, which fires the watcher
 * again and turns sending off. keyboardAsState reports keyboard visibility from window insets,
 * which the watcher checks after a delay.
 */
package com.dornerel.twowaycomm.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.databinding.EdittextInputBinding
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The text field stays disabled until animationCompleted is true. Because the update block reads
 * that state, a change to it re-runs update and enables the field.
 */
@Composable
fun MessageInput(
    viewModel: TwoWayCommChatViewModel,
    animationCompleted: MutableState<Boolean>
) {
    // Only the TextWatcher writes this value, and it is never pushed back into the view, so the
    // EditText holds the real text.
    val inputText = remember { mutableStateOf("") }
    // True only when the trimmed text is non-empty, so input of "   " leaves sending off.
    val isSendEnabled = remember { mutableStateOf(false) }

    val sendIconRes = if (isSendEnabled.value)
        R.drawable.ic_send_enabled
    else
        R.drawable.ic_send_disabled
    
    // Assigned on every update pass so the send click can clear the field.
    val editTextRef = remember { mutableStateOf<EditText?>(null) }
    // Holds the currently attached text listener so a later update can replace it.
    val textWatcherRef = remember { arrayOfNulls<TextWatcher>(1) }
    // Coroutines launched here are cancelled when MessageInput leaves the composition, including
    // any keyboard checks still waiting.
    val coroutineScope = rememberCoroutineScope()
    // This is a delegated property, so every read, including the one made 500 ms after an edit,
    // sees the latest keyboard visibility rather than a captured copy.
    val isKeyboardOpen by keyboardAsState()

    // The soft input mode is set again on every recomposition. If the context is not a
    // ComponentActivity, the cast gives null and nothing is set.
    val activity = LocalContext.current as? ComponentActivity
    activity?.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    )

    // With a Unit key, the timer is stopped once each time this composable enters the composition.
    LaunchedEffect(Unit) {
        stopTimer("CompleteChatInitialization", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    // The two padding calls add up, so the bottom inset is 10 dp + 60 dp = 70 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(10.dp)
            .padding(bottom = 60.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each update pass sets the field's width to 77% of the screen, e.g. 1080 px × 0.77 =
            // 831.6, truncated to 831 px. It then replaces the filters with a 1600-character limit
            // followed by EmojiFilter.filter. Finally it swaps out the previous watcher so
            // watchers never stack.
            AndroidViewBinding(
                factory = EdittextInputBinding::inflate,
                update = {
                    val availableWidthPercentage: Double = 0.77
                    val currentEditTxtScreenWidth =
                        this.etInput.resources.displayMetrics.widthPixels.times(
                            availableWidthPercentage
                        )
                    val layoutParams = this.etInput.layoutParams
                    layoutParams.width = currentEditTxtScreenWidth.toInt()
                    this.etInput.layoutParams = layoutParams

                    editTextRef.value = this.etInput

                    this.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1600)) + EmojiFilter.filter
                    textWatcherRef[0]?.let { this.etInput.removeTextChangedListener(it) }
                    textWatcherRef[0] = object : TextWatcher {
                        // This method and onTextChanged do nothing; all the work happens after the
                        // text has changed.
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // This fires on every change, including the programmatic setText("")
                            // after a send.
                            viewModel.sendTypingIndicator()
                            inputText.value = s?.toString() ?: ""
                            isSendEnabled.value = inputText.value.trim().isNotEmpty()
                            if (!isSendEnabled.value && inputText.value.trim().isNotEmpty())
                                viewModel.sendBreadCrumbs("Message input is broken!")

                            // Report if the keyboard is still closed shortly after typing
                            coroutineScope.launch {
                                // Each edit launches its own check, so typing five characters
                                // schedules five delayed reads of isKeyboardOpen.
                                withContext(Dispatchers.IO) {
                                    delay(500)
                                    if (!isKeyboardOpen)
                                        viewModel.sendBreadCrumbs("Keyboard is closed!")
                                }
                            }
                        }
                    }
                    this.etInput.addTextChangedListener(textWatcherRef[0])
                    this.etInput.setOnTouchListener { view, event ->
                        view.performClick()
                        // Returning false leaves the touch unconsumed, so the EditText still
                        // handles focus and cursor placement.
                        viewModel.sendTypingIndicator()
                        false
                    }
                    this.etInput.isEnabled = animationCompleted.value
                },
            )
            Image(
                painter = painterResource(id = sendIconRes),
                contentDescription = stringResource(R.string.send_description),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 22.dp)
                    .clickable(
                        enabled = isSendEnabled.value,
                    ) {
                        // The untrimmed text is sent. Clearing the field then triggers
                        // afterTextChanged, which resets inputText to "" and turns sending off.
                        viewModel.sendMessage(inputText.value, null, true)
                        editTextRef.value?.setText("")
                    }
            )
        }
    }
}

@Composable
fun keyboardAsState(): State<Boolean> {
    // A bottom keyboard inset above zero pixels means the keyboard is showing.
    // rememberUpdatedState keeps one State whose value is refreshed on each recomposition.
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    return rememberUpdatedState(isImeVisible)
}
