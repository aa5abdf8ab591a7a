// A stand-in for the Google account provider of androidx.credentials (the Play services sign-in
// service), written for this project. There is one local test account, taken as already authorized
// for this app; a Google ID token request is answered with an unsigned JWT built for it.
package androidx.credentials.playservices;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public class CredentialProviderPlayServicesImpl implements CredentialProvider {
    public static final String ACCOUNT_SUB = "100000000000000000001";
    public static final String ACCOUNT_EMAIL = "tester@example.com";
    public static final String ACCOUNT_NAME = "Local Tester";

    public CredentialProviderPlayServicesImpl(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Always true in this stub; the real Play services provider reports whether Google Play
        // services on the device can serve requests.
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor,
                                CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        for (CredentialOption option : request.getCredentialOptions()) {
            if (option instanceof GetGoogleIdOption) {
                GetGoogleIdOption google = (GetGoogleIdOption) option;
                // Answered at once with the fixed account, with none of the account picker or
                // sign-in UI that the real provider shows.
                GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                        .setId(ACCOUNT_EMAIL)
                        .setIdToken(idToken(google.getServerClientId(), google.getNonce()))
                        .setDisplayName(ACCOUNT_NAME)
                        .build();
                // As from the real service, the credential arrives as its type and data bundle.
                GetCredentialResponse response =
                        new GetCredentialResponse(Credential.createFrom(credential.getType(), credential.getData()));
                executor.execute(() -> callback.onResult(response));
                return;
            }
        }
        executor.execute(() -> callback.onError(new NoCredentialException()));
    }

    /** header.payload. with no signature ("alg": "none"). */
    private static String idToken(String audience, String nonce) {
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", audience)
                    .put("sub", ACCOUNT_SUB)
                    .put("email", ACCOUNT_EMAIL)
                    .put("email_verified", true)
                    .put("name", ACCOUNT_NAME)
                    .put("iat", now)
                    .put("exp", now + 3600);
            if (nonce != null) payload.put("nonce", nonce);
            // The token has no signature, unlike the signed ID tokens that Google's sign-in
            // issues.
            return base64(header) + "." + base64(payload) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor,
                                   CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        // Always fails here, while the real provider can create passwords and passkeys.
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Not supported by this stand-in")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Reports success without clearing anything; the real provider signs the user out of Play
        // services sign-in.
        executor.execute(() -> callback.onResult(null));
    }
}
