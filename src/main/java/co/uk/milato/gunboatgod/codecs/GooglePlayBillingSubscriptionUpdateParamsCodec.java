/*
 * Encodes the parameters for replacing a subscription: the old purchase token, the old product id,
 * the replacement mode as an i32, and an optional original external transaction id. Read and write
 * handle these four fields in this exact order, and only the last one carries a presence flag.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingSubscriptionReplacementMode;
import co.uk.milato.gunboatgod.records.GooglePlayBillingSubscriptionUpdateParams;

import java.nio.ByteBuffer;

public final class GooglePlayBillingSubscriptionUpdateParamsCodec {
    private GooglePlayBillingSubscriptionUpdateParamsCodec() {}

    public static GooglePlayBillingSubscriptionUpdateParams read(ByteBuffer b) {
        String old_purchase_token = GMExtWire.readString(b);
        String old_product_id = GMExtWire.readString(b);
        // The mode travels as its integer value() and is turned back into the enum by from().
        GooglePlayBillingSubscriptionReplacementMode replacement_mode = GooglePlayBillingSubscriptionReplacementMode.from(GMExtWire.readI32(b));
        java.util.Optional<String> original_external_transaction_id = GMExtWire.readBool(b) ? java.util.Optional.of(GMExtWire.readString(b)) : java.util.Optional.empty();
        return new GooglePlayBillingSubscriptionUpdateParams(old_purchase_token, old_product_id, replacement_mode, original_external_transaction_id);
    }

    public static void write(ByteBuffer b, GooglePlayBillingSubscriptionUpdateParams v) {
        GMExtWire.writeString(b, v.old_purchase_token());
        GMExtWire.writeString(b, v.old_product_id());
        GMExtWire.writeI32(b, v.replacement_mode().value());
        // For example, an Optional holding an id is written as a true flag followed by the id
        // string, while an empty or null one is written as a false flag alone.
        GMExtWire.writeBool(b, (v.original_external_transaction_id() != null && v.original_external_transaction_id().isPresent()));
        if (v.original_external_transaction_id() != null && v.original_external_transaction_id().isPresent()) GMExtWire.writeString(b, v.original_external_transaction_id().get());
    }
}
