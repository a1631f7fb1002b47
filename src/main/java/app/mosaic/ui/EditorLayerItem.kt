/*
 * Composes one area row of the editor bar inside a vertically centered Row. The row holds a square
 * icon for RECT areas and a circle for every other shape, a one-based label and, when more than
 * one area exists, a 32.dp remove button. selected switches the icon tint and text color between
 * onPrimary and onSurfaceVariant, and the weight between Bold and Medium.
 */
package app.mosaic.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Circle
import androidx.compose.material.icons.rounded.Square
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solnezo.mosaic.R
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import model.AreaShape
import model.Cell

/**
 * mosaicState is read only for the count of mosaicAreas, and viewModel only for the remove
 * callback.
 */
class EditorLayerItem(
    val mosaicState: MosaicUiState,
    val layer:       Cell,
    val selected:    Boolean,
    val index:       Int,
    val viewModel:   MosaicViewModel,
) {
    @Composable
    operator fun invoke() {
        val areas = mosaicState.mosaicAreas
        val colors = MaterialTheme.colorScheme
        // The end padding drops to 4.dp when the remove button follows; with a single area it
        // equals the 18.dp start padding.
        val endPadding = if (areas.size > 1) 4.dp else 18.dp
        Row(
            modifier = Modifier.padding(start = 18.dp, top = 12.dp, end = endPadding, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = if (layer.shape == AreaShape.RECT) Icons.Rounded.Square else Icons.Rounded.Circle,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (selected) colors.onPrimary else colors.onSurfaceVariant,
            )
            Spacer(Modifier.width(10.dp))
            // index is zero-based, so index 0 is formatted as 1.
            Text(
                text = stringResource(R.string.layer_label, index + 1),
                color = if (selected) colors.onPrimary else colors.onSurfaceVariant,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge,
            )
            // The remove button is only shown when there is more than one area.
            if (areas.size > 1) {
                Spacer(Modifier.width(4.dp))
                // The callback is keyed on both viewModel and index, so a row that moves to a new
                // index rebuilds it instead of acting on the old position.
                val removeCallback = remember(viewModel, index) { ViewModelIntAction(viewModel, index, 1) }
                IconButton(onClick = { removeCallback.invoke() }, modifier = Modifier.size(32.dp)) {
                    RemoveIconContent(selected)()
                }
            }
        }
    }
}
