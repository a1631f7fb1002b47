/*
 * Reads a duration from a box-structured media buffer and keeps it in deadlineNanos, the same
 * field that remainingNanos treats as a deadline. readDuration parses a copy of the buffer, finds
 * the first gb container at the top level and then the first hb header inside that container, and
 * computes the duration from two fields of the header. Any parse failure, missing box or zero
 * divisor gives 0. j forwards the stored value through a dispatcher's handler when an event comes
 * from the expected source.
 */
package androidx.compose.foundation.lazy.layout;

import android.os.Handler;

import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.fb;
import com.google.android.gms.internal.ads.fu1;
import com.google.android.gms.internal.ads.gb;
import com.google.android.gms.internal.ads.hb;
import com.google.android.gms.internal.ads.ix;
import com.google.android.gms.internal.ads.jx;
import com.google.android.gms.internal.ads.kj0;
import com.google.android.gms.internal.ads.lc0;
import com.google.android.gms.internal.ads.lp0;
import com.google.android.gms.internal.ads.mq1;
import com.google.android.gms.internal.ads.pq1;
import com.google.android.gms.internal.ads.su1;
import com.google.android.gms.internal.ads.xu1;
import com.google.android.gms.internal.ads.yu1;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class MediaDurationReader implements lc0 {
    public long deadlineNanos;

    public MediaDurationReader() {
        this(0L);
    }

    public MediaDurationReader(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
    }

    public final long remainingNanos() {
        // Clamped at zero, so a deadline that has already passed gives 0 instead of a negative
        // number.
        return Math.max(0L, this.deadlineNanos - System.nanoTime());
    }

    public final long readDuration(ByteBuffer textDataBuffer) {
        // Any positive value already in the field is returned at once, without parsing.
        long cached = this.deadlineNanos;
        if (cached > 0L) {
            return cached;
        }
        try {
            // Duplicating before flip leaves the caller's buffer position and limit untouched, and
            // flip makes the bytes written so far readable from index zero.
            ByteBuffer duplicate = textDataBuffer.duplicate();
            ((Buffer) duplicate).flip();
            ix source = new ix(duplicate);
            mq1 root = new eb(source, jx.c);
            ix rootSource = root.r;
            ArrayList rootBoxes = root.v;
            // When the root has a source and its s differs from mq1.w, the search walks a pq1 view
            // instead of the plain box list; the container search below does the same.
            Iterator it = (rootSource != null && root.s != mq1.w ? new pq1(rootBoxes, root) : rootBoxes).iterator();
            hb headerBox;
            mq1 containerBox;
            // find the first container box at the top level
            while (true) {
                boolean hasNext = it.hasNext();
                headerBox = null;
                if (!hasNext) {
                    containerBox = null;
                    break;
                }
                fb box = (fb) it.next();
                if (box instanceof gb) {
                    containerBox = (gb) box;
                    break;
                }
            }
            // If no container box was found, this line throws NullPointerException, and the catch
            // below turns that into a result of 0.
            ix containerSource = containerBox.r;
            ArrayList containerBoxes = containerBox.v;
            // find the header box inside the container
            for (Object item : containerSource != null && containerBox.s != mq1.w ? new pq1(containerBoxes, containerBox) : containerBoxes) {
                fb box = (fb) item;
                if (box instanceof hb) {
                    headerBox = (hb) box;
                    break;
                }
            }
            // Scales C by 1000 and divides by B; for example, C = 90000 and B = 90000 give 1000.
            // The expression is integral, so a zero B throws ArithmeticException and the result is
            // 0; a successful result is saved for later calls.
            return this.deadlineNanos = headerBox.C * 1000L / headerBox.B;
        } catch (RuntimeException | IOException unused) {
            return 0L;
        }
    }

    @Override
    public void j(Object event) {
        su1 source = (su1) event;
        xu1 owner = source.b;
        // Acts only when the event's source is the owner's current h and the owner has a listener.
        if (source.equals(owner.h)) {
            kj0 listener = owner.l;
            if (listener != null) {
                yu1 target = (yu1) listener.r;
                // The g1 flag is set even when the dispatcher has no handler and nothing is
                // posted; a post, when made, carries the current deadlineNanos.
                target.g1 = true;
                lp0 dispatcher = target.V0;
                Handler handler = (Handler) dispatcher.r;
                if (handler != null) {
                    handler.post(new fu1(dispatcher, this.deadlineNanos));
                }
            }
        }
    }
}
