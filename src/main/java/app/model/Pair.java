/*
 * Holds a pair of strings, key and value, that can be passed between Android components as a
 * Parcelable. CREATOR rebuilds a Pair from a Parcel through the private constructor, and
 * writeToParcel writes the same two fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Pair implements Parcelable {
    public static final Creator<Pair> CREATOR = new Creator<Pair>() {

                public Pair createFromParcel(final Parcel parcel) {
            return new Pair(parcel);
        }

                public Pair[] newArray(final int i) {
            return new Pair[i];
        }
    };
    public String key;
    public String value;

        private Pair(final Parcel parcel) {
        // Fields are read in the order writeToParcel writes them, key then value. Changing one
        // order without the other would swap the two strings.
        this.key = parcel.readString();
        this.value = parcel.readString();
    }

    public Pair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

        public int describeContents() {
        return 0;
    }

        public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.value);
    }
}
