/*
 * Exposes a floating action button and a RecyclerView as public final fields, set once by the
 * constructor from views a subclass supplies. inflate inflates R.layout.fragment_treatment_main
 * through DataBindingUtil and returns the result as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranolix.loftmanager.R;

public abstract class FabListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public FabListBinding(Object dataBindingComponent, View root, int localFieldCount,
            FloatingActionButton fab, RecyclerView treatmentMainRecycle) {
        super(dataBindingComponent, root, localFieldCount);
        // The fields are declared after the constructor, but Java lets a constructor assign any
        // blank final field of its class wherever that field is declared.
        this.fab = fab;
        this.treatmentMainRecycle = treatmentMainRecycle;
    }

    public static FabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_treatment_main, root, attachToRoot);
    }

    public final FloatingActionButton fab;

    public final RecyclerView treatmentMainRecycle;
}
