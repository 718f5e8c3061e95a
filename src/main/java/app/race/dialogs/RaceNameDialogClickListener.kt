/*
 * Handles confirmation of the race-name dialog. It keeps only the letters and digits of the typed
 * name. An empty or already used result sets an error on the field and returns. Otherwise it adds
 * the upper-cased name to usedNames, refreshes the category chips, dismisses the dialog and hides
 * the keyboard.
 */
package app.race.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.dranolix.loftmanager.ui.clubs.createRace.CreateRaceFragment
import java.util.Locale

class RaceNameDialogClickListener(
    private val fragment: CreateRaceFragment,
    private val nameInput: EditText
) :
    DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {

        val nameString = nameInput.text.toString()
        val filteredName = StringBuilder()
        // For example, " a-1 b!" becomes "a1b" and is stored as "A1B".
        nameString.forEach { c ->
            if (c.isLetterOrDigit()) {
                filteredName.append(c)
            }
        }
        val nameToSend = filteredName.toString()
        if (nameToSend.isEmpty()) {
            nameInput.error = "Should not be empty"
            return
        }
        val arrayList = fragment.viewModel.usedNames
        // The check uses the upper-cased form, so "a1b" counts as a duplicate of a stored "A1B".
        if (arrayList.contains(nameToSend.uppercase(Locale.getDefault()))) {
            nameInput.error = "Already name exits!!"
            return
        }
        arrayList.add(nameToSend.uppercase(Locale.getDefault()))
        fragment.updateCategoryChips()
        dialogInterface.dismiss()
        // If the fragment has no view or context at this point, the keyboard is left as it is.
        fragment.view?.let { view ->
            fragment.context?.let { context ->
                val inputMethodManager = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
