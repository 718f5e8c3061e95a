/*
 * Shows a form for entering or editing one race record (a TormeNixModel) and hands the finished
 * record to a TormeNixListener when Ok is pressed. An optional model and an editable flag come in
 * through the fragment arguments in onCreate, and onViewCreated copies the model into the bound
 * views before it attaches any watchers. Watchers on distance and time taken recompute velocity,
 * while one watcher shared by the six time-range fields turns start and end into fractional
 * minutes of the day and fills in the time taken. okEnabledState holds whether distance, time and
 * velocity are all filled, and its observer enables Ok only when the form is also editable.
 */
package app.tormenix.ui.delete

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.databinding.TormeNixBinding as FragmentTormeNixBinding
import app.util.DialogUtils
import com.dranolix.loftmanager.model.TormeNixModel
import java.util.UUID
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as e
import com.google.android.material.datepicker.MaterialDatePicker
import androidx.lifecycle.Observer

class TormeNixFragment : e {

    companion object {
        const val REQUEST_NONE= 0

        // TODO: Rename parameter arguments, choose names that match
        // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
        private const val ARG_PARAM1 = "param1"
        /**
         * ARG_PARAM1 carries the parcelable model to show, and ARG_PARAM2 carries the editable
         * flag; both are read in onCreate.
         */
        private const val ARG_PARAM2 = "param2"
    }

    /**
     * Receives the built record on Ok; it is null when the no-argument constructor is used, and
     * then Ok only dismisses.
     */
    @JvmField val listener: TormeNixListener?

    @JvmField var tormeNix: TormeNixModel? = null
    private lateinit var binding: FragmentTormeNixBinding
    /**
     * Gates both the Ok button (through the okEnabledState observer) and whether the delete button
     * is shown.
     */
    private var editable :Boolean = false;
    /**
     * Start and end of the range in minutes of the day, with seconds as a fraction, for example
     * 10:30:30 is 630.5.
     */
    private var startTime: Double?=null
    private var endTime: Double?=null
    /**
     * Defaults to now for a new record, is replaced by the model's date when one is given, and is
     * preselected in the date picker.
     */
    @JvmField var raceDate: Long = System.currentTimeMillis()
    private val okEnabledState = MutableLiveData(false)
    /**
     * Decides whether startTime and endTime are copied into the saved record.
     */
    private var hasTimeRange: Boolean = false;
    /**
     * A fresh id for a new record; it is overwritten by the model's id when editing, so saving
     * replaces rather than duplicates that record.
     */
    private var raceId: String = UUID.randomUUID().toString()

    constructor() : this(null)

    constructor(rl: TormeNixListener?) : super() {
        listener = rl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the form starts empty, with editable false.
        arguments?.let {
            tormeNix = it.getParcelable(ARG_PARAM1)
            editable = it.getBoolean(ARG_PARAM2)
        }
    }

    private fun requireBinding() = binding;

    // Start and end are kept as minutes of the day; a valid range fills in the time taken.
    private val timeRangeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Each change to any of the six fields rereads all six; empty fields count as 0, so
        // 10:30:30 to 11:00:00 gives 630.5 and 660, and time taken becomes 29.5.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val startHour = parseBoundedInt(requireBinding().tormeNixTimeRange.HH1, 23)
            val startMinute = parseBoundedInt(requireBinding().tormeNixTimeRange.MM1, 60)
            val startSecond = parseBoundedInt(requireBinding().tormeNixTimeRange.SS1, 60)
            val endHour = parseBoundedInt(requireBinding().tormeNixTimeRange.HH2, 23)
            val endMinute = parseBoundedInt(requireBinding().tormeNixTimeRange.MM2, 60)
            val endSecond = parseBoundedInt(requireBinding().tormeNixTimeRange.SS2, 60)
            // Caps each value at 1440 minutes, since 23:60:60 would otherwise give 1441.
            startTime = (startHour * 60 + startMinute + startSecond / 60.0).coerceAtMost(24.0 * 60);
            endTime = (endHour * 60 + endMinute + endSecond / 60.0).coerceAtMost(24.0 * 60);
            // Time taken is written only for a forward range; an equal or reversed range just
            // clears hasTimeRange and leaves the field as it was.
            if(endTime!! > startTime!!) {
                hasTimeRange = true;
                requireBinding().tormeNixTimeTaken.setText((endTime!! -startTime!!).toString());
            } else hasTimeRange = false;
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTormeNixBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Publishes through okEnabledState instead of touching the button, so the observer can also
     * apply the editable flag.
     */
    private fun updateSaveButtonState() {
        val enabled = (requireBinding().tormeNixDistance.text?.isNotEmpty() ?: false) &&
                (requireBinding().tormeNixTimeTaken.text?.isNotEmpty() ?: false) &&
                (requireBinding().tormeNixVelocity.text?.isNotEmpty() ?: false)
        okEnabledState.setValue(enabled);
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if(tormeNix != null) {

            // Type 1 selects Train and any other value selects Race, matching how Ok maps these
            // buttons back.
            if(tormeNix!!.type == 1) {
                requireBinding().tormeNixRaceTypeTrain.isChecked = true;
            } else requireBinding().tormeNixRaceTypeRace.isChecked = true;
            // A raceType outside 0 to 2 leaves every time-type button unchecked.
            when(tormeNix!!.raceType) {
                0-> requireBinding().tormeNixRaceTimeTypeHomer.isChecked = true;
                1-> requireBinding().tormeNixRaceTimeTypeRoll.isChecked = true;
                2-> requireBinding().tormeNixRaceTimeTypeTime.isChecked = true;
            }
             raceDate = tormeNix!!.date
            requireBinding().tormeNixDistance.setText("${tormeNix!!.distance}");
            requireBinding().tormeNixTimeTaken.setText("${tormeNix!!.timeTaken}")
            requireBinding().tormeNixVelocity.setText("${tormeNix!!.velocity}")
            requireBinding().tormeNixLocation.setText(tormeNix!!.location);
            raceId = tormeNix!!.id
            requireBinding().tormeNixDelete.setOnClickListener(DeleteHistoryClickListener(this))
            if(tormeNix!!.startTime != null) {
                // Splits fractional minutes back into fields: 630.5 gives hour 10, minute 30, and
                // (630.5 - 630) * 60 = 30 seconds.
                val hour: Int = tormeNix!!.startTime!!.toInt() / 60
                val minute: Int = tormeNix!!.startTime!!.toInt() % 60
                val second: Int = (( (tormeNix!!.startTime!! - (60 * hour + minute)) * 60)).toInt()
                requireBinding().tormeNixTimeRange.HH1.setText("${hour}");
                requireBinding().tormeNixTimeRange.MM1.setText("${minute}");
                requireBinding().tormeNixTimeRange.SS1.setText("${second}");
                startTime = tormeNix!!.startTime
                // Only a stored start marks the range as present; a stored end alone does not.
                hasTimeRange = true;
            }
            if(tormeNix!!.endTime != null) {
                val hour: Int = tormeNix!!.endTime!!.toInt() / 60
                val minute: Int = tormeNix!!.endTime!!.toInt() % 60
                val second: Int = (((tormeNix!!.endTime!! - (60 * hour + minute)) * 60)).toInt()
                requireBinding().tormeNixTimeRange.HH2.setText("${hour}");
                requireBinding().tormeNixTimeRange.MM2.setText("${minute}");
                requireBinding().tormeNixTimeRange.SS2.setText("${second}");
                endTime = tormeNix!!.endTime;
            }
            // Delete is offered only for an existing record opened as editable; otherwise it stays
            // INVISIBLE, keeping its space in the layout.
            if(editable){
                requireBinding().tormeNixDelete.visibility = View.VISIBLE
            } else requireBinding().tormeNixDelete.visibility = View.INVISIBLE;
        } else {
            requireBinding().tormeNixDelete.visibility = View.INVISIBLE;
        }
        // Opens a date picker preselected with raceDate; the positive-click handler is a
        // TimestampObserver built with this fragment.
        requireBinding().tormeNixDate.setOnClickListener{
            val timestampPicker = MaterialDatePicker.Builder.datePicker()
            timestampPicker.apply {
                setTitleText("Select Race Date")
                setSelection(raceDate)
            }
            val picker = timestampPicker.build()
            picker.show(requireActivity().supportFragmentManager, picker.toString());
            picker.addOnPositiveButtonClickListener(TimestampObserver<Long>(this));
        }
        updateDateText()
        // Bound to the view lifecycle, so the observer stops with the view; Ok needs both filled
        // fields and editable.
        okEnabledState.observe(viewLifecycleOwner,
        object:Observer<Boolean>{
            override fun onChanged(p0: Boolean) {
                val boolValue: Boolean = p0 as Boolean;
                requireBinding().tormeNixOk.isEnabled = (boolValue && editable);
            }
        });
        // Runs after the fields are filled from the model, so velocity is recomputed from the
        // loaded distance and time.
        updateVelocity();
        updateSaveButtonState();
        requireBinding().tormeNixDistance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {



            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(!(s?.isEmpty() ?: true) && !(requireBinding().tormeNixTimeTaken.text?.isEmpty() ?: true)) {
                    // A lone "." cannot be parsed as a number, so the check waits for more input.
                    if(s.toString() == "." || binding.tormeNixTimeTaken.text.toString() == ".") return;

                    // A zero time shows an error and returns before updateSaveButtonState, so Ok
                    // stays disabled.
                    if (binding.tormeNixTimeTaken.text.toString().toDouble() == 0.0) {
                        binding.tormeNixTimeTaken.setError("Zero not allowed");
                        okEnabledState.setValue(false)
                        return;
                    }
                    else updateVelocity()
                };
                updateSaveButtonState();
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        requireBinding().tormeNixTimeTaken.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {



            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(!(s?.isEmpty() ?: true)) {
                    // Same guards as the distance watcher, but here only time taken has to be
                    // non-empty.
                    if(s.toString() == ".") return;

                    if (binding.tormeNixTimeTaken.text.toString().toDouble() == 0.0) {
                        binding.tormeNixTimeTaken.setError("Zero not allowed");
                        okEnabledState.setValue(false)
                        return;
                    }
                    else updateVelocity()
                };
                updateSaveButtonState();
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        requireBinding().tormeNixOk.setOnClickListener{
            // Type is 0 when Race is checked and 1 otherwise; the id is the loaded id or the fresh
            // UUID.
            val race = TormeNixModel(raceId , "",
                raceDate,
            binding.tormeNixDistance.text.toString().toDouble(),
            binding.tormeNixTimeTaken.text.toString().toDouble(),
            binding.tormeNixVelocity.text.toString().toDouble(), if(binding.tormeNixRaceTypeRace.isChecked) 0 else 1,
                location = binding.tormeNixLocation.text.toString())
            // Without a forward range the record keeps whatever start and end the constructor gave
            // it.
            if(hasTimeRange) {
                race.startTime = startTime;
                race.endTime = endTime;
            }
            // An unchecked group or an unknown id saves raceType 0.
            race.raceType = when (binding.tormeNixRaceTimeTypeGroup.checkedRadioButtonId) {
                binding.tormeNixRaceTimeTypeTime.id-> 2
                binding.tormeNixRaceTimeTypeRoll.id-> 1
                binding.tormeNixRaceTimeTypeHomer.id-> 0
                else -> 0;
            }
            // The record is passed on first and the sheet is dismissed afterwards.
            listener?.onTormeNixSelected(race);
            dismiss()
        }
        // These watchers are attached after the model was copied in, so loading HH1 to SS2 does
        // not recompute and overwrite the stored start and end.
        requireBinding().tormeNixTimeRange.HH1.addTextChangedListener(timeRangeWatcher);
        requireBinding().tormeNixTimeRange.MM1.addTextChangedListener(timeRangeWatcher);
        requireBinding().tormeNixTimeRange.SS1.addTextChangedListener(timeRangeWatcher);
        requireBinding().tormeNixTimeRange.HH2.addTextChangedListener(timeRangeWatcher);
        requireBinding().tormeNixTimeRange.MM2.addTextChangedListener(timeRangeWatcher);
        requireBinding().tormeNixTimeRange.SS2.addTextChangedListener(timeRangeWatcher); 

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Velocity is 1000 * distance / time, so a distance of 5 over a time of 2 gives 2500; nothing
     * is written when either field is empty.
     */
    private fun updateVelocity() {
        if(requireBinding().tormeNixDistance.text.isNullOrEmpty()) return;
        if(requireBinding().tormeNixTimeTaken.text.isNullOrEmpty()) return;
        var distance = (binding.tormeNixDistance.text.toString().toDouble())
        var time = binding.tormeNixTimeTaken.text.toString().toDouble()
        // A zero time would divide by zero, so velocity comes out as 0 instead.
        if(time == 0.0) { time = 1.0; distance = 0.0; }
        var velocity = 1000 * distance / time
        binding.tormeNixVelocity.setText("${velocity}");
    }
    /**
     * Empty text gives 0, and a value above maxBound gives 0 with an error on the field; for
     * example "25" for hours (bound 23) counts as 0.
     */
    private fun parseBoundedInt(editText: EditText, maxBound:Int): Int {
        return if(editText.text.isNullOrEmpty()) 0
        else
            if(editText.text.toString().toInt() > maxBound)
            {
                editText.setError("Not Valid");
                0;
            }
            else
                editText.text.toString().toInt();
    }



    /**
     * Shows raceDate in the date field as day, short month name and year, using the dd-MMM-yyyy
     * pattern.
     */
    fun updateDateText(){
        val dateText: String = DialogUtils.formatDate(raceDate, "dd-MMM-yyyy")
        requireBinding().tormeNixDate.setText(dateText);
    }


}
