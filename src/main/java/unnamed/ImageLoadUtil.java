/*
 * Each call starts its own thread, which downloads from the resolved url, decodes the bytes and
 * posts the picture to the main thread. Calls are not ordered, so when two loads target one view,
 * the one that finishes last wins.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** Loads a picture from the network (the server setting applied) into an ImageView; on failure the view keeps its picture. */
public class ImageLoadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void loadImage(Context context, final ImageView view, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(HttpUtil.resolve(url)).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // decodeStream gives null for data that is not a picture, and the view is then
                    // left as it was.
                    if (bitmap != null) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Network and decoding errors are only printed.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
