/*
 * Turns a Firestore query result into a map of BirdInfo objects keyed by each one's idRef and
 * publishes it through the host view model's bird map. The LinkedHashMap keeps the documents in
 * query order. An empty result publishes an empty map rather than leaving the old value.
 */
package app.birds.info;

import com.dranolix.loftmanager.model.BirdInfo;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.jvm.internal.Intrinsics;

public final class BirdInfoSuccessListener<TResult> implements OnSuccessListener
{

    public final BirdInfoViewModel host;

    public BirdInfoSuccessListener(BirdInfoViewModel host)
    {
        this.host = host;
    }
    @Override
    public void onSuccess(Object o) {
        final QuerySnapshot it = (QuerySnapshot)o;
        final Map <String,BirdInfo> data=new LinkedHashMap<>();


        Iterator iterator = it.iterator();
        while(iterator.hasNext())
        {
            // Each document must map to a BirdInfo; a null mapping fails the next check before
            // anything is stored.
            final BirdInfo birdInfo = ((QueryDocumentSnapshot)iterator.next()).toObject(BirdInfo.class);
            Intrinsics.checkNotNullExpressionValue(birdInfo,"it.toObject(BirdInfo::class.java)");
            // A repeated idRef replaces the earlier value but keeps its first position in the map.
            data.put(birdInfo.getIdRef(),birdInfo);
        }

        host.getBirdMap().setValue(data);
    }

}
