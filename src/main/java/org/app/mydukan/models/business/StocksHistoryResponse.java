/*
 * Generic holder whose single data field carries whatever payload type T the caller names.
 */
package org.app.mydukan.models.business;

public class StocksHistoryResponse<T> {

    private T data;

    public StocksHistoryResponse() {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
