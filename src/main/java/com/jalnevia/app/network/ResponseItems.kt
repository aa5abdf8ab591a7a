package com.jalnevia.app.network

/**
 * A paged list: data carries the page's items and the paging counts.
 */
class ResponseItems<T>(data: Page<T>?, code: Int?, msg: String?) :
    ResponseData<ResponseItems.Page<T>>(data, code, msg) {

    class Page<T>(
        val items: MutableList<T>?,
        val pageIndex: Int?,
        val pageSize: Int?,
        val totalItems: Int?,
        val totalPages: Int?,
        val hasNextPage: Boolean?
    )
}
