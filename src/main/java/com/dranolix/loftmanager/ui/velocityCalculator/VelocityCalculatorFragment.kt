/*
 * Computes a velocity from two clock times and a distance typed into eight fields. A shared text
 * watcher reruns the calculation with byType 2 on every keystroke in any field. The submit button
 * reruns it with byType 1, which also marks empty fields. updateResults reads each field through
 * parseTimeField, stops without touching the output at the first missing or invalid required
 * value, and writes the elapsed time, a rate and a scaled rate into three text views. The options
 * menu shares the scroll view as an image.
 */
package com.dranolix.loftmanager.ui.velocityCalculator

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dranolix.loftmanager.R
import app.databinding.EditRaceBinding as FragmentVelocityCalculatorBinding
import app.util.ShareUtils
import app.placeholder.PlaceholderViewModel as VelocityCalculatorViewModel

class VelocityCalculatorFragment : Fragment() {
    private lateinit var binding: FragmentVelocityCalculatorBinding

    /**
     * One instance serves all eight fields, so an edit in any of them triggers the same
     * recalculation.
     */
    private val textWatcher: VelocityTextWatcher = VelocityTextWatcher()

    inner class VelocityTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int,
        ) {

        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int,
        ) {

            // byType 2 keeps empty fields unmarked while typing, but out-of-range or non-numeric
            // entries are still marked.
            updateResults(2)
        }

        override fun afterTextChanged(editable: Editable?) {

        }
    }


    private fun updateResults(byType: Int) {
        val hours1: Int
        val minutes1: Int
        val seconds1: Int
        val hours2: Int
        val minutes2: Int
        val seconds2: Int
        val miles: Int
        val yards: Int

        // Each required field returns on null, so the outputs keep their previous text until every
        // required field parses.
        hours1 = parseTimeField(
            binding.HH1,
            23,
            byType
        ) ?: return

        minutes1 = parseTimeField(
            binding.MM1,
            60,
            byType
        ) ?: return

        seconds1 = parseTimeField(
            binding.SS1,
            60,
            byType
        ) ?: return

        hours2 = parseTimeField(
            binding.HH2,
            23,
            byType
        ) ?: return

        minutes2 = parseTimeField(
            binding.MM2,
            60,
            byType
        ) ?: return

        seconds2 = parseTimeField(
            binding.SS2,
            60,
            byType
        ) ?: return

        miles = parseTimeField(binding.KMs, 100000000, byType) ?: return

        // Only this field falls back to 0, so the calculation still runs when it is empty or
        // invalid. With byType 1, an empty field is still marked before the fallback.
        yards = parseTimeField(binding.Mts, 999, byType) ?: 0

        // Despite the name, this value is in minutes. For example, 10:30:30 gives 10*60 + 30 +
        // 30/60 = 630.5.
        val totalSec1 = (hours1 * 60 + minutes1).toDouble() + seconds1 / 60.0
        val totalSec2 = (hours2 * 60 + minutes2).toDouble() + seconds2 / 60.0
        // For example, miles 50 and yards 500 give 50*1000 + 500 = 50500.0.
        val distance = (miles * 1000 + yards).toDouble()

        val totalSec = totalSec2 - totalSec1

        // Example: 2:30:00 to 3:00:00 gives 180.0 - 150.0 = 30.0, and then 50500/30 = 1683.333333
        // and 60*1683.333333/1000 = 101.0000. Equal times make totalSec 0, so incomings becomes
        // Infinity, or NaN if the distance is also 0. A second time earlier than the first gives
        // negative results.
        val incomings = distance / totalSec
        val avkph = 60 * incomings / 1000
        // String.format uses the default locale, so the decimal separator may be a comma.
        binding.timeTaken.text = java.lang.String.format("%.2f", totalSec)
        binding.velocity.text = java.lang.String.format("%.6f", incomings)
        binding.kph.text = java.lang.String.format("%.4f", avkph)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel: VelocityCalculatorViewModel = ViewModelProvider(this).get(
            VelocityCalculatorViewModel::class.java)

        // onCreateView has already assigned the lateinit binding by the time this runs, so these
        // accesses are valid.
        binding.submitButton.setOnClickListener {
            updateResults(1)
        }

        // text entry fields
        binding.HH1.addTextChangedListener(textWatcher)
        binding.MM1.addTextChangedListener(textWatcher)
        binding.SS1.addTextChangedListener(textWatcher)

        binding.HH2.addTextChangedListener(textWatcher)
        binding.MM2.addTextChangedListener(textWatcher)
        binding.SS2.addTextChangedListener(textWatcher)

        binding.KMs.addTextChangedListener(textWatcher)

        binding.Mts.addTextChangedListener(textWatcher)

        // Without this call onCreateOptionsMenu is not invoked, and the share item does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_page, menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.share_screen) {
            ShareUtils.shareAsImage(
                binding.calculateVelocityScrollview,
                requireContext(),
                "Check Out my Calculated Velocity"
            )
        }

        return false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVelocityCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    // Empty fields are only flagged when the calculation was requested explicitly (byType 1).
    private fun parseTimeField(
        view: EditText,
        maxValue: Int,
        byType: Int,
    ): Int? {
        var x: Int? = null
        if (view.text.isNullOrEmpty()) {
            if (byType == 1) {
                view.error = "Not Valid"
            }
            return null
        } else {
            // More digits than an Int holds are not valid either
            if (view.text.toString().toIntOrNull() == null) {
                view.error = "Not Valid"
                return null
            }
            // A leading minus parses and only the upper bound is checked, so a value such as "-5"
            // is accepted in every field.
            val initialValue = view.text.toString().toInt()
            // The bound is inclusive: with maxValue 60, "60" passes, while "61" is marked and
            // yields null.
            if (initialValue > maxValue) {

                view.error = "Not Valid"
            } else {
                x = initialValue
                return x
            }
        }
        // Reached only from the over-range branch, where x is still null.
        return x
    }

}
