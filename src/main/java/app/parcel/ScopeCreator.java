/*
 * Rebuilds a Scope from a safe-parcel: it reads the object header to find where the object ends,
 * then walks field headers up to that point, keeping field 1 as a version code and field 2 as the
 * scope string.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header pick the field, but the whole header is still
            // passed to each reader call.
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                // Any id other than 1 or 2 is skipped.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                scopeUri = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Only the string reaches the Scope, so the version code read above is dropped; if field 2
        // never appears, the string stays null.
        return new Scope(scopeUri);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
