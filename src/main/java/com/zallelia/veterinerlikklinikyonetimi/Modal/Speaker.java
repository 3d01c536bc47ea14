/*
 * A plain bean for a speaker's name, title, description and image resource id, which it flattens
 * into a Parcel. writeToParcel writes the three strings and then the int. The Parcel constructor
 * reads them back in that same order, and CREATOR uses that constructor to rebuild the object.
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable so a speaker can travel as an intent extra. description holds HTML, and
 * imageDrawable is a drawable resource id.
 */
public class Speaker implements Parcelable {
    private String name;
    private String title;
    private String description;
    /**
     * An int resource id, so it stays 0 until it is set.
     */
    private int imageDrawable;

    public Speaker() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. Reordering either side, or adding a
     * field to only one of them, shifts every later value into the wrong field.
     */
    protected Speaker(Parcel in) {
        name = in.readString();
        title = in.readString();
        description = in.readString();
        imageDrawable = in.readInt();
    }

    public static final Creator<Speaker> CREATOR = new Creator<Speaker>() {
        @Override
        public Speaker createFromParcel(Parcel in) {
            return new Speaker(in);
        }

        @Override
        public Speaker[] newArray(int size) {
            return new Speaker[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(imageDrawable);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }
}
