/*
 * Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this project: a POST request.
 */
package com.lzy.okgo.request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url, "POST");
    }
}
