/*
 * A response envelope of an int status, a message and a payload of type T; status reads 0 until
 * set, and nothing here interprets its value.
 */
package org.app.mydukan.models.business;

public class BaseModel<T> {

    private int status;

    private String message;

    /**
     * Null until set, whatever type T is.
     */
    private T data;

    public BaseModel() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
