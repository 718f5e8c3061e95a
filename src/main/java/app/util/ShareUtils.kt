package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

/**
 * Shares a screen as a picture with a line of text: the view (the whole content of a scroll view) is
 * drawn into a bitmap, stored in the shared images, and offered to the apps that take ACTION_SEND.
 */
object ShareUtils {
    /** shareView under the name the race screens call it by. */
    fun share(view: View, context: Context, text: String) = shareView(view, context, text)

    fun shareView(view: View, context: Context, text: String) {
        val content = if (view is NestedScrollView || view is ScrollView) (view as ViewGroup).getChildAt(0) else view
        val bitmap = Bitmap.createBitmap(content.width.coerceAtLeast(1), content.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, text, null)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_TEXT, text)
        if (path != null) intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        context.startActivity(Intent.createChooser(intent, text))
    }

    fun shareAsImage(view: View, context: Context, text: String) = shareView(view, context, text)

    /** shareView under the name my tag photos calls it by. */
    fun shareScreen(view: View, context: Context, text: String) = shareView(view, context, text)
}
