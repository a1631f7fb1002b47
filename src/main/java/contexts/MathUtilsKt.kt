package contexts

import app.coroutine.context.ContextElement
import app.coroutine.context.ContextKey
import app.coroutine.context.EmptyContext
import app.coroutine.context.ExecutionContext
import functions.ContentLambda
import lambdas.FoldLambda

// What a single element does as a context of one.
object MathUtilsKt {
    fun foldElement(element: ContextElement, initial: Any?, operation: ContentLambda): Any? = operation(initial, element)

    fun getElement(element: ContextElement, key: ContextKey): ContextElement? = if (element.key == key) element else null

    fun minusElementKey(element: ContextElement, key: ContextKey): ExecutionContext =
        if (element.key == key) EmptyContext else element

    fun plusContext(context: ExecutionContext, other: ExecutionContext): ExecutionContext =
        if (other === EmptyContext) context else other.fold(context, FoldLambda(6))
}
