/*
 * Replaces Robolectric's behaviour for the app's audio effects and for decoding images from a file
 * descriptor, using shadows that Robolectric puts in place of the Android classes. The shadows
 * pass parameters and values as raw bytes in native byte order. bytes() builds such buffers, and
 * param() reads a parameter id from their first four bytes. PhoneEqualizer answers preset queries
 * and turns a chosen preset into five band levels. PhoneBassBoost and PhoneVirtualizer answer
 * strength queries, and FileDecoder reads the rest of the file without moving it.
 */
package device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowNativeBitmapFactory;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

/**
 * The phone's audio effects and image files where Robolectric's differ (registered for every run in
 * robolectric.properties): Robolectric's equalizer lists no presets, and it has no bass boost or
 * virtualizer of its own (reading their strength fails), so this phone has two presets and settable
 * strengths; and decoding an image from a file descriptor leaves the file open at its offset.
 */
public final class Phone {
    private Phone() {
    }

    /**
     * Size is both the capacity and the element width. A size of 2 writes one short, and any other
     * size writes ints, so it must be four times the number of values: bytes(8, id, band) holds
     * two ints. The rewind lets readers start at byte 0.
     */
    private static ByteBuffer bytes(int size, int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        for (int value : values) {
            if (size == 2) {
                buffer.putShort((short) value);
            } else {
                buffer.putInt(value);
            }
        }
        buffer.rewind();
        return buffer;
    }

    private static int param(ByteBuffer param) {
        // The duplicate has its own position and order, so the caller's buffer is not moved. Order
        // is set again because a duplicate starts big-endian.
        return param.duplicate().order(ByteOrder.nativeOrder()).getInt(0);
    }

    /** The phone's equalizer has two presets; choosing one sets the five band levels. */
    @Implements(Equalizer.class)
    public static class PhoneEqualizer extends ShadowEqualizer {
        static final String[] NAMES = {"Rock", "Jazz"};
        static final int[][] LEVELS = {{500, 300, -100, 300, 500}, {400, 200, -200, 200, 500}};

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            // The preset count goes back as a short (2), while the name request carries the preset
            // index as the second int. The name is NUL-terminated ISO-8859-1, and an index outside
            // 0..1 throws. Any other parameter falls back to ShadowEqualizer.
            if (param(param) == Equalizer.PARAM_GET_NUM_OF_PRESETS) {
                return Optional.of(bytes(2, NAMES.length));
            } else if (param(param) == Equalizer.PARAM_GET_PRESET_NAME) {
                int preset = param.duplicate().order(ByteOrder.nativeOrder()).getInt(4);
                return Optional.of(ByteBuffer.wrap((NAMES[preset] + "\0").getBytes(StandardCharsets.ISO_8859_1)));
            }
            return super.getDefaultParameter(param);
        }

        @Override
        @Implementation
        protected int native_setParameter(int paramSize, byte[] param, int valueSize, byte[] value) {
            // Super stores the preset first, so a later read of the current preset returns it. The
            // band levels are then written as if the app had set each one: for preset 1, band 0
            // gets 400 and band 2 gets -200. Only the status of the first write is returned.
            int status = super.native_setParameter(paramSize, param, valueSize, value);
            if (param(ByteBuffer.wrap(param)) == Equalizer.PARAM_CURRENT_PRESET) {
                int preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0);
                for (int band = 0; band < 5; band++) {
                    super.native_setParameter(8, bytes(8, Equalizer.PARAM_BAND_LEVEL, band).array(), 2,
                            bytes(2, LEVELS[preset][band]).array());
                }
            }
            return status;
        }
    }

    /** Bass boost and virtualizer whose strength the phone lets the app set. */
    @Implements(BassBoost.class)
    public static class PhoneBassBoost extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            // Strength-supported goes back as the int 1. Any other parameter defaults to a short
            // 0, such as the strength before one is set.
            return Optional.of(param(param) == BassBoost.PARAM_STRENGTH_SUPPORTED ? bytes(4, 1) : bytes(2, 0));
        }
    }

    /**
     * Reuses the bass boost answers: Virtualizer.PARAM_STRENGTH_SUPPORTED has the same value as
     * BassBoost's, so the inherited check fits.
     */
    @Implements(Virtualizer.class)
    public static class PhoneVirtualizer extends PhoneBassBoost {
    }

    /**
     * As on the phone, decoding from a file descriptor leaves it open at its offset (AlbumArtTask
     * decodes twice). Only for legacy graphics: with native graphics Robolectric's own decoder runs.
     */
    @Implements(value = BitmapFactory.class, shadowPicker = FileDecoder.Picker.class)
    public static class FileDecoder extends ShadowBitmapFactory {
        public static final class Picker extends GraphicsShadowPicker<Object> {
            public Picker() {
                // GraphicsShadowPicker takes its first class in legacy graphics mode and its
                // second in native mode.
                super(FileDecoder.class, ShadowNativeBitmapFactory.class);
            }
        }

        @Implementation
        protected static Bitmap decodeFileDescriptor(FileDescriptor fd, Rect padding, BitmapFactory.Options options) {
            try {
                FileChannel file = new FileInputStream(fd).getChannel();
                // Reads from the current position to the end. For a 1000-byte file at offset 200
                // the buffer is 800 bytes. The positional read leaves the channel position where
                // it was, and the stream is never closed, so a second decode of the same
                // descriptor sees the same bytes. An IOException becomes an AssertionError that
                // fails the test.
                ByteBuffer bytes = ByteBuffer.allocate((int) (file.size() - file.position()));
                file.read(bytes, file.position());
                return BitmapFactory.decodeByteArray(bytes.array(), 0, bytes.capacity(), options);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

}
