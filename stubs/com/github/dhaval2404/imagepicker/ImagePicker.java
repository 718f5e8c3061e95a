// Stands in for ImagePicker (com.github.dhaval2404:imagepicker, not served by any registry here).
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens the system picker for an image; the picked Uri comes back as the result's data in the caller's
 * onActivityResult. Crop and compress options are taken and kept, but the picked image is handed back as it is.
 */
public class ImagePicker {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Fragment fragment;
        private final Activity activity;
        private boolean crop;
        private int maxSize;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            this.activity = null;
        }

        public Builder(Activity activity) {
            this.fragment = null;
            this.activity = activity;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        /** Largest size of the result in KB. */
        public Builder compress(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public void start(int reqCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (fragment != null) {
                fragment.startActivityForResult(intent, reqCode);
            } else {
                activity.startActivityForResult(intent, reqCode);
            }
        }
    }
}
