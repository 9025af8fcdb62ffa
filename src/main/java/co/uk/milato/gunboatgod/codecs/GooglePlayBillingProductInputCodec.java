/*
 * Reads and writes a product input as a product id string, the product type as an integer, and an
 * optional dynamic product token preceded by its presence flag.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingProductType;
import co.uk.milato.gunboatgod.records.GooglePlayBillingProductInput;

import java.nio.ByteBuffer;
import java.util.Optional;

public final class GooglePlayBillingProductInputCodec {
    private GooglePlayBillingProductInputCodec() {
    }

    public static GooglePlayBillingProductInput read(ByteBuffer buffer) {
        String productId = GMExtWire.readString(buffer);
        // The type is decoded with from() on the int that write produced with value(), so both
        // sides depend on the same enum mapping.
        GooglePlayBillingProductType productType = GooglePlayBillingProductType.from(GMExtWire.readI32(buffer));
        Optional<String> dynamicProductToken = GMExtWire.readBool(buffer) ? Optional.of(GMExtWire.readString(buffer)) : Optional.empty();
        return new GooglePlayBillingProductInput(
            productId,
            productType,
            dynamicProductToken
        );
    }

    public static void write(ByteBuffer buffer, GooglePlayBillingProductInput value) {
        GMExtWire.writeString(buffer, value.product_id());
        GMExtWire.writeI32(buffer, value.product_type().value());
        // A null token and an empty token both write only a false flag, so read returns
        // Optional.empty() for either.
        GMExtWire.writeBool(buffer, value.dynamic_product_token() != null && value.dynamic_product_token().isPresent());
        if (value.dynamic_product_token() != null && value.dynamic_product_token().isPresent()) {
            GMExtWire.writeString(buffer, value.dynamic_product_token().get());
        }
    }
}
