// A stand-in for the advertising id client (Play services' AdvertisingIdClient), written for this
// project: there is no Play services here, so the id cannot be read and the call throws, as the
// real client does on a device without it.
package advertising

import android.content.Context
import java.io.IOException

object AdvertisingIdProvider {
    class Info(val id: String?)

    @Throws(IOException::class)
    fun getAdvertisingIdInfo(context: Context): Info {
        throw IOException("Google Play services is not available")
    }
}
