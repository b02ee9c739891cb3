// Stand-in for the EasyPhotos photo-picker library (not served): the picked photo its result
// list ("keyOfEasyPhotosResult") carries.
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    public String path, name;

    public Photo(String path) {
        this.path = path;
        this.name = path == null ? null : new java.io.File(path).getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only path goes into the parcel and name is rebuilt from it, where EasyPhotos' Photo
        // writes every field.
        out.writeString(path);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        public Photo createFromParcel(Parcel in) {
            return new Photo(in.readString());
        }

        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
