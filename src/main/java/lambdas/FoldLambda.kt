/*
 * Defines the step used to fold one context into another. Each element first removes any older
 * entry with the same key, then becomes the newest entry, or stands alone if nothing else remains.
 */
package lambdas

import app.coroutine.context.CombinedContext
import app.coroutine.context.EmptyContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

// The fold step of plus: drops the element's key from the context so far, then adds the element
// as the newest entry.
class FoldLambda : (CoroutineContext, Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
        val removed = acc.minusKey(element.key)
        // An element that is alone is returned as itself rather than wrapped, so chains never hold
        // the empty context.
        return if (removed === EmptyContext) element else CombinedContext(element, removed)
    }
}
