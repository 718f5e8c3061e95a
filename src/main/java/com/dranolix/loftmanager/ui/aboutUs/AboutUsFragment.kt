/*
 * Shows support contact details read from Firebase Remote Config and opens an email app or a link
 * when they are tapped. onCreateView reads the three values once, each time the view is created,
 * using whatever config values are active at that moment. ContactClickListener carries an integer
 * mode that selects the action: 0 composes an email to the stored address, and 1 opens the stored
 * link with ACTION_VIEW. Any failure to start an activity is shown as a long toast instead of
 * crashing.
 */
package com.dranolix.loftmanager.ui.aboutUs

import android.content.Intent
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.ACTION_VIEW
import android.content.Intent.EXTRA_EMAIL
import android.content.Intent.EXTRA_SUBJECT
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.databinding.ProfileInfoBinding as FragmentAboutUsBinding

class AboutUsFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val binding: FragmentAboutUsBinding = FragmentAboutUsBinding.inflate(inflater, container, false)

        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val contactName = remoteConfig.getString("ContactName")

        val contactEmail = remoteConfig.getString("ContactEmail")

        val contactWhatsApp = remoteConfig.getString("ContactWhatsAppLink")

        binding.infoName.text = contactName

        binding.infoEmail.text = contactEmail
        binding.infoEmail.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Mode 0 composes an email to the address shown in infoEmail.
        binding.infoEmail.setOnClickListener(ContactClickListener(0, this,contactEmail))

        // Mode 1 opens the WhatsApp link; the click is attached to the label view, and the link
        // itself is never displayed.
        binding.infoWhatsappLabel.setOnClickListener(ContactClickListener(1,this,contactWhatsApp))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the fragment to start activities and to obtain a context for toasts; any mode other
     * than 0 or 1 makes a click do nothing.
     */
    class ContactClickListener(private val mode: Int, private val fragment: AboutUsFragment, private val value: String) : View.OnClickListener {
        override fun onClick(view: View) {
                when(mode){
                    0 ->  {
                        val intent = Intent(ACTION_SENDTO).apply {
                            // The bare mailto: URI restricts matching apps to email clients, while
                            // the recipient goes in EXTRA_EMAIL as an array.
                            data = Uri.parse("mailto:") // only email apps should handle this
                            putExtra(EXTRA_EMAIL, arrayOf(value))
                            putExtra(EXTRA_SUBJECT, "Pigeon Loft Manager Support")
                        }
                        try {
                            // The chooser makes the user pick an app each time; if starting it
                            // throws, the exception message is shown instead.
                            fragment.startActivity(Intent.createChooser(intent, "Choose Email Application..."))
                        }catch (e: Exception) {
                            Toast.makeText(fragment.requireContext(),e.message,Toast.LENGTH_LONG).show()
                        }
                    }

                    1 -> {
                        // The config string is parsed as-is; if no installed app handles its
                        // scheme, startActivity throws and the catch below shows the message.
                        val action = Intent(ACTION_VIEW,Uri.parse(value))
                        try {
                            fragment.startActivity(action)
                        }catch (e: Exception) {
                            Toast.makeText(fragment.requireContext(),e.message,Toast.LENGTH_LONG).show()
                        }
                    }
                }
        }

    }
}
