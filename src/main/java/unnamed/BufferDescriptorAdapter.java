/*
 * Adapts a data source by kind: kind 0 handles ByteBuffer, kind 1 wraps any object, and every
 * other kind handles ParcelFileDescriptor; getDataClass and wrap both switch on the same kind.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.nio.ByteBuffer;

public final class BufferDescriptorAdapter implements DataAdapter {

    public final int kind;

    public BufferDescriptorAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // Kind 1 reports no data class and throws here, although wrap still accepts kind 1
                // input.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final Supplier2 wrap(Object input) {
        switch (kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) input;
                return new ByteBufferSupplier(buffer);
            case 1:
                return new ValueHolder4(input);
            default:
                // The cast throws ClassCastException if this adapter is given anything but a
                // ParcelFileDescriptor.
                ParcelFileDescriptor fd = (ParcelFileDescriptor) input;
                // Glide's rewinder lets the descriptor be reset to its start for repeated reads.
                return new ParcelFileDescriptorRewinder(fd);
        }
    }
}
