/*
 * Builds one purchase whose account identifiers hold only an account id. It writes the purchase
 * through GooglePlayBillingPurchaseCodec into a heap buffer, then flips the buffer and reads it
 * back. It prints the bytes written, the decoded record and whether that record equals the
 * original.
 */
import co.uk.milato.gunboatgod.codecs.GooglePlayBillingPurchaseCodec;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingPurchaseState;
import co.uk.milato.gunboatgod.records.GooglePlayBillingAccountIdentifiers;
import co.uk.milato.gunboatgod.records.GooglePlayBillingPurchase;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Optional;

/** Writes a purchase with an account identifier to a GameMaker buffer, reads it back and prints it. */
public class PurchaseRoundTrip {
    public static void main(String[] args) {
        GooglePlayBillingPurchase purchase = new GooglePlayBillingPurchase(
                Optional.of("GPA.3301-2245-1187-55310"), "co.uk.milato.gunboatgod", 1765891200000.0,
                "token-gold-pack", List.of("gold_pack_100"), "c2lnbmF0dXJl", false, false,
                GooglePlayBillingPurchaseState.PURCHASED, 1, "{\"productId\":\"gold_pack_100\"}", false,
                Optional.of(new GooglePlayBillingAccountIdentifiers(Optional.of("player-7"), Optional.empty())),
                Optional.empty());
        // The buffer starts big-endian, yet its numbers still land little-endian, as WireRulesTest
        // shows; a purchase longer than 1024 bytes throws BufferOverflowException.
        ByteBuffer buffer = ByteBuffer.allocate(1024);
        GooglePlayBillingPurchaseCodec.write(buffer, purchase);
        System.out.println("wrote " + buffer.position() + " bytes");
        // The limit becomes the written length and the position 0, so the read starts at the first
        // byte written.
        buffer.flip();
        GooglePlayBillingPurchase read = GooglePlayBillingPurchaseCodec.read(buffer);
        System.out.println(read);
        System.out.println("equal after the round trip: " + read.equals(purchase));
    }
}
