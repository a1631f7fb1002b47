/*
 * Builds one large object graph entirely in the constructor and exposes every node as a public
 * final field; there are no other methods. Each statement wraps constructor arguments, fields of
 * the j00 argument, or fields assigned earlier into small provider objects. These are grouped into
 * sets (fb1 builders from ar1.a), string-keyed maps (kj0 builders from wq1.a) and an mp0-keyed
 * LinkedHashMap. The source, renderer, network, flag and setting subgraphs all converge in I0.
 * Because each step reads values assigned above it, the order of statements is the order of
 * dependencies.
 */
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public final class o00 {
    /**
     * Refers to this instance and is set by the field initializer before the constructor body
     * runs, so vq1.a(this.e) in the renderer section already sees it; through it the renderer,
     * banner and third-party factories take this component as an input.
     */
    public final o00 e = this;
    /**
     * The j00 argument; its fields, above all g and d, are the most common inputs to the providers
     * below.
     */
    public final j00 d;
    /**
     * a, b and c keep three constructor arguments, but the body reads the parameters directly, so
     * many separate x60, t40 and e80 wrappers are built from the same arguments.
     */
    public final w60 a;
    public final s40 b;
    public final d80 c;
    public final tq1 f;
    public final go0 g;
    public final c00 h;
    public final tq1 i;
    public final tq1 j;
    public final vq1 k;
    public final tq1 l;
    public final tq1 m;
    public final t40 n;
    public final tq1 o;
    public final tq1 p;
    public final tq1 q;
    public final tq1 r;
    public final tq1 s;
    public final oc0 t;
    public final x60 u;
    public final tq1 v;
    public final oc0 w;
    public final tq1 x;
    public final nv y;
    public final tq1 z;
    public final tq1 A;
    public final tq1 B;
    public final w00 C;
    public final nv D;
    public final nv E;
    public final ar1 F;
    public final nv G;
    public final zk0 H;
    public final zk0 I;
    public final zk0 J;
    public final zk0 K;
    public final yk0 L;
    public final a00 M;
    public final a00 N;
    public final vz O;
    public final a00 P;
    public final vz Q;
    public final m20 R;
    public final zk0 S;
    public final zk0 T;
    public final oc0 U;
    public final zk0 V;
    public final a00 W;
    public final zk0 X;
    public final zk0 Y;
    public final zk0 Z;
    public final oc0 a0;
    public final zk0 b0;
    public final zk0 c0;
    public final nv d0;
    public final xk0 e0;
    public final zk0 f0;
    public final a00 g0;
    public final zk0 h0;
    public final a00 i0;
    public final zk0 j0;
    public final tq1 k0;
    public final v30 l0;
    public final za0 m0;
    public final md0 n0;
    public final dk0 o0;
    public final w00 p0;
    public final f00 q0;
    public final nv r0;
    public final tq1 s0;
    public final c00 t0;
    public final tq1 u0;
    public final tq1 v0;
    public final t30 w0;
    public final tq1 x0;
    public final tq1 y0;
    public final tq1 z0;
    public final x40 A0;
    public final o20 B0;
    public final nv C0;
    public final tq1 D0;
    public final tq1 E0;
    public final tq1 F0;
    public final e30 G0;
    public final tq1 H0;
    public final tq1 I0;
    public final oc0 J0;
    public final eh K0;
    public final zz L0;
    public final oc0 M0;
    public final x60 N0;
    public final t40 O0;
    public final x60 P0;
    public final zz Q0;
    public final tq1 R0;
    public final oc0 S0;
    public final x60 T0;
    public final zz U0;
    public final tq1 V0;
    public final oc0 W0;
    public final x60 X0;
    public final eh Y0;
    public final eh Z0;
    public final x60 a1;
    public final tq1 b1;
    public final tq1 c1;
    public final tq1 d1;
    public final tq1 e1;
    public final tq1 f1;
    public final tq1 g1;
    public final x60 h1;
    public final eh i1;
    public final tq1 j1;
    public final x60 k1;
    public final eh l1;
    public final x60 m1;
    public final e80 n1;
    public final oc0 o1;
    public final x60 p1;
    public final eh q1;
    public final x60 r1;
    public final x60 s1;
    public final oc0 t1;
    public final e80 u1;
    public final tq1 v1;
    public final eh w1;
    public final eh x1;

    /**
     * Takes eleven arguments and stores four; deviceClock, floorPriceSource, deviceAccessSource,
     * impressionSource, adMetadataSource and the two thread sources are only consumed by providers
     * built here.
     */
    public o00(j00 dependencies, kv0 adMetadataSource, d80 sessionClock,
            y60 impressionSource, w60 contextSource, s40 configSource, ov0 deviceAccessSource,
            si0 floorPriceSource, d80 deviceClock, en0 backgroundThreadSource,
            um0 backgroundThreadAuxSource) {
        this.d = dependencies;
        this.a = contextSource;
        this.b = configSource;
        this.c = sessionClock;

        // f feeds g immediately and m0 later in the source section.
        this.f = tq1.a(new zk0(dependencies.g, dependencies.d0, 15));
        this.g = new go0(this.f, 1);
        this.h = new c00(dependencies.g, 11);
        // i is built from the static k11.G and reaches j here and w0 further down.
        this.i = tq1.a(k11.G);
        // j is read by l, by the stage factory, and by aTask in the renderer section.
        this.j = tq1.a(new b30(dependencies.g, this.h, dependencies.i, cm1.z, this.i));
        // k is shared by l and by q0, so both see the same wrapped thread source.
        this.k = vq1.b(backgroundThreadSource);
        this.l = tq1.a(new ev(this.j, this.k, 1));
        this.m = tq1.a(new u70(this.l, 19));
        // n is passed to dozens of providers below, including o, p, v, m0, B0 and several renderer
        // parts.
        this.n = new t40(configSource, 3);
        this.o = tq1.a(new hb0(this.n, 2));
        this.p = tq1.a(new f90(dependencies.g, dependencies.n, dependencies.d0, this.n, this.o,
                cs.B, dependencies.N, dependencies.m));
        this.q = tq1.a(new vz(this.p, dependencies.n, 19));
        this.r = tq1.a(new u70(this.q, 25));
        this.s = tq1.a(new ev(dependencies.e0, dependencies.M, 2));
        // The same argument with different trailing numbers, such as oc0(this.s, 2) here and
        // oc0(this.s, 9) below, produces separate objects that are wired independently.
        this.t = new oc0(this.s, 2);
        this.u = new x60(contextSource, 2);
        this.v = tq1.a(new md0(dependencies.G, this.n, this.o, 0));
        this.w = new oc0(this.v, 12);

        // Providers keyed by pipeline stage.
        tq1 signalsProvider = tq1.a(k11.E);
        tq1 rendererProvider = tq1.a(cm1.C);
        int ignored = wq1.b;
        // kb1.r is given 2 to match the two puts below; a LinkedHashMap keeps insertion order, so
        // SIGNALS comes before RENDERER when the map is iterated.
        LinkedHashMap stageProviders = kb1.r(2);
        fw0.g(signalsProvider, "provider");
        stageProviders.put(mp0.SIGNALS, signalsProvider);
        fw0.g(rendererProvider, "provider");
        stageProviders.put(mp0.RENDERER, rendererProvider);
        // The mp0-keyed map, wrapped in wq1, is paired with j; the result becomes stageFactory,
        // which enters z's set as a w entry.
        tq1 stageFactory = tq1.a(new w00(new nv(this.j, new wq1(stageProviders), 19), 20));

        // On every set builder here, the first number passed to ar1.a equals the count of u calls
        // and the second the count of w calls that follow, e.g. (2, 0) with two u calls; keep both
        // in step when entries change.
        fb1 pSetBuilder = ar1.a(2, 0);
        pSetBuilder.u(cm1.D);
        pSetBuilder.u(cs.F);
        // pTask joins p with the two-entry set and dependencies.f; pWrapper puts it into z's set.
        tq1 pTask = tq1.a(new dv(this.p, pSetBuilder.y(), dependencies.f, 13));
        tq1 pWrapper = tq1.a(new u70(pTask, 28));
        oc0 sEntry = new oc0(this.s, 9);
        // x and y are fields rather than locals because x0Factory reuses both and networkEntry
        // reuses x.
        this.x = tq1.a(cs.G);
        this.y = new nv(new c00(dependencies.g, 14), dependencies.e, 24);
        tq1 combinedTask = tq1.a(new w00(new nv(this.x, new nv(this.y, dependencies.J, 26), 27), 23));
        // (2, 2): pWrapper and combinedTask go in through u, stageFactory and sEntry through w.
        fb1 zSetBuilder = ar1.a(2, 2);
        zSetBuilder.w(stageFactory);
        zSetBuilder.u(pWrapper);
        zSetBuilder.w(sEntry);
        zSetBuilder.u(combinedTask);
        // z is read by B, w0, I0, rtbRendererBanner, thirdPartyRendererBanner, customRenderer and
        // rendererRegistry.
        this.z = tq1.a(new zk0(dependencies.d, new x40(zSetBuilder.y(), 25), 16));
        // A is read by B, G, s0Source, cookieHandler, networkConfig, aTask, aProvider and the
        // banner and third-party factories.
        this.A = tq1.a(new nv(configSource, dependencies.g, 10));
        this.B = tq1.a(new vz(this.z, this.A, 22));
        this.C = new w00(adMetadataSource, 3);
        this.D = new nv(new dv(dependencies.g, this.n, this.C, 17), dependencies.d, 4);
        this.E = new nv(new hb0(this.n, 3), dependencies.d, 5);
        // F is a one-entry set holding only cs.B; it is a field because both G and o0 take it.
        fb1 fSetBuilder = ar1.a(1, 0);
        fSetBuilder.u(cs.B);
        this.F = fSetBuilder.y();
        this.G = new nv(new dv(this.C, this.A, this.F, 28), dependencies.d, 6);
        // Each field from here through j0 is added to sourceSetBuilder below; most wrap an inner
        // provider together with dependencies.d.
        this.H = new zk0(new me0(dependencies.f0, this.n, dependencies.g, dependencies.I), dependencies.d, 0);
        this.I = new zk0(new c00(dependencies.g, 24), dependencies.d, 10);
        this.J = new zk0(new m20(dependencies.u, dependencies.B, dependencies.g0, 2), dependencies.d, 1);
        this.K = new zk0(new c00(dependencies.g, 22), dependencies.d, 5);
        this.L = new yk0(new jl(dependencies.j, dependencies.k, dependencies.g), dependencies.i0,
                dependencies.j0, 1);
        // The casts to uq1 and zq1 fix which a00 constructor overload Java selects; the uncast
        // five-argument a00 calls elsewhere take plain arguments.
        this.M = new a00((uq1) new c00(dependencies.g, 20), (zq1) dependencies.l0,
                (zq1) dependencies.j0, (zq1) dependencies.d, 16);
        this.N = new a00((uq1) new kl0(dependencies.g, dependencies.i, dependencies.F),
                (zq1) dependencies.n0_2, (zq1) dependencies.j0, (zq1) dependencies.d, 18);
        this.O = new vz(dependencies.f0, dependencies.d, 28);
        this.P = new a00((uq1) new c00(dependencies.g, 27), (zq1) dependencies.p0,
                (zq1) dependencies.j0, (zq1) dependencies.d, 19);
        this.Q = new vz(dependencies.q0, dependencies.d, 27);
        this.R = new m20(dependencies.r0, dependencies.j0, dependencies.d, 3);
        this.S = new zk0(new oc0(dependencies.s0, 26), dependencies.d, 11);
        this.T = new zk0(new e00(dependencies.C, dependencies.g, 7), dependencies.d, 13);
        this.U = new oc0(dependencies.d, 23);
        this.V = new zk0(new oc0(dependencies.t0, 25), dependencies.d, 9);
        this.W = new a00((uq1) new oc0(dependencies.I, 21), (zq1) dependencies.v0,
                (zq1) dependencies.j0, (zq1) dependencies.d, 14);
        this.X = new zk0(new c00(dependencies.g, 25), dependencies.d, 14);
        // Y is the only consumer of backgroundThreadAuxSource, wrapped with vq1.b just as k wraps
        // the other thread source.
        this.Y = new zk0(new f00(vq1.b(backgroundThreadAuxSource), 3), dependencies.d, 3);
        this.Z = new zk0(new dv(dependencies.D, this.n, cs.B, 18), dependencies.d, 4);
        // a0 and h0 are the two entries added to the source set with w rather than u.
        this.a0 = new oc0(dependencies.d, 22);
        this.b0 = new zk0(new oc0(dependencies.G, 24), dependencies.d, 8);
        this.c0 = new zk0(new hb0(this.n, 4), dependencies.d, 7);
        this.d0 = new nv(new x30(this.n, dependencies.X), dependencies.d, 29);
        this.e0 = new xk0(new c00(dependencies.g, 18), dependencies.x0, dependencies.j0, 1);
        this.f0 = new zk0(new kl0(dependencies.g, this.n, dependencies.i, 0), dependencies.d, 12);
        this.g0 = new a00((uq1) new l80(dependencies.i, 1), (zq1) dependencies.z0,
                (zq1) dependencies.j0, (zq1) dependencies.d, 15);
        // h0 pairs its inner provider with dependencies.g where its neighbours use dependencies.d.
        this.h0 = new zk0(new c00(dependencies.g, 23), dependencies.g, 6);
        this.i0 = new a00((uq1) new e00(dependencies.g, dependencies.A0, 6), (zq1) dependencies.C0,
                (zq1) dependencies.j0, (zq1) dependencies.d, 17);
        this.j0 = new zk0(new c00(dependencies.g, 19), dependencies.d, 2);
        // k0Source is reachable only through k0; k0 in turn feeds l0, m0, and the zz wrappers
        // numbered 22 to 27.
        tq1 k0Source = tq1.a(new dv(dependencies.f, dependencies.d0, this.n, 3));
        this.k0 = tq1.a(new vz(dependencies.f, k0Source, 8));
        this.l0 = new v30(this.k0, 22);
        // m0 takes nine inputs, among them f, l0, k0, n and p; it and n0 through r0 extend the
        // source set.
        this.m0 = new za0(dependencies.g, this.l0, dependencies.x, this.k0, this.f, this.n, this.p,
                dependencies.D0, dependencies.E0);
        this.n0 = new md0(dependencies.f, this.n, dependencies.E0, 1);
        this.o0 = new dk0(this.F);
        this.p0 = new w00(new t40(configSource, 0), 24);
        this.q0 = new f00(this.k, 4);
        this.r0 = new nv(this.n, dependencies.d0, 28);
        // nProvider is reachable only through nProviderSource, which joins the source set.
        tq1 nProvider = tq1.a(new me0(dependencies.N, dependencies.g, this.n, dependencies.E0));
        vz nProviderSource = new vz(nProvider, dependencies.d, 24);
        // s0 is shared by s0Source here and by s0Wrapper in the renderer section.
        this.s0 = tq1.a(new oc0(dependencies.u, 19));
        f90 s0Source = new f90(dependencies.d, cs.B, dependencies.w, this.A, this.n, this.s0,
                dependencies.u, dependencies.y);
        oc0 oWrapper = new oc0(this.o, 27);
        jl gSource = new jl(dependencies.g, dependencies.I, dependencies.d, 1);
        // t0 is a field because it feeds both t0Source here and topicsApiHandler in the settings
        // map.
        this.t0 = new c00(dependencies.g, 17);
        r10 t0Source = new r10(dependencies.J, dependencies.g, dependencies.d, this.t0, this.n,
                dependencies.i, 7);

        // Forty-four entries: forty-two through u, plus a0 and h0 through w; dependencies.F0 joins
        // directly, without a wrapper.
        fb1 sourceSetBuilder = ar1.a(42, 2);
        sourceSetBuilder.u(this.D);
        sourceSetBuilder.u(this.E);
        sourceSetBuilder.u(this.G);
        sourceSetBuilder.u(this.H);
        sourceSetBuilder.u(this.I);
        sourceSetBuilder.u(this.J);
        sourceSetBuilder.u(this.K);
        sourceSetBuilder.u(this.L);
        sourceSetBuilder.u(this.M);
        sourceSetBuilder.u(this.N);
        sourceSetBuilder.u(this.O);
        sourceSetBuilder.u(this.P);
        sourceSetBuilder.u(this.Q);
        sourceSetBuilder.u(this.R);
        sourceSetBuilder.u(this.S);
        sourceSetBuilder.u(this.T);
        sourceSetBuilder.u(this.U);
        sourceSetBuilder.u(this.V);
        sourceSetBuilder.u(this.W);
        sourceSetBuilder.u(this.X);
        sourceSetBuilder.u(this.Y);
        sourceSetBuilder.u(this.Z);
        sourceSetBuilder.w(this.a0);
        sourceSetBuilder.u(this.b0);
        sourceSetBuilder.u(this.c0);
        sourceSetBuilder.u(this.d0);
        sourceSetBuilder.u(this.e0);
        sourceSetBuilder.u(this.f0);
        sourceSetBuilder.u(this.g0);
        sourceSetBuilder.w(this.h0);
        sourceSetBuilder.u(this.i0);
        sourceSetBuilder.u(this.j0);
        sourceSetBuilder.u(this.m0);
        sourceSetBuilder.u(this.n0);
        sourceSetBuilder.u(this.o0);
        sourceSetBuilder.u(this.p0);
        sourceSetBuilder.u(this.q0);
        sourceSetBuilder.u(this.r0);
        sourceSetBuilder.u(nProviderSource);
        sourceSetBuilder.u(dependencies.F0);
        sourceSetBuilder.u(s0Source);
        sourceSetBuilder.u(oWrapper);
        sourceSetBuilder.u(gSource);
        sourceSetBuilder.u(t0Source);
        ar1 sourceSet = sourceSetBuilder.y();
        // u0 is shared by sourceRegistry, B0, F0, rendererRegistry and networkEntry.
        this.u0 = tq1.a(new go0(dependencies.A, 5));
        // The source set is used only here, and sourceRegistry is used only by w0.
        kl0 sourceRegistry = new kl0(dependencies.g, sourceSet, this.u0, 2);
        // v0 reaches w0 through a one-collection set and is also exposed through c1.
        this.v0 = tq1.a(new a00(dependencies.f, dependencies.D0, this.n, this.o, 4));
        tq1 v0Wrapper = tq1.a(new zz(this.v0, 29));
        fb1 v0SetBuilder = ar1.a(0, 1);
        v0SetBuilder.w(v0Wrapper);
        tq1 v0SetProvider = tq1.a(new x40(v0SetBuilder.y(), 16));
        // w0 joins eleven inputs, including z, B and sourceRegistry; i is passed here as its own
        // argument as well as inside j; w0 is then read by x0Factory and I0.
        this.w0 = new t30(this.z, dependencies.i, dependencies.j, this.h, dependencies.k, this.B,
                dependencies.J, this.i, sourceRegistry, this.n, v0SetProvider);
        b30 x0Factory = new b30(dependencies.g, this.w0, this.x, this.y, dependencies.J);
        this.x0 = tq1.a(new nv(x0Factory, dependencies.J, 25));
        tq1 x0Wrapper = tq1.a(new oc0(this.x0, 17));
        // Seven entries: g, m, r, w and x0Wrapper through u, t and u through w; y0 pairs this set
        // with contextSource and goes into rendererRegistry.
        fb1 y0SetBuilder = ar1.a(5, 2);
        y0SetBuilder.u(this.g);
        y0SetBuilder.u(this.m);
        y0SetBuilder.u(this.r);
        y0SetBuilder.w(this.t);
        y0SetBuilder.w(this.u);
        y0SetBuilder.u(this.w);
        y0SetBuilder.u(x0Wrapper);
        this.y0 = tq1.a(new nv(contextSource, y0SetBuilder.y(), 11));

        zz k0Wrapper = new zz(this.k0, 26);
        tq1 lWrapper = tq1.a(new u70(this.l, 23));
        tq1 sharedStateProvider = tq1.a(new h40(dependencies.g, this.n, dependencies.i, dependencies.J,
                dependencies.B, dependencies.A, dependencies.G));
        tq1 sharedStateWrapper = tq1.a(new v30(sharedStateProvider, 19));
        tq1 hWrapper = tq1.a(new v30(dependencies.H, 17));
        tq1 qWrapper = tq1.a(new u70(this.q, 24));
        oc0 sWrapper = new oc0(this.s, 5);
        x60 contextWrapper = new x60(contextSource, 11);
        oc0 vWrapper = new oc0(this.v, 11);
        tq1 cWrapper = tq1.a(new w00(new e00(dependencies.g, dependencies.C, 5), 21));
        // z0 feeds z0Wrapper in the next set and is also exposed through f1.
        this.z0 = tq1.a(new e00(dependencies.g, dependencies.o, 4));
        tq1 z0Wrapper = tq1.a(new oc0(this.z0, 14));
        // One of three e30 wrappers over deviceClock, numbered 0 here, 1 for bannerDeviceClock and
        // 2 for G0.
        tq1 clockWrapper = tq1.a(new e30(deviceClock, 0));
        // Eleven entries, nine through u and two through w; the resulting A0 feeds both B0 and
        // networkSet.
        fb1 aSetBuilder = ar1.a(9, 2);
        aSetBuilder.u(k0Wrapper);
        aSetBuilder.u(lWrapper);
        aSetBuilder.u(sharedStateWrapper);
        aSetBuilder.u(hWrapper);
        aSetBuilder.u(qWrapper);
        aSetBuilder.w(sWrapper);
        aSetBuilder.w(contextWrapper);
        aSetBuilder.u(vWrapper);
        aSetBuilder.u(cWrapper);
        aSetBuilder.u(z0Wrapper);
        aSetBuilder.u(clockWrapper);
        this.A0 = new x40(aSetBuilder.y(), 11);
        // B0 takes ten inputs ending with A0 and becomes the first input of I0.
        this.B0 = new o20(dependencies.M, dependencies.g, dependencies.i, this.n, cs.B, this.u0, this.p,
                dependencies.d, dependencies.R, this.A0);

        // Flag handlers keyed by flag name.
        w00 appMeasurementNpaHandler = new w00(dependencies.G0, 2);
        zz inspectorServerDataHandler = new zz(dependencies.G, 7);
        zz deviceTierHandler = new zz(dependencies.m, 8);
        // Sized 3 for the three s calls; keys are literal strings, so editing one changes the key
        // its handler is stored under.
        kj0 flagMapBuilder = wq1.a(3);
        flagMapBuilder.s("setAppMeasurementNPA", appMeasurementNpaHandler);
        flagMapBuilder.s("setInspectorServerData", inspectorServerDataHandler);
        flagMapBuilder.s("SetDeviceTier", deviceTierHandler);
        wq1 flagHandlers = flagMapBuilder.u();

        // Setting handlers keyed by setting name.
        zz cookieHandler = new zz(this.A, 10);
        zz renderInBrowserHandler = new zz(dependencies.t0, 9);
        tq1 contentUrlOptedOutHandler = tq1.a(new g10(dependencies.J, 0));
        g10 contentVerticalOptedOutHandler = new g10(dependencies.J, 1);
        c00 appMeasurementConsentConfigHandler = new c00(dependencies.g, 7);
        zz inspectorGestureHandler = new zz(dependencies.G, 6);
        zz testModeHandler = new zz(dependencies.G, 11);
        // The only setting handler built from br1.a over the static gy.z rather than from a j00
        // field or a field of this class.
        zq1 privacyPreservingApiConsentHandler = br1.a(gy.z);
        w00 topicsApiHandler = new w00(this.t0, 1);
        g10 zenithInflightLimitHandler = new g10(dependencies.J, 3);
        g10 zenithQueueCapacityHandler = new g10(dependencies.J, 2);
        // Sized 11 to match the eleven s calls below.
        kj0 settingMapBuilder = wq1.a(11);
        settingMapBuilder.s("setCookie", cookieHandler);
        settingMapBuilder.s("setRenderInBrowser", renderInBrowserHandler);
        settingMapBuilder.s("contentUrlOptedOutSetting", contentUrlOptedOutHandler);
        settingMapBuilder.s("contentVerticalOptedOutSetting", contentVerticalOptedOutHandler);
        settingMapBuilder.s("setAppMeasurementConsentConfig", appMeasurementConsentConfigHandler);
        settingMapBuilder.s("setInspectorGesture", inspectorGestureHandler);
        settingMapBuilder.s("setTestMode", testModeHandler);
        settingMapBuilder.s("setPrivacyPreservingApiConsent", privacyPreservingApiConsentHandler);
        settingMapBuilder.s("invokeGetTopicsApiWithRecordObservation", topicsApiHandler);
        settingMapBuilder.s("setZenithTotalInflightAdLimit", zenithInflightLimitHandler);
        settingMapBuilder.s("setZenithDefaultQueueCapacity", zenithQueueCapacityHandler);
        wq1 settingHandlers = settingMapBuilder.u();
        // C0 pairs the flag map with the setting map and is passed to I0.
        this.C0 = new nv(flagHandlers, settingHandlers, 1);

        m20 hSource = new m20(dependencies.H0, dependencies.t, dependencies.o, 1);
        // D0 is read by accessTask, recursiveRendererBanner, rendererRegistry and I0.
        this.D0 = tq1.a(new nv(configSource, this.o, 9));
        // accessTask is shared by E0, recursiveRendererBanner, rendererChain and rendererRegistry,
        // so all of them see one instance.
        tq1 accessTask = tq1.a(new b30(deviceAccessSource, dependencies.f, hSource, this.D0,
                dependencies.R, 11));
        t40 configWrapper = new t40(configSource, 2);
        tq1 staticProvider = tq1.a(cm1.F);
        this.E0 = tq1.a(new za0(accessTask, dependencies.i, this.l0, dependencies.x, dependencies.g,
                configWrapper, staticProvider, dependencies.f, dependencies.N));

        // Renderers keyed by renderer name.
        vq1 selfInstance = vq1.a(this.e);
        ev aSelfSource = new ev(this.A, selfInstance, 5);
        vz s0Wrapper = new vz(this.s0, dependencies.u, 23);
        a00 rtbRendererBanner = new a00(this.z, dependencies.I0, aSelfSource, s0Wrapper, 2);
        this.F0 = tq1.a(new jl(dependencies.g, dependencies.d, this.u0, 0));
        this.G0 = new e30(deviceClock, 2);
        tq1 aTask = tq1.a(new t30(this.A, dependencies.N, this.F0, dependencies.i, dependencies.O,
                this.j, this.G0, dependencies.S, dependencies.T, dependencies.o, dependencies.p, 4));
        tq1 aProvider = tq1.a(new dv(this.A, dependencies.i, this.n, 4));
        h40 bannerFactory = new h40(selfInstance, this.A, dependencies.c, aTask, this.n, aProvider,
                this.p, 2);
        w00 firstPartyRendererBanner = new w00(bannerFactory, 8);
        t40 bannerConfig = new t40(configSource, 4);
        // floorPriceSource is read only through the two ti0 wrappers, numbered 1 here for the
        // banner and 0 for customRenderer.
        ti0 bannerFloorPrice = new ti0(floorPriceSource, 1);
        x60 bannerContext = new x60(contextSource, 14);
        e80 bannerClock = new e80(sessionClock, 1);
        tq1 bannerDeviceClock = tq1.a(new e30(deviceClock, 1));
        o20 recursiveRendererBanner = new o20(dependencies.M, bannerConfig, bannerFloorPrice,
                bannerContext, bannerClock, this.G0, this.C, bannerDeviceClock, accessTask, this.D0);
        ch0 thirdPartySource = new ch0(this.A, selfInstance, dependencies.c, 0);
        a00 thirdPartyRendererBanner = new a00(this.z, dependencies.I0, dependencies.J0,
                thirdPartySource, 12);
        // recursiveRendererBanner and thirdPartyRendererBanner are each stored under their own
        // name and also combined here, so one instance of each sits in two map entries.
        nv recursiveRendererSwitcher = new nv(recursiveRendererBanner, thirdPartyRendererBanner, 7);
        ti0 customFloorPrice = new ti0(floorPriceSource, 0);
        b30 customRenderer = new b30(this.A, selfInstance, this.z, dependencies.I0, customFloorPrice, 12);
        // Sized 6 for the six renderer names; H0 wraps the finished map and is read by
        // rendererChain and rendererRegistry.
        kj0 rendererMapBuilder = wq1.a(6);
        rendererMapBuilder.s("RtbRendererBanner", rtbRendererBanner);
        rendererMapBuilder.s("FirstPartyRendererBanner", firstPartyRendererBanner);
        rendererMapBuilder.s("RecursiveRendererSwitcher", recursiveRendererSwitcher);
        rendererMapBuilder.s("ThirdPartyRendererBanner", thirdPartyRendererBanner);
        rendererMapBuilder.s("CustomRenderer", customRenderer);
        rendererMapBuilder.s("RecursiveRendererBanner", recursiveRendererBanner);
        this.H0 = tq1.a(new w00(rendererMapBuilder.u(), 10));

        hl rendererChain = new hl(dependencies.d, this.H0, accessTask, this.E0, 2);
        // rendererRegistry joins twelve inputs, among them z, accessTask, y0, E0, H0, D0, u0 and
        // rendererChain.
        ei0 rendererRegistry = new ei0(dependencies.g, this.z, accessTask, this.y0, this.E0,
                dependencies.R, this.H0, dependencies.d, this.D0, this.u0, rendererChain, this.p);
        zz extraK0Entry = new zz(this.k0, 27);
        tq1 extraLEntry = tq1.a(new u70(this.l, 21));
        // Two u entries wrapping k0 and l; the set reaches I0 through extraSetProvider.
        fb1 extraSetBuilder = ar1.a(2, 0);
        extraSetBuilder.u(extraK0Entry);
        extraSetBuilder.u(extraLEntry);
        tq1 extraSetProvider = tq1.a(new x40(extraSetBuilder.y(), 15));
        vq1 emptyInstance = vq1.b(null);
        c00 networkContext = new c00(dependencies.g, 13);
        w00 networkSetup = new w00(dependencies.b0, 22);
        // networkFactory is shared by networkSource and networkConfigSource, which pair it with
        // different wrappers.
        b30 networkFactory = new b30(dependencies.g, dependencies.a0, networkSetup, dependencies.c0,
                dependencies.A, 7);
        nv networkSource = new nv(networkContext, networkFactory, 23);
        oc0 networkConfig = new oc0(this.A, 16);
        nv networkConfigSource = new nv(networkConfig, networkFactory, 21);
        r10 networkEntry = new r10(dependencies.g, this.n, networkConfigSource, dependencies.d, this.x,
                this.u0, 3);
        // Sized 1 for the single "Network" entry; networkSet pairs this map with A0.
        LinkedHashMap networkMap = kb1.r(1);
        networkMap.put("Network", networkEntry);
        yq1 networkSources = new yq1(networkMap);
        nv networkSet = new nv(networkSources, this.A0, 22);
        // I0 takes eleven inputs drawn from every subgraph above, B0, C0, rendererRegistry, w0,
        // networkSet and D0 among them, so it has to be built after all of them.
        this.I0 = tq1.a(new t30(this.B0, this.n, this.z, this.C0, rendererRegistry, extraSetProvider,
                emptyInstance, networkSource, this.w0, networkSet, this.D0));

        // The fields from here to the end are built only from fields assigned earlier and the
        // constructor arguments, and nothing in this constructor reads them.
        this.J0 = new oc0(this.s, 3);
        this.K0 = new eh(19);
        this.L0 = new zz(this.k0, 23);
        this.M0 = new oc0(this.s, 1);
        this.N0 = new x60(contextSource, 5);
        this.O0 = new t40(configSource, 1);
        this.P0 = new x60(contextSource, 10);
        this.Q0 = new zz(this.k0, 22);
        this.R0 = tq1.a(new u70(this.l, 18));
        this.S0 = new oc0(this.s, 7);
        this.T0 = new x60(contextSource, 1);
        this.U0 = new zz(this.k0, 24);
        this.V0 = tq1.a(new u70(this.l, 20));
        this.W0 = new oc0(this.s, 8);
        this.X0 = new x60(contextSource, 4);
        this.Y0 = new eh(23);
        this.Z0 = new eh(25);
        this.a1 = new x60(contextSource, 13);
        this.b1 = tq1.a(new zz(this.k0, 25));
        this.c1 = tq1.a(new zz(this.v0, 28));
        this.d1 = tq1.a(new u70(this.l, 22));
        this.e1 = tq1.a(new u70(this.q, 26));
        this.f1 = tq1.a(new oc0(this.z0, 13));
        this.g1 = tq1.a(new oc0(this.x0, 18));
        this.h1 = new x60(contextSource, 9);
        this.i1 = new eh(21);
        oc0 j1SourceWrapper = new oc0(this.s, 6);
        x60 j1ContextWrapper = new x60(contextSource, 12);
        // Two w entries and no u entries, from s and contextSource; the set is wrapped as j1.
        fb1 j1SetBuilder = ar1.a(0, 2);
        j1SetBuilder.w(j1SourceWrapper);
        j1SetBuilder.w(j1ContextWrapper);
        this.j1 = tq1.a(new x40(j1SetBuilder.y(), 14));
        this.k1 = new x60(contextSource, 0);
        this.l1 = new eh(26);
        this.m1 = new x60(contextSource, 3);
        this.n1 = new e80(sessionClock, 0);
        // The only use of impressionSource, paired with s instead of a trailing number.
        this.o1 = new oc0(impressionSource, this.s);
        this.p1 = new x60(contextSource, 6);
        // The only eh built from contextSource; every other eh here takes a number.
        this.q1 = new eh(contextSource);
        this.r1 = new x60(contextSource, 15);
        this.s1 = new x60(contextSource, 7);
        this.t1 = new oc0(this.v, 10);
        // sessionClock feeds three e80 wrappers, numbered 0 for n1, 1 for bannerClock and 2 here.
        this.u1 = new e80(sessionClock, 2);
        x60 v1ContextWrapper = new x60(contextSource, 8);
        // A single w entry over a contextSource wrapper, exposed as v1.
        fb1 v1SetBuilder = ar1.a(0, 1);
        v1SetBuilder.w(v1ContextWrapper);
        this.v1 = tq1.a(new x40(v1SetBuilder.y(), 7));
        this.w1 = new eh(24);
        this.x1 = new eh(22);
    }
}
