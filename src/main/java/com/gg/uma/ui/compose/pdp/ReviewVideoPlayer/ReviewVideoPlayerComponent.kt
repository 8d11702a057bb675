/*
 * Renders a black, full-size card that plays a review's video with the review's details laid over
 * it, or shows an error image instead. ReviewVideoPlayerComponent picks the media entry at the
 * model's position and checks the model's error flag and the URL. If both pass, it stacks
 * VideoPlayer and ReviewDetails in one Box; otherwise it shows VideoErrorImageComponent. Every
 * button passes a ClickType and the same model to one onClick callback, so the caller decides what
 * each action does. The model is shared state: VideoPlayer writes a playback failure back into it,
 * and the next composition reads that flag to choose the error branch.
 */
package com.gg.uma.ui.compose.pdp.ReviewVideoPlayer

import android.util.Patterns
import android.webkit.URLUtil
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardUtils
import com.gg.uma.ui.compose.productcard.uimodel.ReviewVideoViewUiModel
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.ratingbar.PDSRatingBar
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Utils
import compose.PDSGlobal

/**
 * Chooses between the playing video and the error image and passes the caller's model and onClick
 * through unchanged to the child composables.
 */
@Composable
fun ReviewVideoPlayerComponent(
    model: ReviewVideoViewUiModel? = null,
    onClick: (ClickType, ReviewVideoViewUiModel?) -> Unit,
) {


    // A missing model or position falls back to the first media entry. The position must index an
    // existing entry whenever media is present, because indexing does not return null for an
    // out-of-range index.
    val pos = model?.reviewVideoPosition ?: 0
    val videoPath = model?.reviewCardUiModel?.media?.get(pos)?.url
    val imageErrorFromUiModel = model?.reviewCardUiModel?.isImageError
    // Keyed on the flag value read in this composition, so the state is rebuilt only when the
    // model's isImageError value changes between compositions.
    val imageError = remember(imageErrorFromUiModel) { mutableStateOf(imageErrorFromUiModel) }

    // Playback needs all four checks: the flag is known and false, the path is non-empty, URLUtil
    // accepts it, and Patterns.WEB_URL matches it in full. For example, a null model gives a null
    // path, and a null isImageError also fails the first check; both cases show the error image.
    val isValidVideo =
        imageError.value != null && !imageError.value!! && videoPath.isNotNullOrEmpty()
            && URLUtil.isValidUrl(videoPath)
            && Patterns.WEB_URL.matcher(videoPath.toString()).matches()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // Both children share the Box with TopStart alignment, so ReviewDetails is drawn on top of
        // the video rather than beside it.
        if (isValidVideo) {
            VideoPlayer(
                model,
                videoPath
            )
            ReviewDetails(
                model,
                onClick
            )
        } else {
            VideoErrorImageComponent(model, onClick)
        }
    }
}


/**
 * Hosts a platform VideoView inside Compose that starts playing as soon as the media is prepared
 * and reports failures into the model.
 */
@Composable
fun VideoPlayer(
    model: ReviewVideoViewUiModel? = null,
    videoPath: String?
) {
    // The factory runs only when the view is first created, so the path and listeners set here are
    // the ones present at that time.
    AndroidView(factory = { context ->
        VideoView(context).apply {
            setVideoPath(videoPath)
            val mediaController = MediaController(context)
            // Anchoring the controller to the VideoView itself places the playback controls over
            // the video.
            mediaController.setAnchorView(this)
            setMediaController(mediaController)
            // Starting from the prepared callback makes playback begin automatically once the
            // source has loaded.
            setOnPreparedListener { start() }
            setOnCompletionListener {
            }
            setOnErrorListener { _, _, _ ->
                // Record the playback failure on the review card model
                model?.reviewCardUiModel?.isImageErrorState = true
                // isImageError is the flag ReviewVideoPlayerComponent reads as
                // imageErrorFromUiModel, so once it composes again a true value sends it to the
                // error image.
                model?.reviewCardUiModel?.isImageError = model?.reviewCardUiModel?.isImageErrorState
                // Returning false reports the error as not handled, so the VideoView's own error
                // handling still runs after this listener.
                false
            }
        }
    }, modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .background(Color.Black))
}

/**
 * Builds the overlay column of review text and action buttons. Each field falls back to an empty
 * string, false or zero when the model or the review card is null, so a missing model still lays
 * out.
 */
@Composable
fun ReviewDetails(
    model: ReviewVideoViewUiModel?,
    onClick: (ClickType, ReviewVideoViewUiModel?) -> Unit,
) {
    val verifiedBuyer = model?.reviewCardUiModel?.verifiedBuyer ?: false
    val title = model?.reviewCardUiModel?.title ?: ""
    val recency = model?.reviewCardUiModel?.recency ?: ""
    val rating = model?.reviewCardUiModel?.rating?.toDouble() ?: 0.0
    val verifiedBuyerText =
        if (verifiedBuyer) stringResource(id = R.string.verified_purchase) else ""
    val body = model?.reviewCardUiModel?.body ?: ""
    val reviewComplement = model?.reviewCardUiModel?.reviewComplement ?: ""
    val source = model?.reviewCardUiModel?.source ?: ""
    val author = model?.reviewCardUiModel?.author ?: ""
    val helpfulVotes = model?.reviewCardUiModel?.helpfulVotes ?: 0
    val helpFulVotesText = Utils.getFormattedNumber(helpfulVotes) ?: ""
    // Nothing here gives the count a single type: a present value keeps the model's type, and a
    // missing one becomes an empty string. The check before its Text relies on this.
    val flaggedCount = model?.reviewCardUiModel?.flaggedCount ?: ""
    val showThankYouView = model?.reviewCardUiModel?.showThankYouView
    val flagged = model?.reviewCardUiModel?.flagged ?: false
    // Decides which full-screen icon is shown; the action itself belongs to the caller.
    val isFullScreen = model?.isFullScreenVideoView ?: false

    // Padding keeps the close button clear of the card's top edge. The weighted Spacer near the
    // end takes the height left over, which pushes the full-screen button to the bottom.
    Column(
        modifier = Modifier
            .padding(top = PDSGlobal.space400),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // Close button pinned to the column's end; it reports REVIEW_VIDEO_CARD_CLOSE_CLICK with
        // the model.
        PDSIconButton(
            onClick = {
                onClick(
                    ClickType.REVIEW_VIDEO_CARD_CLOSE_CLICK,
                    model
                )
            },
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = PDSGlobal.space300),
            content = ComposableSingletons.lambda1,
            colorScheme = PDSButtonColor.PRIMARY,
            size = PDSButtonSize.MEDIUM,
            variant = PDSButtonVariant.TRANSPARENT,
        )
        Row(
            modifier = Modifier
                .padding(top = PDSGlobal.space500)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(
                PDSGlobal.space300,
                Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically,
        )
        {
            PDSText(
                text = title,
                color = TextToken.Color.NeutralHighInverse,
                modifier = Modifier.padding(start = PDSGlobal.space500),
                alignment = TextAlign.Start,
                weight = TextToken.Weight.Regular
            )

            // The weighted Spacer uses up the row's free width, which pushes the recency text to
            // the right edge after the title.
            Spacer(Modifier.weight(0.5f))
            Text(
                text = recency,
                color = Color.White,
                modifier = Modifier.padding(end = PDSGlobal.space500),
                fontSize = TextToken.Size.Small.size(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End,
            )
        }
        // The stars use the rating converted to Double, defaulting to 0.0. The content description
        // formats the model's raw rating value instead.
        PDSRatingBar(
            modifier = Modifier.padding(
                start = PDSGlobal.space500,
                top = PDSGlobal.space300
            ),
            starRating = rating,
            reviewText = verifiedBuyerText,
            contentDescRating = stringResource(
                id = R.string.rating_bar_content_description,
                "${model?.reviewCardUiModel?.rating}"
            ),
        )
        PDSText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = PDSGlobal.space500,
                    top = PDSGlobal.space300,
                    end = PDSGlobal.space500
                ),
            text = body,
            color = TextToken.Color.NeutralHighInverse,
            weight = TextToken.Weight.Regular
        )
        // Complement and source lines are shown only when non-empty; a null value becomes an empty
        // string and hides the line.
        if (reviewComplement.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(
                    start = PDSGlobal.space500,
                    top = PDSGlobal.space300,
                    end = PDSGlobal.space500
                ),
                text = reviewComplement,
                color = Color.White,
                fontSize = TextToken.Size.Small.size(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End,
            )
        }
        if (source.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(
                    start = PDSGlobal.space500,
                    top = PDSGlobal.space300,
                    end = PDSGlobal.space500
                ),
                text = source,
                color = Color.White,
                fontSize = TextToken.Size.Small.size(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End,
            )
        }
        Row(
            modifier = Modifier
                .padding(start = PDSGlobal.space400, top = PDSGlobal.space200)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(
                PDSGlobal.space100,
                Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before drawBehind, so the circle is centred on the padded text. Its
            // radius equals the text's smaller side, so the circle is twice that wide. For
            // example, 20 by 16 text gets a radius of 16, a 32-wide circle that extends past the
            // text.
            Text(
                modifier = Modifier
                    .padding(PDSGlobal.space200)
                    .drawBehind {
                        drawCircle(
                            color = PDSGlobal.colorBrandFortPoint20,
                            radius = size.minDimension,
                        )
                    },
                text = with(ProductCardUtils) { author.authorInitials() }.toString(),
                color = colorResource(id = R.color.colorPrimary),
                maxLines = 2
            )
            Spacer(Modifier.weight(0.5f))
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The tick image and the like button depend only on isToShowThankYou. True shows
                // the tick, false shows the like button, and null shows neither.
                if (model?.isToShowThankYou == true) {
                    PDSImage(
                        modifier = Modifier.size(
                            PDSGlobal.sizeWidth200,
                            PDSGlobal.sizeWidth200
                        ),
                        drawableResId = R.drawable.ic_tick_mark_green,
                        contentDescription = stringResource(id = R.string.thank_you),
                    )
                }
                if (model?.isToShowThankYou == false) {
                    // Reports REVIEW_VIDEO_CARD_LIKE_CLICK with the model; the thank-you state
                    // that replaces this button has to come back through the model.
                    PDSIconButton(
                        onClick = {
                            onClick(
                                ClickType.REVIEW_VIDEO_CARD_LIKE_CLICK,
                                model
                            )
                        },
                        modifier = Modifier,
                        content = ComposableSingletons.lambda2,
                        colorScheme = PDSButtonColor.PRIMARY,
                        size = PDSButtonSize.SMALL,
                        variant = PDSButtonVariant.TRANSPARENT,
                    )
                }
            }

            // The label beside the button follows the same three cases: true shows the thank-you
            // text, false shows the formatted helpful-vote count, and null shows nothing.
            if (model?.isToShowThankYou == true) {
                Text(
                    text = stringResource(id = R.string.thank_you),
                    modifier = Modifier,
                    color = colorResource(id = R.color.green),
                    fontSize = TextToken.Size.Small.size(),
                    fontWeight = FontWeight.Normal,
                )
            }
            if (model?.isToShowThankYou == false) {
                Text(
                    text = helpFulVotesText,
                    modifier = Modifier,
                    color = Color.White,
                    fontSize = TextToken.Size.Small.size(),
                    fontWeight = FontWeight.Normal,
                )
            }

            // The flag button always shows. The flagged flag chooses the filled or empty icon, and
            // a tap reports REVIEW_VIDEO_CARD_FLAG_CLICK.
            PDSIconButton(
                onClick = {
                    onClick(
                        ClickType.REVIEW_VIDEO_CARD_FLAG_CLICK,
                        model
                    )
                },
                modifier = Modifier,
                content = {
                    Icon(
                        painter = painterResource(
                            id = if (flagged) R.drawable.ic_flag_filled
                            else R.drawable.ic_flag_empty
                        ),
                        contentDescription = stringResource(R.string.content_description_for_product_review_flag),
                        tint = Color.White
                    )
                },
                colorScheme = PDSButtonColor.PRIMARY,
                size = PDSButtonSize.SMALL,
                variant = PDSButtonVariant.TRANSPARENT
            )

            // The count is hidden when it is zero or missing. A missing value becomes an empty
            // string, which fails the first check, and 0 fails the second. A count of 3 shows "3".
            if (flaggedCount.toString().isNotNullOrEmpty() && flaggedCount != 0) {
                Text(
                    modifier = Modifier.padding(end = PDSGlobal.space200),
                    text = flaggedCount.toString(),
                    color = Color.White,
                    fontSize = TextToken.Size.Small.size(),
                    fontWeight = FontWeight.Normal,
                )
            }
        }

        // Takes the column's leftover height so the full-screen button sits at the bottom edge.
        Spacer(Modifier.weight(1f))
        // Reports REVIEW_VIDEO_FULL_SCREEN_CLICK. The icon shows exit when isFullScreenVideoView
        // is true and enter otherwise.
        PDSIconButton(
            onClick = {
                onClick(
                    ClickType.REVIEW_VIDEO_FULL_SCREEN_CLICK,
                    model
                )
            },
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = PDSGlobal.space300),
            content = {
                Icon(
                    painter = painterResource(
                        id = if (isFullScreen) R.drawable.ic_media_fullscreen_exit
                        else R.drawable.ic_media_fullscreen
                    ),
                    contentDescription = stringResource(com.dornerel.andztp.R.string.core_ui_full_screen),
                    tint = Color.White
                )
            },
            colorScheme = PDSButtonColor.PRIMARY,
            size = PDSButtonSize.MEDIUM,
            variant = PDSButtonVariant.TRANSPARENT,
        )
    }
}

/**
 * Fallback card shown when the video cannot be played. It keeps the close action, so the user can
 * still leave, and centres a cropped error image.
 */
@Composable
fun VideoErrorImageComponent(
    model: ReviewVideoViewUiModel?,
    onClick: (ClickType, ReviewVideoViewUiModel?) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // Uses the same close ClickType as ReviewDetails, so the caller handles closing the same
        // way on both branches. TopEnd alignment is needed here because the Box defaults to
        // TopStart.
        PDSIconButton(
            onClick = {
                onClick(
                    ClickType.REVIEW_VIDEO_CARD_CLOSE_CLICK,
                    model
                )
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = PDSGlobal.space400,
                    end = PDSGlobal.space300,
                ),
            content = ComposableSingletons.lambda3,
            colorScheme = PDSButtonColor.PRIMARY,
            size = PDSButtonSize.MEDIUM,
            variant = PDSButtonVariant.TRANSPARENT,
        )
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(PDSGlobal.sizeHeightMaxH2700)
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.ic_video_error),
            contentDescription = stringResource(com.dornerel.andztp.R.string.core_ui_video_issue_try_again_later),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Renders the component with a default-built model and a no-op click handler; that model's
 * defaults decide which branch the preview shows.
 */
@Preview
@Composable
private fun ReviewVideoPlayerComponentPreview() {
    ReviewVideoPlayerComponent(ReviewVideoViewUiModel()) { _, _ -> }
}
