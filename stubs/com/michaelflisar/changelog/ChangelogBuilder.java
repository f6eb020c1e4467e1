// Stand-in for the changelog library's builder (not served by any registry here): the options handed
// to the dialog as a Parcelable. minVersionToShow is the lowest versionCode shown; l and x are flags
// the caller sets, carried along but not used by this plain dialog.
package com.michaelflisar.changelog;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangelogBuilder implements Parcelable {

    public boolean l, x;
    public int minVersionToShow;

    public ChangelogBuilder() {
    }

    private ChangelogBuilder(Parcel in) {
        l = in.readInt() != 0;
        x = in.readInt() != 0;
        minVersionToShow = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(l ? 1 : 0);
        dest.writeInt(x ? 1 : 0);
        dest.writeInt(minVersionToShow);
    }

    public static final Creator<ChangelogBuilder> CREATOR = new Creator<ChangelogBuilder>() {
        @Override
        public ChangelogBuilder createFromParcel(Parcel in) {
            return new ChangelogBuilder(in);
        }

        @Override
        public ChangelogBuilder[] newArray(int size) {
            return new ChangelogBuilder[size];
        }
    };
}
