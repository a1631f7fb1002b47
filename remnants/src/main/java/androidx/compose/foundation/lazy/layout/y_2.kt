/*
 * Works as a disposable-effect body: it builds a handle from r, s and t, stores it in q.c, then
 * returns r_2(q, 1).
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.DisposableEffectScope

class y_2(
    @JvmField val q: j0_2,
    @JvmField val r: u_2,
    @JvmField val s: n1.x0_2,
    @JvmField val t: z0_2,
) : (DisposableEffectScope) -> Any {
    override fun invoke(scope: DisposableEffectScope): Any =
        i7.e_2(r, s, t, 4).let { handle ->
            q.c = handle
            r_2(q, 1)
        }
}
