/*
 * Supplies small composable pieces of the mosaic screen. Fixed content for buttons and for the
 * processing overlay is built once in MosaicScreenLambda and passed by reference. The remaining
 * functions each build a lambda object from their arguments and call it at once. mosaicAreaItems
 * fills a lazy list with one chip per area, followed by one extra item.
 */
package app.mosaic.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnezo.mosaic.R
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel

// Contents of the start screen's pick button, the exit dialog's buttons and the processing overlay.
object MosaicScreenLambda {
    @JvmField val addPhotoButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_pick_photo), fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
    @JvmField val exitButtonContent: @Composable () -> Unit = { Text(stringResource(R.string.btn_exit)) }
    @JvmField val cancelButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }
    /**
     * The card lays out a 24dp spinner, a 16dp gap and the processing message in a row, padded
     * 24dp on each side.
     */
    @JvmField val processingCardContent: @Composable () -> Unit = {
        Surface(shape = RoundedCornerShape(24.dp), color = MaterialTheme.colorScheme.surface, tonalElevation = 8.dp) {
            Row(Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 3.dp)
                Spacer(Modifier.width(16.dp))
                Text(stringResource(R.string.msg_processing))
            }
        }
    }
    // A scrim over the editor with the processing card in its middle
    @JvmField val processingOverlayContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
            // The overlay draws the shared card, so the card's look is defined in one place.
            processingCardContent()
        }
    }
}

@Composable
fun EditorScaffoldContent(
    contentPadding: PaddingValues,
    bitmap: Bitmap,
    state: MosaicUiState,
    viewModel: MosaicViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    // A new EditorBodyLambda is built on every composition and invoked at once with the scaffold's
    // padding.
    EditorBodyLambda(bitmap, state, viewModel, context, launcher)(contentPadding)
}

/**
 * Both dialog texts come from MosaicLambdas.
 */
@Composable
fun ExitDialogTitle() = MosaicLambdas.dialogTitleLambda()

@Composable
fun ExitDialogText() = MosaicLambdas.dialogMessageLambda()

// Leaves the editor: the dialog closes and the start screen returns with a fresh state.
@Composable
fun ExitDialogConfirmButton(viewModel: MosaicViewModel, showExitDialog: MutableState<Boolean>) {
    ScreenContentLambda(viewModel, showExitDialog)()
}

@Composable
fun ExitDialogDismissButton(showExitDialog: MutableState<Boolean>) {
    // Dismissing only sets the flag to false and calls nothing on the view model.
    TextButton(onClick = { showExitDialog.value = false }, content = MosaicScreenLambda.cancelButtonContent)
}

@Composable
fun PickImageButton(launcher: ManagedActivityResultLauncher<String, Uri?>) {
    // The same class serves here with a launcher and 1, and in mosaicAreaItems with the view model
    // and 0.
    BottomBarItemLambda(launcher, 1)()
}

// One chip per area, then the add button after them.
fun LazyListScope.mosaicAreaItems(state: MosaicUiState, viewModel: MosaicViewModel) {
    val areas = state.mosaicAreas
    // For example, three areas give chip items at indices 0, 1 and 2, each given the same list and
    // this LazyItemScope. The extra item then comes fourth.
    items(areas.size) { index -> ChipItemContent(areas, state, viewModel)(this, index) }
    item { BottomBarItemLambda(viewModel, 0)() }
}
