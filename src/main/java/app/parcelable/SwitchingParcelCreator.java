/*
 * Rebuilds one of many sign-in, credential, account-transfer and proxy objects, or a JWT or
 * AccountChangeEvent, from an Android Parcel, with the target chosen by the integer type fixed at
 * construction. createFromParcel switches on that type. Case 0 reads one plain string. Every other
 * case reads a SafeParcel body: it loops over field headers until the body's end, keeps each value
 * in a local, and passes the locals to the target's constructor. newArray switches on the same
 * type to allocate a typed array, so both switches must map each number to the same class.
 */
package app.parcelable;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.auth0.android.jwt.JWT;
import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One Creator can serve many Parcelable types because the behavior of each instance depends only
 * on its type field. It implements the raw Parcelable.Creator, so createFromParcel returns Object
 * and newArray returns Object[], and callers must cast the result to the class the type selects.
 * The mapping from number to class lives in three places: the field's doc comment, the
 * createFromParcel switch and the newArray switch. Adding or renumbering a type means changing all
 * three together.
 */
public final class SwitchingParcelCreator implements Parcelable.Creator
{
    /**
     * 0 - JWT
     * 1 - zzo
     * 2 - zzs
     * 3 - zzu
     * 4 - zzw
     * 5 - DeviceMetaData
     * 6 - Credential
     * 7 - CredentialPickerConfig
     * 8 - CredentialRequest
     * 9 - HintRequest
     * 10 - IdToken
     * 11 - AuthorizationRequest
     * 12 - AuthorizationResult
     * 13 - BeginSignInResult
     * 14 - GetPhoneNumberHintIntentRequest
     * 15 - GetSignInIntentRequest
     * 16 - SaveAccountLinkingTokenRequest
     * 17 - SaveAccountLinkingTokenResult
     * 18 - SavePasswordRequest
     * 19 - SavePasswordResult
     * 20 - SignInCredential
     * 21 - SignInPassword
     * 22 - ProxyRequest
     * 23 - ProxyResponse
     * 24 - GoogleSignInOptionsExtensionParcelable
     * 25 - SignInConfiguration
     * 26 - GoogleSignInAccount
     * 27 - GoogleSignInOptions
     * 28 - SignInAccount
     * any other - AccountChangeEvent
     */
    public final int type;

    /**
     * The type is not range-checked here. Any value outside 0 to 28, including negative ones, is
     * accepted and later falls through both switches to the AccountChangeEvent branch. For
     * example, new SwitchingParcelCreator(99) builds AccountChangeEvent objects and
     * AccountChangeEvent arrays.
     */
    public SwitchingParcelCreator( int type )
    {
        // The field is final, so an instance is bound to one target class for its whole life. A
        // separate instance is needed for each type a caller wants to read.
        this.type = type;
    }

    /**
     * The annotation hides the warnings from the raw HashSet and raw ArrayList locals and from the
     * unchecked return of the raw Creator interface. Each case ends in a return or a throw, so no
     * case falls into the next one. Only a type with no matching case reaches the
     * AccountChangeEvent code after the switch. Reading consumes bytes from in, so the Parcel must
     * be positioned at the start of the object.
     */
    @SuppressWarnings( "all" )
    @Override
    public final Object createFromParcel( Parcel in )
    {
        // Cases 1 to 28 and the fallback all follow one pattern. They read the object header to
        // get an end position, then loop while dataPosition is below that end, reading one field
        // header per pass. The field id in the header picks a local to fill. Any local whose field
        // never appears keeps its initial default of 0, false, null or, in case 28, an empty
        // string.
        switch( type )
        {
            case 0:
                // Unlike every other branch, this one expects no SafeParcel header. It reads a
                // single length-prefixed string with Parcel.readString and gives it to the JWT
                // constructor. If the writer did not put exactly one string here, the bytes that
                // follow are misread.
                return new JWT( in.readString() );
            case 1:
                // validateObjectHeader reads the object's header, checks that it is an object
                // header and returns the position where the body ends, which is the current
                // position plus the declared size. A body that starts at position 8 with size 40
                // gives an end of 48, and the loop below stops there.
                int validate = SafeParcelReader.validateObjectHeader( in );
                
                // Holds the ids of the fields that actually appeared, so the constructor can tell
                // a field that was absent from one that was present with a zero value. If a parcel
                // carries only fields 1 and 4, the set is {1, 4}, and _int and zzsValue are filled
                // while arrayList1 and latest keep their defaults.
                HashSet hashSet = new HashSet();
                zzs zzsValue = null;
                ArrayList arrayList1 = null;
                int _int = 0;
                int latest = 0;
                
                // Each SafeParcelReader call moves dataPosition past the field it reads, so the
                // loop makes progress on every pass. Field order in the parcel does not matter
                // because dispatch is by id. A repeated id overwrites the earlier value, and the
                // set of ids stays the same.
                while( in.dataPosition() < validate )
                {
                    // The full header int is kept and passed to each reader call, because the
                    // readers take the field's size from its upper 16 bits.
                    int readInt = in.readInt();
                    // The char literal widens to the int 65535, so the mask keeps only the low 16
                    // bits, which hold the field id. A header of 0x00040003 gives field id 3, and
                    // its upper half, 4, is the field size that readInt uses.
                    switch( '\uffff' & readInt )
                    {
                        case 1:
                            _int = SafeParcelReader.readInt( in, readInt );
                            hashSet.add( 1 );
                            break;
                        case 2:
                            // createTypedList reads a count followed by that many elements, each
                            // built with zzu.CREATOR, and returns them in a new ArrayList. When
                            // the same mapping is needed outside this creator, it is handled by
                            // case 3 of this class.
                            arrayList1 = SafeParcelReader.createTypedList( in, readInt, zzu.CREATOR );
                            hashSet.add( 2 );
                            break;
                        case 3:
                            latest = SafeParcelReader.readInt( in, readInt );
                            hashSet.add( 3 );
                            break;
                        case 4:
                            zzsValue = (zzs) SafeParcelReader.createParcelable( in, readInt, zzs.CREATOR );
                            hashSet.add( 4 );
                            break;
                        // Ids this branch does not know are skipped by their declared size rather
                        // than rejected, so a writer that adds new fields can still be read. A
                        // skipped field adds nothing to hashSet.
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt );
                            break;
                    }
                }
                
                // This inline test matches what SafeParcelReader.ensureAtEnd does in the other
                // cases. If the last field's size carried the position past the end, the object is
                // rejected with a ParseException that names the end position. Nothing is built
                // from a body that was overread.
                if( in.dataPosition() != validate )
                {
                    // The 37 passed here is only the builder's starting capacity. The message is
                    // the fixed text followed by the decimal end position and grows as needed.
                    StringBuilder stringBuilder = new StringBuilder( 37 );
                    stringBuilder.append( "Overread allowed size end=" );
                    stringBuilder.append( validate );
                    throw new SafeParcelReader.ParseException( stringBuilder.toString(), in );
                }
                else
                {
                    // The argument order differs from the id order. The set comes first, followed
                    // by the values of ids 1, 2 and 3, with field 4 last. The HashSet is passed
                    // without being copied here.
                    return new zzo( hashSet, _int, arrayList1, latest, zzsValue );
                }
            case 2:
                // This object has six fields and no presence set. Field 1 is an int, and fields 2
                // through 6 are each a list of strings read by createStringList. Absent lists stay
                // null rather than empty.
                int end = SafeParcelReader.validateObjectHeader( in );
                
                ArrayList<String> arrayList2 = null;
                ArrayList<String> arrayList3 = null;
                ArrayList<String> arrayList4 = null;
                ArrayList<String> arrayList5 = null;
                ArrayList<String> arrayList6 = null;
                int _int1 = 0;
                
                while( in.dataPosition() < end )
                {
                    int readInt1 = in.readInt();
                    switch( '\uffff' & readInt1 )
                    {
                        case 1:
                            _int1 = SafeParcelReader.readInt( in, readInt1 );
                            break;
                        case 2:
                            arrayList2 = SafeParcelReader.createStringList( in, readInt1 );
                            break;
                        case 3:
                            arrayList3 = SafeParcelReader.createStringList( in, readInt1 );
                            break;
                        case 4:
                            arrayList4 = SafeParcelReader.createStringList( in, readInt1 );
                            break;
                        case 5:
                            arrayList5 = SafeParcelReader.createStringList( in, readInt1 );
                            break;
                        case 6:
                            arrayList6 = SafeParcelReader.createStringList( in, readInt1 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                
                // ensureAtEnd throws a ParseException when the position differs from the end. It
                // rejects a body whose final field ran past the declared size.
                SafeParcelReader.ensureAtEnd( in, end );
                // The constructor takes the values in id order, 1 to 6, so the parcel layout and
                // the argument list line up one to one.
                return new zzs( _int1, arrayList2, arrayList3, arrayList4, arrayList5, arrayList6 );
            case 3:
                // This case tracks presence the same way case 1 does. Each of fields 1 to 5 adds
                // its id to zzu_hasSet when read. Field 2 is a nested SafeParcel object built by
                // zzw.CREATOR, which for the same layout is handled by case 4 here.
                int zzu_end = SafeParcelReader.validateObjectHeader( in );
                
                String zzu_string1 = null;
                zzw zzwValue = null;
                String zzu_string2 = null;
                String zzu_string4 = null;
                int zzu_int = 0;
                // The set is created fresh on every call, so presence from one parsed object never
                // leaks into the next.
                HashSet<Integer> zzu_hasSet = new HashSet<Integer>();
                while( in.dataPosition() < zzu_end )
                {
                    int i = in.readInt();
                    switch( '\uffff' & i )
                    {
                        case 1:
                            zzu_int = SafeParcelReader.readInt( in, i );
                            zzu_hasSet.add( 1 );
                            break;
                        case 2:
                            zzwValue = (zzw) SafeParcelReader.createParcelable( in, i, zzw.CREATOR );
                            zzu_hasSet.add( 2 );
                            break;
                        case 3:
                            zzu_string1 = SafeParcelReader.createString( in, i );
                            zzu_hasSet.add( 3 );
                            break;
                        case 4:
                            zzu_string2 = SafeParcelReader.createString( in, i );
                            zzu_hasSet.add( 4 );
                            break;
                        case 5:
                            zzu_string4 = SafeParcelReader.createString( in, i );
                            zzu_hasSet.add( 5 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, i );
                            break;
                    }
                }
                // This is the same overread check as in case 1, written inline with the same
                // message format.
                if( in.dataPosition() != zzu_end )
                {
                    StringBuilder zzu_stringBuilder = new StringBuilder( 37 );
                    zzu_stringBuilder.append( "Overread allowed size end=" );
                    zzu_stringBuilder.append( zzu_end );
                    throw new SafeParcelReader.ParseException( zzu_stringBuilder.toString(), in );
                }
                else
                {
                    // The values are passed in id order, 1 to 5, after the presence set. The local
                    // names do not follow the ids (zzu_string4 holds field 5), so when the
                    // constructor changes, match the locals by their case labels rather than by
                    // their names.
                    return new zzu( zzu_hasSet, zzu_int, zzwValue, zzu_string1, zzu_string2, zzu_string4 );
                }
            case 4:
                // This case has six tracked fields mixing ints, a string, a byte array and two
                // nested parcelables. Fields 5 and 6 are built with the platform
                // PendingIntent.CREATOR and with DeviceMetaData.CREATOR, whose layout case 5
                // mirrors.
                int zzw_end = SafeParcelReader.validateObjectHeader( in );
                
                String zzw_string1 = null;
                int zzw_int1 = 0;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                byte[] zzw_bytes = null;
                // This set records present ids in the same way as the sets in cases 1 and 3. A
                // body holding only field 2 yields {2}, with zzw_int2 and zzw_int1 left at 0 and
                // the other references null.
                HashSet<Integer> zzw_hashSet = new HashSet<Integer>();
                int zzw_int2 = 0;
                while( in.dataPosition() < zzw_end )
                {
                    int i = in.readInt();
                    switch( '\uffff' & i )
                    {
                        case 1:
                            zzw_int2 = SafeParcelReader.readInt( in, i );
                            zzw_hashSet.add( 1 );
                            break;
                        case 2:
                            zzw_string1 = SafeParcelReader.createString( in, i );
                            zzw_hashSet.add( 2 );
                            break;
                        case 3:
                            zzw_int1 = SafeParcelReader.readInt( in, i );
                            zzw_hashSet.add( 3 );
                            break;
                        case 4:
                            zzw_bytes = SafeParcelReader.createByteArray( in, i );
                            zzw_hashSet.add( 4 );
                            break;
                        case 5:
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable( in, i, PendingIntent.CREATOR );
                            zzw_hashSet.add( 5 );
                            break;
                        case 6:
                            deviceMetaData = (DeviceMetaData) SafeParcelReader.createParcelable( in, i, DeviceMetaData.CREATOR );
                            zzw_hashSet.add( 6 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, i );
                            break;
                    }
                }
                // This is an inline overread check. The position must equal zzw_end exactly, or a
                // ParseException is thrown before any object is built.
                if( in.dataPosition() != zzw_end )
                {
                    StringBuilder stringBuilder2 = new StringBuilder( 37 );
                    stringBuilder2.append( "Overread allowed size end=" );
                    stringBuilder2.append( zzw_end );
                    throw new SafeParcelReader.ParseException( stringBuilder2.toString(), in );
                }
                else
                {
                    // The order is set, id 1, id 2, id 3, id 4, id 5, id 6. Note that zzw_int2
                    // holds field 1 and zzw_int1 holds field 3, so the numeric suffixes run
                    // opposite to the field ids.
                    return new zzw( zzw_hashSet, zzw_int2, zzw_string1, zzw_int1, zzw_bytes, pendingIntent, deviceMetaData );
                }
            case 5:
                // This case reads four primitive fields: an int (id 1), a boolean (id 2), a long
                // (id 3) and a boolean (id 4). Because there is no presence set, a field that is
                // missing cannot be told apart from one written as 0 or false.
                int deviceMetaData_end = SafeParcelReader.validateObjectHeader( in );
                
                int deviceMetaData_int = 0;
                boolean deviceMetaData_boolean1 = false;
                long deviceMetaData_long = 0L;
                boolean deviceMetaData_boolean2 = false;
                
                while( in.dataPosition() < deviceMetaData_end )
                {
                    int i = in.readInt();
                    switch( '\uffff' & i )
                    {
                        case 1:
                            deviceMetaData_int = SafeParcelReader.readInt( in, i );
                            break;
                        case 2:
                            deviceMetaData_boolean1 = SafeParcelReader.readBoolean( in, i );
                            break;
                        case 3:
                            // readLong takes an 8-byte field. Keeping the long in its own local
                            // avoids any narrowing before it reaches the constructor.
                            deviceMetaData_long = SafeParcelReader.readLong( in, i );
                            break;
                        case 4:
                            deviceMetaData_boolean2 = SafeParcelReader.readBoolean( in, i );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, i );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, deviceMetaData_end );
                // The arguments are passed in id order, 1 to 4.
                return new DeviceMetaData( deviceMetaData_int, deviceMetaData_boolean1, deviceMetaData_long, deviceMetaData_boolean2 );
            case 6:
                // Field ids 1 to 6 and 9 to 10 are read. Ids 7 and 8 have no case, so if present
                // they are skipped by the default branch and not stored. Field 4 is a list of
                // IdToken elements, which case 10 also knows how to read.
                int credential_end = SafeParcelReader.validateObjectHeader( in );
                
                String credential_string1 = null;
                String credential_string2 = null;
                String credential_string3 = null;
                String credential_string4 = null;
                ArrayList<IdToken> arrayList = null;
                Uri uri = null;
                String credential_string5 = null;
                String credential_string6 = null;
                
                while( in.dataPosition() < credential_end )
                {
                    int i = in.readInt();
                    switch( '\uffff' & i )
                    {
                        case 1:
                            credential_string1 = SafeParcelReader.createString( in, i );
                            break;
                        case 2:
                            credential_string2 = SafeParcelReader.createString( in, i );
                            break;
                        case 3:
                            uri = (Uri) SafeParcelReader.createParcelable( in, i, Uri.CREATOR );
                            break;
                        case 4:
                            arrayList = SafeParcelReader.createTypedList( in, i, IdToken.CREATOR );
                            break;
                        case 5:
                            credential_string3 = SafeParcelReader.createString( in, i );
                            break;
                        case 6:
                            credential_string4 = SafeParcelReader.createString( in, i );
                            break;
                        // The id jumps from 6 to 9 here. The case labels, not their position in
                        // the switch, decide which local a field fills.
                        case 9:
                            credential_string5 = SafeParcelReader.createString( in, i );
                            break;
                        case 10:
                            credential_string6 = SafeParcelReader.createString( in, i );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, i );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, credential_end );
                // The constructor follows id order: 1, 2, 3 (the Uri), 4 (the token list), 5, 6,
                // 9, 10.
                return new Credential( credential_string1, credential_string2, uri, arrayList, credential_string3, credential_string4, credential_string5, credential_string6 );
            case 7:
                // Besides ids 1 to 4, this layout uses id 1000 for an int. The int is stored in
                // credentialPickerConfig1_int2 and passed as the first constructor argument.
                int credentialPickerConfig1_end = SafeParcelReader.validateObjectHeader( in );
                
                int credentialPickerConfig1_int2 = 0;
                int credentialPickerConfig1_int = 0;
                boolean credentialPickerConfig1_boolean1 = false;
                boolean credentialPickerConfig1_boolean2 = false;
                boolean credentialPickerConfig1_boolean3 = false;
                
                while( in.dataPosition() < credentialPickerConfig1_end )
                {
                    int i = in.readInt();
                    switch( '\uffff' & i )
                    {
                        case 1:
                            credentialPickerConfig1_boolean1 = SafeParcelReader.readBoolean( in, i );
                            break;
                        case 2:
                            credentialPickerConfig1_boolean2 = SafeParcelReader.readBoolean( in, i );
                            break;
                        case 3:
                            credentialPickerConfig1_boolean3 = SafeParcelReader.readBoolean( in, i );
                            break;
                        case 4:
                            credentialPickerConfig1_int = SafeParcelReader.readInt( in, i );
                            break;
                        case 1000:
                            credentialPickerConfig1_int2 = SafeParcelReader.readInt( in, i );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, i );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, credentialPickerConfig1_end );
                // The argument order is id 1000, then id 4, then the booleans of ids 1, 2 and 3.
                // So the int from field 4 sits in second place even though the booleans have lower
                // ids.
                return new CredentialPickerConfig( credentialPickerConfig1_int2, credentialPickerConfig1_int, credentialPickerConfig1_boolean1, credentialPickerConfig1_boolean2, credentialPickerConfig1_boolean3 );
            case 8:
                // Nine fields are read: ids 1 to 8 and 1000. Fields 3 and 4 are nested objects
                // built with CredentialPickerConfig.CREATOR, the same layout that case 7 reads
                // directly.
                int credentialRequest_end = SafeParcelReader.validateObjectHeader( in );
                int credentialRequest_int = 0;
                boolean credentialRequest_boolean1 = false;
                CredentialPickerConfig credentialPickerConfig1 = null;
                CredentialPickerConfig credentialPickerConfig2 = null;
                boolean credentialRequest_boolean2 = false;
                boolean credentialRequest_boolean3 = false;
                
                String[] strings = null;
                String credentialRequest_string1 = null;
                String credentialRequest_string2 = null;
                while( in.dataPosition() < credentialRequest_end )
                {
                    int readInt1 = in.readInt();
                    switch( '\uffff' & readInt1 )
                    {
                        case 1:
                            // Field 1 fills credentialRequest_boolean2. The local names do not
                            // follow the ids in this case, so keep to the case labels when
                            // changing it.
                            credentialRequest_boolean2 = SafeParcelReader.readBoolean( in, readInt1 );
                            break;
                        case 2:
                            strings = SafeParcelReader.createStringArray( in, readInt1 );
                            break;
                        case 3:
                            credentialPickerConfig2 = (CredentialPickerConfig) SafeParcelReader.createParcelable( in, readInt1, CredentialPickerConfig.CREATOR );
                            break;
                        case 4:
                            credentialPickerConfig1 = (CredentialPickerConfig) SafeParcelReader.createParcelable( in, readInt1, CredentialPickerConfig.CREATOR );
                            break;
                        case 5:
                            credentialRequest_boolean1 = SafeParcelReader.readBoolean( in, readInt1 );
                            break;
                        case 6:
                            credentialRequest_string1 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 7:
                            credentialRequest_string2 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 8:
                            credentialRequest_boolean3 = SafeParcelReader.readBoolean( in, readInt1 );
                            break;
                        case 1000:
                            credentialRequest_int = SafeParcelReader.readInt( in, readInt1 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, credentialRequest_end );
                // The order is id 1000, then 1, 2, 3, 4, 5, 6, 7 and 8. Field 3 goes into
                // credentialPickerConfig2 and field 4 into credentialPickerConfig1, so the two
                // locals of the same type are swapped relative to their suffixes.
                return new CredentialRequest( credentialRequest_int, credentialRequest_boolean2, strings, credentialPickerConfig2, credentialPickerConfig1, credentialRequest_boolean1, credentialRequest_string1, credentialRequest_string2, credentialRequest_boolean3 );
            case 9:
                // Eight fields are read: ids 1 to 7 plus 1000. Field 1 is a nested
                // CredentialPickerConfig, and field 4 is a string array read by createStringArray.
                int hintRequest_end = SafeParcelReader.validateObjectHeader( in );
                int hintRequest_int1 = 0;
                CredentialPickerConfig hrCredentialPickerConfig = null;
                boolean hintRequest_boolean1 = false;
                boolean hintRequest_boolean2 = false;
                String[] hintRequest_strings = null;
                boolean hintRequest_boolean3 = false;
                String hintRequest_string1 = null;
                String hintRequest_string2 = null;
                while( in.dataPosition() < hintRequest_end )
                {
                    int hintRequest_readInt = in.readInt();
                    switch( '\uffff' & hintRequest_readInt )
                    {
                        case 1:
                            hrCredentialPickerConfig = (CredentialPickerConfig) SafeParcelReader.createParcelable( in, hintRequest_readInt, CredentialPickerConfig.CREATOR );
                            break;
                        case 2:
                            hintRequest_boolean1 = SafeParcelReader.readBoolean( in, hintRequest_readInt );
                            break;
                        case 3:
                            hintRequest_boolean2 = SafeParcelReader.readBoolean( in, hintRequest_readInt );
                            break;
                        case 4:
                            hintRequest_strings = SafeParcelReader.createStringArray( in, hintRequest_readInt );
                            break;
                        case 5:
                            hintRequest_boolean3 = SafeParcelReader.readBoolean( in, hintRequest_readInt );
                            break;
                        case 6:
                            hintRequest_string1 = SafeParcelReader.createString( in, hintRequest_readInt );
                            break;
                        case 7:
                            hintRequest_string2 = SafeParcelReader.createString( in, hintRequest_readInt );
                            break;
                        case 1000:
                            hintRequest_int1 = SafeParcelReader.readInt( in, hintRequest_readInt );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, hintRequest_readInt );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, hintRequest_end );
                // Id 1000 comes first, then ids 1 through 7 in order.
                return new HintRequest( hintRequest_int1, hrCredentialPickerConfig, hintRequest_boolean1, hintRequest_boolean2, hintRequest_strings, hintRequest_boolean3, hintRequest_string1, hintRequest_string2 );
            case 10:
                // Field 1 fills credential_idToken_string1 and field 2 fills
                // credential_idToken_string2, even though the locals are declared in the opposite
                // order. Declaration order has no effect.
                int idToken_end = SafeParcelReader.validateObjectHeader( in );
                String credential_idToken_string2 = null;
                String credential_idToken_string1 = null;
                while( in.dataPosition() < idToken_end )
                {
                    int i = in.readInt();
                    switch( '\uffff' & i )
                    {
                        case 1:
                            credential_idToken_string1 = SafeParcelReader.createString( in, i );
                            break;
                        case 2:
                            credential_idToken_string2 = SafeParcelReader.createString( in, i );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, i );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, idToken_end );
                // The strings are passed as field 1 then field 2.
                return new IdToken( credential_idToken_string1, credential_idToken_string2 );
            case 11:
                // Eight fields are read: a list of Scope (id 1), strings (ids 2, 6 and 7),
                // booleans (ids 3, 4 and 8) and an Account (id 5) built with the platform
                // Account.CREATOR.
                int authorizationRequest_end = SafeParcelReader.validateObjectHeader( in );
                
                Account account = null;
                String string3 = null;
                String string1 = null;
                String string2 = null;
                boolean z = false;
                boolean z2 = false;
                boolean z3 = false;
                ArrayList<Scope> arrayList7 = null;
                while( in.dataPosition() < authorizationRequest_end )
                {
                    int readInt1 = in.readInt();
                    switch( '\uffff' & readInt1 )
                    {
                        case 1:
                            arrayList7 = SafeParcelReader.createTypedList( in, readInt1, Scope.CREATOR );
                            break;
                        case 2:
                            string3 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 3:
                            z = SafeParcelReader.readBoolean( in, readInt1 );
                            break;
                        case 4:
                            z2 = SafeParcelReader.readBoolean( in, readInt1 );
                            break;
                        case 5:
                            account = (Account) SafeParcelReader.createParcelable( in, readInt1, Account.CREATOR );
                            break;
                        case 6:
                            string1 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 7:
                            string2 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 8:
                            z3 = SafeParcelReader.readBoolean( in, readInt1 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, authorizationRequest_end );
                // The arguments are in id order, 1 to 8. The local names z, z2 and z3 map to ids
                // 3, 4 and 8.
                return new AuthorizationRequest( arrayList7, string3, z, z2, account, string1, string2, z3 );
            case 12:
                // Six fields are read. The strings of ids 1, 2 and 3 land in string6, string5 and
                // string4, which reverses their suffixes. Field 5 is a nested GoogleSignInAccount,
                // whose layout case 26 reads.
                int authorizationResult_end = SafeParcelReader.validateObjectHeader( in );
                PendingIntent pendingIntent2 = null;
                GoogleSignInAccount googleSignInAccount = null;
                ArrayList<String> arrayList8 = null;
                String string4 = null;
                String string5 = null;
                String string6 = null;
                while( in.dataPosition() < authorizationResult_end )
                {
                    int readInt3 = in.readInt();
                    switch( '\uffff' & readInt3 )
                    {
                        case 1:
                            string6 = SafeParcelReader.createString( in, readInt3 );
                            break;
                        case 2:
                            string5 = SafeParcelReader.createString( in, readInt3 );
                            break;
                        case 3:
                            string4 = SafeParcelReader.createString( in, readInt3 );
                            break;
                        case 4:
                            arrayList8 = SafeParcelReader.createStringList( in, readInt3 );
                            break;
                        case 5:
                            googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable( in, readInt3, GoogleSignInAccount.CREATOR );
                            break;
                        case 6:
                            pendingIntent2 = (PendingIntent) SafeParcelReader.createParcelable( in, readInt3, PendingIntent.CREATOR );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt3 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, authorizationResult_end );
                // The arguments are in id order, starting with string6 for field 1.
                return new AuthorizationResult( string6, string5, string4, arrayList8, googleSignInAccount, pendingIntent2 );
            case 13:
                // The body has a single field, a PendingIntent under id 1. An empty body returns a
                // result holding null.
                int bSIR_end = SafeParcelReader.validateObjectHeader( in );
                
                PendingIntent bSIR_pendingIntent2 = null;
                while( in.dataPosition() < bSIR_end )
                {
                    int readInt1 = in.readInt();
                    switch( '\uffff' & readInt1 )
                    {
                        case 1:
                            bSIR_pendingIntent2 = (PendingIntent) SafeParcelReader.createParcelable( in, readInt1, PendingIntent.CREATOR );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, bSIR_end );
                // If field 1 is absent, null is passed to the constructor.
                return new BeginSignInResult( bSIR_pendingIntent2 );
            case 14:
                // The body holds one int under id 1. If the field is absent, the constructor
                // receives 0.
                int GPNHIR_end = SafeParcelReader.validateObjectHeader( in );
                int GPNHIR_int1 = 0;
                while( in.dataPosition() < GPNHIR_end )
                {
                    int readInt1 = in.readInt();
                    switch( '\uffff' & readInt1 )
                    {
                        case 1:
                            GPNHIR_int1 = SafeParcelReader.readInt( in, readInt1 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, GPNHIR_end );
                return new GetPhoneNumberHintIntentRequest( GPNHIR_int1 );
            case 15:
                // Four strings (ids 1 to 4), a boolean (id 5) and an int (id 6) are read.
                int signInIntentRequest_end = SafeParcelReader.validateObjectHeader( in );
                String signInIntentRequest_string1 = null;
                String signInIntentRequest_string2 = null;
                String signInIntentRequest_string3 = null;
                String signInIntentRequest_string4 = null;
                int signInIntentRequest_int1 = 0;
                boolean signInIntentRequest_boolean1 = false;
                while( in.dataPosition() < signInIntentRequest_end )
                {
                    int readInt1 = in.readInt();
                    switch( '\uffff' & readInt1 )
                    {
                        case 1:
                            signInIntentRequest_string1 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 2:
                            signInIntentRequest_string2 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 3:
                            signInIntentRequest_string3 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 4:
                            signInIntentRequest_string4 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 5:
                            signInIntentRequest_boolean1 = SafeParcelReader.readBoolean( in, readInt1 );
                            break;
                        case 6:
                            signInIntentRequest_int1 = SafeParcelReader.readInt( in, readInt1 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, signInIntentRequest_end );
                // Strings 1 to 4 come first, then the boolean of id 5, then the int of id 6, which
                // is id order.
                return new GetSignInIntentRequest( signInIntentRequest_string1, signInIntentRequest_string2, signInIntentRequest_string3, signInIntentRequest_string4, signInIntentRequest_boolean1, signInIntentRequest_int1 );
            case 16:
                // Six fields are read: a PendingIntent (id 1), strings (ids 2, 3 and 5), a list of
                // strings (id 4) and an int (id 6).
                int SALTR_end = SafeParcelReader.validateObjectHeader( in );
                PendingIntent SALTR_pendingIntent = null;
                String SALTR_string1 = null;
                String SALTR_string2 = null;
                ArrayList<String> SALTR_arrayList = null;
                String SALTR_string3 = null;
                int SALTR_int1 = 0;
                while( in.dataPosition() < SALTR_end )
                {
                    int readInt1 = in.readInt();
                    switch( '\uffff' & readInt1 )
                    {
                        case 1:
                            SALTR_pendingIntent = (PendingIntent) SafeParcelReader.createParcelable( in, readInt1, PendingIntent.CREATOR );
                            break;
                        case 2:
                            SALTR_string1 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 3:
                            SALTR_string2 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 4:
                            SALTR_arrayList = SafeParcelReader.createStringList( in, readInt1 );
                            break;
                        case 5:
                            SALTR_string3 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 6:
                            SALTR_int1 = SafeParcelReader.readInt( in, readInt1 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, SALTR_end );
                // Arguments follow id order, 1 to 6.
                return new SaveAccountLinkingTokenRequest( SALTR_pendingIntent, SALTR_string1, SALTR_string2, SALTR_arrayList, SALTR_string3, SALTR_int1 );
            case 17:
                // This body has one PendingIntent field under id 1. The layout is the same as in
                // cases 13 and 19.
                int SALTR2_end = SafeParcelReader.validateObjectHeader( in );
                PendingIntent SALTR2_pendingInent = null;
                while( in.dataPosition() < SALTR2_end )
                {
                    int SALTR2_readInt = in.readInt();
                    switch( '\uffff' & SALTR2_readInt )
                    {
                        case 1:
                            SALTR2_pendingInent = (PendingIntent) SafeParcelReader.createParcelable( in, SALTR2_readInt, PendingIntent.CREATOR );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, SALTR2_readInt );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, SALTR2_end );
                return new SaveAccountLinkingTokenResult( SALTR2_pendingInent );
            case 18:
                // Field 1 is a nested SignInPassword read by its CREATOR, which is the layout case
                // 21 reads. Field 2 is a string, and field 3 is an int.
                int savePasswordRequest_end = SafeParcelReader.validateObjectHeader( in );
                int savePasswordRequest_int = 0;
                String savePasswordRequest_string1 = null;
                SignInPassword savePasswordRequest_signInPassword = null;
                while( in.dataPosition() < savePasswordRequest_end )
                {
                    int readInt1 = in.readInt();
                    switch( '\uffff' & readInt1 )
                    {
                        case 1:
                            savePasswordRequest_signInPassword = (SignInPassword) SafeParcelReader.createParcelable( in, readInt1, SignInPassword.CREATOR );
                            break;
                        case 2:
                            savePasswordRequest_string1 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 3:
                            savePasswordRequest_int = SafeParcelReader.readInt( in, readInt1 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, savePasswordRequest_end );
                // The arguments are in id order: the password object, then the string, then the
                // int.
                return new SavePasswordRequest( savePasswordRequest_signInPassword, savePasswordRequest_string1, savePasswordRequest_int );
            case 19:
                // This case also reads only a PendingIntent under id 1. A missing field yields a
                // result wrapping null.
                int savePasswordResult_end = SafeParcelReader.validateObjectHeader( in );
                PendingIntent savePasswordResult_pendingInent = null;
                while( in.dataPosition() < savePasswordResult_end )
                {
                    int readInt1 = in.readInt();
                    switch( '\uffff' & readInt1 )
                    {
                        case 1:
                            savePasswordResult_pendingInent = (PendingIntent) SafeParcelReader.createParcelable( in, readInt1, PendingIntent.CREATOR );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, savePasswordResult_end );
                return new SavePasswordResult( savePasswordResult_pendingInent );
            case 20:
                // Nine fields are read. Ids 1 to 4 and 6 to 8 are strings, id 5 is a Uri and id 9
                // is a PublicKeyCredential built by its own CREATOR.
                int signIn_credential_end = SafeParcelReader.validateObjectHeader( in );
                String signIn_credential_string1 = null;
                Uri signIn_credential_uri = null;
                PublicKeyCredential signIn_credential_publicKeyCredential = null;
                String signIn_credential_string2 = null;
                String signIn_credential_string3 = null;
                String signIn_credential_string4 = null;
                String signIn_credential_string5 = null;
                String signIn_credential_string6 = null;
                String signIn_credential_string7 = null;
                while( in.dataPosition() < signIn_credential_end )
                {
                    int signIn_credential_readInt1 = in.readInt();
                    switch( '\uffff' & signIn_credential_readInt1 )
                    {
                        case 1:
                            signIn_credential_string1 = SafeParcelReader.createString( in, signIn_credential_readInt1 );
                            break;
                        case 2:
                            signIn_credential_string2 = SafeParcelReader.createString( in, signIn_credential_readInt1 );
                            break;
                        case 3:
                            signIn_credential_string3 = SafeParcelReader.createString( in, signIn_credential_readInt1 );
                            break;
                        case 4:
                            signIn_credential_string4 = SafeParcelReader.createString( in, signIn_credential_readInt1 );
                            break;
                        case 5:
                            signIn_credential_uri = (Uri) SafeParcelReader.createParcelable( in, signIn_credential_readInt1, Uri.CREATOR );
                            break;
                        case 6:
                            signIn_credential_string5 = SafeParcelReader.createString( in, signIn_credential_readInt1 );
                            break;
                        case 7:
                            signIn_credential_string6 = SafeParcelReader.createString( in, signIn_credential_readInt1 );
                            break;
                        case 8:
                            signIn_credential_string7 = SafeParcelReader.createString( in, signIn_credential_readInt1 );
                            break;
                        case 9:
                            signIn_credential_publicKeyCredential = (PublicKeyCredential) SafeParcelReader.createParcelable( in, signIn_credential_readInt1, PublicKeyCredential.CREATOR );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, signIn_credential_readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, signIn_credential_end );
                // The order is strings 1 to 4, the Uri of id 5, strings 6 to 8, and finally the
                // credential of id 9, which is id order.
                return new SignInCredential( signIn_credential_string1, signIn_credential_string2, signIn_credential_string3, signIn_credential_string4, signIn_credential_uri, signIn_credential_string5, signIn_credential_string6, signIn_credential_string7, signIn_credential_publicKeyCredential );
            case 21:
                // Two strings are read, under ids 1 and 2.
                int signInPassword_end = SafeParcelReader.validateObjectHeader( in );
                String signInPassword_string1 = null;
                String signInPassword_string2 = null;
                while( in.dataPosition() < signInPassword_end )
                {
                    int signInPassword_readInt = in.readInt();
                    switch( '\uffff' & signInPassword_readInt )
                    {
                        case 1:
                            signInPassword_string1 = SafeParcelReader.createString( in, signInPassword_readInt );
                            break;
                        case 2:
                            signInPassword_string2 = SafeParcelReader.createString( in, signInPassword_readInt );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, signInPassword_readInt );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, signInPassword_end );
                return new SignInPassword( signInPassword_string1, signInPassword_string2 );
            case 22:
                // Six fields are read: a string (id 1), an int (id 2), a long (id 3), a byte array
                // (id 4), a Bundle (id 5) and an int under id 1000. createBundle reads the Bundle
                // in place, from inside this field's bounds.
                int proxyRequest_end = SafeParcelReader.validateObjectHeader( in );
                int proxyRequest_int1 = 0;
                int proxyRequest_int2 = 0;
                long proxyRequest_long = 0;
                byte[] proxyRequest_bytes = null;
                Bundle proxyRequest_bundle = null;
                String proxyRequest_string = null;
                while( in.dataPosition() < proxyRequest_end )
                {
                    int readInt1 = in.readInt();
                    switch( '\uffff' & readInt1 )
                    {
                        case 1:
                            proxyRequest_string = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 2:
                            proxyRequest_int1 = SafeParcelReader.readInt( in, readInt1 );
                            break;
                        case 3:
                            proxyRequest_long = SafeParcelReader.readLong( in, readInt1 );
                            break;
                        case 4:
                            proxyRequest_bytes = SafeParcelReader.createByteArray( in, readInt1 );
                            break;
                        case 5:
                            proxyRequest_bundle = SafeParcelReader.createBundle( in, readInt1 );
                            break;
                        case 1000:
                            proxyRequest_int2 = SafeParcelReader.readInt( in, readInt1 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, proxyRequest_end );
                // The int of id 1000 is passed first, followed by ids 1 to 5 in order.
                return new ProxyRequest( proxyRequest_int2, proxyRequest_string, proxyRequest_int1, proxyRequest_long, proxyRequest_bytes, proxyRequest_bundle );
            case 23:
                // Six fields are read: ints under ids 1, 3 and 1000, a PendingIntent (id 2), a
                // Bundle (id 4) and a byte array (id 5). This case writes the mask as 0xFFFF,
                // which is the same value as the char literal used elsewhere.
                int apiProxy_proxyResponse_end = SafeParcelReader.validateObjectHeader( in );
                PendingIntent apiProxy_proxyResponse_pendingInent = null;
                byte[] apiProxy_proxyResponse_bytes = null;
                Bundle apiProxy_proxyResponse_bundle = null;
                int apiProxy_proxyResponse_int1 = 0;
                int apiProxy_proxyResponse_int2 = 0;
                int apiProxy_proxyResponse_int3 = 0;
                while( in.dataPosition() < apiProxy_proxyResponse_end )
                {
                    int n3 = in.readInt();
                    switch( ( 0xFFFF & n3 ) )
                    {
                        case 1:
                            apiProxy_proxyResponse_int3 = SafeParcelReader.readInt( in, n3 );
                            break;
                        case 2:
                            apiProxy_proxyResponse_pendingInent = (PendingIntent) SafeParcelReader.createParcelable( in, n3, PendingIntent.CREATOR );
                            break;
                        case 3:
                            apiProxy_proxyResponse_int2 = SafeParcelReader.readInt( in, n3 );
                            break;
                        case 4:
                            apiProxy_proxyResponse_bundle = SafeParcelReader.createBundle( in, n3 );
                            break;
                        case 5:
                            apiProxy_proxyResponse_bytes = SafeParcelReader.createByteArray( in, n3 );
                            break;
                        case 1000:
                            apiProxy_proxyResponse_int1 = SafeParcelReader.readInt( in, n3 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, n3 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, apiProxy_proxyResponse_end );
                // The order is id 1000, id 1, id 2, id 3, id 4, id 5. Note that int3 holds field 1
                // and int1 holds field 1000.
                return new ProxyResponse( apiProxy_proxyResponse_int1, apiProxy_proxyResponse_int3, apiProxy_proxyResponse_pendingInent, apiProxy_proxyResponse_int2, apiProxy_proxyResponse_bundle, apiProxy_proxyResponse_bytes );
            case 24:
                // Two ints (ids 1 and 2) and a Bundle (id 3) are read. This is the element layout
                // for the list in field 9 of case 27.
                int apiProxy_googleSignInOptionsExtensionParcelable_end = SafeParcelReader.validateObjectHeader( in );
                int apiProxy_googleSignInOptionsExtensionParcelable_int1 = 0;
                int apiProxy_googleSignInOptionsExtensionParcelable_int2 = 0;
                Bundle apiProxy_googleSignInOptionsExtensionParcelable_bundle = null;
                while( in.dataPosition() < apiProxy_googleSignInOptionsExtensionParcelable_end )
                {
                    int n5 = in.readInt();
                    switch( ( 0xFFFF & n5 ) )
                    {
                        case 1:
                            apiProxy_googleSignInOptionsExtensionParcelable_int2 = SafeParcelReader.readInt( in, n5 );
                            break;
                        case 2:
                            apiProxy_googleSignInOptionsExtensionParcelable_int1 = SafeParcelReader.readInt( in, n5 );
                            break;
                        case 3:
                            apiProxy_googleSignInOptionsExtensionParcelable_bundle = SafeParcelReader.createBundle( in, n5 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, n5 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, apiProxy_googleSignInOptionsExtensionParcelable_end );
                // The arguments are in id order. int2 holds field 1 and int1 holds field 2.
                return new GoogleSignInOptionsExtensionParcelable( apiProxy_googleSignInOptionsExtensionParcelable_int2, apiProxy_googleSignInOptionsExtensionParcelable_int1, apiProxy_googleSignInOptionsExtensionParcelable_bundle );
            case 25:
                // Only ids 2 and 5 are read. Ids 1, 3 and 4, if present, are skipped. Field 5 is a
                // nested GoogleSignInOptions, whose layout case 27 reads.
                int apiProxy_signInConfiguration_end = SafeParcelReader.validateObjectHeader( in );
                String apiProxy_signInConfiguration_string = null;
                GoogleSignInOptions apiProxy_signInConfiguration_googleSignInOptions = null;
                while( in.dataPosition() < apiProxy_signInConfiguration_end )
                {
                    int readInt1 = in.readInt();
                    switch( '\uffff' & readInt1 )
                    {
                        case 2:
                            apiProxy_signInConfiguration_string = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 5:
                            apiProxy_signInConfiguration_googleSignInOptions = (GoogleSignInOptions) SafeParcelReader.createParcelable( in, readInt1, GoogleSignInOptions.CREATOR );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, apiProxy_signInConfiguration_end );
                return new SignInConfiguration( apiProxy_signInConfiguration_string, apiProxy_signInConfiguration_googleSignInOptions );
            case 26:
                // Twelve fields are read, under ids 1 to 12. Most are strings. Id 1 is an int, id
                // 6 a Uri, id 8 a long and id 10 a list of Scope.
                int apiProxy_googleSignInAccount_end = SafeParcelReader.validateObjectHeader( in );
                int apiProxy_googleSignInAccount_int = 0;
                long apiProxy_googleSignInAccount_long = 0;
                String apiProxy_googleSignInAccount_string1 = null;
                String apiProxy_googleSignInAccount_string2 = null;
                String apiProxy_googleSignInAccount_string3 = null;
                String apiProxy_googleSignInAccount_string4 = null;
                Uri apiProxy_googleSignInAccount_uri = null;
                String apiProxy_googleSignInAccount_string5 = null;
                String apiProxy_googleSignInAccount_string6 = null;
                String apiProxy_googleSignInAccount_string7 = null;
                String apiProxy_googleSignInAccount_string8 = null;
                
                ArrayList<Scope> apiProxy_googleSignInAccount_arrayList = null;
                while( in.dataPosition() < apiProxy_googleSignInAccount_end )
                {
                    int n3 = in.readInt();
                    switch( ( 0xFFFF & n3 ) )
                    {
                        case 1:
                            apiProxy_googleSignInAccount_int = SafeParcelReader.readInt( in, n3 );
                            break;
                        case 2:
                            apiProxy_googleSignInAccount_string1 = SafeParcelReader.createString( in, n3 );
                            break;
                        case 3:
                            apiProxy_googleSignInAccount_string2 = SafeParcelReader.createString( in, n3 );
                            break;
                        case 4:
                            apiProxy_googleSignInAccount_string3 = SafeParcelReader.createString( in, n3 );
                            break;
                        case 5:
                            apiProxy_googleSignInAccount_string4 = SafeParcelReader.createString( in, n3 );
                            break;
                        case 6:
                            apiProxy_googleSignInAccount_uri = (Uri) SafeParcelReader.createParcelable( in, n3, Uri.CREATOR );
                            break;
                        case 7:
                            apiProxy_googleSignInAccount_string5 = SafeParcelReader.createString( in, n3 );
                            break;
                        case 8:
                            // Field 8 is a long, unlike its string neighbours, so it is passed to
                            // the constructor between string5 (id 7) and string6 (id 9).
                            apiProxy_googleSignInAccount_long = SafeParcelReader.readLong( in, n3 );
                            break;
                        case 9:
                            apiProxy_googleSignInAccount_string6 = SafeParcelReader.createString( in, n3 );
                            break;
                        case 10:
                            apiProxy_googleSignInAccount_arrayList = SafeParcelReader.createTypedList( in, n3, Scope.CREATOR );
                            break;
                        case 11:
                            apiProxy_googleSignInAccount_string7 = SafeParcelReader.createString( in, n3 );
                            break;
                        case 12:
                            apiProxy_googleSignInAccount_string8 = SafeParcelReader.createString( in, n3 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, n3 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, apiProxy_googleSignInAccount_end );
                // The arguments run in id order, 1 to 12, so the constructor's parameter list must
                // stay aligned with that numbering.
                return new GoogleSignInAccount( apiProxy_googleSignInAccount_int, apiProxy_googleSignInAccount_string1, apiProxy_googleSignInAccount_string2, apiProxy_googleSignInAccount_string3, apiProxy_googleSignInAccount_string4, apiProxy_googleSignInAccount_uri, apiProxy_googleSignInAccount_string5, apiProxy_googleSignInAccount_long, apiProxy_googleSignInAccount_string6, apiProxy_googleSignInAccount_arrayList, apiProxy_googleSignInAccount_string7, apiProxy_googleSignInAccount_string8 );
            case 27:
                // Ten fields are read: an int (id 1), a Scope list (id 2), an Account (id 3),
                // booleans (ids 4, 5 and 6), strings (ids 7, 8 and 10) and a list of extension
                // parcelables (id 9) built with the CREATOR whose layout case 24 reads.
                int apiProxy_googleSignInOptions_end = SafeParcelReader.validateObjectHeader( in );
                
                int apiProxy_googleSignInOptions_int = 0;
                Account apiProxy_googleSignInOptions_account = null;
                String apiProxy_googleSignInOptions_string1 = null;
                String apiProxy_googleSignInOptions_string2 = null;
                String apiProxy_googleSignInOptions_string3 = null;
                boolean apiProxy_googleSignInOptions_boolean1 = false;
                boolean apiProxy_googleSignInOptions_boolean2 = false;
                boolean apiProxy_googleSignInOptions_boolean3 = false;
                ArrayList<GoogleSignInOptionsExtensionParcelable> apiProxy_googleSignInOptions_arrayList2 = null;
                ArrayList<Scope> apiProxy_googleSignInOptions_arrayList1 = null;
                
                while( in.dataPosition() < apiProxy_googleSignInOptions_end )
                {
                    int n3 = in.readInt();
                    switch( ( 0xFFFF & n3 ) )
                    {
                        case 1:
                            apiProxy_googleSignInOptions_int = SafeParcelReader.readInt( in, n3 );
                            break;
                        case 2:
                            apiProxy_googleSignInOptions_arrayList1 = SafeParcelReader.createTypedList( in, n3, Scope.CREATOR );
                            break;
                        case 3:
                            apiProxy_googleSignInOptions_account = (Account) SafeParcelReader.createParcelable( in, n3, Account.CREATOR );
                            break;
                        case 4:
                            apiProxy_googleSignInOptions_boolean1 = SafeParcelReader.readBoolean( in, n3 );
                            break;
                        case 5:
                            apiProxy_googleSignInOptions_boolean2 = SafeParcelReader.readBoolean( in, n3 );
                            break;
                        case 6:
                            apiProxy_googleSignInOptions_boolean3 = SafeParcelReader.readBoolean( in, n3 );
                            break;
                        case 7:
                            apiProxy_googleSignInOptions_string1 = SafeParcelReader.createString( in, n3 );
                            break;
                        case 8:
                            apiProxy_googleSignInOptions_string2 = SafeParcelReader.createString( in, n3 );
                            break;
                        case 9:
                            apiProxy_googleSignInOptions_arrayList2 = SafeParcelReader.createTypedList( in, n3, GoogleSignInOptionsExtensionParcelable.CREATOR );
                            break;
                        case 10:
                            apiProxy_googleSignInOptions_string3 = SafeParcelReader.createString( in, n3 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, n3 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, apiProxy_googleSignInOptions_end );
                // The extension list is not passed as read. It first goes through
                // GoogleSignInOptions.m, and that call's result takes the ninth argument. The
                // other arguments follow id order.
                return new GoogleSignInOptions( apiProxy_googleSignInOptions_int, apiProxy_googleSignInOptions_arrayList1, apiProxy_googleSignInOptions_account, apiProxy_googleSignInOptions_boolean1, apiProxy_googleSignInOptions_boolean2, apiProxy_googleSignInOptions_boolean3, apiProxy_googleSignInOptions_string1, apiProxy_googleSignInOptions_string2, GoogleSignInOptions.m( apiProxy_googleSignInOptions_arrayList2 ), apiProxy_googleSignInOptions_string3 );
            case 28:
                // Three fields are read: strings under ids 4 and 8 and a GoogleSignInAccount under
                // id 7.
                int apiProxy_signInAccount_end = SafeParcelReader.validateObjectHeader( in );
                // These two defaults are empty strings rather than null. If id 4 or id 8 is
                // missing, the constructor still receives a non-null string. If id 7 is missing,
                // it receives a null account.
                String apiProxy_signInAccount_string1 = "";
                String apiProxy_signInAccount_string2 = "";
                GoogleSignInAccount apiProxy_signInAccount_googleSignInAccount = null;
                while( in.dataPosition() < apiProxy_signInAccount_end )
                {
                    int readInt1 = in.readInt();
                    switch( 0xFFFF & readInt1 )
                    {
                        case 4:
                            apiProxy_signInAccount_string1 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        case 7:
                            apiProxy_signInAccount_googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable( in, readInt1, GoogleSignInAccount.CREATOR );
                            break;
                        case 8:
                            apiProxy_signInAccount_string2 = SafeParcelReader.createString( in, readInt1 );
                            break;
                        default:
                            SafeParcelReader.skipUnknownField( in, readInt1 );
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd( in, apiProxy_signInAccount_end );
                return new SignInAccount( apiProxy_signInAccount_string1, apiProxy_signInAccount_googleSignInAccount, apiProxy_signInAccount_string2 );
        }
        
        // This path is reached for every type not listed above. It reads a SafeParcel body with
        // ints (ids 1, 4 and 5), a long (id 2) and strings (ids 3 and 6).
        int _end = SafeParcelReader.validateObjectHeader( in );
        
        int _int = 0;
        String _string1 = null;
        String _string2 = null;
        int _int2 = 0;
        long _long = 0;
        int _int3 = 0;
        while( in.dataPosition() < _end )
        {
            int i = in.readInt();
            switch( i & 0xFFFF )
            {
                case 1:
                    _int = SafeParcelReader.readInt( in, i );
                    break;
                case 2:
                    _long = SafeParcelReader.readLong( in, i );
                    break;
                case 3:
                    _string1 = SafeParcelReader.createString( in, i );
                    break;
                case 4:
                    _int2 = SafeParcelReader.readInt( in, i );
                    break;
                case 5:
                    _int3 = SafeParcelReader.readInt( in, i );
                    break;
                case 6:
                    _string2 = SafeParcelReader.createString( in, i );
                    break;
                default:
                    SafeParcelReader.skipUnknownField( in, i );
                    break;
            }
        }
        // As in the other branches, a body that overreads its declared end raises a ParseException
        // instead of returning an object.
        SafeParcelReader.ensureAtEnd( in, _end );
        // The order is id 1, id 2, id 3, id 4, id 5, id 6, with the long second.
        return new AccountChangeEvent( _int, _long, _string1, _int2, _int3, _string2 );
    }

    /**
     * Returns an empty array of the class that createFromParcel builds for the same type, as
     * Parcel needs when reading typed arrays. A size of 0 gives an empty array. A negative size
     * throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray( int size )
    {
        // This mapping must match the createFromParcel switch case for case. If it does not, an
        // array filled from parsed objects would have the wrong element type, and storing into it
        // would throw ArrayStoreException.
        switch( type )
        {
            case 0:
                return new JWT[ size ];
            case 1:
                return new zzo[ size ];
            case 2:
                return new zzs[ size ];
            case 3:
                return new zzu[ size ];
            case 4:
                return new zzw[ size ];
            case 5:
                return new DeviceMetaData[ size ];
            case 6:
                return new Credential[ size ];
            case 7:
                return new CredentialPickerConfig[ size ];
            case 8:
                return new CredentialRequest[ size ];
            case 9:
                return new HintRequest[ size ];
            case 10:
                return new IdToken[ size ];
            case 11:
                return new AuthorizationRequest[ size ];
            case 12:
                return new AuthorizationResult[ size ];
            case 13:
                return new BeginSignInResult[ size ];
            case 14:
                return new GetPhoneNumberHintIntentRequest[ size ];
            case 15:
                return new GetSignInIntentRequest[ size ];
            case 16:
                return new SaveAccountLinkingTokenRequest[ size ];
            case 17:
                return new SaveAccountLinkingTokenResult[ size ];
            case 18:
                return new SavePasswordRequest[ size ];
            case 19:
                return new SavePasswordResult[ size ];
            case 20:
                return new SignInCredential[ size ];
            case 21:
                return new SignInPassword[ size ];
            case 22:
                return new ProxyRequest[ size ];
            case 23:
                return new ProxyResponse[ size ];
            case 24:
                return new GoogleSignInOptionsExtensionParcelable[ size ];
            case 25:
                return new SignInConfiguration[ size ];
            case 26:
                return new GoogleSignInAccount[ size ];
            case 27:
                return new GoogleSignInOptions[ size ];
            case 28:
                return new SignInAccount[ size ];
        }
        
        // Every type outside 0 to 28 lands here, which matches the fallback in createFromParcel.
        return new AccountChangeEvent[ size ];
    }
}
