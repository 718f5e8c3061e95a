package app.race.tag;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dranolix.loftmanager.model.races.BirdInfoRace;

import kotlin.jvm.internal.Intrinsics;

/**
 *  listener for the bird chips. When a chip is selected, the bird with the same id
 *  is looked up; if it has an outer tag value, that value is written into the
 *  outer tag field and the field is locked, otherwise the field stays editable.
 */
public final class OuterTagToggleListener implements ChipGroup.OnCheckedChangeListener
{
    /**
     * Listener for the bird chips, working on this dialog's birds list and its outer tag field.
     */
    public final SelectBirdDetailsDialog fragment;

    public OuterTagToggleListener(SelectBirdDetailsDialog fragment)
    {
        this.fragment = fragment;
    }

    /**
     * @param checkedId
     *          id of the selected chip; the chip's tag holds the bird id.
     *          With no selected chip the outer tag field is enabled again.
     * */
    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId)
    {
        // When no chip is checked the lookup finds nothing, and the else branch below re-enables
        // the field.
        final Chip chip = group.findViewById(checkedId);

        if(chip != null)
        {
            final String id = chip.getTag().toString();

            BirdInfoRace birdInfo = null;

            // The first bird whose idRef equals the chip tag is used. If none matches, the field
            // keeps its current text and enabled state.
            for(BirdInfoRace bird: fragment.getBirds())
            {
                if(Intrinsics.areEqual(bird.getIdRef(), id))
                {
                    birdInfo = bird;
                    break;
                }
            }

            if(birdInfo!=null)
            {
                if(birdInfo.getOr().length()>0)
                {
                    fragment.getBinding().textLayoutOuterTagNo.setText(birdInfo.getOr());
                    fragment.getBinding().textLayoutOuterTagNo.setEnabled(false);
                    // Returning here keeps the field locked. The enable call below only runs for a
                    // bird without a value.
                    return;
                }
                fragment.getBinding().textLayoutOuterTagNo.setEnabled(true);
            }

        }else {
            fragment.getBinding().textLayoutOuterTagNo.setEnabled(true);
        }

    }
}
