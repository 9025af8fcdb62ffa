/*
 * Encodes a pricing phase as a fixed run of string, F64, string, I32, string and I32. The
 * recurrence mode enum travels as the integer from its value() and is turned back into a constant
 * by from() on read.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingRecurrenceMode;
import co.uk.milato.gunboatgod.records.GooglePlayBillingPricingPhase;

import java.nio.ByteBuffer;

public final class GooglePlayBillingPricingPhaseCodec {
    private GooglePlayBillingPricingPhaseCodec() {
    }

    public static GooglePlayBillingPricingPhase read(ByteBuffer buffer) {
        String formattedPrice = GMExtWire.readString(buffer);
        double priceAmountMicros = GMExtWire.readF64(buffer);
        String priceCurrencyCode = GMExtWire.readString(buffer);
        int billingCycleCount = GMExtWire.readI32(buffer);
        String billingPeriod = GMExtWire.readString(buffer);
        // Read last. The int must be the one value() produced on write, so the mapping inside
        // GooglePlayBillingRecurrenceMode binds both sides together.
        GooglePlayBillingRecurrenceMode recurrenceMode = GooglePlayBillingRecurrenceMode.from(GMExtWire.readI32(buffer));
        return new GooglePlayBillingPricingPhase(
            formattedPrice,
            priceAmountMicros,
            priceCurrencyCode,
            billingCycleCount,
            billingPeriod,
            recurrenceMode
        );
    }

    public static void write(ByteBuffer buffer, GooglePlayBillingPricingPhase value) {
        GMExtWire.writeString(buffer, value.formatted_price());
        GMExtWire.writeF64(buffer, value.price_amount_micros());
        GMExtWire.writeString(buffer, value.price_currency_code());
        GMExtWire.writeI32(buffer, value.billing_cycle_count());
        GMExtWire.writeString(buffer, value.billing_period());
        // If the recurrence mode is null this call throws, and by then the earlier fields are
        // already in the buffer.
        GMExtWire.writeI32(buffer, value.recurrence_mode().value());
    }
}
