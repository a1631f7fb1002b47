/*
 * Composes one of two screen pieces. The screen state is held untyped and cast back to the type
 * its mode was built with. Mode 0 shows an error-coloured icon button that hands the exit dialog
 * flag to the view model's goBack. Mode 1 fills the screen with the background colour and
 * crossfades whenever the display bitmap changes, delegating each bitmap's drawing to
 * BitmapContentLambda.
 */
package app.mosaic.ui

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel

/**
 * The constructor used fixes the mode: the viewModel-first one builds the exit dialog's confirm
 * button, the state-first one builds the full-screen bitmap view.
 */
class ScreenContentLambda : ContentLambda {
    val mode: Int
    /**
     * Holds a MutableState of Boolean in mode 0 and a State of MosaicUiState in mode 1. The casts
     * in invoke depend on this pairing.
     */
    val screenState: State<*>
    val viewModel: MosaicViewModel

    constructor(screenState: State<MosaicUiState>, viewModel: MosaicViewModel) {
        mode = 1
        this.screenState = screenState
        this.viewModel = viewModel
    }

    constructor(viewModel: MosaicViewModel, screenState: MutableState<Boolean>) {
        mode = 0
        this.viewModel = viewModel
        this.screenState = screenState
    }

    @Composable
    override fun invoke() {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val showExitDialog = screenState as MutableState<Boolean>
                // The click lambda is remembered by viewModel only, so recompositions keep the
                // same instance.
                val onExitClick = remember(viewModel) { { viewModel.goBack(showExitDialog) } }
                IconButton(
                    onClick = onExitClick, colors = IconButtonDefaults.iconButtonColors(
                        contentColor = MaterialTheme.colorScheme.error
                    ), content = MosaicScreenLambda.exitButtonContent
                )
            }

            else ->
            {
            val background = MaterialTheme.colorScheme.background
            // Reading value here subscribes this composable to the state, so a new display bitmap
            // triggers recomposition.
            val bitmap = (screenState.value as MosaicUiState).displayBitmap
            Box(modifier = Modifier
                .fillMaxSize()
                .background(background), contentAlignment = Alignment.TopStart) {
                // Compares bitmaps by equality, so a new Bitmap object starts a crossfade. During
                // the fade each slot draws with its own target, so the outgoing content keeps its
                // old bitmap and null is passed through too. The transition spec is remembered
                // without keys and built once.
                AnimatedContent(
                    targetState = bitmap,
                    transitionSpec = remember<AnimatedContentTransitionScope<Bitmap?>.() -> ContentTransform> {
                        { fadeIn() togetherWith fadeOut() }
                    },
                    label = "ScreenTransition",
                    content = { target -> @Suppress("UNCHECKED_CAST") BitmapContentLambda(screenState as State<MosaicUiState>, viewModel)(this, target) }
                )
            }
        }
        }
    }
}
