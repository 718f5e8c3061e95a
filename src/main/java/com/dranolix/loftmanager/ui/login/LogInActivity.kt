/*
 * Signs a user in through FirebaseUI email sign-in when there is no current Firebase user, then
 * makes sure the account has a display name before moving on. onCreate either launches sign-in
 * with request code 100 or calls setupViews straight away; onActivityResult does the same once
 * sign-in succeeds. setupViews either asks for a name and saves a UserModel to the Firestore
 * "User" collection, or calls navigateNext. The shared fields user and booted carry state between
 * these steps, and booted decides which branch navigateNext takes.
 */
package com.dranolix.loftmanager.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.MainActivity
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.database.LocalDatabase
import com.dranolix.loftmanager.model.SPreference
import com.dranolix.loftmanager.model.TPreference
import com.dranolix.loftmanager.model.UserModel
import com.dranolix.loftmanager.services.FireMessageService
import app.databinding.LoginBinding
import app.login.clearDatabase as ClearDatabaseCoroutine
import app.login.UserDocumentListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogInActivity : AppCompatActivity() {
    companion object {
        const val NO_FLAG = 0
    }

    /**
     * Assigned in onCreate before setupViews can run, so every later use finds it set.
     */
    private lateinit var binding: LoginBinding
    /**
     * Null until a user is signed in; setupViews and navigateNext dereference it with !!, so call
     * them only after it is set.
     */
    var user: FirebaseUser? = null
    /**
     * Only ever set to true, either from TPreference in onCreate or after a successful sign-in; it
     * is never reset here.
     */
    var booted: Boolean = false


    /**
     * Precondition: user must be non-null.
     */
    private fun setupViews() {
        // Read once from the Firebase profile to choose the branch below; the name inside the
        // click listener shadows it.
        var name = this.user!!.displayName
        this.binding.loginButton.setOnClickListener {
            // Disabling and hiding the controls blocks a second submit while the Firestore write
            // is pending; the failure listener restores them.
            this.binding.loginButton.isEnabled = false
            this.binding.loginName.isEnabled = false
            var name = this.binding.loginName.text.toString().trim()
            this.binding.loginName.visibility = View.GONE
            this.binding.loginButton.visibility = View.GONE
            val profileUpdates = UserProfileChangeRequest.Builder()
                .setDisplayName(name).build()
            // The !! on email assumes the signed-in account has an email address.
            val newUser = UserModel(
                name,
                user!!.uid,
                phno = "",
                email = user!!.email!!
            )
            val db = FirebaseFirestore.getInstance()
            // Keying the document by uid means a repeated submit overwrites the same document
            // instead of adding another.
            db.collection("User").document(this.user!!.uid).set(newUser).addOnSuccessListener(
                UserDocumentListener(this, db, profileUpdates)
            ).addOnFailureListener {
                binding.loginName.visibility = View.VISIBLE
                binding.loginButton.visibility = View.VISIBLE
                binding.loginName.isEnabled = true
                binding.loginButton.isEnabled = true
            }
        }
        // Ask for a display name only when the account has none yet
        if(name.isNullOrEmpty()) {
            this.binding.loginName.visibility = View.VISIBLE
            this.binding.loginName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Blank text such as "  " hides the button, which matches the trim applied
                    // before saving.
                    if(text.isNullOrBlank())
                        binding.loginButton!!.visibility = View.GONE else binding.loginButton!!.visibility = View.VISIBLE
                }
                override fun afterTextChanged(s: Editable?) {
                }
            })
        } else {
            navigateNext()
        }
    }

    /**
     * With booted set, this uploads the device token, tags Crashlytics with the uid and clears the
     * local race data; otherwise it opens MainActivity.
     */
    fun navigateNext() {
        if(booted) {

            FireMessageService().uploadDeviceToken()
            val crashLytics = FirebaseCrashlytics.getInstance()
            crashLytics.setUserId(this.user!!.uid)
            val dao = LocalDatabase.getInstance(application).raceDao()
            // The work runs in GlobalScope, so it is not tied to this activity's lifecycle, and
            // withContext moves the clearing onto the IO dispatcher.
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    ClearDatabaseCoroutine(this@LogInActivity, dao)
                }
            }
        }
        else {
            startActivity(Intent(this@LogInActivity, MainActivity::class.java))
            // Finishing removes the login screen from the back stack.
            finish()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code passed to startActivityForResult in onCreate; a cancelled
        // sign-in leaves the screen without setting up views.
        if(requestCode == 100) {
            IdpResponse.fromResultIntent(data)
            if(resultCode == Activity.RESULT_OK) {
                this.user = FirebaseAuth.getInstance().currentUser
                booted = true;
                setupViews()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val xPref = SPreference(this)
        // Night mode is applied before super.onCreate so the activity is created with the chosen
        // theme.
        if (xPref.isDarkMode())
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_log_in)
        Log.d("LOGIN", "Login onCreate called")
        this.user = FirebaseAuth.getInstance().currentUser
        val xTPref = TPreference(this)
        if(xTPref.getBooted())
            booted = true
        // With no current user, sign-in is limited to the email provider, and its result comes
        // back through onActivityResult.
        if(user == null) {
            val providers = listOf(AuthUI.IdpConfig.EmailBuilder().build())
            startActivityForResult(
                AuthUI.getInstance()
                    .createSignInIntentBuilder()
                    .setAvailableProviders(providers)
                    .setTheme(R.style.FirebaseUI)
                    .build(),
                100)
        }
        else
            setupViews()
    }



    override fun onDestroy() {
        Log.d("LOGIN", "Login destroyed")
        super.onDestroy()
    }


}
