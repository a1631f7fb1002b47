/*
 * Tests a chain of three context elements with distinct keys. It checks printing and folding in
 * insertion order, lookup by key, equality and hash codes that ignore order, removing keys down to
 * the empty context, and re-adding an existing key.
 */
package app.coroutine.context

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.CoroutineContext.Key

class CombinedContextTest {
    private object First : Key<Entry>
    private object Second : Key<Entry>
    private object Third : Key<Entry>

    private class Entry(key: Key<Entry>, val name: String) : AbstractContextElement(key) {
        override fun toString() = name
    }

    private val first = Entry(First, "first")
    private val second = Entry(Second, "second")
    private val third = Entry(Third, "third")

    @Test
    fun chainFoldsFindsRemovesAndComparesWhateverTheOrder() {
        val chain = first + second + third

        assertEquals("[first, second, third]", chain.toString())
        assertEquals(listOf(first, second, third), chain.fold(emptyList<Entry>()) { acc, e -> acc + e as Entry })
        assertSame(second, chain.get<Entry>(Second))

        // The same elements added in a different order compare equal and give the same hash, while
        // a chain with one element fewer does not.
        assertEquals(third + first + second, chain)
        assertEquals((third + first + second).hashCode(), chain.hashCode())
        assertNotEquals(first + second, chain)

        assertEquals(first + third, chain.minusKey(Second))
        // Removing keys one by one collapses the chain to the lone remaining element itself, and
        // then to the shared empty context.
        assertSame(third, chain.minusKey(First).minusKey(Second))
        assertSame(EmptyContext, chain.minusKey(First).minusKey(Second).minusKey(Third))
        assertNull((first + third).get<Entry>(Second))

        // A key is held once: the newest element replaces the older one and moves to the end.
        val renamed = Entry(First, "renamed")
        assertEquals("[second, third, renamed]", (chain + renamed).toString())
        // Adding the empty context returns the very same chain object, not an equal copy.
        assertSame(chain, chain + EmptyContext)
    }
}
