/*
 * Rebuilds a LatLng from a parcel. It reads field-tagged entries until the end position taken from
 * the object header, then builds the point from the two coordinates.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import safeparcel.ParcelUtils;

public final class LatLngCreator implements Parcelable.Creator {

    // Field 2 holds the latitude and field 3 the longitude; other fields are skipped.
    @Override
    public final Object createFromParcel(Parcel in) {

        int end = ParcelUtils.validateObjectHeader(in);
        // A coordinate whose field is absent stays 0, so a parcel with neither field yields
        // LatLng(0, 0).
        double latitude = 0;
        double longitude = 0;

        // Each read or skip moves dataPosition forward, so the loop ends once every entry up to
        // end has been consumed.
        while (in.dataPosition() < end) {

            int header = ParcelUtils.readHeader(in);
            switch (ParcelUtils.getFieldId(header)) {

                case 2:
                    latitude = ParcelUtils.readDouble(in, header);
                    break;
                case 3:
                    longitude = ParcelUtils.readDouble(in, header);
                    break;

                default:
                    ParcelUtils.skipUnknownField(in, header);
                    break;
            }
        }

        ParcelUtils.ensureAtEnd(in, end);
        return new LatLng(latitude, longitude);
    }

    @Override
    public Object [] newArray(int size) {
        return new LatLng[size];
    }
}
