/*
 * Runs a login screen where tapping the Google card asks Credential Manager for a Google ID token
 * and hands the response to handleGoogleSignInResult. That handler pulls the token out and passes
 * it to getGoogleUserInfoAndBind, which exchanges it through the view model for account info and
 * binds it under "google". A second path starts in onActivityResult, which turns a GoogleSignIn
 * intent into a Task and ends in the same bind. Loading is shown when doLogin starts and is hidden
 * on the failure paths of the request, the Task handler and the bind, or kept until the bind
 * finishes. fitI18n fills the labels from AppConfig.i18n and falls back to string resources.
 */
package com.jalnevia.app.pages.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseActivity
import com.jalnevia.app.databinding.ActivityLoginBinding
import com.jalnevia.app.pages.web.WebActivity
import com.jalnevia.app.utils.AppUtil
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.click
import com.jalnevia.app.utils.toastOnUi
import com.jalnevia.app.utils.config.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

class LoginActivity : VMBaseActivity<ActivityLoginBinding, LoginViewModel>() {
    /**
     * onActivityResult compares against both request codes, and either one leads to the same Task
     * handler.
     */
    private val RC_SIGN_IN = 9001
    private val RC_GET_TOKEN = 9002

    override val viewModel: LoginViewModel by viewModels()
    /**
     * Inflated on first access, and the initialiser runs at most once even if several threads
     * reach it.
     */
    override val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLoginBinding.inflate(layoutInflater)
    }
    /**
     * Stays null until the first Google tap, and each tap replaces it with a new instance. The
     * request block calls it with ?., so a null manager gives a null result.
     */
    private var credentialManager: CredentialManager? = null

    /**
     * showLoading runs first for every loginType. The when has a branch only for 1.
     */
    private fun doLogin(loginType: Int) {
        showLoading()
        when (loginType) {
            1 -> {
                credentialManager = CredentialManager.create(this@LoginActivity)
                // Filtering by authorized accounts offers only accounts that have already signed
                // in to this app. Auto-select lets a single matching account be returned without a
                // picker.
                val googleIdOption: GetGoogleIdOption =
                    GetGoogleIdOption.Builder() .setFilterByAuthorizedAccounts(true)
                        .setAutoSelectEnabled(true).setServerClientId(
                            "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
                        ).build()

                val request: GetCredentialRequest = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build()

                // The block catches GetCredentialException itself, hiding loading and logging, and
                // returns null. onSuccess then gets null, and the handler logs it as an unexpected
                // type. Any other throwable reaches onError, which hides loading, toasts the
                // message and logs it.
                viewModel.execute(timeout = 86400L, block = {
                    try {
                       credentialManager?.getCredential(this@LoginActivity, request)
                    }catch (e: GetCredentialException){
                        hideLoading()
                        DebugLog.e("google login", e.message?: "")
                        null
                    }
                }).onSuccess { credential ->
                    handleGoogleSignInResult(credential)
                }.onError { throwable ->
                    hideLoading()
                    this@LoginActivity.toastOnUi(throwable.message)
                    DebugLog.e("google login onError", throwable.message?: "")
                }
            }
        }
    }

    /**
     * A null idToken returns from the launched coroutine before getGoogleAccountInfo is called.
     */
    private fun getGoogleUserInfoAndBind(idToken: String?){
        lifecycleScope.launch {
            val resp = viewModel.getGoogleAccountInfo(idToken ?: return@launch)
            // On success other screens are told to reload user info through the "getUserInfo"
            // event before this screen closes; a failed bind keeps it open and says why.
            viewModel.bind(resp, "google", failed = {
                hideLoading()
                toastOnUi(it)
            }, finally = {
                LiveEventBus.get<Boolean>("getUserInfo").post(true)
                finish()
            })
        }
    }

    /**
     * Handles results from Credential Manager; the Task overload below handles the GoogleSignIn
     * intent path.
     */
    private fun handleGoogleSignInResult(result: GetCredentialResponse?) {
        val credential = result?.credential

        // A GoogleIdTokenCredential is used directly. Google tokens that arrive as a
        // CustomCredential are matched by type further down and rebuilt from their data bundle.
        when (credential) {
            is GoogleIdTokenCredential -> {
                DebugLog.e(TAG, "googleIdTokenCredential: ${credential}")
                getGoogleUserInfoAndBind(credential.idToken)
            }
            is PublicKeyCredential -> {
                val responseJson = credential.authenticationResponseJson
            }

            is PasswordCredential -> {
                val username = credential.id
                val password = credential.password
            }

            is CustomCredential -> {
                // createFrom parses the bundle and throws GoogleIdTokenParsingException on bad
                // data. The catch logs that case, and no bind follows.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)
                        getGoogleUserInfoAndBind(googleIdTokenCredential.idToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        DebugLog.e(TAG, "Received an invalid google id token response", e)
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    DebugLog.e(TAG, "Unexpected type of credential")
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                DebugLog.e(TAG, "Unexpected type of credential")
            }
        }
    }

    /**
     * Entered from onActivityResult for both request codes, with the task built from the returned
     * intent.
     */
    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // A non-null exception ends the flow with loading hidden and no bind; otherwise loading
            // stays until bind finishes.
            if (completedTask.exception != null){
                hideLoading()
                return
            }
            val account = completedTask.result
            getGoogleUserInfoAndBind(account?.idToken)
            // getGoogleUserInfoAndBind only launches a coroutine, so this log runs before the bind
            // completes.
            DebugLog.e(TAG, "signInResult:success code=" + account?.idToken)
        } catch (e: ApiException) {
            // An ApiException shows a generic network error toast and hides loading.
            DebugLog.e(TAG, "signInResult:failed code=" + e.statusCode)
            this@LoginActivity.toastOnUi(getString(R.string.net_error))
            hideLoading()
        }
    }

    /**
     * Each label uses the matching AppConfig.i18n field when both i18n and that field are
     * non-null, and otherwise uses the string resource.
     */
    override fun fitI18n() {
        binding.tvWelCome.text = AppConfig.i18n?.login_welcome?: getString(R.string.login_welcome)
        binding.tvSignInGoogle.text = AppConfig.i18n?.login_google?: getString(R.string.login_google)
        binding.tvSignInFacebook.text = AppConfig.i18n?.login_facebook?: getString(R.string.login_facebook)
        binding.tvLoginTips.text = AppConfig.i18n?.login_tips?: getString(R.string.login_tips)
        binding.tvTerms.text = AppConfig.i18n?.default_agreement_service?: getString(R.string.default_agreement_service)
        binding.tvPrivacy.text = AppConfig.i18n?.default_agreement_privacy?: getString(R.string.default_agreement_privacy)
    }

    /**
     * The terms and privacy links open WebActivity with their URL and with the same title text
     * shown on the label.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.cvLoginFaceBook.click {
            doLogin(2)
        }
        binding.cvLoginGoogle.click {
            doLogin(1)
        }
        binding.tvTerms.click {
            WebActivity.start(this, AppUtil.getUserPolicyUrl(), AppConfig.i18n?.default_agreement_service?: getString(R.string.default_agreement_service), true)
        }
        binding.tvPrivacy.click {
            WebActivity.start(this, AppUtil.getPrivacyUrl(), AppConfig.i18n?.default_agreement_privacy?: getString(R.string.default_agreement_privacy), true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes use the same handling. getSignedInAccountFromIntent turns the returned intent
        // into a Task for the overload above.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        } else if (requestCode == RC_GET_TOKEN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }
}
