/*
 * Encodes a product's details as four strings, the product type as an integer, and then two lists.
 * Elements of the first list go to the one-time offer codec and elements of the second to the
 * subscription offer codec. The read path mirrors the write path and decodes each list element
 * with the matching codec's read at the current buffer position. Any change to a nested codec's
 * layout therefore also moves where the next element or list begins here.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingProductType;
import co.uk.milato.gunboatgod.records.GooglePlayBillingOneTimePurchaseOfferDetails;
import co.uk.milato.gunboatgod.records.GooglePlayBillingProductDetails;
import co.uk.milato.gunboatgod.records.GooglePlayBillingSubscriptionOfferDetails;

import java.nio.ByteBuffer;
import java.util.List;

public final class GooglePlayBillingProductDetailsCodec {
    private GooglePlayBillingProductDetailsCodec() {
    }

    public static GooglePlayBillingProductDetails read(ByteBuffer buffer) {
        String productId = GMExtWire.readString(buffer);
        String name = GMExtWire.readString(buffer);
        String title = GMExtWire.readString(buffer);
        String description = GMExtWire.readString(buffer);
        // The product type travels as the int from value() and is mapped back with from().
        GooglePlayBillingProductType productType = GooglePlayBillingProductType.from(GMExtWire.readI32(buffer));
        // Neither offer list has a presence flag. Both are always written, one-time offers first,
        // and must be read in that order.
        List<GooglePlayBillingOneTimePurchaseOfferDetails> oneTimePurchaseOfferDetails = GMExtWire.readList(buffer, GooglePlayBillingOneTimePurchaseOfferDetailsCodec::read);
        List<GooglePlayBillingSubscriptionOfferDetails> subscriptionOfferDetails = GMExtWire.readList(buffer, GooglePlayBillingSubscriptionOfferDetailsCodec::read);
        return new GooglePlayBillingProductDetails(
            productId,
            name,
            title,
            description,
            productType,
            oneTimePurchaseOfferDetails,
            subscriptionOfferDetails
        );
    }

    public static void write(ByteBuffer buffer, GooglePlayBillingProductDetails value) {
        GMExtWire.writeString(buffer, value.product_id());
        GMExtWire.writeString(buffer, value.name());
        GMExtWire.writeString(buffer, value.title());
        GMExtWire.writeString(buffer, value.description());
        GMExtWire.writeI32(buffer, value.product_type().value());
        GMExtWire.writeList(buffer, value.one_time_purchase_offer_details(), GooglePlayBillingOneTimePurchaseOfferDetailsCodec::write);
        GMExtWire.writeList(buffer, value.subscription_offer_details(), GooglePlayBillingSubscriptionOfferDetailsCodec::write);
    }
}
