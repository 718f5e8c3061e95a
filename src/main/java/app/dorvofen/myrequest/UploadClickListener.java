/*
 * Starts an upload when its view is clicked: the bound result model is pushed into the fragment
 * view model's uploadLiveData, and the status area switches to a waiting state.
 */
package app.dorvofen.myrequest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dranolix.loftmanager.model.races.FinalResultModel;
import com.dranolix.loftmanager.ui.dorvoFen.myRequest.MyRequestFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UploadClickListener implements View.OnClickListener {
    public final MyRequestFragment fragment;
    public final FinalResultModel resultModel;

    public UploadClickListener(MyRequestFragment fragment, FinalResultModel resultModel) {
        this.fragment = fragment;
        this.resultModel = resultModel;
    }

    @Override
    public final void onClick(View view) {
        MyRequestFragment myRequestFragment = this.fragment;
        int i = MyRequestFragment.FIRST_INDEX;
        // LiveData.setValue must run on the main thread, which holds inside a click callback;
        // active observers of uploadLiveData then receive this result model.
        myRequestFragment.getViewModel().uploadLiveData.setValue(this.resultModel);
        Button button = MyRequestFragment.requireBinding(myRequestFragment).uploadStatusButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.uploadStatusButton");
        // Visibility 4 is View.INVISIBLE, so the button vanishes but keeps its layout space and
        // cannot be tapped again while the text below is shown.
        button.setVisibility(4);
        TextView textView = MyRequestFragment.requireBinding(myRequestFragment).uploadStatus;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.uploadStatus");
        textView.setText("Uploading Pls wait");
        // Zero resource ids remove the compound drawable on all four sides of the status text.
        MyRequestFragment.requireBinding(myRequestFragment).uploadStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
