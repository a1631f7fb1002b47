// Stand-in for the ad service's banner, which is not rebuilt here: it only shows a banner-sized
// placeholder with the word "Ad" in the app's ad slots.
package app.mosaic.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The standard 320 × 50 dp banner slot
@Composable
fun BottomBanner() {
    Box(
        modifier = Modifier.width(320.dp).height(50.dp).background(Color(0xFFE0E0E0)),
        contentAlignment = Alignment.Center,
    ) {
        Text("Ad", color = Color(0xFF424242))
    }
}
