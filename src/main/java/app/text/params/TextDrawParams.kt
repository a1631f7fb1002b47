/*
 * Carries the text, items, line limit, start and end brushes and sizes, spacing, alignment,
 * direction and four paddings for a text draw. It defines value equality over all of them and
 * builds its hash from the same fields that equals compares.
 */
package app.text.params

import androidx.compose.ui.graphics.Brush

class TextDrawParams(
    val text: String,
    val items: List<Any>,
    val maxLines: Int,
    val startStyle: Brush?,
    val startSize: Float,
    val endStyle: Brush?,
    val endSize: Float,
    val spacing: Float,
    val alignment: Int,
    val direction: Int,
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val paddingBottom: Float,
) : DrawNode() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of a subclass never equals a
        // TextDrawParams.
        if (other == null || this::class != other::class) return false

        other as TextDrawParams

        if (text != other.text) return false
        if (startStyle != other.startStyle) return false
        // Floats compare as Float.hashCode sees them: 0f and -0f differ, NaN equals NaN.
        if (startSize.compareTo(other.startSize) != 0) return false
        if (endStyle != other.endStyle) return false
        if (endSize.compareTo(other.endSize) != 0) return false
        if (spacing.compareTo(other.spacing) != 0) return false
        if (alignment != other.alignment) return false
        if (direction != other.direction) return false
        if (paddingStart.compareTo(other.paddingStart) != 0) return false
        if (paddingTop.compareTo(other.paddingTop) != 0) return false
        if (paddingEnd.compareTo(other.paddingEnd) != 0) return false
        if (paddingBottom.compareTo(other.paddingBottom) != 0) return false
        if (maxLines != other.maxLines) return false
        // items are compared with List equality, element by element and in order.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 and adds the next field: for text "a" (hash
        // 97) and an empty list (hash 1), this gives 31 * 97 + 1 = 3008 before the brushes are
        // added.
        var result = text.hashCode()
        result = 31 * result + items.hashCode()
        // A missing brush adds 0 instead of calling hashCode on null.
        result = 31 * result + (startStyle?.hashCode() ?: 0)
        result = 31 * result + startSize.hashCode()
        result = 31 * result + (endStyle?.hashCode() ?: 0)
        result = 31 * result + endSize.hashCode()
        result = 31 * result + spacing.hashCode()
        result = 31 * result + alignment
        result = 31 * result + direction
        result = 31 * result + paddingStart.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingEnd.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        result = 31 * result + maxLines
        return result
    }
}
