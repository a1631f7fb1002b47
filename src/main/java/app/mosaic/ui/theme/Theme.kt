/*
 * Sets up the app's dark Material 3 colour scheme and wraps content in MaterialTheme with it. The
 * accent colour is used as the scheme's secondary colour, and it is also exported with the
 * highlight colour so drawing code can use them directly.
 */
package app.mosaic.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The second colour of the start screen's moving background, beside the primary colour
val AccentColor = Color(0xFF2EC4B6)

// The outline of the selected area while the generated preview is shown
val HighlightColor = Color(0xFFFFC857)

private val MosaicColors = darkColorScheme(
    primary = Color(0xFFE07A2F),
    onPrimary = Color(0xFF1B1B1F),
    primaryContainer = Color(0xFF7A3A10),
    secondary = AccentColor,
)

@Composable
fun MosaicTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = MosaicColors, content = content)
}
