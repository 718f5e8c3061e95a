/*
 * Shows the control screen layout and, once the activity is created, obtains a
 * PlaceholderViewModel scoped to this fragment without reading any data from it.
 */
package com.dranolix.loftmanager.ui.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dranolix.loftmanager.R
import app.placeholder.PlaceholderViewModel as ControlViewModel

class ControlFragment : Fragment()
{
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, state: Bundle?): View? = inflater.inflate(R.layout.fragment_control, group, false)

    override fun onActivityCreated(state: Bundle?)
    {
        super.onActivityCreated(state)
        // ViewModelProvider(this) ties the instance to this fragment's store; the returned object
        // is not kept in a field.
        ViewModelProvider(this).get(ControlViewModel::class.java)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
