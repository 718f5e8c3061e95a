/*
 * Abstract binding base for a users list. The constructor takes the RecyclerView but keeps no
 * field for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UsersListBinding extends ViewDataBinding {

    public UsersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView usersListRecycle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
