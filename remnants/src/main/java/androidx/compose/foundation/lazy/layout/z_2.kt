package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.State

class z_2(@JvmField val r: State<Any?>, @JvmField val q: Int) : () -> Any? {
    // q selects how the current state value is turned into the result
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any q other than 0 or 1 falls through to a plain cast to i0.i_2.
        when (q) {
            0 -> return (r.value as () -> Any?)() as b0.i_2
            1 -> return b0.g_2(r.value as (Any?) -> Any?)
            else -> return r.value as i0.i_2
        }
    }
}
