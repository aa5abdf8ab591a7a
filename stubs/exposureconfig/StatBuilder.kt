// A stand-in for the exposure tracker library's configuration (exposureconfig.StatBuilder), written
// for this project: the settings VideoApplication.initTrace gives the tracker.
package exposureconfig

import android.content.Context
import android.graphics.Rect

class StatBuilder {
    /** Views carrying a tag under this key are tracked; views under unMarkTagId are skipped. */
    var tagId: Int = 0
    var unMarkTagId: Int = 0
    lateinit var context: Context
    /** How long, in ms, a view must stay on screen before it counts as exposed. */
    var viewPortration: Long = 0L
    /** The most views the tracker follows at a time. */
    var cacheQueueSize: Int = 100
    var debugAble: Boolean = false
    var isShowLable: Boolean = false
    /** The visible area; null means the whole window. */
    var screenRect: Rect? = null
    var isEnabledFocus: Boolean = false
}
