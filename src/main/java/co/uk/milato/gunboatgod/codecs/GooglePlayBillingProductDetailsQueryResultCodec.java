/*
 * Encodes a product query result as two lists, fetched product details first and unfetched
 * products second, with each element handled by its own codec.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingProductDetails;
import co.uk.milato.gunboatgod.records.GooglePlayBillingProductDetailsQueryResult;
import co.uk.milato.gunboatgod.records.GooglePlayBillingUnfetchedProduct;

import java.nio.ByteBuffer;
import java.util.List;

public final class GooglePlayBillingProductDetailsQueryResultCodec {
    private GooglePlayBillingProductDetailsQueryResultCodec() {
    }

    public static GooglePlayBillingProductDetailsQueryResult read(ByteBuffer buffer) {
        // The unfetched list begins right where the details list ends, so the details list must be
        // read in full, and in this order, before it.
        List<GooglePlayBillingProductDetails> products = GMExtWire.readList(buffer, GooglePlayBillingProductDetailsCodec::read);
        List<GooglePlayBillingUnfetchedProduct> unfetchedProducts = GMExtWire.readList(buffer, GooglePlayBillingUnfetchedProductCodec::read);
        return new GooglePlayBillingProductDetailsQueryResult(
            products,
            unfetchedProducts
        );
    }

    public static void write(ByteBuffer buffer, GooglePlayBillingProductDetailsQueryResult value) {
        GMExtWire.writeList(buffer, value.products(), GooglePlayBillingProductDetailsCodec::write);
        GMExtWire.writeList(buffer, value.unfetched_products(), GooglePlayBillingUnfetchedProductCodec::write);
    }
}
