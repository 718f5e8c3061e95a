/*
 * Activity-bound helper for showing a place in a maps app and for offering to open or share a
 * generated report. openInMaps builds a geo URI for one maps package. If that app cannot be
 * launched, it falls back to an alert that shows the coordinates. The two report dialogs wire
 * their buttons to ExcelActionListener or PdfActionListener, which read the activity field back
 * from this object.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ReportHelper {
    public final Activity activity;

    public ReportHelper(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final void openInMaps(double latitude, double longitude, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Example: latitude 12.5, longitude 77.25 and name Loft give
        // geo:12.5,77.25?q=12.5%2C77.25(Loft)&z=17. Uri.encode turns the comma into %2C but keeps
        // the parentheses, so the pin is labelled with the name; z=17 is the zoom level.
        String str = "geo:" + latitude + "," + longitude + "?q=";
        String encode = Uri.encode(latitude + "," + longitude + "(" + name + ")");
        Uri uri = Uri.parse(new StringBuilder(str).append(encode).append("&z=17").toString());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Pinning the package makes startActivity throw when that maps app is absent, and the
        // catch shows the coordinates instead.
        intent.setPackage("com.google.android.apps.maps");
        try {
            this.activity.startActivity(intent);
        } catch (Exception unused) {
            Activity activity2 = this.activity;
            String str2 = "Location of " + name + " is Lat-" + latitude + " Lon-" + longitude;
            Intrinsics.checkNotNullParameter(activity2, "cc");
            Intrinsics.checkNotNullParameter(str2, "msg");
            new AlertDialog.Builder(activity2).setMessage(str2).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
        }
    }

    public final void showReportDialog(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Spreadsheet dialog: Open is the positive button, Share the neutral one and Dismiss the
        // negative one.
        new AlertDialog.Builder(this.activity).setTitle("Report Generated").setMessage("What to do with it?").setPositiveButton("Open", new ExcelActionListener(0, this, uri)).setNeutralButton("Share", new ExcelActionListener(1, this, uri)).setNegativeButton("Dismiss", CloseDialogListener.INSTANCE).create().show();
    }

    public final void showReportDialogWithShare(Uri pathUri) {
        Intrinsics.checkNotNullParameter(pathUri, "pathUri");
        // The PDF dialog puts Share on the negative button and Dismiss on the neutral one, the
        // reverse of the spreadsheet dialog.
        new AlertDialog.Builder(this.activity).setTitle("Report Generated").setMessage("What to do with it?").setPositiveButton("Open", new PdfActionListener(0, this, pathUri)).setNegativeButton("Share", new PdfActionListener(1, this, pathUri)).setNeutralButton("Dismiss", DismissDialogListener.INSTANCE).create().show();
    }
}
