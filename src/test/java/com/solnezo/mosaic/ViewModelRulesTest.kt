/*
 * Calls MosaicViewModel's area methods directly on the UI thread and waits for each to settle
 * before the next one. It checks the rules of the area list: the last area can't be removed, edits
 * reach only the selected area, and removing an area keeps a valid selection.
 */
package com.solnezo.mosaic

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.mosaic.ui.ViewModelStateUpdate
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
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
class ViewModelRulesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val state get() = rule.viewModel.uiState.value

    private fun onViewModel(action: MosaicViewModel.() -> Unit) {
        // Each call runs on the UI thread and is followed by awaitWork, so calls never overlap and
        // each sees the previous result.
        rule.runOnUiThread { rule.viewModel.action() }
        rule.awaitWork()
    }

    @Test
    fun areaEditsTouchOnlyTheSelectedAreaAndOneAreaAlwaysStays() {
        rule.openEditor()
        // Removing the only area leaves the default one in place.
        onViewModel { removeItem(0) }
        assertEquals(listOf(Cell.DEFAULT), state.mosaicAreas)

        val moved = Cell.DEFAULT.copy(left = 0.1f, right = 0.5f)
        onViewModel { replaceSelectedArea(moved) }
        // the add button's action
        onViewModel { ViewModelStateUpdate(this, 0).invoke() }
        // The added area is the selected one, so only it gets the new intensity.
        onViewModel { setIntensity(80) }
        assertEquals(listOf(moved, Cell.DEFAULT.copy(intensity = 80)), state.mosaicAreas)

        // Removing the selected last area moves the selection onto the new last one.
        onViewModel { removeItem(1) }
        // Only the moved first area remains.
        assertEquals(listOf(moved), state.mosaicAreas)
        assertEquals(0, state.selectedAreaIndex)
        // An index outside the list changes nothing.
        onViewModel { removeItem(5) }
        // The list is still the single moved area.
        assertEquals(listOf(moved), state.mosaicAreas)
    }
}
