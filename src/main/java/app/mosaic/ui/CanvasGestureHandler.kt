/*
 * Turns drag events into edits of the selected area, working in coordinates normalised to the
 * image bounds so 0 to 1 spans the canvas on each axis. The pressed handle, read from shared
 * state, picks the edit: MOVE shifts the whole area, BOTTOM_RIGHT resizes from that corner, and
 * NONE leaves the event unconsumed for other handlers. Each event reads the latest area, bounds
 * and callback from State, so no values are cached between events.
 */
package app.mosaic.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import model.Cell

internal class CanvasGestureHandler(
    private val selectedHandle: MutableState<HandlePosition>,
    private val onChange: State<(Cell) -> Unit>,
    private val selectedArea: State<Cell>,
    private val imageBounds: State<Rect>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        if (selectedHandle.value != HandlePosition.NONE) {
            // Consuming keeps other pointer handlers from also acting on a drag that is editing an
            // area.
            change.consume()
            var targetArea = selectedArea.value
            val cSize = imageBounds.value.size
            when (selectedHandle.value) {
                HandlePosition.MOVE -> {
                    // The pixel drag is divided by the bounds size; on a 1000px wide image a 50px
                    // drag moves the area by 0.05.
                    val dx = dragAmount.x / cSize.width
                    val dy = dragAmount.y / cSize.height
                    val newWidth = targetArea.right - targetArea.left
                    val newHeight = targetArea.bottom - targetArea.top
                    // Moving keeps the size and clamps the position so the area stays inside the
                    // canvas. With width 0.3, left stays within 0 to 0.7.
                    val newLeft = (targetArea.left + dx).coerceIn(0f, 1f - newWidth)
                    val newTop = (targetArea.top + dy).coerceIn(0f, 1f - newHeight)
                    targetArea = targetArea.copy(
                        left = newLeft,
                        top = newTop,
                        right = newLeft + newWidth,
                        bottom = newTop + newHeight
                    )
                }

                HandlePosition.BOTTOM_RIGHT -> {
                    val dx = dragAmount.x / cSize.width
                    val dy = dragAmount.y / cSize.height
                    // Only the right and bottom edges move, kept within the canvas and at least
                    // 0.05 past left and top; with left 0.2 and right 0.3, a drag of -0.2 stops
                    // right at 0.25.
                    targetArea = targetArea.copy(
                        right = (targetArea.right + dx).coerceIn(targetArea.left + 0.05f, 1f),
                        bottom = (targetArea.bottom + dy).coerceIn(targetArea.top + 0.05f, 1f)
                    )
                }

                HandlePosition.NONE -> {}
            }
            // The new Cell goes to whichever callback the State holds now.
            onChange.value(targetArea)
        }
    }
}
