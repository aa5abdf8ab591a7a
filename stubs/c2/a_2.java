// A stand-in for Play services' GoogleSignIn (c2.a_2 is the build tool's short name for it), written
// for this project.
package c2;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;

import n2.d;

public class a_2 {
    /** Result-intent extra that holds the signed-in account. */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    /** CommonStatusCodes.INTERNAL_ERROR: the result holds no account. */
    private static final int INTERNAL_ERROR = 8;

    /** getSignedInAccountFromIntent: the account the sign-in screen returned, or an ApiException. */
    public static d<GoogleSignInAccount> p(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return new d<>(null, new ApiException(INTERNAL_ERROR));
        }
        return new d<>(account, null);
    }
}
