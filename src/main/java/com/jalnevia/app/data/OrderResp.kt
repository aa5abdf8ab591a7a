/*
 * Holds one order's coin, price and subscription details as an immutable value; every property is
 * nullable, so readers must handle null.
 */
package com.jalnevia.app.data

data class OrderResp(
    val coinsBonus: Int?,
    val coinsBonusText: String?,
    val coinsBuy: Int?,
    val coinsBuyText: String?,
    val createDate: String?,
    val id: String?,
    val name: String?,
    val price: Int?,
    val remark: String?,
    val subscribeDays: Any?,
    val subscribeEndDate: String?,
    val subscribeStartDate: String?
)
