/*
 * Parcelable holder for one gallery picture's drawable name, so that a list of pages can be passed
 * as an intent extra; the gallery tests read it back as "pageList".
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gallery picture. imageDrawable is a drawable's name, resolved when the page is shown.
 */
public class Page implements Parcelable {
    public String imageDrawable;

    public Page() {
    }

    /**
     * Reads in the order writeToParcel writes. With a single string there is only that one read.
     */
    protected Page(Parcel in) {
        imageDrawable = in.readString();
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageDrawable);
    }
}
