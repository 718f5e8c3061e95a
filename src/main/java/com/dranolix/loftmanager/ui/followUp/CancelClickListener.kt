/*
 * Dialog button handler that finishes the given action mode, when there is one, and dismisses the
 * dialog.
 */
package com.dranolix.loftmanager.ui.followUp

import android.content.DialogInterface
import android.view.ActionMode

class CancelClickListener(private val actionMode: ActionMode?) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        actionMode?.finish()
        di.dismiss()
    }
}
