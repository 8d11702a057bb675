// Stand-in for GoogleFont of compose ui-text-google-fonts (androidx.compose.ui:ui-text-google-
// fonts), which the registry does not serve: names a downloadable font and the provider it would
// come from. Nothing is downloaded (see Font in this package).
package androidx.compose.ui.text.googlefonts

import androidx.annotation.ArrayRes

class GoogleFont(val name: String) {

    class Provider(
        val providerAuthority: String,
        val providerPackage: String,
        @ArrayRes val certificates: Int,
    )
}
