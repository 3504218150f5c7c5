/*
 * Carries a single message string as the outcome of a stock deletion.
 */
package org.app.mydukan.models.response;

public class DeleteStockResponse {

    private String message;

    public DeleteStockResponse() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
