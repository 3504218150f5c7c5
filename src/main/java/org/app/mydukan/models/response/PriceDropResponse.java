package org.app.mydukan.models.response;

public class PriceDropResponse {

    private String message;

    public PriceDropResponse() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
