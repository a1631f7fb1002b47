/*
 * Rounds the stored float offsets to the nearest whole pixels as an IntOffset, ignoring the
 * density argument.
 */
package app.mosaic.ui

import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetLambda(val offsetX: Float, val offsetY: Float) : (Any?) -> Any {

    override fun invoke(density: Any?): Any {
        return IntOffset(offsetX.roundToInt(), offsetY.roundToInt())
    }
}
