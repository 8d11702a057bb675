/*
 * Renders a perks comparison table inside a list item by hosting Compose content in the binding's
 * ComposeView. On bind, the AEMZoneUiModel goes to ComparisonTable, which reads its perksUiModel.
 * The first section draws the main header, with one icon per perk as the columns. Later sections
 * draw a secondary header. Each feature becomes a row whose per-perk values line up with the perks
 * by position, followed by a divider, and a disclaimer closes the table. Screen readers hear one
 * spoken summary per row from comparisonItemDescription, with row positions counted across all
 * sections. Tapped CTA models go back through the holder's OnClick.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewholder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderLoyaltyhubForuEndlessPerksTableBinding
import compose.PDSGlobal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.core.graphics.toColorInt
import com.gg.uma.feature.loyaltyhub.deals.model.PerkUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.SectionUiModel
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.coreui.pantry.theme.FontSize
import compose.PDSTheme
import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import com.gg.uma.feature.loyaltyhub.deals.model.FeatureUiModel
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.gg.uma.feature.loyaltyhub.deals.model.PerksUiModel
import androidx.compose.runtime.remember
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.loyaltyhub.deals.model.PerkValue
import com.dornerel.mcommerce.android.R
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

class LoyaltyHubForUEndlessPerksTableViewHolder(
    private val viewBinding: ViewholderLoyaltyhubForuEndlessPerksTableBinding,
    val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<AEMZoneUiModel>(viewBinding.root) {

    /**
     * setContent runs on every bind, so a recycled holder replaces the previous table with one
     * built from the new data.
     */
    override fun onBindData(data: AEMZoneUiModel) {
        viewBinding.composeView.setContent {
            ComparisonTable(
                model = data,
                onClick = { value -> onClick.onClick(value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = PDSGlobal.space400)
            )
        }
    }
}

/**
 * Inside with(scope), the inner ComparisonHeader call resolves to the scope's overload. Hex color
 * strings go through toColorInt, which throws on text it cannot parse. A null color falls back to
 * the theme values. The merged Column lets title and subtitle be read together, and the icons are
 * emitted in perk order so they sit above the matching value columns.
 */
@Composable
fun ComparisonHeader(
    scope: ComparisonContentScope,
    model: SectionUiModel,
    perks: List<PerkUiModel>,
    modifier: Modifier = Modifier
) = with(scope) {
    ComparisonHeader(
        modifier = modifier,
        backgroundColor = model.backgroundColor?.let { Color(it.toColorInt()) }
            ?: PDSTheme.colorBackgroundSunken,
        contentColor = model.fontColor?.let { Color(it.toColorInt()) }
            ?: PDSTheme.colorForegroundNeutralHigh,
        header = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.semantics(mergeDescendants = true) {}
            ) {
                // A null title or subtitle renders as empty text rather than skipping the Text.
                Text(
                    text = model.title ?: "",
                    fontSize = FontSize.FontSize400.size(),
                    fontWeight = FontWeight.W500,
                    fontFamily = FontFamily.poppins,
                    lineHeight = 1.3.em,
                    letterSpacing = 0.em,
                    modifier = Modifier.semantics { heading() }
                )
                Text(
                    text = model.subTitle ?: "",
                    color = PDSTheme.colorForegroundNeutralMedium,
                    fontSize = FontSize.FontSize100.size(),
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily.nunitoSans,
                    letterSpacing = 0.em,
                    lineHeight = 1.45.em
                )
            }
        },
        content = {
            perks.forEachIndexed { _, perk ->
                PDSImageContainer(
                    imageUrl = perk.icon ?: "",
                    contentDescription = perk.iconAltText ?: "",
                    modifier = Modifier.size(44.dp)
                )
            }
        }
    )
}

/**
 * Header for every section after the first; unlike the main header, it falls back to a fixed
 * literal background color instead of a theme color.
 */
@Composable
private fun SecondaryHeader(
    scope: ComparisonContentScope,
    model: SectionUiModel,
    modifier: Modifier = Modifier
) = with(scope) {
    SecondaryHeader(
        modifier = modifier,
        backgroundColor = model.backgroundColor?.let { Color(it.toColorInt()) }
            ?: Color(0xFFFDF3D9),
        contentColor = model.fontColor?.let { Color(it.toColorInt()) }
            ?: PDSTheme.colorForegroundNeutralHigh,
        title = {
            Text(
                text = model?.title ?: "",
                fontSize = FontSize.FontSize200.size(),
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily.nunitoSans,
                letterSpacing = 0.em,
                lineHeight = 1.45.em
            )
        },
        subTitle = model?.subTitle?.let {
            {
                // This lambda exists only when subTitle is non-null, otherwise the scope receives
                // null for the subTitle slot.
                Text(
                    text = it,
                    fontSize = FontSize.FontSize200.size(),
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily.nunitoSans,
                    letterSpacing = 0.em,
                    lineHeight = 1.45.em
                )
            }
        }
    )
}

/**
 * One feature row. zip pairs perkValues with perks by index and stops at the shorter list, so
 * extra values or extra perks draw nothing. Each value is drawn with its perk's font color through
 * LocalContentColor. The title is bold only when there is an icon. It is clickable and underlined
 * only when appCtaProps is set.
 */
@Composable
private fun ComparisonItem(
    scope: ComparisonContentScope,
    onClick: (AEMZoneUiModel) -> Unit,
    model: FeatureUiModel,
    perks: List<PerkUiModel>,
    modifier: Modifier = Modifier
) = with(scope) {
    ComparisonItem(
        modifier = modifier,
        icon = model.iconUrl?.let { iconUrl ->
            {
                PDSImageContainer(
                    imageUrl = iconUrl,
                    contentDescription = model.iconImageAltText ?: "",
                    modifier = Modifier.matchParentSize()
                )
            }
        },
        values = {
            model.perkValues.zip(perks).forEach { (value, perk) ->
                CompositionLocalProvider(
                    LocalContentColor provides (
                        perk.fontColor?.let { Color(it.toColorInt()) }
                            ?: PDSTheme.colorForegroundNeutralHigh)
                ) {
                    ComparisonValue(value = value)
                }
            }
        },
        title = {
            Text(
                text = model.title ?: "",
                fontSize = FontSize.FontSize200.size(),
                fontWeight = model.iconUrl?.let { FontWeight.W700 } ?: FontWeight.W400,
                fontFamily = FontFamily.nunitoSans,
                letterSpacing = 0.em,
                lineHeight = 1.45.em,
                modifier = Modifier.then(
                    if (model.appCtaProps != null) {
                        // Only attached when appCtaProps was non-null, and the tap passes that CTA
                        // model to onClick.
                        Modifier.clickable(role = Role.Button) {
                            model.appCtaProps?.let { onClick(it) }
                        }
                    } else {
                        Modifier
                    }
                ),
                textDecoration = model.appCtaProps?.let { TextDecoration.Underline }
            )
        }
    )
}

/**
 * The disclaimer is shown only when showAppDisclaimer is true, and is hidden when the model is
 * null. The text is secondaryDisclaimerText, a space, then disclaimerText. That last part is
 * underlined and tagged "URL" only when disclaimerCta exists, so only taps on it trigger the CTA.
 */
@Composable
private fun DisclaimerSection(
    scope: ComparisonContentScope,
    onClick: (AEMZoneUiModel) -> Unit,
    model: PerksUiModel?,
    modifier: Modifier = Modifier
) = with(scope) {
    DisclaimerSection(
        modifier = modifier,
        visible = model?.showAppDisclaimer ?: false,
        content = {
            val combinedDisclaimer = buildAnnotatedString {
                append(model?.secondaryDisclaimerText ?: "")
                append(" ")
                withStyle(
                    style = SpanStyle(
                        textDecoration = model?.disclaimerCta?.let { TextDecoration.Underline }
                            ?: TextDecoration.None
                    )
                ) {
                    append(model?.disclaimerText ?: "")
                }
                if (model?.disclaimerCta != null) {
                    // The range covers only the last appended part: for "Terms apply." (12) plus a
                    // space and "See details" (11), length is 24, so start is 13 and end is 24.
                    addStringAnnotation(
                        tag = "URL",
                        annotation = model.disclaimerText ?: "",
                        start = length - (model.disclaimerText?.length ?: 0),
                        end = length
                    )
                }
            }

            ClickableText(
                text = combinedDisclaimer,
                style = TextStyle(
                    fontSize = FontSize.FontSize100.size(),
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily.nunitoSans,
                    letterSpacing = 0.em,
                    lineHeight = 1.45.em
                ),
                onClick = { offset ->
                    combinedDisclaimer.getStringAnnotations("URL", offset, offset)
                        .firstOrNull()?.let {
                            // The annotation's value is ignored; hitting the tagged range is
                            // enough to send disclaimerCta to onClick.
                            model?.disclaimerCta?.let { cta -> onClick(cta) }
                        }
                }
            )
        }
    )
}

/**
 * Column wrapper that runs the content with the scope as receiver; remember keeps the same scope
 * value across recompositions.
 */
@Composable
private fun ComparisonTable(
    modifier: Modifier = Modifier,
    content: (@Composable ComparisonContentScope.() -> Unit)
) {
    val scope = remember { ComparisonContentScopeImpl }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        content = { scope.content() },
        modifier = modifier
    )
}

/**
 * Entry point used by the holder and preview. A null perksUiModel yields no sections or perks and
 * a hidden disclaimer.
 */
@Composable
internal fun ComparisonTable(
    model: AEMZoneUiModel,
    onClick: (AEMZoneUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    with(model.perksUiModel) {
        ComparisonTable(modifier = modifier.fillMaxWidth()) {
            // The total counts rows in every section, so all per-section collections report one
            // shared row count.
            val totalItemsCount = this@with?.sections?.sumOf { it.features.size } ?: 0
            val sections = this@with?.sections ?: emptyList()
            val perks = this@with?.perks ?: emptyList()
            // Only index 0 gets the header with perk icons. A section with no features still shows
            // its header but gets no row Column.
            sections.forEachIndexed { i, section ->
                if (i == 0) {
                    ComparisonHeader(
                        scope = this,
                        model = section,
                        perks = perks,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    SecondaryHeader(
                        scope = this,
                        model = section,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                if (section.features.isNotEmpty()) {
                    // Each section's Column announces the same collection size. Keying remember on
                    // totalItemsCount rebuilds the semantics block only when that total changes.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.semantics(
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(totalItemsCount) {
                                {
                                    collectionInfo = CollectionInfo(
                                        rowCount = totalItemsCount,
                                        columnCount = 1
                                    )
                                }
                            }
                        )
                    ) {
                        // Number of feature rows in the sections before this one
                        val itemsCount = sections.subList(0, i).sumOf { it.features.size }
                        // Each row's semantics are cleared and replaced with a single description
                        // and position. Screen readers therefore read one summary per row instead
                        // of the icon and title separately.
                        section.features.forEachIndexed { j, item ->
                            val itemContentDescription =
                                comparisonItemDescription(
                                    item.title ?: "",
                                    perks,
                                    item.perkValues
                                )
                            ComparisonItem(
                                scope = this@ComparisonTable,
                                onClick = onClick,
                                model = item,
                                perks = perks,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clearAndSetSemantics {
                                        contentDescription = itemContentDescription
                                        // The global row index adds the rows from earlier
                                        // sections: with sections of 3 and 2 features, the second
                                        // row of the second section gets 3 + 1 = 4.
                                        collectionItemInfo = CollectionItemInfo(
                                            rowIndex = itemsCount + j,
                                            rowSpan = 1,
                                            columnIndex = 0,
                                            columnSpan = 1
                                        )
                                    }
                            )
                            HorizontalDivider()
                        }
                    }
                }
            }
            DisclaimerSection(
                scope = this,
                onClick = onClick,
                model = this@with,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Builds the spoken text for a row from its values. The branches are checked in order: no values,
 * a single value, all text values, any Available value, then all NotAvailable values. A mix of
 * Text and NotAvailable with no Available falls through to the plain title.
 */
@Composable
private fun comparisonItemDescription(
    featureTitle: String,
    models: List<PerkUiModel>,
    values: List<PerkValue>
): String {
    return when {
        values.isEmpty() -> featureTitle
        // A single value defers to the overload that pairs it with the first perk.
        values.size == 1 -> comparisonItemDescription(
            featureTitle,
            models.first(),
            values.first()
        )

        values.all { it is PerkValue.Text } ->
            stringResource(
                R.string.ada_perk_text,
                featureTitle,
                buildString {
                    // Each text value is formatted with its perk's name by position, and zip drops
                    // values without a matching perk.
                    val perkTexts = values.filterIsInstance<PerkValue.Text>()
                        .zip(models)
                        .map { (perkValue, model) ->
                            stringResource(
                                R.string.perk_text_format,
                                perkValue.value,
                                model.name
                            )
                        }
                    // Three pieces A, B, C become "A, B", a space, the localized "and" word, a
                    // space, then "C".
                    append(perkTexts.dropLast(1).joinToString(separator = ", "))
                    append(" ")
                    append(stringResource(R.string.ada_perk_and))
                    append(" ")
                    append(perkTexts.last())
                }
            )

        // Reached for any list containing Available, including ones mixed with Text. Only the
        // perks whose value is Available are named.
        values.contains(PerkValue.Available) -> {
            val availablePerks =
                values.zip(models).filter { (it.first is PerkValue.Available) }.map {
                    it.second
                }
            val availablePerkNames = availablePerks.map { it.name }
            // For values [Available, NotAvailable, Available] with perks X, Y, Z, the names are X
            // and Z, so the multi-perk string gets "X, and-word Z". A single match uses the "only"
            // string instead.
            if (availablePerks.size > 1) {
                val availablePerkList = availablePerkNames.dropLast(1).joinToString(", ") +
                        " ${stringResource(R.string.ada_perk_and)} ${availablePerkNames.last()}"
                stringResource(
                    R.string.multiple_perks_available,
                    featureTitle,
                    availablePerkList
                )
            } else {
                stringResource(
                    R.string.multiple_perks_available_only,
                    featureTitle,
                    availablePerkNames.first()
                )
            }
        }

        values.all { it is PerkValue.NotAvailable } -> {
            // This lists every perk's name, taken from models rather than from the values.
            val notAvailablePerkList = models.dropLast(1).joinToString(", ") { it.name } +
                    " ${stringResource(R.string.ada_perk_and)} ${models.last().name}"
            stringResource(
                R.string.multiple_perks_not_available,
                featureTitle,
                notAvailablePerkList
            )

        }

        else -> featureTitle
    }
}

/**
 * The when covers each PerkValue kind, and the Text case also puts its value into the string.
 */
@Composable
private fun comparisonItemDescription(
    featureTitle: String,
    model: PerkUiModel,
    value: PerkValue
): String {
    return when (value) {
        PerkValue.Available -> {
            stringResource(R.string.single_perk_available, featureTitle, model.name)
        }

        PerkValue.NotAvailable -> {
            stringResource(R.string.single_perk_not_available, featureTitle, model.name)
        }

        is PerkValue.Text -> {
            stringResource(R.string.single_perk_text, featureTitle, value.value, model.name)
        }
    }
}

/**
 * The preview feeds sample models from PerksPreviewParameterProvider and ignores clicks.
 */
@Preview
@Composable
private fun ComparisonTablePreview(
    @PreviewParameter(PerksPreviewParameterProvider::class)
    aemZoneUiModel: AEMZoneUiModel
) {
    ComparisonTable(model = aemZoneUiModel, onClick = {}, modifier = Modifier.fillMaxWidth())
}
