/*
 * Holds the club list screen's join button and recycler view as final fields, set once by the
 * constructor from views a subclass has already located. The static inflate() inflates
 * R.layout.fragment_clubs through DataBindingUtil, and the result is returned as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

public abstract class ClubListBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final Button joinButton;

    public final RecyclerView clubListRecycle;

    /**
     * The recycle parameter is stored as clubListRecycle.
     */
    public ClubListBindingBase(Object bindingComponent, View root, int localFieldCount, Button joinButton, RecyclerView recycle) {
        super(bindingComponent, root, localFieldCount);
        this.joinButton = joinButton;
        this.clubListRecycle = recycle;
    }

    public static ClubListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the root is used only for layout
        // parameters, as with LayoutInflater.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_clubs, root, attachToRoot);
    }
}
