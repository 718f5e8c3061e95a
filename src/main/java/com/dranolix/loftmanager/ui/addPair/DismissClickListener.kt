/*
 * Provides a dialog button listener that only dismisses its dialog.
 */
package com.dranolix.loftmanager.ui.addPair

import android.content.DialogInterface

object DismissClickListener :DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, option: Int) {
        dialog.dismiss()
    }
}
