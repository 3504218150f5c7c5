/*
 * A post's two feedback tallies as ints that read 0 until set; it carries no post id, so the
 * holder must know which post they belong to.
 */
package org.app.mydukan.models;

public class PostFeedBackModel {

    private int usefulCount;

    private int notUsefulCount;

    public PostFeedBackModel() {
    }

    public int getUsefulCount() {
        return usefulCount;
    }

    public void setUsefulCount(int usefulCount) {
        this.usefulCount = usefulCount;
    }

    public int getNotUsefulCount() {
        return notUsefulCount;
    }

    public void setNotUsefulCount(int notUsefulCount) {
        this.notUsefulCount = notUsefulCount;
    }
}
