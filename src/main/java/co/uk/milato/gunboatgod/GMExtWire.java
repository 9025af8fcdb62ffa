package co.uk.milato.gunboatgod;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * The GameMaker extension wire. GameMaker buffers are little-endian, so every number is read and
 * written little-endian whatever order the caller's buffer has. A bool is one byte, an i32 four,
 * an f64 eight; a string is its UTF-8 bytes and a 0 byte (buffer_string); a list is its i32 count,
 * then each element. Reading past the end fails with the buffer's own exception.
 */
public final class GMExtWire {
    private GMExtWire() {
    }

    private static boolean little(ByteBuffer buffer) {
        return buffer.order() == ByteOrder.LITTLE_ENDIAN;
    }

    public static boolean readBool(ByteBuffer buffer) {
        return buffer.get() != 0;
    }

    public static int readI32(ByteBuffer buffer) {
        int value = buffer.getInt();
        return little(buffer) ? value : Integer.reverseBytes(value);
    }

    public static double readF64(ByteBuffer buffer) {
        long bits = buffer.getLong();
        return Double.longBitsToDouble(little(buffer) ? bits : Long.reverseBytes(bits));
    }

    public static String readString(ByteBuffer buffer) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (byte b = buffer.get(); b != 0; b = buffer.get()) {
            bytes.write(b);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    public static <T> List<T> readList(ByteBuffer buffer, Function<ByteBuffer, T> reader) {
        int count = readI32(buffer);
        List<T> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(reader.apply(buffer));
        }
        return list;
    }

    public static void writeBool(ByteBuffer buffer, boolean value) {
        buffer.put((byte) (value ? 1 : 0));
    }

    public static void writeI32(ByteBuffer buffer, int value) {
        buffer.putInt(little(buffer) ? value : Integer.reverseBytes(value));
    }

    public static void writeF64(ByteBuffer buffer, double value) {
        long bits = Double.doubleToRawLongBits(value);
        buffer.putLong(little(buffer) ? bits : Long.reverseBytes(bits));
    }

    public static void writeString(ByteBuffer buffer, String value) {
        buffer.put(value.getBytes(StandardCharsets.UTF_8));
        buffer.put((byte) 0);
    }

    public static <T> void writeList(ByteBuffer buffer, List<T> list, BiConsumer<ByteBuffer, T> writer) {
        writeI32(buffer, list.size());
        for (T item : list) {
            writer.accept(buffer, item);
        }
    }
}
