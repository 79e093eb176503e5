/*
 * Stand-in for the Android Image Cropper library's CropImageView (not served): only the
 * Guidelines choice the app passes when it starts a crop.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    public enum Guidelines {
        /**
         * Only OFF here; the library also has ON_TOUCH and ON.
         */
        OFF
    }

    private CropImageView() {
    }
}
