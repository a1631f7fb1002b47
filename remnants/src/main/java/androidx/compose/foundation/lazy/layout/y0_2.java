/*
 * implements q6 over two untyped slots, s and t, and two positions, q and r. The constructors and
 * factory b put different types into s and t, which e and f cast back, so those methods fit only
 * an instance built the matching way. e sets r, l hands r out once, and f wraps s and q in an
 * e2_2.
 */
package androidx.compose.foundation.lazy.layout;

import com.google.android.gms.internal.ads.a51;
import com.google.android.gms.internal.ads.co0;
import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.mc;
import com.google.android.gms.internal.ads.nb;
import com.google.android.gms.internal.ads.ob;
import com.google.android.gms.internal.ads.p2_2;
import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.ads.qx0;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.yb;

import java.util.List;
import java.util.Optional;

import text.StringBuilders;

public final class y0_2 implements q6 {

    public Object s;

    public Object t;

    public long q;
    public long r;

    public y0_2() {
    }

    public y0_2(String key, byte[] data, long startPosition, long currentPosition) {
        this.s = key;
        this.t = data;
        this.q = startPosition;
        this.r = currentPosition;
    }

    @Override
    public void e(long position) {
        // t must hold a gt here; the index co0.q returns for position picks which entry of its
        // offsets table becomes the pending r.
        long[] offsets = (long[]) ((gt) this.t).r;
        int index = co0.q(offsets, position, true);
        this.r = offsets[index];
    }

    @Override
    public p2_2 f() {
        qx0.w(this.q != -1);
        return new e2_2((f2_2) this.s, this.q);
    }

    @Override
    public long l(v1_2 input) {
        // r = 10 returns -12 and sets r to -1, so the next call returns -1; any r >= 0 encodes to
        // -2 or less, which keeps it apart from -1.
        long position = this.r;
        if (position >= 0) {
            // a pending position is handed out once, encoded as a negative value
            this.r = -1L;
            return -(position + 2);
        }
        return -1L;
    }

    public static y0_2 b(ob source, byte[] table, boolean isSubtitle) throws kb, nb {
        source.c();
        ((mc) source.r).c.r = yb.e(table);
        // values needs at least three Long entries, passed to g and stored as q and r, or get
        // throws.
        List values = (List) source.f(Optional.empty());
        long firstValue = (Long) values.get(0);
        long secondValue = (Long) values.get(1);
        long thirdValue = (Long) values.get(2);
        source.g(firstValue, Optional.empty());
        byte[] bytes = cs.j();
        String encoded = a51.d.g(bytes.length, bytes);
        int length = encoded.length();
        String s = true == isSubtitle ? "-s" : "";
        StringBuilder sb = new StringBuilder(s.length() + length + 12);
        String key = StringBuilders.concat(sb, "3.856415045.", encoded, s);
        y0_2 seekable = new y0_2();
        seekable.s = source;
        seekable.q = secondValue;
        seekable.r = thirdValue;
        seekable.t = key;
        return seekable;
    }

    public static final long a(y0_2 self, long totalSize, long remainingBytes) {
        // integer arithmetic, e.g. totalSize 400 with remainingBytes 100 gives (100 / 4) * 3 + 400
        // / 4 = 75 + 100 = 175.
        if (remainingBytes == 0) {
            return totalSize;
        } else {
            return (remainingBytes / 4) * 3 + totalSize / 4;
        }
    }

    public y0_2(long startPosition) {
        qx0.w(((com.google.android.gms.internal.ads.l) this.s) == null);
        this.q = startPosition;
        // e.g. startPosition 1000 gives r = 66536.
        this.r = startPosition + 65536;
    }

}
