package app.viewmodel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dranolix.loftmanager.MainActivity;
import com.dranolix.loftmanager.model.TPreference;

import com.google.android.gms.tasks.OnSuccessListener;

//version check listener, it asks for an app update if the app is not updated to latest version
public final class VersionCheckListener<TResult> implements OnSuccessListener<Boolean> {

    @Override
    public void onSuccess( Boolean aBoolean ) {
        //get the latest and the minimum required versions
        String newVersion = remoteConfig.getString( "newVersionNo" );
        int latestVersion = Integer.parseInt( newVersion );

        String criticalVersion = remoteConfig.getString( "criticalVersion" );
        int requiredVersion = Integer.parseInt( criticalVersion );

        // The required version is checked first. When both values exceed 10205, only
        // checkForAppUpdate(1) is called.
        if( 10205 < requiredVersion )
            activity.checkForAppUpdate( 1 );
        else if( 10205 < latestVersion )
        {
            //optional updates are offered at most once every 12 hours
            if( ((Math.abs( new TPreference(activity).getupCheckTime() - System.currentTimeMillis() )) > 4.32E07) )
                activity.checkForAppUpdate( 0 );
        }
    }

    public final MainActivity activity;

    public final FirebaseRemoteConfig remoteConfig;

    public VersionCheckListener(MainActivity activity, FirebaseRemoteConfig remoteConfig ) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }
}//versionCheckListener
