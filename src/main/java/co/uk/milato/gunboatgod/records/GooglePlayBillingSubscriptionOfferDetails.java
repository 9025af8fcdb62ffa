/*
 * Unlike one-time offers, the offer token here is required; pricing phases form an ordered list,
 * and installment details are optional.
 */
package co.uk.milato.gunboatgod.records;

import java.util.List;
import java.util.Optional;

public record GooglePlayBillingSubscriptionOfferDetails(
        String base_plan_id,
        Optional<String> offer_id,
        List<String> offer_tags,
        String offer_token,
        List<GooglePlayBillingPricingPhase> pricing_phases,
        Optional<GooglePlayBillingInstallmentPlanDetails> installment_plan_details) {
}
