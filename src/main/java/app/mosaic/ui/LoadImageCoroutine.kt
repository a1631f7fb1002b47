/*
 * Loads an image from a Uri into the view model, showing a loading state meanwhile. On success it
 * keeps a copy at most 1024 pixels on its long side as the model's source bitmap, puts the
 * original and a copy capped at 2048 pixels into the UI state, marks the preview stale and then
 * asks for a preview mosaic; on failure it clears loading and sets the error message.
 */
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
        model.uiStateFlow.update { it.copy(isLoading = true) }

        val sourceMax = 1024f
        val displayMax = 2048f
        val decodeResult = model.repository.load(uri)
        decodeResult.getOrNull()?.let { original ->
            val sourceScale = sourceMax /
                    (max(original.width, original.height).coerceAtLeast(1))
            // A 4096x3072 image gives scale 0.25 and a 1024x768 copy; an 800x600 image gives a
            // scale above 1 and is used as is. coerceAtLeast(1) keeps the divisor from being zero.
            model.sourceBitmap = if (sourceScale < 1f)
                original.scale((original.width * sourceScale).toInt(),
                    (original.height * sourceScale).toInt()) else original
            val displayScale = displayMax /
                    (max(original.width, original.height).coerceAtLeast(1))
            val displayBitmap = if (displayScale < 1f)
                original.scale((original.width * displayScale).toInt(),
                    (original.height * displayScale).toInt()) else original
            model.uiStateFlow.update {
                it.copy(
                    isLoading = false,
                    isPreviewStale = true,
                    sourceBitmap = original,
                    displayBitmap = displayBitmap
                )
            }
            model.generateMosaic(isPreview = true)
        }
        // A Kotlin Result holds either a value or an exception, so only one of these blocks runs.
        decodeResult.exceptionOrNull()?.let { error ->
            model.uiStateFlow.update { it.copy(
                isLoading = false,
                errorMessage = error.message) }
        }
    }
}
