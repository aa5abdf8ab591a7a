/*
 * Checks that safe-parcel creators bring back the fields written, and that a Credential whose
 * object header declares fewer bytes than its fields take is rejected. credentialParcel writes a
 * Credential field by field with SafeParcelWriter and can shrink the stored size afterwards. The
 * test reads back a GoogleSignInAccount written by its own writeToParcel, then a well-formed
 * Credential parcel and a shortened one.
 */
package app.parcelable

import android.net.Uri
import android.os.Parcel
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwitchingParcelCreatorTest {
    /**
     * The size int sits just before start. With shortBy 0 it keeps the value finishObjectHeader
     * wrote. With shortBy 4 it becomes the payload length minus 4, so the declared end falls
     * inside the last field.
     */
    private fun credentialParcel(shortBy: Int): Parcel = Parcel.obtain().apply {
        val start = W.beginObjectHeader(this)
        W.writeString(this, 1, "tester@example.com")
        W.writeInt(this, 7, 42) // an id Credential does not read: skipped
        W.writeString(this, 5, "secret")
        W.writeString(this, 10, "Tester")
        W.finishObjectHeader(this, start)
        if (shortBy > 0) { setDataPosition(start - 4); writeInt(dataSize() - start - shortBy) }
        // Rewound so that the creator starts reading at the header.
        setDataPosition(0)
    }

    @Test
    fun readsSafeParcelsAndRefusesAnOverread() {
        val written = GoogleSignInAccount(3, "sub-1", "id.token.", "tester@example.com", "Local Tester",
            Uri.parse("https://example.com/p.png"), null, 1234L, "obf", arrayListOf(Scope(1, "email")), "Local", null)
        // Rewound after writing so that createFromParcel reads from the start.
        val parcel = Parcel.obtain().apply { written.writeToParcel(this, 0); setDataPosition(0) }
        val account = GoogleSignInAccount.CREATOR.createFromParcel(parcel)
        // The photo Uri is compared as a string, and the scopes by the URI of their single entry.
        assertEquals(listOf(3, "sub-1", "id.token.", "tester@example.com", "Local Tester", "https://example.com/p.png", 1234L, "email", "Local"),
            listOf(account.versionCode, account.id, account.idToken, account.email, account.displayName, account.photoUrl.toString(),
                account.expirationTimeSecs, account.grantedScopes.single().scopeUri, account.givenName))
        assertNull(account.familyName)

        val credential = Credential.CREATOR.createFromParcel(credentialParcel(0))
        // The ids written map to id, password and familyName. No field was written for name, so it
        // reads as null.
        assertEquals(listOf("tester@example.com", "secret", "Tester", null), listOf(credential.id, credential.password, credential.familyName, credential.name))

        val e = assertThrows(SafeParcelReader.ParseException::class.java) { Credential.CREATOR.createFromParcel(credentialParcel(4)) }
        // The prefix marks a read past the declared end, which sets this failure apart from other
        // parse errors.
        assertEquals(true, e.message!!.startsWith("Overread allowed size end="))
    }
}
