/*
 * Draws one selectable chip for the cell at the given index. It marks the chip as selected when
 * that index equals the page state's selected index, animates its scale and on click asks the view
 * model to select that index. The chip body comes from EditorLayerItem, which gets the same state,
 * cell, flag and index.
 */
package app.mosaic.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mosaic.ui2.scaled
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import model.Cell

class ChipItemContent(
    val items: List<Cell>,
    val pageState: MosaicUiState,
    val viewModel: MosaicViewModel,
) : ItemContentLambda {
    @Composable
    override fun invoke(
        item: Any?, index: Int
    ) {
        // The item argument is ignored; the cell is looked up by position, so index must be within
        // items.
        val area = items[index]
        val selected = pageState.selectedAreaIndex == index
        // An unselected chip sits at 94% size and animates up to full size when it becomes
        // selected, and back down when deselected.
        val scale by animateFloatAsState(targetValue = if (selected) 1f else 0.94f, label = "chipScale")
        val interactionSource = remember { MutableInteractionSource() }
        // With indication null there is no ripple; the scale animation is the only click feedback.
        // The click lambda is remembered per viewModel and index, so recompositions reuse it.
        val chipModifier = Modifier.scaled(scale).clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = remember(viewModel, index) { { viewModel.setSelectedIndex(index) } })
        // A selected chip is filled with the primary colour and has no border. An unselected one
        // gets a 30% surfaceVariant fill and a faint outline.
        Surface(
            modifier = chipModifier,
            shape = RoundedCornerShape(22),
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant.copy(
                alpha = 0.3f
            ),
            border = if (selected) null else BorderStroke(
                1.2.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f)
            ),
            content = { EditorLayerItem(pageState, area, selected, index, viewModel)() },
        )
    }
}
