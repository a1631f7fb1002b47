/*
 * Returns one fixed rounded icon vector. The function takes no input, so every call gives the same
 * icon.
 */
package app.mosaic.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BlurOn
import androidx.compose.ui.graphics.vector.ImageVector

object ToolIcons {
    // The icon of the BLUR style; PIXEL shows Icons.Rounded.Grid4x4.
    fun styleIcon(): ImageVector = Icons.Rounded.BlurOn
}
