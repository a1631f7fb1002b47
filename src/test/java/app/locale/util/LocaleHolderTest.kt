/*
 * Tests that two holders compare equal and hash alike when their locales share a language tag,
 * whether the locale is built from parts or parsed from a tag, and that toString prints the tag.
 */
package app.locale.util

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class LocaleHolderTest {
    @Test
    fun holdersAreEqualByLanguageTag() {
        val built = LocaleHolder(Locale("en", "US"))
        val parsed = LocaleHolder(Locale.forLanguageTag("en-US"))

        assertEquals(built, parsed)
        assertEquals(built.hashCode(), parsed.hashCode())
        assertEquals("en-US", built.toString())
        assertNotEquals(built, LocaleHolder(Locale.UK))
    }
}
