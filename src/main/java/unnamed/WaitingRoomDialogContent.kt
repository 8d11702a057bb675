/*
 * Renders a full-screen white dialog body for a waiting or maintenance room: the current banner's
 * image, then a title and a message, stacked and centred vertically. The room type picks which
 * title and message strings are shown, and only the waiting-room message names the banner. A
 * shared text helper switches between heading and body styling from a flag, and a preview renders
 * the waiting-room case.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.waitingroom.utils.RoomType
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.Banners

import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

@Composable
fun WaitingRoomDialogContent(
    roomType: RoomType
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(PDSGlobal.space400),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        // The image and its accessibility description both come from Banners.getCurrentBanner(),
        // which is called separately for each. CONTAIN fit keeps the whole image inside the fixed
        // width-by-height box.
        PDSImageContainer(
            modifier = Modifier.width(PDSGlobal.sizeWidth2100)
                .height(PDSGlobal.sizeHeight1200)
                .align(Alignment.CenterHorizontally),
            image = Banners.getCurrentBanner().image,
            fit = PDSImageFit.CONTAIN,
            contentDescription = stringResource(R.string.waiting_room_banner_descr, stringResource(Banners.getCurrentBanner().displayName))
        )

        Spacer(modifier = Modifier.height(PDSGlobal.space400))

        // Any room type other than MAINTENANCE falls through to the waiting-room title, so a newly
        // added type would get waiting-room wording here and in the message below.
        WaitingRoomText(
            text = stringResource(if (roomType == RoomType.MAINTENANCE) R.string.maintenance_room_tittle  else R.string.waiting_room_tittle),
            isTitle = true
        )
        WaitingRoomText(
            text = if(roomType == RoomType.MAINTENANCE) {
                stringResource(R.string.maintenance_room_message)
            } else {
                // The banner's display name is itself a string resource, so it is resolved first
                // and then passed as the format argument of the message.
                stringResource(R.string.waiting_room_message, stringResource(Banners.getCurrentBanner().displayName))
            },
            isTitle = false
        )
    }
}
@Composable
fun WaitingRoomText(
    text: String,
    isTitle: Boolean
) {
    // Titles get only top padding, while body text also gets bottom padding of space1200, which
    // separates the message from whatever follows in the centred column.
    if (isTitle) {
        PDSHeading(
            modifier = Modifier.fillMaxWidth()
                .padding(top = PDSGlobal.space400),
            text = text,
            size = HeadingToken.Size.Small,
            textAlign = TextAlign.Start,
        )
    } else {
        PDSText(
            modifier = Modifier.fillMaxWidth()
                .padding(top = PDSGlobal.space400, bottom = PDSGlobal.space1200),
            text = text,
            size = TextToken.Size.Medium,
            textAlign = TextAlign.Start,
        )
    }
}
@Preview
@Composable
fun WaitingRoomDialogContentPreview() {
    // The preview still reads the current banner through Banners, just as the real dialog does.
    WaitingRoomDialogContent(RoomType.WAITING_ROOM)
}
