/*
 * Resolves two kinds of resource-backed UI values. getColorStateList looks a themed color state
 * list up in the cache that ResourcesCompat keeps, inflates it from XML and caches it when it is
 * missing, and otherwise leaves the lookup to the framework. resolveDefaults turns a TextStyle
 * with unspecified attributes into a fully specified one, using the layout direction to settle the
 * text direction. Both shared caches are read and written only while their locks are held:
 * sColorStateCacheLock for colors and the locale delegate's lock for locales.
 */
package app.mosaic.ui3

import android.content.res.ColorStateList
import android.os.LocaleList
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.DefaultBackgroundColor
import androidx.compose.ui.text.DefaultColorForegroundStyle
import androidx.compose.ui.text.DefaultFontSize
import androidx.compose.ui.text.DefaultLetterSpacing
import androidx.compose.ui.text.DefaultLineHeight
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList
import androidx.compose.ui.text.intl.platformLocaleDelegate
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.isUnspecified
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.ResourcesCompat

object MosaicUiUtils {

    /**
     * The result comes from the first path that yields one: a cache entry built for the current
     * configuration and theme, then a fresh XML inflation that is then cached, then the
     * framework's own getColorStateList. The key combines resources and theme, and the entries
     * under a key are indexed by resource id.
     */
    fun getColorStateList(context: Context, id: Int): ColorStateList {
        val resources = context.resources
        val theme = context.theme
        val key = ResourcesCompat.ColorStateListCacheKey(resources, theme)

        // The synchronized block evaluates to found, so reading a cached value and removing a
        // stale entry happen in one locked step.
        val cached: ColorStateList? = synchronized(ResourcesCompat.sColorStateCacheLock) {
            var found: ColorStateList? = null
            val entries = ResourcesCompat.sColorStateCaches[key]
            // A key with no entries, or with an empty array, leaves found null and falls through
            // to the uncached path.
            if (entries != null && entries.size() > 0) {
                val entry = entries.get(id)
                if (entry != null) {
                    // An entry is only reused when both the configuration and the theme hash
                    // match. A null theme is stored with hash 0.
                    if (entry.mConfiguration == resources.configuration &&
                        (theme == null && entry.mThemeHash == 0 || theme != null && entry.mThemeHash == theme.hashCode())
                    ) {
                        found = entry.mValue
                    } else {
                        // Stale entry for another configuration or theme
                        entries.remove(id)
                    }
                }
            }
            found
        }
        if (cached != null) {
            return cached
        }

        // One TypedValue is kept in the holder and created on first use, so it is not allocated on
        // every call.
        val tempValue = ResourcesCompat.sTempTypedValue
        var value = tempValue.get()
        if (value == null) {
            value = TypedValue()
            tempValue.set(value)
        }
        // Passing true resolves references, so value.type describes the final resource.
        resources.getValue(id, value, true)
        // For example, a color defined directly as a hex value resolves to a type inside the color
        // int range and skips inflation, while a selector XML file resolves to a string type
        // outside that range.
        val type = value.type

        // Plain color values are left to the framework; anything else is inflated from XML.
        val inflated: ColorStateList? = if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
            val parser = resources.getXml(id)
            try {
                ColorStateListInflaterCompat.createFromXml(resources, parser, theme)
            } catch (e: Exception) {
                // A failed parse is logged as a warning and yields null, so the framework lookup
                // at the end still gets to resolve the id.
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
                null
            }
        } else {
            null
        }

        // The lock is not held during inflation, so concurrent callers for the same id may each
        // inflate before one of them stores the result.
        if (inflated != null) {
            synchronized(ResourcesCompat.sColorStateCacheLock) {
                val caches = ResourcesCompat.sColorStateCaches
                var entries = caches[key]
                if (entries == null) {
                    // The SparseArray for a key is created when its first entry is stored, and
                    // later entries for other ids join it.
                    entries = SparseArray()
                    caches[key] = entries
                }
                // The entry records the configuration and theme it was built for, which the check
                // above compares on later lookups.
                entries.append(id, ResourcesCompat.ColorStateListCacheEntry(inflated, key.mResources.configuration, theme))
            }
            // Later lookups under the same configuration and theme get back this same instance
            // from the cache.
            return inflated
        }
        // This is reached for plain color values and for failed inflation, and the result is not
        // cached here.
        return resources.getColorStateList(id, theme)
    }

    // Replaces every unspecified attribute of the style with its default.
    fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle {
        // Span attributes are resolved first, and each one is replaced only when it is null or
        // unspecified. For example, a style that sets only fontSize = 20.sp keeps 20.sp and gets
        // Normal weight, the Default font family, no decoration and a Fill draw style.
        val span = style.spanStyle
        val foregroundStyle = if (span.textForegroundStyle == TextForegroundStyle.Unspecified) {
            DefaultColorForegroundStyle
        } else {
            span.textForegroundStyle
        }
        val fontSize = if (span.fontSize.isUnspecified) DefaultFontSize else span.fontSize
        val fontWeight = span.fontWeight ?: FontWeight.Normal
        // A null style becomes FontStyle(0), and a null baseline shift below becomes a multiplier
        // of 0f.
        val fontStyle = FontStyle(span.fontStyle?.value ?: 0)
        val fontSynthesis = span.fontSynthesis ?: FontSynthesis.All
        val fontFamily = span.fontFamily ?: FontFamily.Default
        val fontFeatureSettings = span.fontFeatureSettings ?: ""
        val letterSpacing = if (span.letterSpacing.isUnspecified) DefaultLetterSpacing else span.letterSpacing
        val baselineShift = BaselineShift(span.baselineShift?.multiplier ?: 0f)
        val geometricTransform = span.textGeometricTransform ?: TextGeometricTransform.None
        // A style without a locale list takes the platform's current default list, converted to
        // Compose locales.
        val localeList = span.localeList ?: run {
            val delegate = platformLocaleDelegate
            val platformLocaleList = LocaleList.getDefault()
            // The delegate's lock guards the pair of cached fields that all callers share, so this
            // conversion never interleaves with another caller's.
            synchronized(delegate.lock) {
                val lastList = delegate.lastLocaleList
                // The cached ComposeLocaleList is reused only while the platform returns the very
                // same LocaleList instance (a reference check). Any new instance triggers a
                // rebuild.
                if (lastList == null || platformLocaleList !== delegate.lastPlatformLocaleList) {
                    // Each platform locale is wrapped in order. For example, a default list of two
                    // locales gives a ComposeLocaleList of two in the same priority order.
                    val size = platformLocaleList.size()
                    val locales = ArrayList<ComposeLocale>(size)
                    for (index in 0 until size) {
                        locales.add(ComposeLocale(platformLocaleList.get(index)))
                    }
                    val newList = ComposeLocaleList(locales)
                    // Both fields are updated together under the lock, so a reader never pairs one
                    // platform list with another's converted list.
                    delegate.lastPlatformLocaleList = platformLocaleList
                    delegate.lastLocaleList = newList
                    newList
                } else {
                    lastList
                }
            }
        }
        // Background is compared against Color.Unspecified rather than null because Color is a
        // value type.
        val background = if (span.background == Color.Unspecified) DefaultBackgroundColor else span.background
        val textDecoration = span.textDecoration ?: TextDecoration.None
        val shadow = span.shadow ?: Shadow.None
        val drawStyle = span.drawStyle ?: Fill
        val resolvedSpan = SpanStyle(
            textForegroundStyle = foregroundStyle,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontSynthesis = fontSynthesis,
            fontFamily = fontFamily,
            fontFeatureSettings = fontFeatureSettings,
            letterSpacing = letterSpacing,
            baselineShift = baselineShift,
            textGeometricTransform = geometricTransform,
            localeList = localeList,
            background = background,
            textDecoration = textDecoration,
            shadow = shadow,
            drawStyle = drawStyle
        )

        // Paragraph attributes follow the same rule: a null or Unspecified value takes its
        // default, and any value that is set passes through.
        val paragraph = style.paragraphStyle
        // An unspecified alignment becomes Start, which follows the layout direction rather than
        // always meaning the left edge.
        val textAlign = if (paragraph.textAlign == TextAlign.Unspecified) TextAlign.Start else paragraph.textAlign
        // Content and Unspecified depend on the layout direction. Content becomes ContentOrLtr or
        // ContentOrRtl, and Unspecified becomes plain Ltr or Rtl. Explicit directions pass through
        // unchanged.
        val textDirection = when (paragraph.textDirection) {
            TextDirection.Content -> when (direction) {
                LayoutDirection.Ltr -> TextDirection.ContentOrLtr
                LayoutDirection.Rtl -> TextDirection.ContentOrRtl
            }
            TextDirection.Unspecified -> when (direction) {
                LayoutDirection.Ltr -> TextDirection.Ltr
                LayoutDirection.Rtl -> TextDirection.Rtl
            }
            else -> paragraph.textDirection
        }
        val lineHeight = if (paragraph.lineHeight.isUnspecified) DefaultLineHeight else paragraph.lineHeight
        val textIndent = paragraph.textIndent ?: TextIndent.None
        val lineBreak = if (paragraph.lineBreak == LineBreak.Unspecified) LineBreak.Simple else paragraph.lineBreak
        val hyphens = if (paragraph.hyphens == Hyphens.Unspecified) Hyphens.None else paragraph.hyphens
        val textMotion = paragraph.textMotion ?: TextMotion.Static
        // platformStyle and lineHeightStyle are copied as given with no default applied, so a null
        // value stays null.
        val resolvedParagraph = ParagraphStyle(
            textAlign = textAlign,
            textDirection = textDirection,
            lineHeight = lineHeight,
            textIndent = textIndent,
            platformStyle = paragraph.platformStyle,
            lineHeightStyle = paragraph.lineHeightStyle,
            lineBreak = lineBreak,
            hyphens = hyphens,
            textMotion = textMotion
        )
        // The style's own platformStyle is carried over unchanged alongside the two resolved
        // halves.
        return TextStyle(resolvedSpan, resolvedParagraph, style.platformStyle)
    }

}
