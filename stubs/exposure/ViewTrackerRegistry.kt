// A stand-in for the exposure tracker library's registry under its exposure package, written for
// this project: the same registry as tracker.ViewTrackerRegistry.
package exposure

typealias ViewTrackerRegistry = tracker.ViewTrackerRegistry
