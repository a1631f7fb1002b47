/*
 * Wraps a Locale so that equality, hashing and text all go by its language tag, so two locales
 * with the same tag, such as en-US, count as equal.
 */
package app.locale.util

import java.util.Locale

class LocaleHolder(
    val locale: Locale,
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is LocaleHolder) {
            return false
        }

        if (this === other) {
            return true
        }

        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
