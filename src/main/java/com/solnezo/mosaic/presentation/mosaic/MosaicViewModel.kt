package com.solnezo.mosaic.presentation.mosaic

import android.graphics.Bitmap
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
import app.mosaic.ui.MosaicUiState

@HiltViewModel
class MosaicViewModel @Inject constructor(
    private val repository: MosaicRepository
) : ViewModel() {
    private val uiStateFlow = MutableStateFlow(MosaicUiState())
    private var sourceBitmap: Bitmap? = null
    private var mosaicJob: Job? = null
    val uiState: StateFlow<MosaicUiState> =
        uiStateFlow.asStateFlow()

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
            repository.saveMosaic(bitmap, current)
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

        mosaicJob = viewModelScope.launch {
            repository.generateMosaic(bitmap, currentMosaicAreas, isPreview)
        }
    }
}
