package app.mosaic.ui

import android.net.Uri
import androidx.core.graphics.scale
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import kotlin.math.max
import kotlinx.coroutines.flow.update

internal class LoadImageCoroutine(
    private val model: MosaicViewModel,
    private val uri: Uri
) {
    suspend fun run() {
        // Loading is flagged before decoding and cleared on both the success and failure paths.
        model.uiStateFlow.update { it.copy(isLoading = true) }

        val downscaleMax = 1024f
        val previewMax = 2048f
        val decodeResult = model.repository.load(uri)
        decodeResult.getOrNull()?.let { original ->
            val scaleLow = downscaleMax /
                    (max(original.width, original.height).coerceAtLeast(1))
            model.sourceBitmap = if (scaleLow < 1f)
                original.scale((original.width * scaleLow).toInt(),
                    (original.height * scaleLow).toInt()) else original
            val scaleHigh = previewMax /
                    (max(original.width, original.height).coerceAtLeast(1))
            val displayBitmap = if (scaleHigh < 1f)
                original.scale((original.width * scaleHigh).toInt(),
                    (original.height * scaleHigh).toInt()) else original
            model.uiStateFlow.update {
                it.copy(
                    isLoading = false,
                    isPreviewStale = true,
                    sourceBitmap = original,
                    displayBitmap = displayBitmap
                )
            }
            // Runs only after the state holds the new bitmaps.
            model.generateMosaic(isPreview = true)
        }
        decodeResult.exceptionOrNull()?.let { error ->
            model.uiStateFlow.update { it.copy(
                isLoading = false,
                errorMessage = error.message) }
        }
    }
}
