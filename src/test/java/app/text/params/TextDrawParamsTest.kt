/*
 * Tests that text drawing parameters compare by value, including the items list and the end size.
 */
package app.text.params

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TextDrawParamsTest {
    private fun params(items: List<Any>, endSize: Float = 12f) = TextDrawParams(
        "Mosaic", items, 2, SolidColor(Color.Red), 14f, null, endSize, 1f, 0, 0, 4f, 4f, 4f, 4f,
    )

    @Test
    fun paramsAreEqualByValue() {
        val params = params(listOf("a", 1))

        // A mutable list with the same contents counts as equal, so the items are compared by
        // content, not by list type or identity.
        assertEquals(params, params(mutableListOf("a", 1)))
        assertEquals(params.hashCode(), params(mutableListOf("a", 1)).hashCode())
        assertNotEquals(params, params(listOf("a", 2)))
        assertNotEquals(params, params(listOf("a", 1), endSize = 13f))
    }
}
