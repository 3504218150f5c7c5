/*
 * Wraps one payload of type T in data, null until set, with no status or message.
 */
package org.app.mydukan.models.business;

public class ImeisHistoryResponse<T> {

    private T data;

    public ImeisHistoryResponse() {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
