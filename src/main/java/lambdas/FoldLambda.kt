package lambdas

import app.coroutine.context.CombinedContext
import app.coroutine.context.ContextElement
import app.coroutine.context.EmptyContext
import app.coroutine.context.ExecutionContext

// The fold step of plus: drops the element's key from the context so far, then adds the element
// as the newest entry.
class FoldLambda(kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, element: Any?): Any? {
        val added = element as ContextElement
        val removed = (acc as ExecutionContext).minusKey(added.key)
        return if (removed === EmptyContext) added else CombinedContext(added, removed)
    }
}
