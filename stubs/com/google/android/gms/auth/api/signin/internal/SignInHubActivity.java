// A stand-in for Play services' SignInHubActivity (the screen of the legacy Google sign-in), written
// for this project; the app only checks for it, and it is never opened here.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}
