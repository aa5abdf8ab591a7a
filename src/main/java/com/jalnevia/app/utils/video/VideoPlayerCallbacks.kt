/*
 * Declares an empty class with no members or behaviour.
 */
package com.jalnevia.app.utils.video

class VideoPlayerCallbacks
