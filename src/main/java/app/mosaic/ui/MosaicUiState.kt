/*
 * Immutable screen state, replaced by copying; by default it holds one default area selected at
 * index 0 and no bitmaps.
 */
package app.mosaic.ui

import android.graphics.Bitmap
import android.net.Uri
import model.Cell

data class MosaicUiState(
    val isLoading: Boolean = false,
    val isPreviewStale: Boolean = false,
    val sourceBitmap: Bitmap? = null,
    val displayBitmap: Bitmap? = null,
    val previewBitmap: Bitmap? = null,
    val mosaicAreas: List<Cell> = listOf(Cell.DEFAULT),
    val selectedAreaIndex: Int = 0,
    val savedImageUri: Uri? = null,
    val errorMessage: String? = null)
