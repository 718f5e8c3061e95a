/*
 * Moves focus to a fixed text field when the keyboard's Next action fires, chaining input fields
 * in order.
 */
package app.addpair;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class EditorNextFocusListener implements TextView.OnEditorActionListener {
    public final TextInputEditText editText;

    public EditorNextFocusListener(TextInputEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // 5 is EditorInfo.IME_ACTION_NEXT
        if (actionId == 5) {
            editText.requestFocus();
            handled = true;
        }

        // Returning true only for Next tells the framework the action was consumed; any other
        // action falls through to default handling.
        return handled;
    }
}
