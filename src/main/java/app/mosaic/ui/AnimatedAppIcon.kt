/*
 * Draws an emblem: a rounded, bordered badge that holds the animated logo drawable, with the app
 * title in bold below it. The badge is scaled by logoScale, and the column centres the badge and
 * the title on one vertical axis.
 */
package app.mosaic.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnezo.mosaic.R

/**
 * logoScale.value is read while composing, so each change of that state recomposes the badge at
 * its new scale. For example, 0.5f draws it at half of its 180dp width.
 */
@Composable
internal fun AnimatedVisibilityScope.AnimatedAppIcon(
    logoScale: State<Float>,
    logoBlur: State<Float>
) {
    // The title may be narrower or wider than the 180dp badge, and it stays centred under the
    // badge either way.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Scale comes before the shadow, so the shadow grows and shrinks with the badge. Shadow
        // and surface share the 48dp corner shape so their outlines match.
        Surface(
            modifier = Modifier.width(180.dp).scale(logoScale.value)
                .shadow(
                    32.dp,
                    RoundedCornerShape(48.dp),
                    spotColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                ),
            shape = RoundedCornerShape(48.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
            tonalElevation = 8.dp,
            border = BorderStroke(1.dp,
                SolidColor(MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)))
        ) {
            // The 120dp image plus 12dp padding per side makes the badge 144dp tall. The Surface
            // stretches this Box to the 180dp width, and the image stays centred.
            Box(
                modifier = Modifier.padding(12.dp),
                contentAlignment = Alignment.Center
            ) {
                // The 120dp size fixes the logo's box whatever the drawable's own dimensions are.
                Image(painter = painterResource(R.drawable.mosaic_enso_animated),
                    contentDescription = "Mosaic logo",
                    modifier = Modifier.size(120.dp)
                )
            }
        }
        // A 48dp gap separates the badge from the title. Scaling does not change this gap, because
        // scale alters only how the badge is drawn, not the space it takes in layout.
        Spacer(Modifier.height(48.dp))
        // Negative letter spacing tightens the bold title.
        Text(text = stringResource(R.string.start_title),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-1.5).sp,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
