/*
 * Holds fields shared by content items and builds a TraceContentBean from the tracking-related
 * ones.
 */
package com.jalnevia.app.data

import com.jalnevia.app.data.trace.TraceContentBean

/**
 * 内容基类
 */
open class ContentBase(
    var id: String? = null,
    var contentId: String? = "",
    var contentName: String? = "",
    var coverUrl: String? = null,
    var description: String? = null,
    var feedFrom: String? = null,
    var routeSource: String? = null,
    var lastReportTime: Long = 0,
) {
    /**
     * Passes lastReportTime, contentId, contentName, feedFrom and routeSource in constructor
     * order; id, coverUrl and description are left out.
     */
    fun toTraceTag(): TraceContentBean {
        return TraceContentBean(lastReportTime, contentId, contentName, feedFrom, routeSource)
    }
}
