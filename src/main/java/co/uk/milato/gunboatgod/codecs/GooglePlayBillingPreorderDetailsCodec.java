/*
 * Serialises pre-order details as two F64 values, release time then presale end time, and read
 * takes them back in that same order.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingPreorderDetails;

import java.nio.ByteBuffer;

public final class GooglePlayBillingPreorderDetailsCodec {
    private GooglePlayBillingPreorderDetailsCodec() {
    }

    public static GooglePlayBillingPreorderDetails read(ByteBuffer buffer) {
        // Both fields have the same type, so swapping the order in only one method would raise no
        // error but would silently exchange the two times.
        double preorderReleaseTime = GMExtWire.readF64(buffer);
        double preorderPresaleEndTime = GMExtWire.readF64(buffer);
        return new GooglePlayBillingPreorderDetails(
            preorderReleaseTime,
            preorderPresaleEndTime
        );
    }

    public static void write(ByteBuffer buffer, GooglePlayBillingPreorderDetails value) {
        GMExtWire.writeF64(buffer, value.preorder_release_time());
        GMExtWire.writeF64(buffer, value.preorder_presale_end_time());
    }
}
