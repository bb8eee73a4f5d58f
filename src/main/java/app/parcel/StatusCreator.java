package app.parcel;

import a1.z_2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Fields are matched by id, not by position. An absent field keeps its default: 0 for the
        // codes, null for the message and intent.
        int end = z_2.b(parcel);
        int statusCode = 0;
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                statusCode = z_2.j(parcel, header);
            } else if (fieldId == 2) {
                statusMessage = z_2.c(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = z_2.a(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 1000) {
                z_2.m(parcel, header);
            } else {
                versionCode = z_2.j(parcel, header);
            }
        }
        // This runs once, after the read position has reached end.
        z_2.f(parcel, end);
        return new Status(versionCode, statusCode, statusMessage, pendingIntent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
