package com.solnezo.mosaic.presentation.mosaic

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import data.MosaicRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mosaic.ui.LoadImageCoroutine
import app.mosaic.ui.MosaicUiState
import app.mosaic.ui3.MosaicUiUtils
import com.solnezo.mosaic.R
import model.Cell

@HiltViewModel
class MosaicViewModel @Inject constructor(
    internal val repository: MosaicRepository
) : ViewModel() {
    // The state flow is a field, so the Java actions can swap its value with compareAndSet.
    @JvmField internal val uiStateFlow = MutableStateFlow(MosaicUiState())
    // The working copy of the photo, at most 1024 px on its longer side, that previews are made from
    internal var sourceBitmap: Bitmap? = null
    private var mosaicJob: Job? = null
    val uiState: StateFlow<MosaicUiState> =
        uiStateFlow.asStateFlow()

    fun loadImage(uri: Uri?) {
        // A cancelled picker gives no Uri and changes nothing.
        uri ?: return
        mosaicJob?.cancel()
        viewModelScope.launch { LoadImageCoroutine(this@MosaicViewModel, uri).run() }
    }

    // Leaves the editor: hides the dialog, cancels pending work, starts from a fresh state and
    // drops the photo.
    fun goBack(showExitDialog: MutableState<Boolean>) {
        showExitDialog.value = false
        mosaicJob?.cancel()
        uiStateFlow.value = MosaicUiState()
        sourceBitmap = null
    }

    fun setIntensity(value: Int) {
        updateSelectedArea { it.copy(intensity = value) }
    }

    // Replaces the selected area with the one moved, resized or restyled on the canvas.
    fun replaceSelectedArea(cell: Cell) {
        updateSelectedArea { cell }
    }

    private fun updateSelectedArea(change: (Cell) -> Cell) {
        uiStateFlow.update { uiState ->
            val index = uiState.selectedAreaIndex
            val area = uiState.mosaicAreas.getOrNull(index) ?: return@update uiState
            val updatedAreas = uiState.mosaicAreas.toMutableList().apply { set(index, change(area)) }
            uiState.copy(isPreviewStale = true, mosaicAreas = updatedAreas)
        }
        generateMosaic(true)
    }

    fun setSelectedIndex(index: Int) {
        uiStateFlow.update { uiState -> uiState.copy(selectedAreaIndex = index) }
    }

    fun removeItem(index: Int) {
        uiStateFlow.update { uiState ->
            if (index !in uiState.mosaicAreas.indices) return@update uiState
            if (uiState.mosaicAreas.size <= 1) return@update uiState
            val updatedAreas = uiState.mosaicAreas.toMutableList().apply { removeAt(index) }
            // Clamps the selection into the shorter list. For example, with 3 areas and selection
            // 2, removing one gives selection 1.
            val newSelectedIndex = uiState.selectedAreaIndex
                .coerceAtMost(updatedAreas.lastIndex)
                .coerceAtLeast(0)
            uiState.copy(
                selectedAreaIndex = newSelectedIndex,
                isPreviewStale = true,
                mosaicAreas = updatedAreas
            )
        }
        // Runs even when the update left state unchanged.
        generateMosaic(true)
    }

    fun saveMosaic(){
        // Snapshot taken before launch, so edits made while saving are not included.
        val current = uiStateFlow.value
        val bitmap = current.sourceBitmap ?: return
        viewModelScope.launch {
            runCatching { repository.saveMosaic(bitmap, current) }
                .onSuccess { uri -> uiStateFlow.update { it.copy(savedImageUri = uri) } }
                .onFailure { error -> uiStateFlow.update { it.copy(errorMessage = error.message) } }
        }
    }

    // Saves at once where the gallery takes images without asking (Android 10 and later, or the
    // permission already granted); otherwise asks for the permission first.
    fun exportMosaic(context: Context, launcher: ActivityResultLauncher<String>) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            MosaicUiUtils.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            saveMosaic()
        } else {
            launcher.launch(permission)
        }
    }

    // The permission result: true saves the mosaic, false shows the error message with
    // "Permission Denied" as its argument.
    fun saveMosaic(context: Context, granted: Boolean) {
        if (granted) {
            saveMosaic()
        } else {
            Toast.makeText(context, context.getString(R.string.msg_error, "Permission Denied"), Toast.LENGTH_SHORT).show()
        }
    }

    fun generateMosaic(isPreview: Boolean) {
        // Cancelled before the bitmap check, so a pending run stops even when nothing new starts.
        // Only the latest request survives.
        mosaicJob?.cancel()

        val bitmap = sourceBitmap ?: return

        val currentState = uiStateFlow.value
        // Areas are captured now. Later edits need another call to take effect.
        val currentMosaicAreas = currentState.mosaicAreas

        uiStateFlow.update { it.copy(isLoading = true) }
        mosaicJob = viewModelScope.launch {
            val mosaic = repository.generateMosaic(bitmap, currentMosaicAreas, isPreview)
            uiStateFlow.update { it.copy(isLoading = false, isPreviewStale = false, previewBitmap = mosaic) }
        }
    }
}
