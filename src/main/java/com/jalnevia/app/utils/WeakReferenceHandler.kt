package com.jalnevia.app.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/** a main-thread handler that holds its owner weakly; messages after the owner is gone are dropped */
class WeakReferenceHandler<T>(ref: T, private val callback: IHandlerMessageByRef<T>) :
    Handler(Looper.getMainLooper()) {

    private val ref = WeakReference(ref)

    interface IHandlerMessageByRef<T> {
        fun handleMessageByRef(t: T, msg: Message?)
    }

    override fun handleMessage(msg: Message) {
        ref.get()?.let { callback.handleMessageByRef(it, msg) }
    }
}
