/*
 * Shows one image filling the screen, preferring a remote link over a local URI. onCreate reads
 * both navigation arguments from the bundle into fields. onViewCreated then loads one of them with
 * Glide into full_screen_image.
 */
package com.dranolix.loftmanager.ui.ixteNo.extras.imageFullScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dranolix.loftmanager.R
import app.imagefullscreen.args.ImageFullScreenFragmentArgs

class ImageFullScreenFragment : Fragment() {

    private var imageLink: String? = null
    private var imageUri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both navigation arguments must be present in the bundle
        val args = arguments?.let { bundle ->
            bundle.classLoader = ImageFullScreenFragmentArgs::class.java.classLoader
            // Each key must be present, although its value may be null; a missing key throws
            // before anything is stored.
            if (!bundle.containsKey("imageUri")) {
                throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
            }
            val uriArg = bundle.getString("imageUri")
            if (!bundle.containsKey("imageLink")) {
                throw IllegalArgumentException("Required argument \"imageLink\" is missing and does not have an android:defaultValue")
            }
            val linkArg = bundle.getString("imageLink")
            ImageFullScreenFragmentArgs(uriArg, linkArg)
        }

        // If the fragment was given no arguments bundle, args is null and the !! throws here.
        imageUri = args!!.imageUri

        imageLink = args.imageLink
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_image_full_screen, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val imageView = view.findViewById<ImageView>(R.id.full_screen_image)
        //If imagelink (i.e. if it has been uploaded)
        if(imageLink == null) {
            Glide.with(this).load(imageUri).into(imageView)
        }else {
            Glide.with(this).load(imageLink).into(imageView)
        }
    }
}
