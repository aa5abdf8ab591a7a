// A stand-in for the exposure tracker library's registry, written for this project: the one
// tracker, named instance (VideoApplication) and tracker (AppLifecycleCallback).
package tracker

object ViewTrackerRegistry {
    val instance = ViewTracker()
    val tracker: ViewTracker get() = instance
}
