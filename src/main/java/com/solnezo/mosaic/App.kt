/*
 * Hands the whole UI to the shared screen composable, which receives the view model.
 */
package com.solnezo.mosaic

import androidx.compose.runtime.Composable
import app.mosaic.ui3.MosaicUiUtils
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel

// The root of the UI: the start screen, or the editor once a photo is open.
@Composable
fun App(viewModel: MosaicViewModel) {
    MosaicUiUtils.MosaicScreen(viewModel)
}
