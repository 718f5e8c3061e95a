/*
 * Exposes fifteen views of a timer screen as public final fields, among them two Chronometers, a
 * LottieAnimationView, a photo RecyclerView, two buttons, an image button and a floating action
 * button. A subclass passes nineteen views to the constructor, which stores fifteen of them. There
 * is no inflate method, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RaceTimerBinding extends ViewDataBinding {
    /**
     * A blank final set in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_VALUE;

    public final TextView dfl;

    public final TextView noPhotosText;

    public final TextView tagPhotos;

    public final FloatingActionButton gotoRequest;

    public final Button generateReport;

    public final ImageButton takePhoto;

    public final RecyclerView photosRecycle;

    public final ImageView newReq;

    public final Button stopRace;

    public final TextView textUntill;

    public final TextView message;

    public final LinearLayout timerLayout;

    /**
     * timer and endTime are both Chronometers. endTime is set from the fifth view argument and
     * timer from the eighteenth, so swapping those two positions would exchange them without any
     * type error.
     */
    public final Chronometer timer;

    public final LottieAnimationView tickAnim;

    public final Chronometer endTime;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Some field names differ from their arguments: takePhoto is copied from photo and tickAnim from
     * tickAnimation. cardPhotos, cardStopTime, dflText and textTimePassed are accepted but have no
     * fields.
     */
    public RaceTimerBinding(Object dataBindingComponent, View root, int localFieldCount,
            CardView cardPhotos, CardView cardStopTime, TextView dfl, TextView dflText,
            Chronometer endTime, Button generateReport, FloatingActionButton gotoRequest,
            TextView message, ImageView newReq, TextView noPhotosText, ImageButton photo,
            RecyclerView photosRecycle, Button stopRace, TextView tagPhotos, TextView textTimePassed,
            TextView textUntill, LottieAnimationView tickAnimation, Chronometer timer,
            LinearLayout timerLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.dfl = dfl;
        this.endTime = endTime;
        this.noPhotosText = noPhotosText;
        this.tagPhotos = tagPhotos;
        this.gotoRequest = gotoRequest;
        this.generateReport = generateReport;
        this.takePhoto = photo;
        this.photosRecycle = photosRecycle;
        this.newReq = newReq;
        this.stopRace = stopRace;
        this.textUntill = textUntill;
        // Many arguments are TextViews, such as dfl, message, noPhotosText, tagPhotos and
        // textUntill, so only their position keeps each field on the right view.
        this.message = message;
        this.timerLayout = timerLayout;
        this.timer = timer;
        this.tickAnim = tickAnimation;
    }
}
