package app.mosaic.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import model.Cell

// Writes the received value into the given state.
class StateSetterLambda(
    val state: MutableState<Any?>,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * kind sets the expected type: 0 expects Rect, 1 expects Boolean, any other value expects
     * Cell. A null or mismatched value throws on the cast before the write, so the state keeps its
     * old value.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val rect = value as Rect
                state.value = rect
            }
            1 -> {
                val flag = value as Boolean
                state.value = flag
            }
            else -> {
                val area = value as Cell
                state.value = area
            }
        }
        return Unit
    }
}
