/*
 * Contract requiring screens to subscribe to bus events and apply localized text.
 */
package com.jalnevia.app.base

interface IPage {

    /**观察LiveBus事件*/
    fun observeLiveBus()

    /**适配多语言*/
    fun fitI18n()
}
