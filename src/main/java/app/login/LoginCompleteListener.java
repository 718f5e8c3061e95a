/*
 * Final step of the login chain: once the profile update succeeds, it tells the login activity,
 * reached through its parents, to move on.
 */
package app.login;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LoginCompleteListener<TResult> implements OnSuccessListener {

    public final UserRefreshListener parent;

    public LoginCompleteListener(UserRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        parent.parent.owner.activity.navigateNext();
    }
}
