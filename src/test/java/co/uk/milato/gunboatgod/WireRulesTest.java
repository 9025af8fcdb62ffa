/*
 * Checks the byte layout the codecs produce and that a null Optional is treated as absent. It also
 * checks that bad input is refused: an enum number with no constant raises
 * IllegalArgumentException, and a short buffer raises BufferUnderflowException. written copies out
 * only the bytes a write produced.
 */
package co.uk.milato.gunboatgod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import co.uk.milato.gunboatgod.codecs.GooglePlayBillingChoiceInfoCodec;
import co.uk.milato.gunboatgod.codecs.GooglePlayBillingPendingPurchaseUpdateCodec;
import co.uk.milato.gunboatgod.codecs.GooglePlayBillingPricingPhaseCodec;
import co.uk.milato.gunboatgod.codecs.GooglePlayBillingProgramAvailabilityDetailsCodec;
import co.uk.milato.gunboatgod.codecs.GooglePlayBillingResultCodec;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingRecurrenceMode;
import co.uk.milato.gunboatgod.records.GooglePlayBillingChoiceInfo;
import co.uk.milato.gunboatgod.records.GooglePlayBillingPendingPurchaseUpdate;
import co.uk.milato.gunboatgod.records.GooglePlayBillingPricingPhase;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import org.junit.Test;

/** The wire's rules that every codec rests on. */
public class WireRulesTest {
    /**
     * Works only for heap buffers from allocate, whose backing array starts at index 0.
     */
    private static byte[] written(ByteBuffer buffer) {
        return Arrays.copyOf(buffer.array(), buffer.position());
    }

    @Test
    public void layoutIsLittleEndianWithTerminatedStringsAndCountedLists() {
        ByteBuffer buffer = ByteBuffer.allocate(64); // big-endian, as Java's buffers start
        GooglePlayBillingPricingPhaseCodec.write(buffer, new GooglePlayBillingPricingPhase(
                "$", 1.0, "é", 2, "P", GooglePlayBillingRecurrenceMode.NON_RECURRING));
        // 1.0 has the bits 0x3FF0000000000000, written low byte first as six zeros then F0 3F. The
        // é is UTF-8 C3 A9. Then come i32 2, 'P', and NON_RECURRING as i32 3.
        assertArrayEquals(new byte[] {'$', 0, 0, 0, 0, 0, 0, 0, (byte) 0xF0, 0x3F, (byte) 0xC3, (byte) 0xA9, 0,
                2, 0, 0, 0, 'P', 0, 3, 0, 0, 0}, written(buffer));
        // clear rewinds the position to 0, so written sees only the next write.
        buffer.clear();
        GooglePlayBillingPendingPurchaseUpdateCodec.write(buffer,
                new GooglePlayBillingPendingPurchaseUpdate("t", List.of("a", "b")));
        // The count 2 comes as an i32 before the two terminated strings.
        assertArrayEquals(new byte[] {'t', 0, 2, 0, 0, 0, 'a', 0, 'b', 0}, written(buffer));
    }

    @Test
    public void nullOptionalIsWrittenAbsentAndReadBackEmpty() {
        ByteBuffer buffer = ByteBuffer.allocate(64);
        // null is passed where an Optional is expected, instead of Optional.empty.
        GooglePlayBillingChoiceInfoCodec.write(buffer, new GooglePlayBillingChoiceInfo(null, Optional.of("x")));
        // A 0 presence byte stands for the absent first part; the second part is 1, then x and its
        // terminator.
        assertArrayEquals(new byte[] {0, 1, 'x', 0}, written(buffer));
        buffer.flip();
        // The read record holds Optional.empty, so it differs from the one written with null.
        assertEquals(new GooglePlayBillingChoiceInfo(Optional.empty(), Optional.of("x")),
                GooglePlayBillingChoiceInfoCodec.read(buffer));
    }

    @Test
    public void unknownEnumNumberIsRefused() {
        // 9 lies in no response code; 2 falls in the gap between the programs' numbers.
        assertThrows(IllegalArgumentException.class, () -> GooglePlayBillingResultCodec.read(
                ByteBuffer.wrap(new byte[] {9, 0, 0, 0, 0, 0, 0, 0, 0})));
        // Five bytes: the i32 program, then the details' presence byte.
        assertThrows(IllegalArgumentException.class, () -> GooglePlayBillingProgramAvailabilityDetailsCodec.read(
                ByteBuffer.wrap(new byte[] {2, 0, 0, 0, 0})));
    }

    @Test
    public void truncatedBufferIsRefused() {
        // A list that counts more elements than it holds, and a string without its terminator.
        assertThrows(BufferUnderflowException.class, () -> GooglePlayBillingPendingPurchaseUpdateCodec.read(
                ByteBuffer.wrap(new byte[] {'t', 0, 2, 0, 0, 0, 'a', 0})));
        // Presence byte 1, then url with no 0 byte, so readString's get runs off the end.
        assertThrows(BufferUnderflowException.class, () -> GooglePlayBillingChoiceInfoCodec.read(
                ByteBuffer.wrap(new byte[] {1, 'u', 'r', 'l'})));
    }
}
