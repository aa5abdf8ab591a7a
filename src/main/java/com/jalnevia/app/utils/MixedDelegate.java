/*
 * Holds one untyped target whose meaning follows the constructor's type code: a view's overlay for
 * 22, a deque of scope codes for 13, or any object passed in. The Glide helpers build fetchers
 * from a ContentResolver target or an asset path and wrap bytes as an InputStream. With the deque
 * target, replaceScope swaps the top entry, expectScope rejects a string scope that differs from
 * the expected one, and assertStackEmpty fails while entries remain.
 */
package com.jalnevia.app.utils;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.Deque;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Multi-purpose delegate whose behaviour depends on the type code and the wrapped target.
public final class MixedDelegate {
    public static MixedDelegate instance;
    // Receives the errors that reach the crash catcher, with the thread they were thrown on.
    public Function2<Thread, Throwable, Unit> exceptionHandler;
    public Object target;
    /**
     * Set once by whichever constructor ran; it decides how target must be read.
     */
    public final int type;

    public MixedDelegate(Object obj) {
        this.type = 0;
    }

    public MixedDelegate(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Keeps only the view's overlay, not the view itself.
     */
    public MixedDelegate(View view) {
        this.type = 22;
        this.target = view.getOverlay();
    }

    /**
     * Starts an empty scope stack with initial capacity 16, the Deque target the scope methods
     * below cast to.
     */
    public MixedDelegate() {
        this.type = 13;
        this.target = new ArrayDeque(16);
    }

    public final Type e() {
        return (Type) this.target;
    }

    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * The target must be a ContentResolver, otherwise the cast throws ClassCastException.
     */
    public final DataFetcher build(Uri uri) {
        return new FileDescriptorLocalUriFetcher((ContentResolver) this.target, uri);
    }

    public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new StreamAssetPathFetcher(assetManager, str);
    }

    public final Object convert(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    /**
     * The message carries the open count and the top scope.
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
     * Example: expected 3 with top -1 throws; with top 5 or top 3 it returns.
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
     * An empty stack reads as scope 0, so expectScope(0) passes when nothing is open.
     */
    public final long peekScope() {
        if (((Deque) this.target).isEmpty()) {
            return 0L;
        }
        return ((Long) ((Deque) this.target).peek()).longValue();
    }

    /**
     * With the ArrayDeque target, pop throws NoSuchElementException on an empty stack, so a scope
     * must already be open.
     */
    public final void replaceScope(long scope) {
        ((Deque) this.target).pop();
        ((Deque) this.target).push(Long.valueOf(scope));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is thrown unchanged
        // and the declared return is never reached.
        throw (T) thrown;
    }
}
