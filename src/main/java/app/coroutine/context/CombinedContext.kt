/*
 * Holds a coroutine context as a left-leaning chain: each node pairs one element with the context
 * to its left, which is another node or, at the end, a lone element. Lookup, fold and equality
 * walk that chain node by node. minusKey rebuilds only the nodes it has to. plus folds the other
 * context's elements onto this one.
 */
package app.coroutine.context

import lambdas.FoldLambda
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

class CombinedContext(
    val element: Element,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {
    /**
     * Folds the left side first, so the operation sees the oldest element first: for
     * CombinedContext(b, a) it is applied to a, then to b.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    /**
     * Walks the chain in a loop rather than by recursion. The element nearest the head that
     * matches the key wins, and the final non-node left context answers for itself.
     */
    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            val element = cur.element.get(key)
            if (element != null) return element
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.get(key)
            }
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node's element has the key, dropping it leaves just the left side.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)

        fun combine(): CoroutineContext {
            // Returning this when the left side lost nothing keeps the same instance, with no new
            // node.
            if (newLeft === left) return this
            if (newLeft === EmptyContext) return element
            return CombinedContext(element, newLeft)
        }

        return combine()
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return when (context) {
            is EmptyContext -> this
            else -> context.fold<CoroutineContext>(this, FoldLambda())
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // Counts the nodes of both chains
        var cur: CombinedContext = other
        // Starts at 2 because the node's own element and its final non-node left each count once:
        // CombinedContext(a, CombinedContext(b, c)) steps once and ends at 3.
        var otherSize = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: break
            otherSize++
        }

        cur = this
        var thisSize = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: break
            thisSize++
        }

        if (otherSize != thisSize) return false
        cur = this

        while (true) {
            val f = cur.element
            if (other[f.key] != f) return false
            if (cur.left !is CombinedContext) break
            cur = cur.left as CombinedContext
        }

        val f = cur.left as Element
        return other[f.key] == f
    }

    override fun toString(): String {
        val reduce = fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }

        return buildString {
            append('[')
            append(reduce)
            append(']')
        }
    }
}
