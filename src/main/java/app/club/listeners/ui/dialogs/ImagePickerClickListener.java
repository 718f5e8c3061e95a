package app.club.listeners.ui.dialogs;

import android.content.DialogInterface;

import com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo.ClubInfoFragment;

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
        p.x.d.j.f(clubInfoFragment, "fragment");
        k.g.b.b.b imagePicker = new k.g.b.b.b(clubInfoFragment);
        imagePicker.d = true;
        imagePicker.a(100);
        imagePicker.b(100);
        dialogInterface.dismiss();
    }
}
