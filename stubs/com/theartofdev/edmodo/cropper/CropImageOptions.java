// Stand-in for com.theartofdev.edmodo.cropper.CropImageOptions (android-image-cropper): the crop request's options.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only the aspect-ratio fields, so only these are parcelled and validated; the library class
 * carries many more options, such as crop shape, guidelines and output size.
 */
public class CropImageOptions implements Parcelable {

    public int aspectRatioX;
    public int aspectRatioY;
    public boolean fixAspectRatio;

    public CropImageOptions() {
        aspectRatioX = 1;
        aspectRatioY = 1;
        fixAspectRatio = false;
    }

    protected CropImageOptions(Parcel in) {
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        fixAspectRatio = in.readByte() != 0;
    }

    /**
     * Throws IllegalArgumentException when the options cannot describe a crop.
     */
    public void validate() {
        if (aspectRatioX <= 0)
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        if (aspectRatioY <= 0)
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
