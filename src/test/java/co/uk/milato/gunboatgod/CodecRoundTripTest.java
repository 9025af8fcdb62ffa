/*
 * Each test builds records and writes each one with its codec's write into a fresh big-endian heap
 * buffer. It then flips the buffer and reads the record back with the matching read. The result
 * must equal the original, with no bytes left over. The values cover present and empty optionals,
 * empty and multi-element lists, nested records, and enum numbers that are negative, zero or past
 * a gap, so a write and read that disagree on order or format fail here.
 */
package co.uk.milato.gunboatgod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import co.uk.milato.gunboatgod.codecs.*;
import co.uk.milato.gunboatgod.enums.*;
import co.uk.milato.gunboatgod.records.*;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import org.junit.Test;

/** One round trip a job, each through the codecs as GameMaker's side of the wire uses them. */
public class CodecRoundTripTest {
    /**
     * ByteBuffer.allocate gives big-endian order, yet the numbers land little-endian, as
     * WireRulesTest shows. The 4096 bytes bound a value, and a larger one makes write throw
     * BufferOverflowException.
     */
    static <T> void roundTrip(T value, BiConsumer<ByteBuffer, T> write, Function<ByteBuffer, T> read) {
        ByteBuffer buffer = ByteBuffer.allocate(4096);
        write.accept(buffer, value);
        // flip sets the limit to the bytes written and rewinds to 0, so a read that runs past them
        // underflows instead of seeing zeros.
        buffer.flip();
        // Records compare component by component, and List and Optional compare by content, so a
        // list read back in another List class still equals List.of.
        assertEquals(value, read.apply(buffer));
        // Catches a read that consumes fewer bytes than write produced, which equality alone would
        // miss.
        assertFalse("read left bytes that write wrote", buffer.hasRemaining());
    }

    @Test
    public void billingClientSetup() {
        // Optional<Boolean> has three states, and the seven flags mix true, false and empty.
        roundTrip(new GooglePlayBillingInitOptions(Optional.of(true), Optional.empty(), Optional.of(false),
                        Optional.empty(), Optional.of(true), Optional.empty(), Optional.of(false)),
                GooglePlayBillingInitOptionsCodec::write, GooglePlayBillingInitOptionsCodec::read);
        roundTrip(new GooglePlayBillingConfig("GB"),
                GooglePlayBillingConfigCodec::write, GooglePlayBillingConfigCodec::read);
    }

    @Test
    public void billingResult() {
        // SERVICE_TIMEOUT is -3, the most negative code, so the i32's sign bytes are exercised.
        roundTrip(new GooglePlayBillingResult(GooglePlayBillingResponseCode.SERVICE_TIMEOUT, Optional.of("timed out"),
                        GooglePlayBillingPurchasesUpdatedSubResponseCode.USER_INELIGIBLE),
                GooglePlayBillingResultCodec::write, GooglePlayBillingResultCodec::read);
    }

    @Test
    public void productQueryInput() {
        // INAPP is number 0, so an all-zero i32 must still decode to a constant.
        roundTrip(new GooglePlayBillingProductInput("gold_pack", GooglePlayBillingProductType.INAPP, Optional.of("dyn")),
                GooglePlayBillingProductInputCodec::write, GooglePlayBillingProductInputCodec::read);
    }

    @Test
    public void productDetailsQueryResult() {
        // Every optional part is filled, down to the discount amount nested inside the discount
        // info.
        GooglePlayBillingOneTimePurchaseOfferDetails oneTime = new GooglePlayBillingOneTimePurchaseOfferDetails(
                "£1.99", 1990000.0, "GBP", Optional.of("launch"), Optional.of("offer-token"), List.of("a", "b"),
                Optional.of("buy"), Optional.of(2990000.0),
                Optional.of(new GooglePlayBillingRentalDetails("P7D", Optional.of("P1D"))),
                Optional.of(new GooglePlayBillingPreorderDetails(1.7e12, 1.6e12)),
                Optional.of(new GooglePlayBillingDiscountDisplayInfo(Optional.of(33),
                        Optional.of(new GooglePlayBillingDiscountAmount("£1.00", 1000000.0, "GBP")))),
                Optional.of(new GooglePlayBillingLimitedQuantityInfo(5, 3)),
                Optional.of(new GooglePlayBillingValidTimeWindow(Optional.of(1.5e12), Optional.of(1.8e12))));
        // offer_id is left empty, and the two phases must keep their order across the wire for the
        // lists to stay equal.
        GooglePlayBillingSubscriptionOfferDetails subscription = new GooglePlayBillingSubscriptionOfferDetails(
                "monthly", Optional.empty(), List.of("intro"), "sub-token",
                List.of(new GooglePlayBillingPricingPhase("£0.00", 0.0, "GBP", 1, "P1W",
                                GooglePlayBillingRecurrenceMode.FINITE_RECURRING),
                        new GooglePlayBillingPricingPhase("£4.99", 4990000.0, "GBP", 0, "P1M",
                                GooglePlayBillingRecurrenceMode.INFINITE_RECURRING)),
                Optional.of(new GooglePlayBillingInstallmentPlanDetails(12, 6)));
        // Each product leaves one offer list empty, so a zero count is written and read beside
        // non-empty lists.
        roundTrip(new GooglePlayBillingProductDetailsQueryResult(
                        List.of(new GooglePlayBillingProductDetails("gold", "Gold", "Gold (Gunboat)", "Coins",
                                        GooglePlayBillingProductType.INAPP, List.of(oneTime), List.of()),
                                new GooglePlayBillingProductDetails("vip", "VIP", "VIP (Gunboat)", "Perks",
                                        GooglePlayBillingProductType.SUBS, List.of(), List.of(subscription))),
                        List.of(new GooglePlayBillingUnfetchedProduct("gone", GooglePlayBillingProductType.SUBS,
                                GooglePlayBillingUnfetchedProductStatus.PRODUCT_NOT_FOUND))),
                GooglePlayBillingProductDetailsQueryResultCodec::write, GooglePlayBillingProductDetailsQueryResultCodec::read);
    }

    @Test
    public void purchaseFlowParameters() {
        // A present false differs from empty, and both optional states occur here.
        roundTrip(new GooglePlayBillingFlowOptions(Optional.of(false), Optional.of("account"), Optional.empty()),
                GooglePlayBillingFlowOptionsCodec::write, GooglePlayBillingFlowOptionsCodec::read);
        // CHARGE_FULL_PRICE is 5, a number past the gap at 4 in replacement modes.
        roundTrip(new GooglePlayBillingProductDetailsParams("vip", Optional.of("sub-token"),
                        Optional.of(new GooglePlayBillingSubscriptionUpdateParams("old-token", "vip_old",
                                GooglePlayBillingSubscriptionReplacementMode.CHARGE_FULL_PRICE, Optional.of("ext-1")))),
                GooglePlayBillingProductDetailsParamsCodec::write, GooglePlayBillingProductDetailsParamsCodec::read);
    }

    @Test
    public void purchases() {
        // Unlike the example's purchase, this one is PENDING, acknowledged, has quantity 2, and
        // has both identifiers and a pending update present.
        roundTrip(new GooglePlayBillingPurchase(Optional.of("GPA.1"), "co.uk.milato.gunboatgod", 1.7e12, "token",
                        List.of("gold", "gems"), "sig", true, false, GooglePlayBillingPurchaseState.PENDING, 2, "{}", true,
                        Optional.of(new GooglePlayBillingAccountIdentifiers(Optional.of("acc"), Optional.of("prof"))),
                        Optional.of(new GooglePlayBillingPendingPurchaseUpdate("new-token", List.of("gold")))),
                GooglePlayBillingPurchaseCodec::write, GooglePlayBillingPurchaseCodec::read);
    }

    @Test
    public void inAppMessages() {
        // TRANSACTIONAL is 2, after the gap at 1 in categories.
        roundTrip(new GooglePlayBillingInAppMessageOptions(List.of(GooglePlayBillingInAppMessageCategory.TRANSACTIONAL)),
                GooglePlayBillingInAppMessageOptionsCodec::write, GooglePlayBillingInAppMessageOptionsCodec::read);
        // SUBSCRIPTION_STATUS_UPDATED is 1, the non-zero code.
        roundTrip(new GooglePlayBillingInAppMessageResult(GooglePlayBillingInAppMessageResponseCode.SUBSCRIPTION_STATUS_UPDATED,
                        Optional.of("token")),
                GooglePlayBillingInAppMessageResultCodec::write, GooglePlayBillingInAppMessageResultCodec::read);
    }

    @Test
    public void alternativeAndExternalBilling() {
        // EXTERNAL_CONTENT_LINK is number 1.
        roundTrip(new GooglePlayBillingExternalLinkLaunchOptions(GooglePlayBillingProgram.EXTERNAL_CONTENT_LINK),
                GooglePlayBillingExternalLinkLaunchOptionsCodec::write, GooglePlayBillingExternalLinkLaunchOptionsCodec::read);
        // BILLING_CHOICE is number 5, with its nested details present.
        roundTrip(new GooglePlayBillingProgramAvailabilityDetails(GooglePlayBillingProgram.BILLING_CHOICE,
                        Optional.of(new GooglePlayBillingChoiceAvailabilityDetails(
                                GooglePlayBillingChoiceScreenType.GOOGLE_RENDERED, true))),
                GooglePlayBillingProgramAvailabilityDetailsCodec::write, GooglePlayBillingProgramAvailabilityDetailsCodec::read);
        // A present optional enum holding EXTERNAL_PAYMENTS, number 4.
        roundTrip(new GooglePlayBillingReportingDetails(Optional.of(GooglePlayBillingProgram.EXTERNAL_PAYMENTS), "ext-token"),
                GooglePlayBillingReportingDetailsCodec::write, GooglePlayBillingReportingDetailsCodec::read);
        // Both optional strings are present; WireRulesTest covers the absent case.
        roundTrip(new GooglePlayBillingChoiceInfo(Optional.of("https://example.invalid/c.png"), Optional.of("gold tier")),
                GooglePlayBillingChoiceInfoCodec::write, GooglePlayBillingChoiceInfoCodec::read);
    }
}
