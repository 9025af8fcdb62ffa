/*
 * Reads and writes rental details on a ByteBuffer as the rental period string, then a presence
 * flag, then the expiration period string only when that flag is true. Because read and write must
 * visit fields in the same order, any change to one method must also be made in the other.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingRentalDetails;

import java.nio.ByteBuffer;

public final class GooglePlayBillingRentalDetailsCodec {
    private GooglePlayBillingRentalDetailsCodec() {}

    public static GooglePlayBillingRentalDetails read(ByteBuffer b) {
        String rental_period = GMExtWire.readString(b);
        java.util.Optional<String> rental_expiration_period = GMExtWire.readBool(b) ? java.util.Optional.of(GMExtWire.readString(b)) : java.util.Optional.empty();
        return new GooglePlayBillingRentalDetails(rental_period, rental_expiration_period);
    }

    public static void write(ByteBuffer b, GooglePlayBillingRentalDetails v) {
        GMExtWire.writeString(b, v.rental_period());
        // A null Optional is written as absent, so after a round trip it comes back as
        // Optional.empty() rather than null.
        GMExtWire.writeBool(b, (v.rental_expiration_period() != null && v.rental_expiration_period().isPresent()));
        if (v.rental_expiration_period() != null && v.rental_expiration_period().isPresent()) GMExtWire.writeString(b, v.rental_expiration_period().get());
    }
}
