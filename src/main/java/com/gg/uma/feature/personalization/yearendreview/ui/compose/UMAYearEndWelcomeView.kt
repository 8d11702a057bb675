/*
 * Shows the year-end review welcome screen: a Lottie background chosen by name from the item, with
 * a centered block of text on top holding the capitalized first name, the title and the subtitle.
 * Screen width decides whether smaller or larger padding and spacing are used. A one-time effect
 * starts the text fade-in. When accessibility is on, the same effect later moves focus to the
 * outer column, which takes the item's alt text through adaText. Each heading is marked invisible
 * to accessibility services, so the outer column stands in for them.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.personalization.yearendreview.SMALL_SCREEN_SIZE
import com.gg.uma.feature.personalization.yearendreview.adaText
import com.gg.uma.feature.personalization.yearendreview.eoyFadInFadeOut
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import compose.PDSGlobal
import java.util.Locale
import kotlinx.coroutines.delay

@Composable
fun SetupYearEndWelcomeView(
    yearEndItem: YearEndItem? = null,
    firstName: String? = null,
) {
  val configuration = LocalConfiguration.current
  val screenWidth = configuration.screenWidthDp
  // The comparison is inclusive, so a width equal to SMALL_SCREEN_SIZE counts as a small device.
  val isSmallDevice = screenWidth <= SMALL_SCREEN_SIZE

  val bottomPadding = if (isSmallDevice) PDSGlobal.space600 else PDSGlobal.space900

  val spacerHeight =
      if (isSmallDevice) PDSGlobal.space1700 else PDSGlobal.space1900

  // This starts false so the first frame renders the text in its hidden state, and the effect then
  // flips it to true to play the fade.
  val showText = remember { mutableStateOf(false) }
  val focusRequester = remember { FocusRequester() }
  // Keyed on Unit, so it runs once when the view enters composition and not again on
  // recomposition.
  LaunchedEffect(Unit) {
    showText.value = true
    if (Utils.isAdaEnabled()) {
      // Give the fade-in time to finish before moving accessibility focus
      delay(3000)
      // The requester is attached to the outer focusable column, so focus and the alt-text
      // announcement land there rather than on any single heading.
      focusRequester.requestFocus()
    }
  }
  Column(
      modifier = Modifier
          .fillMaxSize()
          .adaText(yearEndItem?.ctaAltText)
          .focusRequester(focusRequester)
          .focusable()
  ) {
    // Opting this Box out of focus keeps the outer column as the single focus target.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .focusable(false),
        contentAlignment = Alignment.Center
    ) {
      LoadLottieByStringName(yearEndItem?.backgroundImage, yearEndItem?.animateLoop)
      // The fade modifier is driven by showText, with the same 3000 used for the delay before the
      // focus move.
      Column(
          modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight()
              .then(
                  Modifier
              )
              .padding(bottom = bottomPadding)
              .eoyFadInFadeOut(showText.value, 0, 3000)
      ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .then(
                    Modifier
                ),
        ) {
          // Lowercasing before capitalizing the first character normalizes mixed case: "jANE"
          // becomes "jane", then "Jane". Locale.ROOT keeps the result the same on every device
          // locale.
          val updatedFirstName =
              firstName?.lowercase(Locale.ROOT)?.replaceFirstChar { it.uppercase(Locale.ROOT) }
          // A null or empty name leaves this heading blank instead of showing a lone comma; "Jane"
          // becomes "Jane,".
          val textToAnnounce = if (!updatedFirstName.isNullOrEmpty()) "$updatedFirstName," else ""
          // maxLines = 1 stops a long name from wrapping onto a second line.
          PDSHeading(
              text = buildAnnotatedString {
                append(textToAnnounce)
              }, modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight()
              .semantics { invisibleToUser() }, color = HeadingToken.Color.NeutralHigh,
              size = HeadingToken.Size.Large, textAlignment = TextAlign.Center, maxLines = 1
          )
          PDSHeading(
              text = buildAnnotatedString {
                append(yearEndItem?.title.orEmpty())
              }, modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight()
              .semantics { invisibleToUser() }, color = HeadingToken.Color.NeutralHigh,
              size = HeadingToken.Size.Large, textAlignment = TextAlign.Center
          )
        }

        // Only a minimum height is set, so the gap is at least spacerHeight and can grow.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = spacerHeight)
        )
        PDSHeading(
            text = buildAnnotatedString {
              append(yearEndItem?.subTitle.orEmpty())
            }, modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics { invisibleToUser() }, color = HeadingToken.Color.NeutralHigh,
            size = HeadingToken.Size.Large, textAlignment = TextAlign.Center
        )
      }
    }
  }
}

@Preview(showBackground = true)
@Composable
fun PreviewSetupYearEndWelcomeView() {
  // All defaults are null, so the preview shows empty headings and passes null to the Lottie
  // loader.
  SetupYearEndWelcomeView()
}
