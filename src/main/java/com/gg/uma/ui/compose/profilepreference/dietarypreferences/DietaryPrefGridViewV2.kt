/*
 * Renders a titled section of dietary preference chips read from a state flow, with an add link in
 * the header and an optional disclaimer whose underlined link opens a web page. The main
 * composable collects the flow on each recomposition and turns each Diet, Restriction or
 * NutritionPreference into a chip with a spoken position and action label. A chip body tap goes to
 * onClick, and a tap on the trailing icon passes the item to onItemRemoved. A second overload
 * takes the model first with star-projected types, casts its arguments and forwards them to the
 * first under renamed callbacks.
 */
package com.gg.uma.ui.compose.profilepreference.dietarypreferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.gg.uma.feature.dietarypreferences.model.Diet
import com.gg.uma.feature.dietarypreferences.model.NutritionPreference
import com.gg.uma.feature.dietarypreferences.model.Restriction
import com.gg.uma.feature.newmember.model.DietaryPrefAction
import com.gg.uma.feature.newmember.model.DietaryPrefAction.REMOVE
import com.gg.uma.feature.newmember.model.DietaryPrefAction.SELECTABLE
import com.gg.uma.feature.newmember.model.DietaryPrefUiModelV2
import com.dornerel.coreui.pantry.components.bannertext.PDSBannerText
import com.dornerel.coreui.pantry.components.chip.v2.ChipVariant
import com.dornerel.coreui.pantry.components.chip.v2.PDSChip
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipLabel
import com.dornerel.coreui.pantry.components.header.PDSSectionHeader
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

import compose.PDSGlobal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Main form. action only picks the accessibility label of each chip. onAddClick receives the whole
 * data model, and openWebPage is called only from the disclaimer link.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DietaryPrefGridViewV2(modifier: Modifier = Modifier,
                          dietaryPreferencesStateFlow: StateFlow<DietaryGridView<out Any>>,
                          action : DietaryPrefAction = REMOVE,
                          onClick: () -> (Unit) = {},
                          onItemRemoved: (T: Any) -> (Unit) = {},
                          data: DietaryPrefUiModelV2<out Any>,
                          onAddClick: (Any) -> Unit = {},
                          openWebPage: (String) -> Unit = {}
){
    // collectAsState makes every emission of the flow recompose this view; a null dietaryPrefs
    // list is treated as empty, so the header and disclaimer still render.
    val dietaryPrefsGrid = dietaryPreferencesStateFlow.collectAsState().value.dietaryPrefs ?: emptyList()

    Column(modifier = Modifier, Arrangement.Top, Alignment.Start) {
        // The header gets vertical padding of space200 only when there are no chips; otherwise the
        // chips sit directly under it.
        PDSSectionHeader(buildAnnotatedString { append(data.title) },
            Modifier.padding(horizontal = 0.dp, vertical = if(dietaryPrefsGrid.isEmpty()){
                PDSGlobal.space200
            } else{
                PDSGlobal.space0
            }),
            actions = {PDSLink(stringResource(com.dornerel.andztp.R.string.add), onClick = { onAddClick(data) })})
        // With maxItemsInEachRow at Int.MAX_VALUE, rows wrap only when the available width runs
        // out, never by a count of items.
        FlowRow(
            modifier = modifier.padding(horizontal = PDSGlobal.space300, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200, Alignment.CenterVertically),
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            // itemIndex is one-based for the spoken position, so the third of five chips is
            // announced as 3 of 5.
            dietaryPrefsGrid.forEachIndexed{ index, item ->
                val itemIndex = index + 1
                // remember here is tied to the call position inside the loop, not to the item. If
                // the list is reordered, each selected flag stays with its slot. It starts true,
                // so a chip first shows as selected with the close icon.
                val isPrefSelected = remember { mutableStateOf(true) }
                // Only the three known model types supply a name; any other item, or a null name,
                // yields an empty label and an empty name in the description.
                val dietaryGridItemName = when (item) {
                    is Diet -> item.name
                    is Restriction -> item.name
                    is NutritionPreference -> item.name
                    else -> ""
                } ?: ""
                // SELECTABLE flips between the unselect and select labels as isPrefSelected
                // changes, while REMOVE always uses the remove label.
                val actionLabel = when(action){
                    REMOVE -> R.string.remove
                    SELECTABLE -> if (isPrefSelected.value) com.dornerel.andztp.R.string.unselect else com.dornerel.andztp.R.string.select
                }

                // The description is built from the name, the one-based position and the total
                // count.
                val descriptionNew = stringResource(R.string.dietary_pref_chip_content_desc, dietaryGridItemName, itemIndex, dietaryPrefsGrid.size)
                val actionLabelExt = stringResource(actionLabel)

                // The chip body and its trailing icon call different callbacks: the body calls
                // onClick with no argument, and the icon calls onItemRemoved with the item.
                PDSChip(
                    Modifier
                        .align(alignment = Alignment.CenterVertically)
                        .clearAndSetSemantics {
                            contentDescription = descriptionNew
                            // clearAndSetSemantics drops the chip's own click, so the spoken
                            // action runs the chip's tap here.
                            onClick(label = actionLabelExt) { onClick(); true }
                        },
                    selected = isPrefSelected.value,
                    variant = ChipVariant.INPUT,
                    label = { chipColors -> PDSChipLabel(label = dietaryGridItemName, chipColors = chipColors) },
                    trailing = {
                        Icon(painter = if (isPrefSelected.value)
                            painterResource(id = com.dornerel.andztp.R.drawable.close_outlined_16)
                        else painterResource(id = com.dornerel.andztp.R.drawable.plus_outlined_16),
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = {onItemRemoved(item)})
                        )},
                    onClick = {onClick()}
                )
            }
        }
        // The spacer is added only after a non-empty row of chips, matching the header padding
        // that is dropped in that case.
        if(dietaryPrefsGrid.isNotEmpty()) {
            Spacer(Modifier.padding(bottom = PDSGlobal.space300))
        }
        if(data.showDisclaimer) {

            val clickHereTxt = stringResource(R.string.click_here_txt)
            // The spoken copy adds the learn-more link description, which is not part of the
            // visible text, so screen readers hear more than is drawn.
            val plainDisclaimerCopy =
                "${stringResource(R.string.dietary_pref_disclaimer)} $clickHereTxt ${stringResource(R.string.dietary_pref_learn_more)} ${
                    stringResource(R.string.dietary_pref_learn_more_link_description)}"

            val annotatedDisclaimer = buildAnnotatedString {
                append(stringResource(R.string.dietary_pref_disclaimer))
                append(" ")
                // The annotation's tag is the localized click-here text itself, and
                // dietaryPrefGridViewV2OpenLink later compares against that same string.
                pushStringAnnotation(tag = clickHereTxt, annotation = clickHereTxt)
                pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                append(clickHereTxt)
                // The first pop closes the underline style and the second closes the annotation,
                // so only the click-here text is underlined and tagged.
                pop()
                pop()
                append(stringResource(R.string.dietary_pref_learn_more))
            }

            // Opens the dietary definitions page only when the tapped tag is the "click here" link.
            fun dietaryPrefGridViewV2OpenLink(androidTag: String, openWebPage: (String) -> Unit, tag: String) {
                // Both accessibility actions below pass clickHereTxt as the tag, so they always
                // reach openWebPage. Visual taps reach it only when the tapped annotation carries
                // that tag.
                if (tag == androidTag) {
                    try {
                        openWebPage("https://www.grocer.example/dietary-definitions.html")
                    } catch (e: Exception) {
                        // no-op
                    }
                }
            }

            // The banner padding is space200 when the list is empty and space400 otherwise.
            PDSBannerText(
                text = annotatedDisclaimer,
                modifier = Modifier
                    .testTag("dietary_pref_disclaimer_link")
                    .padding(horizontal = 0.dp, vertical = if(dietaryPrefsGrid.isEmpty()) {PDSGlobal.space200} else {PDSGlobal.space400})
                    .semantics(mergeDescendants = false) {
                        contentDescription = plainDisclaimerCopy
                        // The same link action is exposed twice, as a custom action and as the
                        // default click. Either one opens the page and reports it as handled by
                        // returning true.
                        customActions = listOf(
                            CustomAccessibilityAction(clickHereTxt) {
                                dietaryPrefGridViewV2OpenLink(clickHereTxt, openWebPage, clickHereTxt)
                                true
                            },
                        )
                        onClick(
                            label = clickHereTxt,
                            action = {
                                dietaryPrefGridViewV2OpenLink(clickHereTxt, openWebPage, clickHereTxt)
                                true
                            },
                        )
                    },
                color = Color.Unspecified,
                size = TextToken.Size.XSmall,
                onAnnotationTextClick = { it ->
                    annotatedDisclaimer
                        .getStringAnnotations(it, it)
                        .firstOrNull()?.let { range ->
                            dietaryPrefGridViewV2OpenLink(clickHereTxt, openWebPage, range.tag)
                        }
                },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewDietaryPrefGridViewV2() {
    // The preview mixes all three known model types, two of them Restrictions, so each branch of
    // the name lookup is exercised.
    val grid = MutableStateFlow(DietaryGridView( listOf(
        Diet("0", "Vegan", null),
        Restriction("1", "Gluten-Free", null),
        Restriction("2", "Dairy-Free", null),
        NutritionPreference("3", "High Protein", null),
        NutritionPreference("4", "Low Carb", null)
    )))
    // In SELECTABLE mode each chip is announced with the unselect label, because every chip starts
    // out selected.
    DietaryPrefGridViewV2(
        dietaryPreferencesStateFlow = grid,
        action = SELECTABLE,
        onClick = {},
        data = DietaryPrefUiModelV2(title = BannerUtils.getString(R.string.nutritional_preferences),
            desc = 32,
            dietaryPreferences = grid,
            isAnyPreferenceApplicable = true,
            addView = R.layout.item_dietary_prefs_v2
            )
    )
}

/**
 * The saved-preferences row's form. Its add link is the row's save, item taps remove or select
 * the item, and the disclaimer's link goes to saveLinkClicked when the row gives one, else to
 * openWebPage. The row's model may hold preferences of any type.
 */
@Composable
fun DietaryPrefGridViewV2(modifier: Modifier = Modifier,
                          // The model comes first, so this form's signature differs from the
                          // other form's, whose parameter types it otherwise repeats.
                          data: DietaryPrefUiModelV2<*>,
                          dietaryStateFlow: StateFlow<DietaryGridView<*>>,
                          dietaryPrefAction: DietaryPrefAction = REMOVE,
                          saveClicked: () -> Unit = {},
                          itemClick: (Any) -> Unit = {},
                          saveLinkClicked: ((String) -> Unit)? = null,
                          openWebPage: (String) -> Unit = {}
) {
    // The casts only change the static types: generics are erased, so no check happens at runtime.
    // onClick is not forwarded, so chip body taps do nothing in this form, and item taps reach
    // itemClick through the trailing icon only. The model that the add link passes is dropped
    // before saveClicked is called.
    @Suppress("UNCHECKED_CAST")
    DietaryPrefGridViewV2(
        modifier = modifier,
        dietaryPreferencesStateFlow = dietaryStateFlow as StateFlow<DietaryGridView<out Any>>,
        action = dietaryPrefAction,
        onItemRemoved = itemClick,
        data = data as DietaryPrefUiModelV2<out Any>,
        onAddClick = { saveClicked() },
        openWebPage = saveLinkClicked ?: openWebPage
    )
}
