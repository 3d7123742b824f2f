// Stand-in for DBFlow 4 (not served here): only the members this app calls.
package com.raizlabs.android.dbflow.data;

import java.io.Serializable;

/**
 * Holds the bytes of a BLOB column. Serializable because models that hold one are passed in
 * intents.
 */
public class Blob implements Serializable {

    private final byte[] blob;

    public Blob(byte[] blob) {
        this.blob = blob;
    }

    public byte[] getBlob() {
        return blob;
    }
}
