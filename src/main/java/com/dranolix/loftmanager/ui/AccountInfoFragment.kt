/*
 * Shows the signed-in user's name, phone number, account end date and profile photo from the
 * activity-scoped MainActivityViewModel, and lets the user pick, crop and upload a new photo.
 * onCreateView inflates the binding first, and onActivityCreated then uses it to observe userModel
 * and to wire the edit card to an image picker started with request code 1000. onActivityResult
 * receives the chosen image and shows a non-cancelable waiting dialog. It then uploads the file to
 * Firebase Storage, giving the storage reference and the dialog to PhotoUploadListener and the
 * dialog to PhotoUploadFailureListener.
 */
package com.dranolix.loftmanager.ui

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.dranolix.loftmanager.R
import app.viewmodel.MainActivityViewModel
import app.databinding.ProfileBaseBinding as FragmentAccountInfoBinding
import app.accountinfo.PhotoUploadFailureListener
import app.accountinfo.PhotoUploadListener
import app.util.DialogUtils
import com.github.dhaval2404.imagepicker.ImagePicker.Builder as ImagePickerBuilder

class AccountInfoFragment : Fragment() {

    private lateinit var binding: FragmentAccountInfoBinding

    private lateinit var viewModelMain: MainActivityViewModel

    /**
     * Read once when the fragment is constructed; the upload path dereferences it with !!, so
     * uploading needs a user who was signed in at that moment.
     */
    @JvmField val firebaseUser = FirebaseAuth.getInstance().currentUser

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping to requireActivity() gives the same view model instance that other fragments of
        // this activity get, so userModel is shared across them.
        viewModelMain =
                ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callback never touches a stale binding.
        viewModelMain.userModel.observe(viewLifecycleOwner, Observer { userModel ->
            binding.userName.text = userModel.name

            binding.userPhno.text = userModel.phno

            // The newline puts the label and the date, formatted as day/short month name/year, on
            // separate lines.
            binding.userAccountValidity.text = "Account Valid Till: \n" + DialogUtils.formatDate(userModel.endTime.time, "dd/MMM/yyyy")

            // An empty link skips Glide, leaving whatever image the layout already shows.
            if (userModel.profilePic.isNotEmpty()) {
                Glide.with(this@AccountInfoFragment).load(userModel.profilePic).into(binding.profileImage)
            }
        })


        binding.imageEditCard.setOnClickListener {
            ImagePickerBuilder(this).apply {
                crop()

                compress(100)

                // Request code 1000 is the value onActivityResult matches to recognise this
                // picker's result.
                start(1000)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and any other non-OK results are ignored without feedback.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    val imageUri: Uri? = data?.data

                    // Without a returned URI nothing happens, so no dialog is left open.
                    imageUri?.let {
                        //Create and Show Progress i.e. is uploading or not(async task)
                        val context = requireContext()
                        val dialogView = LayoutInflater.from(context).inflate(
                            R.layout.al_waiting_dialog,
                            null
                        )
                        val message: TextView = dialogView.findViewById(R.id.al_waiting_message)
                        message.text = "Changing Profile Picture"
                        // Not cancelable, so the user cannot dismiss it while the upload runs.
                        val alertDialog = AlertDialog.Builder(context)
                            .setView(dialogView).setCancelable(false).create()
                        alertDialog.show()

                        // The uid appears twice in the path, so each user has one fixed object,
                        // and a new upload replaces the previous picture.
                        val childKeys = FirebaseStorage.getInstance().getReference("Images/${firebaseUser!!.uid}/Profile Pic/${firebaseUser.uid}")
                        val uploadTask = childKeys.putFile(it)

                        uploadTask.addOnSuccessListener(
                            PhotoUploadListener(
                                this,
                                childKeys,
                                alertDialog
                            )
                        )
                            .addOnFailureListener(
                                PhotoUploadFailureListener(
                                    this,
                                    alertDialog
                                )
                            )
                    }
                }

                else -> {

                }
            }
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before onActivityCreated, which reads the lateinit binding.
        binding = FragmentAccountInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
