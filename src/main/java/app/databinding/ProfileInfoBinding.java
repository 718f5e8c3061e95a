/*
 * Abstract binding base for the fragment_about_us layout, which inflate() loads through
 * DataBindingUtil. Three TextViews are kept, with the infoWhatsapp parameter stored as
 * infoWhatsappLabel. The two LinearLayout parameters are accepted and dropped.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public abstract class ProfileInfoBinding extends ViewDataBinding {
    public static final int includedId = 0;

    public final TextView infoEmail;

    public final TextView infoName;

    public final TextView infoWhatsappLabel;

    public ProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView infoEmail,
        TextView infoName, TextView infoWhatsapp, LinearLayout linearLayout1, LinearLayout linearLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoEmail = infoEmail;
        this.infoName = infoName;
        this.infoWhatsappLabel = infoWhatsapp;
    }

    /**
     * The layout's generated binding must extend ProfileInfoBinding, or the generic cast inside
     * DataBindingUtil.inflate fails.
     */
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, root, attachToRoot);
    }
}
