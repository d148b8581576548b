/*
 * Decodes by passing source.j() and the pool given to the constructor to s0.d. The expected width
 * and height are not used, and getId returns a fixed string.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Decodes GIF frames into {@link Bitmap}s.
 */
public class GifFrameResourceDecoder implements vh<o8, Bitmap> {
  public final q0 a;

  public GifFrameResourceDecoder(q0 bitmapPool) {
    this.a = bitmapPool;
  }

  @Override
  public th<Bitmap> a(o8 source, int expectedWidth, int expectedHeight) {
    return s0.d(source.j(), a);
  }

  @Override
  public String getId() {
    return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
  }
}
