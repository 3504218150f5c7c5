/*
 * Invoice settings of one type: an invoice prefix, the next invoice number and the terms and
 * conditions text, as get/set pairs.
 */
package org.app.mydukan.models;

public class InvoiceSettingResponse {

    private String type;

    private String invoicePrefix;

    /**
     * A primitive int, so it reads 0 when never set; nothing in this class advances it after an
     * invoice is made.
     */
    private int nextInvoiceNumber;

    private String termsAndConditions;

    public InvoiceSettingResponse() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInvoicePrefix() {
        return invoicePrefix;
    }

    public void setInvoicePrefix(String invoicePrefix) {
        this.invoicePrefix = invoicePrefix;
    }

    public int getNextInvoiceNumber() {
        return nextInvoiceNumber;
    }

    public void setNextInvoiceNumber(int nextInvoiceNumber) {
        this.nextInvoiceNumber = nextInvoiceNumber;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }
}
