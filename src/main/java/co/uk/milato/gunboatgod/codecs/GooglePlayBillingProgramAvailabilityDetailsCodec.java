/*
 * Encodes a billing program availability record as the program enum's integer followed by an
 * optional billing choice details block. The block is marked by a boolean flag and is handled by
 * the choice availability codec.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingProgram;
import co.uk.milato.gunboatgod.records.GooglePlayBillingChoiceAvailabilityDetails;
import co.uk.milato.gunboatgod.records.GooglePlayBillingProgramAvailabilityDetails;

import java.nio.ByteBuffer;
import java.util.Optional;

public final class GooglePlayBillingProgramAvailabilityDetailsCodec {
    private GooglePlayBillingProgramAvailabilityDetailsCodec() {
    }

    public static GooglePlayBillingProgramAvailabilityDetails read(ByteBuffer buffer) {
        GooglePlayBillingProgram billingProgram = GooglePlayBillingProgram.from(GMExtWire.readI32(buffer));
        // When the flag is false the choice codec is never called, so the record ends right after
        // the flag.
        Optional<GooglePlayBillingChoiceAvailabilityDetails> billingChoiceDetails = GMExtWire.readBool(buffer) ? Optional.of(GooglePlayBillingChoiceAvailabilityDetailsCodec.read(buffer)) : Optional.empty();
        return new GooglePlayBillingProgramAvailabilityDetails(
            billingProgram,
            billingChoiceDetails
        );
    }

    public static void write(ByteBuffer buffer, GooglePlayBillingProgramAvailabilityDetails value) {
        GMExtWire.writeI32(buffer, value.billing_program().value());
        // A null or empty Optional both produce a false flag, which reads back as
        // Optional.empty().
        GMExtWire.writeBool(buffer, value.billing_choice_details() != null && value.billing_choice_details().isPresent());
        if (value.billing_choice_details() != null && value.billing_choice_details().isPresent()) {
            GooglePlayBillingChoiceAvailabilityDetailsCodec.write(buffer, value.billing_choice_details().get());
        }
    }
}
