// A stand-in for the service of androidx.credentials' Play services provider, written for this
// project: the manifest gives it the meta-data through which CredentialManager finds the provider.
package androidx.credentials.playservices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CredentialProviderMetadataHolder extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
