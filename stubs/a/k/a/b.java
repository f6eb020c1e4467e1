// Stand-in for the changelog library's builder (not served by any registry here), under the name the
// code calls: the options handed to the dialog as a Parcelable. k is the lowest versionCode shown;
// l and x are flags the caller sets, carried along but not used by this plain dialog.
package a.k.a;

import android.os.Parcel;
import android.os.Parcelable;

public class b implements Parcelable {

    public boolean l, x;
    public int k;

    public b() {
    }

    private b(Parcel in) {
        l = in.readInt() != 0;
        x = in.readInt() != 0;
        k = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(l ? 1 : 0);
        dest.writeInt(x ? 1 : 0);
        dest.writeInt(k);
    }

    public static final Creator<b> CREATOR = new Creator<b>() {
        @Override
        public b createFromParcel(Parcel in) {
            return new b(in);
        }

        @Override
        public b[] newArray(int size) {
            return new b[size];
        }
    };
}
