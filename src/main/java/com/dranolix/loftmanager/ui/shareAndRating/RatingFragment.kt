/*
 * Opens the link stored in Firebase Remote Config under "AppLink" with a view intent, in whatever
 * app handles it. It then pops itself off the navigation back stack, so it works as a menu action
 * rather than a page that stays on screen.
 */
package com.dranolix.loftmanager.ui.shareAndRating

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranolix.loftmanager.R

class RatingFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val appLink = remoteConfig.getString("AppLink")

        val uri: Uri = Uri.parse(appLink)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no app can open the parsed link, startActivity throws. The error message is then
        // shown in a long toast instead of the app crashing.
        try {
            startActivity(intent)
        }catch (e:Exception){
            Toast.makeText(requireContext(),e.message, Toast.LENGTH_LONG).show()
        }

        // This screen only opens the link, so leave it straight away
        val navController = NavHostFragment.findNavController(this@RatingFragment)
        navController.popBackStack()
        return inflater.inflate(R.layout.fragment_rating, container, false)
    }

}
