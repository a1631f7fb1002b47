// Stand-in for the ad slot at the bottom of the editor panel: the ad service is not rebuilt, so it
// shows the same placeholder banner as the start screen.
package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mosaic.ui3.BottomBanner

object BottomPanel {
    // request would carry the ad request of the real service; the placeholder needs none.
    @Composable
    fun Content(request: Any?) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { BottomBanner() }
    }
}
