/*
 * An empty ViewModel: it declares no state, fields or methods.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel

class PendingRequestViewModel: ViewModel() {
}
