/*
 * Turns a click into an image-source choice. The type given at construction picks the source,
 * which is handed to callback before dialog is dismissed.
 */
package unnamed;

import android.view.View;

public final class ImageSourceClickListener implements View.OnClickListener {
    // 0 picks the camera, 1 the gallery.
    public final int type;
    public final Object callback;
    public final Object dialog;

    public ImageSourceClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.callback = obj;
        this.dialog = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // The callback runs before dismiss, so it is invoked while the dialog is still open.
        if (i == 0) {
            ((k.g.b.b.e.b) this.callback).a(k.g.b.b.d.a.CAMERA);
            ((t.b.c.j) this.dialog).dismiss();
        } else if (i == 1) {
            ((k.g.b.b.e.b) this.callback).a(k.g.b.b.d.a.GALLERY);
            ((t.b.c.j) this.dialog).dismiss();
        } else {
            // A type outside 0 and 1 throws a NullPointerException on every click.
            throw null;
        }
    }
}
