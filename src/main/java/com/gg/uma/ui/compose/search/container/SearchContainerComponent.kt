/*
 * Draws a rounded, shadowed search bar whose text lives in local remembered state rather than
 * being passed in. Each edit updates that state and is reported through onValueChange together
 * with the current focus flag, and focus changes are reported through onSearchTextFocusChange.
 * Caller flags and whether the text is empty decide which icons appear: a leading search icon, and
 * either a scan icon or a clear icon at the end. The keyboard's search action calls
 * onEditActionClicked, and clearing resets the local text and then calls clearSearch.
 */
package com.gg.uma.ui.compose.search.container

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.BorderStroke

import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Callers cannot preset or reset the text, because this composable owns it; the optional callbacks
 * are skipped when null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchQueryViewContainer(
    isSearchIconToBeShown: Boolean,
    isEnhanceListSearch: Boolean,
    onValueChange: (String, Boolean) -> Unit,
    shouldSearchDeals: Boolean,
    isNavigatedFromDealsTab: Boolean,
    onEditActionClicked: (() -> Unit)? = null,
    onSearchTextFocusChange: (Boolean) -> Unit,
    launchScanFromAnywhere: (() -> Unit)? = null,
    clearSearch: (() -> Unit)? = null,
    isAddItemMode: Boolean = false
) {
    // With remember rather than rememberSaveable, the text survives recomposition but is lost when
    // this composable leaves the composition.
    var textValue by remember { mutableStateOf("") }
    // Starts false and changes only through onFocusChanged on the TextField, so the first frame
    // treats the field as unfocused.
    var isFocused by remember { mutableStateOf(false) }
    val hasValue = textValue.isNotEmpty()
    // The scan icon needs an empty field, a logged-in user and no add-item mode. The clear icon
    // needs a non-empty field, so the two trailing icons never show together. For example, typing
    // "a" hides scan and shows clear.
    val shouldShowScanIcon = when {
        hasValue -> false
        ProductCardItemWrapper.isLoggedIn && !isAddItemMode -> true
        else -> false
    }

    // Modifier order matters: the outer padding comes before the shadow and border, so the side
    // margins sit outside the outline. The last padding comes after the background, so it insets
    // the icons and field inside the rounded shape.
    Row(
        modifier = Modifier
            .padding(start = PDSGlobal.space500, end = PDSGlobal.space500)
            .fillMaxWidth()
            .shadow(elevation = PDSGlobal.borderRadius100, shape = RoundedCornerShape(PDSGlobal.borderRadius1000))
            .border(
                BorderStroke(PDSGlobal.borderRadius50, color = PDSTheme.colorOutlineNeutralHigh),
                shape = RoundedCornerShape(PDSGlobal.borderRadius1000)
            )
            .background(color = PDSTheme.colorBackgroundRaised)
            .padding(horizontal = PDSGlobal.space300),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Focus can reveal the icon even when the flag is off, but enhanced list search always
        // hides it. For example, flag false, focused true and enhance false shows the icon.
        if ((isSearchIconToBeShown || isFocused) && !isEnhanceListSearch) {
            Icon(
                painter = painterResource(id = R.drawable.ic_search_uma_new),
                contentDescription = stringResource(id = R.string.global_search_hint),
                modifier = Modifier.padding(start = PDSGlobal.sizeHeight50),
                tint = PDSTheme.colorForegroundNeutralHigh
            )
        }

        // Edits pass the focus flag from the latest recomposition. The placeholder hint is picked
        // by first match: enhanced list, then shouldSearchDeals false, then deals tab, then
        // add-item mode, else the global hint. So shouldSearchDeals false with isAddItemMode true
        // shows the enhanced list hint, not the order hint.
        TextField(
            value = textValue,
            onValueChange = {
                textValue = it; onValueChange.invoke(it, isFocused)
            },
            modifier = Modifier
                .weight(1f)
                .background(color = PDSTheme.colorBackgroundBaseline)
                .focusable()
                .onFocusChanged { focusState ->
                    isFocused = focusState.hasFocus; onSearchTextFocusChange.invoke(isFocused)
                },
            textStyle = TextStyle(
                color = PDSTheme.colorForegroundNeutralMedium,
                fontSize = PDSGlobal.fontSize300,
                fontWeight = FontWeight(1),
                fontFamily = FontFamily.nunitoSans,
                lineHeight = PDSGlobal.fontSize500
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onEditActionClicked?.invoke() }),
            singleLine = true,
            label = null,
            placeholder = {
                Text(
                    text = stringResource(id = if (isEnhanceListSearch) R.string.product_list_search_hint else if (!shouldSearchDeals) R.string.enhanced_list_global_search_hint else if (isNavigatedFromDealsTab) R.string.deals_global_search_hint else if (isAddItemMode) R.string.your_order_search_field_hint else R.string.omni_global_search_hint),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            colors = TextFieldDefaults.textFieldColors(
                containerColor = PDSTheme.colorBackgroundBaseline,
                cursorColor = PDSTheme.colorForegroundNeutralHigh,
                focusedIndicatorColor = PDSTheme.colorBackgroundTransparent,
                unfocusedIndicatorColor = PDSTheme.colorBackgroundTransparent,
                disabledIndicatorColor = PDSTheme.colorBackgroundTransparent
            )
        )
        // A tap does nothing when launchScanFromAnywhere is null, because the call is null-safe.
        if (shouldShowScanIcon) {
            Icon(
                painter = painterResource(id = R.drawable.ic_scan_new),
                contentDescription = stringResource(id = R.string.scan_text),
                modifier = Modifier
                    .padding(end = PDSGlobal.sizeHeight40)
                    .clickable { launchScanFromAnywhere?.invoke() },
                tint = PDSTheme.colorForegroundNeutralHigh
            )
        }
        // Shown exactly when hasValue is true, which is the complement of the scan icon's first
        // condition.
        if (hasValue) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_dark),
                contentDescription = stringResource(id = com.dornerel.andztp.R.string.cancel),
                modifier = Modifier
                    .size(PDSGlobal.sizeHeight400)
                    .clickable {
                        // Emptying the text makes hasValue false on the next recomposition, which
                        // hides this icon and may show the scan icon. The reset goes out only
                        // through clearSearch, since onValueChange is not called here.
                        textValue = ""; clearSearch?.invoke()
                    },
                tint = PDSTheme.colorForegroundNeutralHigh
            )
        }

    }
}
