// A stand-in for Play services' GoogleSignIn, written for this project.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    /** Result-intent extra that holds the signed-in account. */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    /** CommonStatusCodes.INTERNAL_ERROR: the result holds no account. */
    private static final int INTERNAL_ERROR = 8;

    /** The account the sign-in screen returned, or an ApiException. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return new Task<>(null, new ApiException(INTERNAL_ERROR));
        }
        return new Task<>(account, null);
    }
}
