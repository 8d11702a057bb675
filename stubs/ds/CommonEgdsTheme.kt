// Stand-in for the theme composable of an outside design system (package ds) that the tree doesn't hold and no
// registry serves: it lays its content out under the Material theme.
package ds

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun CommonEgdsTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
