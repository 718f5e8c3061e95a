/*
 * Shared button listener that cancels whichever dialog it is attached to.
 */
package com.dranolix.loftmanager.ui.dorvoFen.settings

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }

}
