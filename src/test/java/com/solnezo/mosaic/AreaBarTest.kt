/*
 * Runs the real activity under Robolectric with native graphics, so the preview bitmaps hold real
 * pixels. The first test adds, selects and removes areas through the chips and checks the view
 * model's state after each step. The second moves the intensity slider and counts the blocks in
 * the preview.
 */
package com.solnezo.mosaic

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import model.Cell
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class AreaBarTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter rather than a stored value, so each access reads the view model's latest state.
     */
    private val state get() = rule.viewModel.uiState.value

    @Test
    fun addSelectAndRemoveAreasFromTheChips() {
        rule.openEditor()
        // A lone area has no remove button.
        rule.onAllNodesWithContentDescription("Remove area").assertCountEquals(0)

        rule.onNodeWithContentDescription("Add area").performClick()
        rule.awaitWork()
        // The added area starts as Cell.DEFAULT, exactly like the first one, and becomes the
        // selected area.
        assertEquals(listOf(Cell.DEFAULT, Cell.DEFAULT), state.mosaicAreas)
        assertEquals(1, state.selectedAreaIndex)
        rule.onNodeWithText("Area 2").assertExists()

        rule.onNodeWithText("Area 1").performClick()
        rule.waitForIdle()
        assertEquals(0, state.selectedAreaIndex)

        // With two areas, each chip has a remove button; the second one is clicked.
        rule.onAllNodesWithContentDescription("Remove area").assertCountEquals(2)[1].performClick()
        rule.awaitWork()
        assertEquals(1, state.mosaicAreas.size)
        rule.onNodeWithText("Area 2").assertDoesNotExist()
        rule.onAllNodesWithContentDescription("Remove area").assertCountEquals(0)
    }

    @Test
    fun sliderSetsTheIntensityAndTheBlockSize() {
        rule.openEditor()
        // At intensity 50 the 0.4-wide area holds 7 blocks across; at 90, 4.
        assertEquals(7, blocksAcross())
        // The slider is found by its progress range and set through its semantics action, not by
        // dragging.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(90f) }
        rule.awaitWork()
        assertEquals(90, state.mosaicAreas[0].intensity)
        // The counts follow render: at 50 the blocks are 5.5% of the width, and 0.4 / 0.055 ≈ 7.3
        // rounds down to 7. At 90 they are 9.1%, and 0.4 / 0.091 ≈ 4.4 rounds down to 4. Both hold
        // at any preview size.
        assertEquals(4, blocksAcross())
    }

    // Runs of one colour along the middle row of the selected area in the preview
    private fun blocksAcross(): Int {
        val preview = state.previewBitmap!!
        val area = state.mosaicAreas[state.selectedAreaIndex]
        // The middle row of the area, in the preview's pixels.
        val y = ((area.top + area.bottom) / 2 * preview.height).toInt()
        val xs = (area.left * preview.width).toInt() until (area.right * preview.width).toInt()
        // Each change of colour between neighbouring pixels marks a block boundary, so n
        // boundaries mean n + 1 blocks.
        return xs.zipWithNext().count { (a, b) -> preview.getPixel(a, y) != preview.getPixel(b, y) } + 1
    }
}
