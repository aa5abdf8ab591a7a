// A stand-in for the adapter library's footer marker (adapter.FooterAdapterType), written for this
// project: it is BRVAH4's full-span marker, so a footer takes a whole row of a grid.
package adapter

typealias FooterAdapterType = com.chad.library.adapter4.fullspan.FullSpanAdapterType
