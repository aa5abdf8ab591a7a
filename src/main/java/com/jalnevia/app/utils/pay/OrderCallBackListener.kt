/*
 * Generic callback delivering an order result of type T with its product type.
 */
package com.jalnevia.app.utils.pay

/**
 * 订单信息接口
 */
interface OrderCallBackListener<T> {
    fun onResponse(content: T, productType: String)
}
