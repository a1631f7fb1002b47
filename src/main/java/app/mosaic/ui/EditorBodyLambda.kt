/*
 * Lays out the editor screen for a loaded bitmap. A black full-size box stacks three layers: the
 * MosaicEditor, a save button at the top end, and a loading overlay. The editor's callbacks pass
 * area removal, selection and area changes to the view model. Ending an edit runs
 * ViewModelStateUpdate with 1. The save button calls exportMosaic with the held context and
 * launcher.
 */
package app.mosaic.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import app.mosaic.ui2.MosaicEditor

/**
 * The state is kept as a plain value, not as Compose State. So invoke only sees newer state when a
 * new instance is built with it.
 */
class EditorBodyLambda(
    val bitmap: Bitmap,
    val state: MosaicUiState,
    val viewModel: MosaicViewModel,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Padding comes before the background, so the black fill and the centring cover only the
        // area inside contentPadding.
        Box(
            modifier = Modifier.padding(contentPadding).fillMaxSize().background(color = Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            MosaicEditor(
                bitmap = bitmap,
                previewBitmap = state.previewBitmap,
                mosaicAreas = state.mosaicAreas,
                selectedIndex = state.selectedAreaIndex,
                isPreviewStale = state.isPreviewStale,
                onRemoveArea = { viewModel.removeItem(it) },
                onEditEnd = { ViewModelStateUpdate(viewModel, 1).invoke() },
                onSelectArea = { viewModel.setSelectedIndex(it) },
                onAreaChange = { viewModel.replaceSelectedArea(it) },
                modifier = Modifier.fillMaxSize(),
            )
            // This box fills the same area as the editor, so it stacks over it. Status bar padding
            // keeps the button below the status bar.
            Box(
                modifier = Modifier.fillMaxSize().statusBarsPadding().padding(horizontal = 16.dp, vertical = 10.dp),
            ) {
                // Passing onClick makes the whole pill clickable. With a height of 44dp and a
                // corner radius of 22dp, both ends are fully rounded.
                Surface(
                    onClick = { viewModel.exportMosaic(context, launcher) },
                    modifier = Modifier.align(Alignment.TopEnd).height(44.dp),
                    shape = RoundedCornerShape(22.dp),
                    color = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    tonalElevation = 12.dp,
                    content = MosaicLambdas.saveButtonLambda,
                )
            }
            // Declared last, so the overlay draws over both the editor and the button. It shows
            // only while state.isLoading is true.
            AnimatedVisibility(
                visible = state.isLoading,
                enter = fadeIn(),
                exit = fadeOut(),
                content = MosaicScreenLambda.processingOverlayContent,
            )
        }
    }
}
