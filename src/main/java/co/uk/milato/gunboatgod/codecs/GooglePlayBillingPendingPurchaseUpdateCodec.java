/*
 * Reads and writes a pending purchase update as a purchase token string followed by a list of
 * product strings, and read consumes them in the order write emits them.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingPendingPurchaseUpdate;

import java.nio.ByteBuffer;
import java.util.List;

public final class GooglePlayBillingPendingPurchaseUpdateCodec {
    private GooglePlayBillingPendingPurchaseUpdateCodec() {
    }

    public static GooglePlayBillingPendingPurchaseUpdate read(ByteBuffer buffer) {
        String purchaseToken = GMExtWire.readString(buffer);
        // The product list carries no presence flag and is always written.
        List<String> products = GMExtWire.readList(buffer, GMExtWire::readString);
        return new GooglePlayBillingPendingPurchaseUpdate(
            purchaseToken,
            products
        );
    }

    public static void write(ByteBuffer buffer, GooglePlayBillingPendingPurchaseUpdate value) {
        GMExtWire.writeString(buffer, value.purchase_token());
        GMExtWire.writeList(buffer, value.products(), GMExtWire::writeString);
    }
}
