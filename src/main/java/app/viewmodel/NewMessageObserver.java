/*
 * Observer of the message list that drives the new-message icon in the main content layout. A null
 * or empty list cancels any animation still attached to the icon and hides it. A non-empty list
 * shows the icon, starts the shake animation and plays the default sound for that ringtone type.
 * The sound plays on every non-empty update, not only when the list first fills.
 */
package app.viewmodel;

import android.media.RingtoneManager;
import android.net.Uri;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dranolix.loftmanager.MainActivity;
import com.dranolix.loftmanager.R;

import java.util.List;

import androidx.lifecycle.Observer;

    /*
    -------------------------------------------------------------------------------------------------
    Observers
    ------------------------------------------------------------------------------------------------
     */
//hides the new message icon when the list is empty, otherwise shows it with a shake animation and a ringtone
public final class NewMessageObserver implements Observer<List<?>> {

    @Override
    public void onChanged( List<?> value ) {
        // A null list is treated the same as an empty one, so the icon is hidden in both cases.
        if ( value == null || value.isEmpty() ) {
            ImageView target = MainActivity.getBinding(this.activity).appBarMainIncluded.contentMainIncluded.newMessage;

            // Only an icon that still has an animation attached needs it cancelled and detached;
            // otherwise getAnimation returns null and calling cancel on it would throw a
            // NullPointerException.
            if (target.getAnimation() != null) {
                ImageView animatedIcon = MainActivity.getBinding( this.activity ).appBarMainIncluded.contentMainIncluded.newMessage;
                Animation runningAnimation = animatedIcon.getAnimation();
                runningAnimation.cancel();
                animatedIcon.setAnimation((Animation) null);
            }

            ImageView newMessage = MainActivity.getBinding( this.activity ).appBarMainIncluded.contentMainIncluded.newMessage;
            newMessage.setVisibility(8);
        } else {
            ImageView target = MainActivity.getBinding(this.activity).appBarMainIncluded.contentMainIncluded.newMessage;
            target.setVisibility(0);

            MainActivity mainActivity = this.activity;
            Animation animation = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);

            ImageView icon = MainActivity.getBinding(mainActivity).appBarMainIncluded.contentMainIncluded.newMessage;
            icon.startAnimation(animation);

            Uri ringtoneUri = RingtoneManager.getDefaultUri(2);
            // A new Ringtone is obtained and played on each call, so several quick non-empty
            // updates each start another playback.
            RingtoneManager.getRingtone(mainActivity, ringtoneUri).play();
        }

    }

    public final MainActivity activity;

    public NewMessageObserver( MainActivity activity) {
        this.activity = activity;
    }
}
