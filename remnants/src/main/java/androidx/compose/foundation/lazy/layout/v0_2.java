/*
 * One class and five untyped fields serve four unrelated roles, chosen by constructor. From a
 * Context it builds app-info JSON with a cached Base64 PNG icon. Wrapping an upstream ja1 with an
 * interval and a gx1, it passes data through and, at each interval boundary, reads a
 * length-prefixed block and hands it to the output's track. From a paragraph source and
 * constraints it lays out paragraphs up to a line limit and collects placeholder rectangles, and
 * from an x0_2 and a list it stores both with one array slot per entry. Most methods cast the
 * fields, so each fits only the role whose constructor filled them.
 */
package androidx.compose.foundation.lazy.layout;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Base64;

import com.google.android.gms.internal.ads.fj0;
import com.google.android.gms.internal.ads.gx1;
import com.google.android.gms.internal.ads.ja1;
import com.google.android.gms.internal.ads.kc1;
import com.google.android.gms.internal.ads.mr1;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.qx0;
import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.w2_2;
import com.google.android.gms.internal.ads.yn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdServices;
import adsutil.AdHelper;
import adsutil.AdUtils;
import checks.Preconditions;
import client.AdsConfig;
import collections.ListOps;
import collections.Lists;
import collections.MutableLists;
import geometry.Rect;
import platform.ParagraphIntrinsics;
import text.Paragraph;
import text.ParagraphInfo;
import text.ParagraphIntrinsicInfo;
import unit.ConstraintValues;
import unit.ConstraintsFactory;
import util.PackageManagerWrapper;
import util.PackageWrappers;

public final class v0_2 implements ja1 {
    public final Object s;
    public int q;
    public final Object t;
    public int r;
    public Object u;

    /**
     * In the Context role, s is the Context, t its ApplicationInfo, q and r the icon width and
     * height read from config flags, and u the encoded icon, which starts empty so that e() builds
     * it on first use.
     */
    public v0_2(Context context) {
        this.u = "";
        this.s = context;
        this.t = context.getApplicationInfo();
        ok widthFlag = sk.oa;
        AdsConfig config = AdsConfig.INSTANCE;
        this.q = ((Integer) config.flags.get(widthFlag)).intValue();
        this.r = ((Integer) config.flags.get(sk.pa)).intValue();
    }

    @Override // com.google.android.gms.internal.ads.ja1
    public final void a(yn1 listener) {
        Objects.requireNonNull(listener);
        ((ja1) this.s).a(listener);
    }

    /**
     * Used in the paragraph role, where r holds the total line count. Valid indexes run from 0 to
     * r - 1, so with r = 4 an index of 4 fails.
     */
    public final void b(int i) {
        int i2 = this.r;
        boolean z = true;
        if (i < 0 || i >= i2) {
            z = false;
        }
        if (!z) {
            Preconditions.fail("lineIndex(" + i + ") is out of bounds [0, " + i2 + ")");
        }
    }

    /**
     * c and l throw in every role, while a, f and h forward to the upstream source held in s.
     */
    @Override // com.google.android.gms.internal.ads.ja1
    public final long c(kc1 dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override // com.google.android.gms.internal.ads.ja1
    public final int d(byte[] buffer, int i, int i2) throws IOException {
        // r counts data bytes left before the next header, and at 0 a block is consumed first. A
        // header byte of 0x03 means 3 << 4 = 48 payload bytes, read in a loop because one upstream
        // read may return fewer. Reaching end of input in the header or the payload returns -1.
        int i5 = this.r;
        mr1 source = (ja1) this.s;
        if (i5 == 0) {
            byte[] header = (byte[]) this.u;
            if (source.d(header, 0, 1) == -1) {
                return -1;
            }
            // the header byte gives the payload length in units of 16 bytes
            int i6 = (header[0] & 255) << 4;
            if (i6 != 0) {
                byte[] payload = new byte[i6];
                int i7 = i6;
                int i8 = 0;
                while (i7 > 0) {
                    int read = source.d(payload, i8, i7);
                    if (read == -1) {
                        return -1;
                    }
                    i8 += read;
                    i7 -= read;
                }
                // drop trailing zero padding
                int i9 = i6 - 1;
                while (i6 > 0 && payload[i9] == 0) {
                    i6--;
                    i9--;
                }
                // A payload of only zeros trims to length 0 and is not forwarded.
                if (i6 > 0) {
                    fj0 parsable = new fj0(i6, payload);
                    gx1 output = (gx1) this.t;
                    // The sample time is output.i, raised to output.m.z(true) once output.l is
                    // set. The bytes go to trackOutput with the size from parsable.B(), and l is
                    // set afterwards, so later blocks take the raised-time branch.
                    long j = output.i;
                    if (output.l) {
                        j = Math.max(output.m.z(true), j);
                    }
                    int size = parsable.B();
                    w2_2 trackOutput = output.k;
                    Objects.requireNonNull(trackOutput);
                    trackOutput.a(size, parsable);
                    trackOutput.f(j, 1, size, 0, null);
                    output.l = true;
                }
            }
            // Resetting r to q restarts the countdown, so the next header is read after exactly q
            // more data bytes have passed through.
            i5 = this.q;
            this.r = i5;
        }
        // Reads never cross a block boundary because min(r, length) caps them; for example, r = 10
        // with a length of 64 reads at most 10 bytes. A -1 result leaves r unchanged.
        int d2 = source.d(buffer, i, Math.min(i5, i2));
        if (d2 != -1) {
            this.r -= d2;
        }
        return d2;
    }

    public final JSONObject e() throws JSONException {
        Drawable drawable;
        ApplicationInfo t = (ApplicationInfo) this.t;
        Context context = (Context) this.s;
        JSONObject jSONObject = new JSONObject();
        try {
            String packageName = t.packageName;
            AdHelper helper = AdUtils.helper;
            Context appContext = PackageWrappers.of(context).context;
            // A NameNotFoundException only leaves name out; packageName is still added below.
            jSONObject.put("name", appContext.getPackageManager().getApplicationLabel(appContext.getPackageManager().getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException unused) {
        }
        jSONObject.put("packageName", t.packageName);
        AdUtils adUtils = AdServices.INSTANCE.adUtils;
        String str = null;
        try {
            // keeps the RemoteException handler valid for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            // str stays null after a RemoteException, and JSONObject.put with a null value removes
            // the key, so the app id entry is then absent.
            str = AdUtils.getAdMobAppId(context);
        } catch (RemoteException unused2) {
        }
        jSONObject.put("adMobAppId", str);
        // The icon is built once and cached in u. If no drawable was found, u stays empty and the
        // next call tries again.
        if (((String) this.u).isEmpty()) {
            try {
                PackageManagerWrapper wrapper = PackageWrappers.of(context);
                String str2 = t.packageName;
                PackageManager packageManager = wrapper.context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(str2, 0);
                packageManager.getApplicationLabel(applicationInfo);
                drawable = packageManager.getApplicationIcon(applicationInfo);
            } catch (PackageManager.NameNotFoundException unused3) {
                drawable = null;
            }
            String encodedIcon = "";
            if (drawable != null) {
                int i = this.q;
                int i2 = this.r;
                // The drawable is scaled into a q by r bitmap, so the reported size always matches
                // the flags. PNG at quality 100 is then Base64-encoded with flag 2,
                // Base64.NO_WRAP, which gives one string without line breaks.
                drawable.setBounds(0, 0, i, i2);
                Bitmap iconBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
                drawable.draw(new Canvas(iconBitmap));
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                encodedIcon = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
            }
            this.u = encodedIcon;
        }
        // The three icon fields are added only for a non-empty icon, so they appear together or
        // not at all.
        if (!((String) this.u).isEmpty()) {
            jSONObject.put("icon", (String) this.u);
            jSONObject.put("iconWidthPx", this.q);
            jSONObject.put("iconHeightPx", this.r);
        }
        return jSONObject;
    }

    @Override // com.google.android.gms.internal.ads.ja1
    public final Uri f() {
        return ((ja1) this.s).f();
    }

    @Override // com.google.android.gms.internal.ads.ja1
    public final Map h() {
        return ((ja1) this.s).h();
    }

    @Override // com.google.android.gms.internal.ads.ja1
    public final void l() {
        throw new UnsupportedOperationException();
    }

    /**
     * In the stream role, q is the block interval and r starts equal to q, so the first header is
     * read only after q data bytes. u is the one-byte header buffer.
     */
    public v0_2(ja1 upstream, int i, gx1 output) {
        qx0.h(i > 0);
        this.s = upstream;
        this.q = i;
        this.t = output;
        this.u = new byte[1];
        this.r = i;
    }

    /**
     * In the paragraph role, q keeps the line limit passed as i before i is reused as the running
     * line total. z chooses 2 or 1 for Paragraph's third argument.
     */
    public v0_2(androidx.lifecycle.r0_2 paragraphsSource, long j, int i, boolean z) {
        int i2;
        int i3 = z ? 2 : 1;
        this.s = paragraphsSource;
        this.q = i;
        if (ConstraintValues.getMinWidth(j) != 0 || ConstraintValues.getMinHeight(j) != 0) {
            Preconditions.fail("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
        }
        ArrayList arrayList = new ArrayList();
        int size = ((ArrayList) paragraphsSource.u).size();
        float top = 0.0f;
        int i4 = 0;
        i = 0;
        while (true) {
            if (i4 >= size) {
                i2 = i;
                break;
            }
            ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo) ((ArrayList) paragraphsSource.u).get(i4);
            ParagraphIntrinsics paragraphIntrinsics = info.intrinsics;
            int maxWidth = ConstraintValues.getMaxWidth(j);
            // With bounded height, each paragraph gets the height left below the previous ones,
            // rounded up and clamped at 0; a max of 100 and a top of 40.5 leave 59. With unbounded
            // height the max is passed through unchanged.
            if (ConstraintValues.getHasBoundedHeight(j)) {
                i2 = ConstraintValues.getMaxHeight(j) - ((int) ((float) Math.ceil(top)));
                if (i2 < 0) {
                    i2 = 0;
                }
            } else {
                i2 = ConstraintValues.getMaxHeight(j);
            }
            // The line limit for this paragraph is whatever remains of q after the lines used by
            // earlier paragraphs.
            Paragraph paragraph = new Paragraph(paragraphIntrinsics, this.q - i, i3, ConstraintsFactory.create(maxWidth, i2, 5));
            float bottom = paragraph.getHeight() + top;
            int i5 = paragraph.layout.lineCount + i;
            arrayList.add(new ParagraphInfo(paragraph, info.startIndex, info.endIndex, i, i5, top, bottom));
            // The loop stops after a paragraph that overflowed its lines, or one that ends exactly
            // on q while more paragraphs follow. For example, q = 5 with paragraphs of 2 and 3
            // lines stops before the third and leaves r = 5.
            if (!paragraph.layout.didExceedMaxLines && (i5 != this.q || i4 == Lists.getLastIndex((ArrayList) paragraphsSource.u))) {
                i4++;
                i = i5;
                top = bottom;
            } else {
                i2 = i5;
                break;
            }
        }
        // r is the total line count: i after a full pass, or i5 from the paragraph that ended the
        // loop.
        this.r = i2;
        this.u = arrayList;
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int size2 = arrayList.size();
        for (int i6 = 0; i6 < size2; i6++) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) arrayList.get(i6);
            List rects = (List) paragraphInfo.paragraph.placeholderRects;
            ArrayList arrayList3 = new ArrayList(rects.size());
            int size3 = rects.size();
            for (int i7 = 0; i7 < size3; i7++) {
                Rect rect = (Rect) rects.get(i7);
                // offset packed with x = 0 in the high bits and y = paragraph top in the low bits
                arrayList3.add(rect != null ? rect.translate((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(paragraphInfo.top) & 0xffffffffL)) : null);
            }
            MutableLists.addAll(arrayList2, arrayList3);
        }
        // The list is padded with nulls up to the size of paragraphsSource.r, so it is never
        // shorter than that list.
        if (arrayList2.size() < ((List) paragraphsSource.r).size()) {
            int size4 = ((List) paragraphsSource.r).size() - arrayList2.size();
            ArrayList arrayList4 = new ArrayList(size4);
            for (int i8 = 0; i8 < size4; i8++) {
                arrayList4.add(null);
            }
            arrayList2 = ListOps.plus(arrayList2, arrayList4);
        }
        this.t = arrayList2;
    }

    /**
     * In this role, u is the owner, s the list and t an array with one slot per entry; an empty
     * list throws IllegalArgumentException.
     */
    public v0_2(x0_2 owner, List visibilities) {
        this.u = owner;
        this.s = visibilities;
        this.t = new List[visibilities.size()];
        if (visibilities.isEmpty()) {
            throw new IllegalArgumentException("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
