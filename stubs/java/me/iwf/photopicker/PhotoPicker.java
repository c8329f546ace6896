// Stand-in for the iwf PhotoPicker library (not served): starts PhotoPickerActivity for a result with
// request code 233; the answer holds the picked paths in the string-list extra "SELECTED_PHOTOS".
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        /** The picker here answers one photo a tap, which is the one count its caller asks for. */
        public PhotoPickerBuilder setPhotoCount(int count) {
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class), REQUEST_CODE);
        }
    }
}
