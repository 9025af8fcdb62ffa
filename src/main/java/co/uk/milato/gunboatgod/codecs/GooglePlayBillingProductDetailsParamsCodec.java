/*
 * Reads and writes one product-details parameter record: a required product id, an optional offer
 * token, and an optional subscription replacement block decoded by the subscription update params
 * codec. Each optional uses a boolean flag followed by the value only when it is set. A null
 * Optional is written the same as an empty one and reads back as Optional.empty().
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingProductDetailsParams;
import co.uk.milato.gunboatgod.records.GooglePlayBillingSubscriptionUpdateParams;

import java.nio.ByteBuffer;
import java.util.Optional;

public final class GooglePlayBillingProductDetailsParamsCodec {
    private GooglePlayBillingProductDetailsParamsCodec() {
    }

    public static GooglePlayBillingProductDetailsParams read(ByteBuffer buffer) {
        String productId = GMExtWire.readString(buffer);
        Optional<String> offerToken = GMExtWire.readBool(buffer) ? Optional.of(GMExtWire.readString(buffer)) : Optional.empty();
        // Example: with no token but a replacement present, the reader sees flag false, then flag
        // true followed by the replacement's own fields.
        Optional<GooglePlayBillingSubscriptionUpdateParams> subscriptionReplacement = GMExtWire.readBool(buffer) ? Optional.of(GooglePlayBillingSubscriptionUpdateParamsCodec.read(buffer)) : Optional.empty();
        return new GooglePlayBillingProductDetailsParams(
            productId,
            offerToken,
            subscriptionReplacement
        );
    }

    public static void write(ByteBuffer buffer, GooglePlayBillingProductDetailsParams value) {
        GMExtWire.writeString(buffer, value.product_id());
        GMExtWire.writeBool(buffer, value.offer_token() != null && value.offer_token().isPresent());
        if (value.offer_token() != null && value.offer_token().isPresent()) {
            GMExtWire.writeString(buffer, value.offer_token().get());
        }
        GMExtWire.writeBool(buffer, value.subscription_replacement() != null && value.subscription_replacement().isPresent());
        if (value.subscription_replacement() != null && value.subscription_replacement().isPresent()) {
            GooglePlayBillingSubscriptionUpdateParamsCodec.write(buffer, value.subscription_replacement().get());
        }
    }
}
