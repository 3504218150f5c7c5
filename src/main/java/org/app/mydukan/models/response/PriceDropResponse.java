/*
 * An empty class with only a no-argument constructor and no fields.
 */
package org.app.mydukan.models.response;

public class PriceDropResponse {

    public PriceDropResponse() {
    }
}
