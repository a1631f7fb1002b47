/*
 * Chooses what AnimatedContent shows for each bitmap key: a non-null bitmap gets the editor, and
 * null gets the start screen.
 */
package app.mosaic.ui

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import app.mosaic.ui3.MosaicUiUtils

// Content of the screen's AnimatedContent keyed on the loaded bitmap.
class BitmapContentLambda(
    val pageState: State<MosaicUiState>,
    val viewModel: MosaicViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: Bitmap?) {
        if (targetState != null) {
            // Copying pageState with targetState means each animated child draws the bitmap it was
            // keyed on, not whatever bitmap the state currently holds.
            MosaicUiUtils.EditorContent(
                state = pageState.value.copy(displayBitmap = targetState),
                viewModel = viewModel,
            )
        } else {
            MosaicUiUtils.StartContent(viewModel = viewModel)
        }
    }
}
