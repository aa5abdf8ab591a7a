// A stand-in for Play services' AdvertisingIdClient, written for this project: there is no Play
// services here, so the id cannot be read and the call throws, as the real client does on a device
// without it.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.io.IOException

object AdvertisingIdClient {
    class Info(val id: String?)

    @Throws(IOException::class)
    fun getAdvertisingIdInfo(context: Context): Info {
        throw IOException("Google Play services is not available")
    }
}
