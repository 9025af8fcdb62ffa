/*
 * Decodes and encodes a one-time purchase offer record as a fixed sequence of fields on a
 * ByteBuffer, and hands each nested structure to its own codec's read and write. Nothing on the
 * wire names a field, so the reader relies purely on position, and both methods must walk the
 * fields in the same order. Each optional field travels as a boolean presence flag, followed by
 * its value only when the flag is true. The buffer position is the shared state: every call
 * advances it, so the caller must place it at the start of this record.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingDiscountDisplayInfo;
import co.uk.milato.gunboatgod.records.GooglePlayBillingLimitedQuantityInfo;
import co.uk.milato.gunboatgod.records.GooglePlayBillingOneTimePurchaseOfferDetails;
import co.uk.milato.gunboatgod.records.GooglePlayBillingPreorderDetails;
import co.uk.milato.gunboatgod.records.GooglePlayBillingRentalDetails;
import co.uk.milato.gunboatgod.records.GooglePlayBillingValidTimeWindow;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Optional;

public final class GooglePlayBillingOneTimePurchaseOfferDetailsCodec {
    private GooglePlayBillingOneTimePurchaseOfferDetailsCodec() {
    }

    /**
     * Reads the three required price fields first, then the remaining ten in write order. Each
     * optional is read as a flag, and when the flag is false nothing more is consumed for that
     * field, so the next read lands on the following field.
     */
    public static GooglePlayBillingOneTimePurchaseOfferDetails read(ByteBuffer buffer) {
        String formattedPrice = GMExtWire.readString(buffer);
        double priceAmountMicros = GMExtWire.readF64(buffer);
        String priceCurrencyCode = GMExtWire.readString(buffer);
        // Example: an offer with only an id is read as flag true plus the id string, then flag
        // false for the token with no string after it.
        Optional<String> offerId = GMExtWire.readBool(buffer) ? Optional.of(GMExtWire.readString(buffer)) : Optional.empty();
        Optional<String> offerToken = GMExtWire.readBool(buffer) ? Optional.of(GMExtWire.readString(buffer)) : Optional.empty();
        // The tag list is not optional, so it has no presence flag in front of it.
        List<String> offerTags = GMExtWire.readList(buffer, GMExtWire::readString);
        Optional<String> purchaseOptionId = GMExtWire.readBool(buffer) ? Optional.of(GMExtWire.readString(buffer)) : Optional.empty();
        Optional<Double> fullPriceMicros = GMExtWire.readBool(buffer) ? Optional.of(GMExtWire.readF64(buffer)) : Optional.empty();
        // Each nested block is read by its own codec from the current position. If that codec's
        // field layout changes, every field after it here shifts too.
        Optional<GooglePlayBillingRentalDetails> rentalDetails = GMExtWire.readBool(buffer) ? Optional.of(GooglePlayBillingRentalDetailsCodec.read(buffer)) : Optional.empty();
        Optional<GooglePlayBillingPreorderDetails> preorderDetails = GMExtWire.readBool(buffer) ? Optional.of(GooglePlayBillingPreorderDetailsCodec.read(buffer)) : Optional.empty();
        Optional<GooglePlayBillingDiscountDisplayInfo> discountDisplayInfo = GMExtWire.readBool(buffer) ? Optional.of(GooglePlayBillingDiscountDisplayInfoCodec.read(buffer)) : Optional.empty();
        Optional<GooglePlayBillingLimitedQuantityInfo> limitedQuantityInfo = GMExtWire.readBool(buffer) ? Optional.of(GooglePlayBillingLimitedQuantityInfoCodec.read(buffer)) : Optional.empty();
        Optional<GooglePlayBillingValidTimeWindow> validTimeWindow = GMExtWire.readBool(buffer) ? Optional.of(GooglePlayBillingValidTimeWindowCodec.read(buffer)) : Optional.empty();
        return new GooglePlayBillingOneTimePurchaseOfferDetails(
            formattedPrice,
            priceAmountMicros,
            priceCurrencyCode,
            offerId,
            offerToken,
            offerTags,
            purchaseOptionId,
            fullPriceMicros,
            rentalDetails,
            preorderDetails,
            discountDisplayInfo,
            limitedQuantityInfo,
            validTimeWindow
        );
    }

    /**
     * Mirrors read field for field. Reordering any line here without the same change in read
     * misaligns every field that follows.
     */
    public static void write(ByteBuffer buffer, GooglePlayBillingOneTimePurchaseOfferDetails value) {
        GMExtWire.writeString(buffer, value.formatted_price());
        GMExtWire.writeF64(buffer, value.price_amount_micros());
        GMExtWire.writeString(buffer, value.price_currency_code());
        // A null Optional is written the same as an empty one, so after a round trip it comes back
        // as Optional.empty() rather than null. The condition is repeated so that the value is
        // written exactly when the flag says it is present.
        GMExtWire.writeBool(buffer, value.offer_id() != null && value.offer_id().isPresent());
        if (value.offer_id() != null && value.offer_id().isPresent()) {
            GMExtWire.writeString(buffer, value.offer_id().get());
        }
        GMExtWire.writeBool(buffer, value.offer_token() != null && value.offer_token().isPresent());
        if (value.offer_token() != null && value.offer_token().isPresent()) {
            GMExtWire.writeString(buffer, value.offer_token().get());
        }
        GMExtWire.writeList(buffer, value.offer_tags(), GMExtWire::writeString);
        GMExtWire.writeBool(buffer, value.purchase_option_id() != null && value.purchase_option_id().isPresent());
        if (value.purchase_option_id() != null && value.purchase_option_id().isPresent()) {
            GMExtWire.writeString(buffer, value.purchase_option_id().get());
        }
        GMExtWire.writeBool(buffer, value.full_price_micros() != null && value.full_price_micros().isPresent());
        if (value.full_price_micros() != null && value.full_price_micros().isPresent()) {
            GMExtWire.writeF64(buffer, value.full_price_micros().get());
        }
        GMExtWire.writeBool(buffer, value.rental_details() != null && value.rental_details().isPresent());
        if (value.rental_details() != null && value.rental_details().isPresent()) {
            GooglePlayBillingRentalDetailsCodec.write(buffer, value.rental_details().get());
        }
        GMExtWire.writeBool(buffer, value.preorder_details() != null && value.preorder_details().isPresent());
        if (value.preorder_details() != null && value.preorder_details().isPresent()) {
            GooglePlayBillingPreorderDetailsCodec.write(buffer, value.preorder_details().get());
        }
        GMExtWire.writeBool(buffer, value.discount_display_info() != null && value.discount_display_info().isPresent());
        if (value.discount_display_info() != null && value.discount_display_info().isPresent()) {
            GooglePlayBillingDiscountDisplayInfoCodec.write(buffer, value.discount_display_info().get());
        }
        GMExtWire.writeBool(buffer, value.limited_quantity_info() != null && value.limited_quantity_info().isPresent());
        if (value.limited_quantity_info() != null && value.limited_quantity_info().isPresent()) {
            GooglePlayBillingLimitedQuantityInfoCodec.write(buffer, value.limited_quantity_info().get());
        }
        // Last field of the record; whatever the caller writes next starts right after it.
        GMExtWire.writeBool(buffer, value.valid_time_window() != null && value.valid_time_window().isPresent());
        if (value.valid_time_window() != null && value.valid_time_window().isPresent()) {
            GooglePlayBillingValidTimeWindowCodec.write(buffer, value.valid_time_window().get());
        }
    }
}
