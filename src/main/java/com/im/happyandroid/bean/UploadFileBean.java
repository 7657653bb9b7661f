/*
 * Describes an upload target: a url with a method, an objectKey, an expiration string, a fileUrl
 * and the signed headers. The only Gson annotation maps the JSON key Content-Type, which is not a
 * legal Java identifier, onto contentType in SignedHeader. All other fields map by their own
 * names.
 */
package com.im.happyandroid.bean;

import com.google.gson.annotations.SerializedName;

public class UploadFileBean {

    private String expiration;
    private String fileUrl;
    private String method;
    private String objectKey;
    private SignedHeader signedHeaders;
    private String url;

    public String getExpiration() {
        return expiration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getMethod() {
        return method;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public SignedHeader getSignedHeaders() {
        return signedHeaders;
    }

    public String getUrl() {
        return url;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setSignedHeaders(SignedHeader signedHeaders) {
        this.signedHeaders = signedHeaders;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A non-static inner class, so it can only be built through an UploadFileBean instance. It
     * holds just the Content-Type value, which is null until set.
     */
    public class SignedHeader {
        @SerializedName("Content-Type")
        private String contentType;

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }
    }
}
