package com.jalnevia.app.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/** starts the given activity (with the input's extras, if any) and hands back its result */
class StartActivityContract(private val cls: Class<*>) : ActivityResultContract<Intent?, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent?): Intent =
        Intent(context, cls).apply { input?.let { putExtras(it) } }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)
}
