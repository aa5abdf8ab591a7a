// A stand-in for Play services' GetPhoneNumberHintIntentRequest (identity), written for this project.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

public class GetPhoneNumberHintIntentRequest {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GetPhoneNumberHintIntentRequest> CREATOR = new SwitchingParcelCreator(14);

    public final int theme;

    public GetPhoneNumberHintIntentRequest(int theme) {
        this.theme = theme;
    }
}
