/*
 * Encodes reporting details as an optional billing program followed by the external transaction
 * token string. The program is an enum carried as an i32: write sends its value() and read maps
 * the integer back with from().
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingProgram;
import co.uk.milato.gunboatgod.records.GooglePlayBillingReportingDetails;

import java.nio.ByteBuffer;

public final class GooglePlayBillingReportingDetailsCodec {
    private GooglePlayBillingReportingDetailsCodec() {}

    public static GooglePlayBillingReportingDetails read(ByteBuffer b) {
        // A false flag means no integer follows, so the token string starts straight after the
        // flag.
        java.util.Optional<GooglePlayBillingProgram> billing_program = GMExtWire.readBool(b) ? java.util.Optional.of(GooglePlayBillingProgram.from(GMExtWire.readI32(b))) : java.util.Optional.empty();
        String external_transaction_token = GMExtWire.readString(b);
        return new GooglePlayBillingReportingDetails(billing_program, external_transaction_token);
    }

    public static void write(ByteBuffer b, GooglePlayBillingReportingDetails v) {
        // Both a null Optional and an empty one produce a false flag, and nothing else is written
        // for the program.
        GMExtWire.writeBool(b, (v.billing_program() != null && v.billing_program().isPresent()));
        if (v.billing_program() != null && v.billing_program().isPresent()) GMExtWire.writeI32(b, v.billing_program().get().value());
        GMExtWire.writeString(b, v.external_transaction_token());
    }
}
