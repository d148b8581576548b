/*
 * Encodes an ImageWrapper by delegating to one of two encoders: the bitmap encoder when the
 * wrapper holds a bitmap resource, and otherwise the stream encoder on its payload resource.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.OutputStream;

public class ImageResourceEncoder implements ResourceEncoder<ImageWrapper> {

    public String cachedId;
    public final ResourceEncoder<Bitmap> bitmapEncoder;
    public final ResourceEncoder<StreamPayload> streamEncoder;

    public ImageResourceEncoder(ResourceEncoder<Bitmap> bitmapEncoder,
                                ResourceEncoder<StreamPayload> streamEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.streamEncoder = streamEncoder;
    }

    @Override
    public boolean encode(ResourceHolder<ImageWrapper> data, OutputStream os) {
        ImageWrapper image = data.get();
        final ResourceHolder<Bitmap> bitmapResource = image.getBitmapResource();
        final boolean success;
        // A null bitmap resource selects the stream path, and the result is that delegate's
        // boolean.
        if (bitmapResource != null) {
            success = bitmapEncoder.encode(bitmapResource, os);
        } else {
            success = streamEncoder.encode(image.getPayloadResource(), os);
        }
        return success;
    }


    @Override
    public String getId() {
        // The id joins both delegate ids, bitmap first; it is built on the first call and reused,
        // so ids A and B give AB.
        if (cachedId == null) {
            cachedId = bitmapEncoder.getId() + streamEncoder.getId();
        }
        return cachedId;
    }

}
