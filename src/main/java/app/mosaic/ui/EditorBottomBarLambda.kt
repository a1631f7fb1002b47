/*
 * Builds the editor's bottom bar from one class used twice. A nonzero variant draws a translucent
 * panel with rounded top corners and, inside it, a second instance with variant 0. That instance
 * stacks the bar controls and the bottom panel in a column kept above the navigation bar. The
 * state and view model pass unchanged from the outer instance to the inner one.
 */
package app.mosaic.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import screens.BottomPanel
import app.mosaic.ui3.MosaicUiUtils

// Variant 0 draws the panel's content; any other variant draws the rounded panel that hosts it.
class EditorBottomBarLambda(
    val state: MosaicUiState,
    val viewModel: MosaicViewModel,
    val variant: Int,
) {
    /**
     * Only variant decides which of the two layers this call draws.
     */
    @Composable
    operator fun invoke() {
        // Variant 0 renders the content bare and returns early, so it never wraps itself in the
        // panel Surface.
        if (variant == 0) {
            // Navigation-bar padding keeps the controls above the system navigation bar.
            Column(
                modifier = Modifier.navigationBarsPadding()
            ) {
                // The controls come before the bottom panel, so they sit above it in the column.
                MosaicUiUtils.EditorBottomBarContent(state, viewModel)
                BottomPanel.Content(null)
            }
            return
        }
        val cornerRadius = 44.dp
        // Only the top corners are rounded. The bottom corners stay square so the panel sits flush
        // with the bottom edge.
        val shape = RoundedCornerShape(
            topStart = cornerRadius,
            topEnd = cornerRadius,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        )
        // At 0.96 alpha the surface lets a little of what lies behind it show through.
        val backgroundColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.96f)
        val elevation = 12.dp
        val border = 1.dp
        // The border is drawn at 8% alpha, which gives only a faint edge line.
        val borderColor = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.08f)

        // The clip makes the background and border follow the rounded shape, because Surface is
        // given no shape of its own.
        Surface(
            modifier = Modifier.fillMaxWidth().clip(shape),
            color = backgroundColor,
            tonalElevation = elevation,
            border = BorderStroke(width = border, brush = SolidColor(borderColor)),
        ) {
            // The nested call must pass 0. Any other variant would build another panel inside this
            // one, without end.
            EditorBottomBarLambda(state, viewModel, 0)()
        }
    }
}
