/*
 * Carries one content item's ids, name and source fields with its last report time.
 */
package com.jalnevia.app.data.trace

class TraceContentBean(
    var lastReportTime: Long,
    var contentId: String?, var contentName: String?,
    var feedFrom: String?, var routeSource: String?
)
