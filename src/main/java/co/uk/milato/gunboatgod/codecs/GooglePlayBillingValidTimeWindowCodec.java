/*
 * Encodes a valid time window as two optional doubles, the start time and then the end time. Each
 * value has its own presence flag, so either end of the window can be missing on its own.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingValidTimeWindow;

import java.nio.ByteBuffer;

public final class GooglePlayBillingValidTimeWindowCodec {
    private GooglePlayBillingValidTimeWindowCodec() {}

    public static GooglePlayBillingValidTimeWindow read(ByteBuffer b) {
        java.util.Optional<Double> start_time = GMExtWire.readBool(b) ? java.util.Optional.of(GMExtWire.readF64(b)) : java.util.Optional.empty();
        // For example, with only the end time set, the bytes are a false flag, then a true flag,
        // then one double, and read rebuilds this as an empty start and a present end.
        java.util.Optional<Double> end_time = GMExtWire.readBool(b) ? java.util.Optional.of(GMExtWire.readF64(b)) : java.util.Optional.empty();
        return new GooglePlayBillingValidTimeWindow(start_time, end_time);
    }

    public static void write(ByteBuffer b, GooglePlayBillingValidTimeWindow v) {
        // A null Optional is written as absent, the same as an empty one.
        GMExtWire.writeBool(b, (v.start_time() != null && v.start_time().isPresent()));
        if (v.start_time() != null && v.start_time().isPresent()) GMExtWire.writeF64(b, v.start_time().get());
        GMExtWire.writeBool(b, (v.end_time() != null && v.end_time().isPresent()));
        if (v.end_time() != null && v.end_time().isPresent()) GMExtWire.writeF64(b, v.end_time().get());
    }
}
