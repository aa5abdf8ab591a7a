package com.jalnevia.app.utils;

import android.animation.Animator;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import b1.q_2;

import c0.g0_2;
import c0.o0_2;
import c0.p0_2;
import c0.y_2;
import c0.z_2;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig$Flag;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.k0;
import com.google.android.material.internal.l0_2;

import d3.i_2;

import j.m_2;

import j2.k_2;
import j2.l_2;
import j2.o_2;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;

import n2.e;

import okhttp3.ResponseBody;

import r0.c;

import retrofit2.b0_2;
import retrofit2.p_2;

import u1.j_2;

import v1.d;

import z.h_2;

// Multi-purpose delegate whose behaviour depends on the type code and the wrapped target.
public final class MixedDelegate implements c, z_2, c0.a_2, c0.c, y.a_2, o0_2, e1.b_2, j_2, OnApplyWindowInsetsListener, k0,
        com.google.android.material.internal.a_2, i_2, i3.a_2, retrofit2.j_2, p_2 {
    public static MixedDelegate sharedInstance;
    public Object target;
    public final int type;

    /**
     * Type 6 gets an n.a_2 built with this and 7, and type 9 gets an empty n.a_2. Every other type
     * gets an ArrayDeque for the pool or the scope stack.
     */
    public MixedDelegate(int i) {
        this.type = i;
        if (i != 6) {
            if (i != 9) {
                this.target = new ArrayDeque();
                return;
            }
            this.target = new n.a_2();
            return;
        }
        this.target = new n.a_2(this, 7);
    }

    /**
     * obj is not stored, so type is 0 and target stays null.
     */
    public MixedDelegate(Object obj) {
        this.type = 0;
    }

    public MixedDelegate(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 22 holds the view's overlay, not the view itself.
     */
    public MixedDelegate(View view) {
        this.type = 22;
        this.target = view.getOverlay();
    }

    /**
     * Type 13 starts with an ArrayDeque of initial capacity 16.
     */
    public MixedDelegate() {
        this.type = 13;
        this.target = new ArrayDeque(16);
    }

    /**
     * a and m both return the collapsed padding. f and getHeight both return the collapsed size.
     */
    @Override
    public final int a() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    /**
     * A null conversion result becomes Optional.empty instead of null.
     */
    @Override
    public final Object b(Object obj) {
        ResponseBody responseBody = (ResponseBody) obj;
        return Optional.ofNullable(((p_2) this.target).b(responseBody));
    }

    /**
     * Type 11 sends the stored TelemetryData. Every other type sends the k_2 request together with
     * a callback that completes the task.
     */
    @Override
    public final void c(d client, Object obj) {
        try {
            switch (this.type) {
                case 11:
                    {
                        Parcelable telemetryData = (TelemetryData) this.target;
                        d telemetryClient = (w1.c) client;
                        e taskSource = (e) obj;
                        j2.a_2 service = (w1.a_2) telemetryClient.l();
                        Parcel parcel = Parcel.obtain();
                        parcel.writeInterfaceToken(service.c);
                        int helperState = k2.a_2.a;
                        // A leading 0 marks a null TelemetryData. A leading 1 is followed by its
                        // parcelled fields.
                        if (telemetryData == null) {
                            parcel.writeInt(0);
                        } else {
                            parcel.writeInt(1);
                            telemetryData.writeToParcel(parcel, 0);
                        }
                        try {
                            // One-way transaction
                            service.b.transact(1, parcel, null, 1);
                        } finally {
                            // The parcel is recycled in finally, so it goes back to the pool even
                            // when transact throws.
                            parcel.recycle();
                        }
                        // The transaction is one-way with no reply parcel, so the task is
                        // completed with null right after sending.
                        taskSource.a.i(null);
                        return;
                    }
                default:
                    {
                        k_2 request = (k_2) this.target;
                        d serviceClient = (l_2) client;
                        e taskSource = (e) obj;
                        j2.i_2 callback = new j2.i_2(taskSource);
                        j2.a_2 service = (j2.c) serviceClient.l();
                        Parcel parcel = service.b();
                        int helperState = o_2.a;
                        // The callback binder is written first and the string second. This order
                        // must match what the receiving side reads.
                        parcel.writeStrongBinder(callback);
                        parcel.writeString(request.k);
                        service.c(parcel, 2);
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as RemoteException propagate unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each call builds a new SHA-256 digest. Java platforms must provide SHA-256, so the wrap is
     * expected never to run.
     */
    @Override
    public final Object d() {
        try {
            return new a0.i_2(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Type e() {
        return (Type) this.target;
    }

    @Override
    public final int f() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    /**
     * Every Priority needs an entry or the check below throws. 86400000 is 24 × 60 × 60 × 1000.
     */
    @Override
    public final Object get() {
        k1.a_2 clock = (k1.a_2) ((n5.a_2) this.target).get();
        // Scheduler configuration for each event priority
        HashMap configs = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        m_2 defaultBuilder = new m_2(0);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.d_2 = defaultFlags;
        defaultBuilder.b = 30000L;
        defaultBuilder.c_2 = 86400000L;
        configs.put(defaultPriority, defaultBuilder.b());
        Priority highestPriority = Priority.HIGHEST;
        m_2 highestBuilder = new m_2(0);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.d_2 = highestFlags;
        highestBuilder.b = 1000L;
        highestBuilder.c_2 = 86400000L;
        configs.put(highestPriority, highestBuilder.b());
        Priority veryLowPriority = Priority.VERY_LOW;
        m_2 veryLowBuilder = new m_2(0);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.d_2 = veryLowFlags;
        veryLowBuilder.b = 86400000L;
        veryLowBuilder.c_2 = 86400000L;
        // VERY_LOW swaps its empty flag set for DEVICE_IDLE. The other priorities keep no flags.
        SchedulerConfig$Flag[] idleFlags = {SchedulerConfig$Flag.DEVICE_IDLE};
        Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (idleFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.d_2 = idleFlagSet;
        configs.put(veryLowPriority, veryLowBuilder.b());
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Adding a Priority constant without a matching put above makes this throw at runtime.
        if (configs.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new h1.a_2(clock, configs);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    /**
     * Both dimensions come from the collapsed size, so the params are square.
     */
    @Override
    public final ViewGroup.LayoutParams h() {
        return new ViewGroup.LayoutParams(f(), getHeight());
    }

    @Override
    public final void i(Typeface typeface) {
        com.google.android.material.internal.d textHelper = (com.google.android.material.internal.d) this.target;
        if (textHelper.m(typeface)) {
            textHelper.i(false);
        }
    }

    @Override
    public final DataFetcher j(Uri uri) {
        return new FileDescriptorLocalUriFetcher((ContentResolver) this.target, uri);
    }

    /**
     * Copies in 65536-byte chunks through a pooled buffer, which is always handed back. On
     * IOException it returns false instead of throwing. The input stream is left open.
     */
    @Override
    public final boolean k(Object obj, File file, y.j_2 options) {
        InputStream inputStream = (InputStream) obj;
        byte[] buffer = (byte[]) ((h_2) this.target).d(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside try lets a failed close count as failure. The second close in finally
            // then has no effect.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((h_2) this.target).h(buffer);
        }
        return success;
    }

    /**
     * The bottom inset is stored without further work. Only a left or right change cancels running
     * animators and calls m() and l(). The insets are returned unconsumed.
     */
    @Override
    public final WindowInsetsCompat l(View view, WindowInsetsCompat windowInsets, l0_2 initialPadding) {
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        if (bottomAppBar.m) {
            bottomAppBar.t = windowInsets.getSystemWindowInsetBottom();
        }
        boolean leftChanged = false;
        if (bottomAppBar.n) {
            // The comparison happens before the overwrite, so the flag reflects a change from the
            // previous value.
            leftChanged = bottomAppBar.v != windowInsets.getSystemWindowInsetLeft();
            bottomAppBar.v = windowInsets.getSystemWindowInsetLeft();
        }
        boolean rightChanged = false;
        if (bottomAppBar.o) {
            rightChanged = bottomAppBar.u != windowInsets.getSystemWindowInsetRight();
            bottomAppBar.u = windowInsets.getSystemWindowInsetRight();
        }
        if (leftChanged || rightChanged) {
            Animator modeAnimator = bottomAppBar.d_2;
            if (modeAnimator != null) {
                modeAnimator.cancel();
            }
            Animator alignmentAnimator = bottomAppBar.c;
            if (alignmentAnimator != null) {
                alignmentAnimator.cancel();
            }
            bottomAppBar.m();
            bottomAppBar.l();
        }
        return windowInsets;
    }

    @Override
    public final int m() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    /**
     * Type 4 reads assets, type 8 wraps this, and types 6 and default cast target to n.a_2. The
     * default case relies on the type 9 constructor having set that.
     */
    @Override
    public final y_2 n(g0_2 multiFactory) {
        switch (this.type) {
            case 4:
                return new c0.b_2((AssetManager) this.target, this);
            case 6:
                return new c0.e((n.a_2) this.target, 1);
            case 8:
                return new p0_2(this);
            default:
                return new d0.a_2((n.a_2) this.target);
        }
    }

    @Override
    public final DataFetcher o(AssetManager assetManager, String str) {
        return new StreamAssetPathFetcher(assetManager, str);
    }

    /**
     * Type 14 and the default consume system insets. Type 16 returns them for further dispatch.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.type) {
            case 14:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                collapsingToolbarLayout.getClass();
                // Insets are kept only when the toolbar fits system windows. Otherwise null is
                // stored.
                WindowInsetsCompat newInsets = ViewCompat.getFitsSystemWindows(collapsingToolbarLayout) ? windowInsetsCompat : null;
                // Layout is requested only on an actual change, not on every dispatch.
                if (!ObjectsCompat.equals(collapsingToolbarLayout.A, newInsets)) {
                    collapsingToolbarLayout.A = newInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                return windowInsetsCompat.consumeSystemWindowInsets();
            case 16:
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                t2.j_2 edgeToEdgeCallback = dialog.h;
                if (edgeToEdgeCallback != null) {
                    // The old callback is removed first, so at most one inset callback stays
                    // registered.
                    dialog.a.Z.remove(edgeToEdgeCallback);
                }
                // With null insets, no new callback is registered.
                if (windowInsetsCompat != null) {
                    BottomSheetDialog insetDialog = (BottomSheetDialog) this.target;
                    insetDialog.h = new t2.j_2(insetDialog.d, windowInsetsCompat);
                    BottomSheetDialog windowDialog = (BottomSheetDialog) this.target;
                    windowDialog.h.e(windowDialog.getWindow());
                    BottomSheetDialog behaviorDialog = (BottomSheetDialog) this.target;
                    BottomSheetBehavior behavior = behaviorDialog.a;
                    t2.j_2 newCallback = behaviorDialog.h;
                    ArrayList callbacks = behavior.Z;
                    // The contains check keeps the callback list free of duplicates.
                    if (!callbacks.contains(newCallback)) {
                        callbacks.add(newCallback);
                    }
                }
                return windowInsetsCompat;
            default:
                ScrimInsetsFrameLayout scrimLayout = (ScrimInsetsFrameLayout) this.target;
                if (scrimLayout.b == null) {
                    scrimLayout.b = new Rect();
                }
                scrimLayout.b.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
                scrimLayout.e(windowInsetsCompat);
                // Drawing is skipped when there are no system insets or when a is null.
                scrimLayout.setWillNotDraw(!windowInsetsCompat.hasSystemWindowInsets() || scrimLayout.a == null);
                ViewCompat.postInvalidateOnAnimation(scrimLayout);
                return windowInsetsCompat.consumeSystemWindowInsets();
        }
    }

    /**
     * ByteArrayInputStream reads the array in place, so later changes to bArr show through.
     */
    @Override
    public final Object p(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    /**
     * The future is returned at once. l_2 receives the outcome when the call finishes.
     */
    @Override
    public final Object q(b0_2 call) {
        retrofit2.m_2 future = new retrofit2.m_2(call);
        call.h(new retrofit2.l_2(0, this, future));
        return future;
    }

    /**
     * Flushes the underlying writer but leaves it open.
     */
    public final void writeTo(q_2 value, BufferedWriter bufferedWriter) throws IOException {
        v3.d config = (v3.d) this.target;
        v3.e writer = new v3.e(bufferedWriter, config.a, config.b, config.c, config.d);
        writer.e(value);
        writer.g();
        writer.b.flush();
    }

    /**
     * Polls under the queue's lock. An empty pool yields a fresh a0.b_2 rather than null.
     */
    public final a0.b_2 acquire() {
        a0.b_2 item;
        synchronized (((Queue) this.target)) {
            item = (a0.b_2) ((Queue) this.target).poll();
        }
        return item == null ? new a0.b_2() : item;
    }

    /**
     * At most 10 items are pooled and extra releases are dropped. Items are not reset here.
     */
    public final void release(a0.b_2 item) {
        synchronized (((Queue) this.target)) {
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(item);
            }
        }
    }

    /**
     * Throws while any scope is still open, naming the stack size and the top scope.
     */
    public final void assertStackEmpty() throws IOException {
        if (!((Deque) this.target).isEmpty()) {
            StringBuilder sb = new StringBuilder("data item not completed, stackSize: ");
            sb.append(((Deque) this.target).size());
            sb.append(" scope: ");
            sb.append(peekScope());
            throw new IOException(sb.toString());
        }
    }

    /**
     * An empty stack reads as 0, so it always passes.
     */
    public final void expectScope(long expected) throws IOException {
        long current = peekScope();
        if (current == expected) {
            return;
        }
        // Only the string scopes -1 and -2 are treated as a mismatch
        if (current != -1L && current != -2L) {
            return;
        }
        StringBuilder sb = new StringBuilder("expected non-string scope or scope ");
        sb.append(expected);
        sb.append(" but found ");
        sb.append(current);
        throw new IOException(sb.toString());
    }

    /**
     * 0 stands for an empty stack, so it cannot be told apart from a pushed 0.
     */
    public final long peekScope() {
        if (((Deque) this.target).isEmpty()) {
            return 0L;
        }
        return ((Long) ((Deque) this.target).peek()).longValue();
    }

    /**
     * Replaces the top in place, leaving the size unchanged. An empty deque makes pop throw
     * NoSuchElementException.
     */
    public final void replaceScope(long scope) {
        ((Deque) this.target).pop();
        ((Deque) this.target).push(Long.valueOf(scope));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast unchecked, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
