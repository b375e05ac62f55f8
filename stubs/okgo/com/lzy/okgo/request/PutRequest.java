/*
 * Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this project: a PUT request.
 */
package com.lzy.okgo.request;

public class PutRequest extends BaseRequest<PutRequest> {

    public PutRequest(String url) {
        super(url, "PUT");
    }
}
