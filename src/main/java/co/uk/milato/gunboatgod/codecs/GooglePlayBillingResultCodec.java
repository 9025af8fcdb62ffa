/*
 * Encodes a billing result in a fixed order: the response code as an i32, an optional message, and
 * the sub-response code as an i32. Each enum is sent through its value() and rebuilt with from(),
 * so the numbers on the wire follow those enum mappings.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingPurchasesUpdatedSubResponseCode;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingResponseCode;
import co.uk.milato.gunboatgod.records.GooglePlayBillingResult;

import java.nio.ByteBuffer;

public final class GooglePlayBillingResultCodec {
    private GooglePlayBillingResultCodec() {}

    public static GooglePlayBillingResult read(ByteBuffer b) {
        GooglePlayBillingResponseCode code = GooglePlayBillingResponseCode.from(GMExtWire.readI32(b));
        java.util.Optional<String> message = GMExtWire.readBool(b) ? java.util.Optional.of(GMExtWire.readString(b)) : java.util.Optional.empty();
        // The sub-response code has no presence flag, so write always needs a non-null value for
        // it.
        GooglePlayBillingPurchasesUpdatedSubResponseCode sub_response_code = GooglePlayBillingPurchasesUpdatedSubResponseCode.from(GMExtWire.readI32(b));
        return new GooglePlayBillingResult(code, message, sub_response_code);
    }

    public static void write(ByteBuffer b, GooglePlayBillingResult v) {
        GMExtWire.writeI32(b, v.code().value());
        // The message counts as present only when the Optional is non-null and holds a value;
        // otherwise only the false flag is written.
        GMExtWire.writeBool(b, (v.message() != null && v.message().isPresent()));
        if (v.message() != null && v.message().isPresent()) GMExtWire.writeString(b, v.message().get());
        GMExtWire.writeI32(b, v.sub_response_code().value());
    }
}
