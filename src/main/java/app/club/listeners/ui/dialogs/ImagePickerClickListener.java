/*
 * Dialog option handler that launches the image picker from the club info fragment with cropping
 * enabled, then dismisses the dialog.
 */
package app.club.listeners.ui.dialogs;

import android.content.DialogInterface;

import com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo.ClubInfoFragment;
import com.github.dhaval2404.imagepicker.ImagePicker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener to let user pick an image.
 * */
public final class ImagePickerClickListener implements DialogInterface.OnClickListener {
    public final ClubInfoFragment fragment;

    public ImagePickerClickListener(ClubInfoFragment clubInfoFragment) {
        this.fragment = clubInfoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ClubInfoFragment clubInfoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(clubInfoFragment, "fragment");
        ImagePicker.Builder imagePicker = new ImagePicker.Builder(clubInfoFragment);
        imagePicker.crop();
        imagePicker.compress(100);
        // The picked image comes back to the fragment under request code 100, so the fragment's
        // result handling must look for that code.
        imagePicker.start(100);
        dialogInterface.dismiss();
    }
}
