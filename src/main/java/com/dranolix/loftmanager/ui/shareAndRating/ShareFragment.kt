/*
 * Passes the "AppLink" string from Firebase Remote Config to the system share chooser as plain
 * text with a fixed subject. It then pops itself off the back stack, so the user goes back to the
 * previous screen once the share sheet opens.
 */
package com.dranolix.loftmanager.ui.shareAndRating

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranolix.loftmanager.R

class ShareFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val appLink = remoteConfig.getString("AppLink")
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing Loft Manager App")
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            appLink
        )
        // Wrapping the intent in createChooser makes the system show its picker of apps that
        // accept text/plain each time, instead of going straight to a default app.
        startActivity(Intent.createChooser(shareIntent, "Sharing Loft Manager App"))
        // This screen only opens the share sheet, so leave it straight away
        val navController = NavHostFragment.findNavController(this)
        navController.popBackStack()
        return inflater.inflate(R.layout.fragment_share, container, false)

    }
}
