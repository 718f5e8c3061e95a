package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

import support.binding.BindingComponent;

public class UserItemBinding extends BaseUserItemBinding  {

    /**
     * Slots 1 to 3 plus slot 0 give the count of 4 passed below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_user_image, 1);
        sViewsWithIds.put(R.id.main_user_name, 2);
        sViewsWithIds.put(R.id.main_ph_no, 3);
    }
            public long dirtyFlags = -1L;
    public UserItemBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private UserItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes container. The rest go in parameter order: phone number slot 3, image
        // slot 1, name slot 2.
        super(bindingComponent, root
                , 0
                , (LinearLayout) bindings[0]
 , (TextView) bindings[3]
 , (CircleImageView) bindings[1]
 , (TextView) bindings[2]
        );
        // Clears the plain tag only. The R.id.dataBinding tag below is a separate slot.
        this.container.setTag(null);
root.setTag(R.id.dataBinding,this);

        // The binding starts dirty, with the flag set to 1.
        g();
    }
    @Override
    public void b() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void g() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        l();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
