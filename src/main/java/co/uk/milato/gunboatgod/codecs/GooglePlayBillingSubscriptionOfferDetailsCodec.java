/*
 * Encodes subscription offer details as strings, optional values, lists and a nested record, all
 * in one fixed order. Optional fields use a presence flag followed by the value. Lists go through
 * GMExtWire.readList and writeList with a per-element callback. Pricing phases and installment
 * plan details are delegated to their own codecs, which read from and write to the same buffer at
 * its current position. Reading therefore depends on each nested codec consuming exactly the bytes
 * its writer produced.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingPricingPhase;
import co.uk.milato.gunboatgod.records.GooglePlayBillingSubscriptionOfferDetails;

import java.nio.ByteBuffer;

public final class GooglePlayBillingSubscriptionOfferDetailsCodec {
    private GooglePlayBillingSubscriptionOfferDetailsCodec() {}

    public static GooglePlayBillingSubscriptionOfferDetails read(ByteBuffer b) {
        String base_plan_id = GMExtWire.readString(b);
        java.util.Optional<String> offer_id = GMExtWire.readBool(b) ? java.util.Optional.of(GMExtWire.readString(b)) : java.util.Optional.empty();
        // readList calls the lambda once per element with the same buffer, so each element's
        // string is consumed in turn.
        java.util.List<String> offer_tags = GMExtWire.readList(b, s -> GMExtWire.readString(s));
        String offer_token = GMExtWire.readString(b);
        // Each pricing phase is decoded by GooglePlayBillingPricingPhaseCodec, and a change to
        // that codec's layout also shifts every field read after this list.
        java.util.List<GooglePlayBillingPricingPhase> pricing_phases = GMExtWire.readList(b, s -> GooglePlayBillingPricingPhaseCodec.read(s));
        // When the flag is true, the installment plan codec takes over the buffer; when it is
        // false, no bytes follow and the record is complete.
        java.util.Optional<co.uk.milato.gunboatgod.records.GooglePlayBillingInstallmentPlanDetails> installment_plan_details = GMExtWire.readBool(b) ? java.util.Optional.of(GooglePlayBillingInstallmentPlanDetailsCodec.read(b)) : java.util.Optional.empty();
        return new GooglePlayBillingSubscriptionOfferDetails(base_plan_id, offer_id, offer_tags, offer_token, pricing_phases, installment_plan_details);
    }

    public static void write(ByteBuffer b, GooglePlayBillingSubscriptionOfferDetails v) {
        GMExtWire.writeString(b, v.base_plan_id());
        GMExtWire.writeBool(b, (v.offer_id() != null && v.offer_id().isPresent()));
        if (v.offer_id() != null && v.offer_id().isPresent()) GMExtWire.writeString(b, v.offer_id().get());
        GMExtWire.writeList(b, v.offer_tags(), (s, x) -> GMExtWire.writeString(s, x));
        GMExtWire.writeString(b, v.offer_token());
        // The element writer mirrors the reader's lambda, so phases come back in the order the
        // list holds them.
        GMExtWire.writeList(b, v.pricing_phases(), (s, x) -> GooglePlayBillingPricingPhaseCodec.write(s, x));
        // A null installment Optional is written as absent, so read returns Optional.empty() for
        // it.
        GMExtWire.writeBool(b, (v.installment_plan_details() != null && v.installment_plan_details().isPresent()));
        if (v.installment_plan_details() != null && v.installment_plan_details().isPresent()) GooglePlayBillingInstallmentPlanDetailsCodec.write(b, v.installment_plan_details().get());
    }
}
