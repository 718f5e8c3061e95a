/*
 * Forwards a tap on a disease row to the DiseaseListener, with the item captured when the row was
 * bound; the tapped view is ignored.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.BirdAndDisease;

public final class DiseaseClickListener implements View.OnClickListener {

    public final DiseaseListener listener;

    public final BirdAndDisease disease;

    @Override
    public final void onClick(View view) {
        listener.onDiseaseClick(disease);
    }

    public DiseaseClickListener(DiseaseListener listener, BirdAndDisease birdAndDisease){
        this.listener = listener;
        disease = birdAndDisease;
    }
}
