/*
 * Holds the three required navigation arguments for choosing birds for a race: a uid, the previous
 * selection and a category string. fromBundle hands parsing to the nested factory, which rejects
 * any argument that is absent or null with an IllegalArgumentException. Valid values then go into
 * the constructor, which repeats the non-null checks. equals, hashCode and toString give the
 * value-style behaviour expected of an argument holder.
 */
package app.birds.info;

import android.os.Bundle;

import java.util.Arrays;

import app.ui.helpers.UiHelper;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class SelectBirdForRaceFragmentArgs {
    public final String uid;
    public final String[] oldSelection;
    public final String cat;

    public SelectBirdForRaceFragmentArgs(String uid, String[] oldSelection, String cat) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(oldSelection, "oldSelection");
        Intrinsics.checkNotNullParameter(cat, "cat");
        this.uid = uid;
        this.oldSelection = oldSelection;
        this.cat = cat;
    }

    /**
     * Static entry point for reading the arguments from a fragment's Bundle; all validation lives
     * in the factory.
     */
    @JvmStatic
    public static final SelectBirdForRaceFragmentArgs fromBundle(Bundle bundle) {
        return SelectBirdForRaceFragmentArgsFactory.parse(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other)
            return true;
        if(!(other instanceof SelectBirdForRaceFragmentArgs))
            return false;
        SelectBirdForRaceFragmentArgs args = (SelectBirdForRaceFragmentArgs)other;
        // Fields are compared in order uid, oldSelection, cat, and the first mismatch returns
        // false; Intrinsics.areEqual tolerates nulls on either side.
        return !Intrinsics.areEqual(this.uid, args.uid) ? false : (!Intrinsics.areEqual(this.oldSelection, args.oldSelection) ? false : Intrinsics.areEqual(this.cat, args.cat));
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the usual 31 multiplier; for example uid "a" (97), an empty
        // array (Arrays.hashCode gives 1) and cat "b" (98) give (97*31+1)*31+98 = 93346.
        int result = (this.uid != null?this.uid.hashCode():0) * 31;
        String[] selection = this.oldSelection;
        result = (result + (selection != null?Arrays.hashCode(selection):0)) * 31;
        String category = this.cat;
        return result + (category != null?category.hashCode():0);
    }

    @Override
    public String toString() {
        return UiHelper.concat(UiHelper.newBuilder("SelectBirdForRaceFragmentArgs(uid=").append(this.uid).append(", oldSelection=").append(Arrays.toString(this.oldSelection)).append(", cat=")
                , this.cat, ")");
    }

    public static final class SelectBirdForRaceFragmentArgsFactory {
        @JvmStatic
        public static final SelectBirdForRaceFragmentArgs parse(Bundle bundle) {
            // Presence of the key is checked before reading, so a missing uid and a uid stored as
            // null produce different messages.
            if(!UiHelper.containsKey(bundle, "bundle", SelectBirdForRaceFragmentArgs.class, "uid"))
                throw new IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue");
            else {
                String uid = bundle.getString("uid");
                if(uid == null)
                    throw new IllegalArgumentException("Argument \"uid\" is marked as non-null but was passed a null value.");
                else if(!bundle.containsKey("oldSelection"))
                    throw new IllegalArgumentException("Required argument \"oldSelection\" is missing and does not have an android:defaultValue");
                else {
                    String[] oldSelection = bundle.getStringArray("oldSelection");
                    if(oldSelection == null)
                        throw new IllegalArgumentException("Argument \"oldSelection\" is marked as non-null but was passed a null value.");
                    // cat is checked the same two ways as uid, first for presence and then for a
                    // null value.
                    if(!bundle.containsKey("cat"))
                        throw new IllegalArgumentException("Required argument \"cat\" is missing and does not have an android:defaultValue");
                    String cat = bundle.getString("cat");
                    if(cat == null)
                        throw new IllegalArgumentException("Argument \"cat\" is marked as non-null but was passed a null value.");
                    // Reached only when all three values are non-null, so the constructor's own
                    // checks cannot fail here.
                    return new SelectBirdForRaceFragmentArgs(uid, oldSelection, cat);
                }
            }
        }
    }
}
