/*
 * Handles the Open and Share buttons of the PDF report dialog built by ReportHelper. The selector
 * chooses the action: 0 views the PDF in another app, and 1 sends it with a SEND intent. Both
 * branches grant the receiving app access to the URI and reach the activity through the owner.
 */
package app.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class PdfActionListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects opening the PDF and 1 selects sharing it.
     */
    public final int selector;
    /**
     * Must be a ReportHelper; it is cast to get the activity that starts the intent.
     */
    public final Object owner;
    public final Object uri;

    public PdfActionListener(int selector, Object owner, Object uri) {
        this.selector = selector;
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.selector;
        if (i2 != 0) {
            if (i2 == 1) {
                Intent intent = new Intent("android.intent.action.SEND");
                // Flags 1 and 2 grant read and write access to the URI. 1073741824 (0x40000000)
                // keeps the launched activity out of history.
                intent.addFlags(1);
                intent.addFlags(1073741824);
                intent.addFlags(2);
                intent.setType("application/pdf");
                intent.putExtra("android.intent.extra.STREAM", (Uri) this.uri);
                ((ReportHelper) this.owner).activity.startActivity(intent);
                return;
            }
            throw null;
        }
        Intent intent2 = new Intent("android.intent.action.VIEW");
        intent2.addFlags(1);
        intent2.addFlags(1073741824);
        intent2.addFlags(2);
        intent2.setDataAndType((Uri) this.uri, "application/pdf");
        // A missing PDF viewer makes startActivity throw, which is turned into a short toast.
        try {
            ((ReportHelper) this.owner).activity.startActivity(intent2);
        } catch (Exception unused) {
            Toast.makeText(((ReportHelper) this.owner).activity, "No app found to open pdf", 0).show();
        }
    }
}
