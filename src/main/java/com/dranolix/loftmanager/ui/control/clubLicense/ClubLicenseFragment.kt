/*
 * Inflates the club license layout and, in onCreate, copies two optional string arguments stored
 * under param1 and param2 into fields.
 */
package com.dranolix.loftmanager.ui.control.clubLicense

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranolix.loftmanager.R

class ClubLicenseFragment : Fragment()
{
    private var mParam1: String? = null
    private var mParam2: String? = null

    override fun onCreate(state: Bundle?)
    {
        super.onCreate(state)
        // Without an arguments bundle both fields stay null, and a missing key also yields null
        // from getString.
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, state: Bundle?): View? = inflater.inflate(R.layout.fragment_club_license, group, false)

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    companion object
    {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
