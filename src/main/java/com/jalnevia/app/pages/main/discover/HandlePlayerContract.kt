/*
 * Launches PlayerActivity with a content id, start index and seek duration set by a
 * caller-supplied HandlePlayer block. It turns the activity's reply into a Result carrying the
 * section id and duration. The request code set in the block is kept from createIntent to
 * parseResult and is echoed in every Result.
 */
package com.jalnevia.app.pages.main.discover

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.jalnevia.app.pages.player.PlayerActivity

class HandlePlayerContract :
    ActivityResultContract<(HandlePlayerContract.HandlePlayer.() -> Unit)?, HandlePlayerContract.Result>() {
    private var requestCode: Int = 0
    override fun createIntent(context: Context, input: (HandlePlayer.() -> Unit)?): Intent {
        val intent = Intent(context, PlayerActivity::class.java)
        val handlePlayer = HandlePlayer()
        // A null block leaves the HandlePlayer defaults.
        input?.invoke(handlePlayer)
        requestCode = handlePlayer.requestCode
        intent.putExtra("contentId", handlePlayer.contentId)
        intent.putExtra("initIndex", handlePlayer.initIndex)
        intent.putExtra("initSeekDuration", handlePlayer.initSeekDuration)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return if (resultCode == Activity.RESULT_OK) {
            // Any other result code yields a null section id and zero duration.
            Result(intent?.getStringExtra("sectionId"), intent?.getIntExtra("duration", 0) ?: 0, requestCode)
        } else Result(null, 0, requestCode)
    }

    data class Result(
        val sectionId: String?,
        val duration: Int,
        val requestCode: Int
    )

    data class HandlePlayer(
        var contentId: String? = null,
        var initIndex: Int = 0,
        var initSeekDuration: Int? = 0,
        var requestCode: Int = 0
    )
}
