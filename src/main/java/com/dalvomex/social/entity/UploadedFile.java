package com.dalvomex.social.entity;

/**
 * A photo of a ShuoShuo: a local file to upload (fileName) or its bytes (data), or, in a ShuoShuo
 * from the server, the photo's URL as fileName.
 */
public class UploadedFile {

    private String fileName;
    private byte[] data;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
