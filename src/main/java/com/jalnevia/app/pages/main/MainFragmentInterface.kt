/*
 * Declares a single getter returning an optional integer position for implementers.
 */
package com.jalnevia.app.pages.main

interface MainFragmentInterface {
    fun getPosition(): Int?
}
