/*
 * Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this project: a GET request.
 */
package com.lzy.okgo.request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url, "GET");
    }
}
