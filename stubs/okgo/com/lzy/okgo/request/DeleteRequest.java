/*
 * Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this project: a DELETE request.
 */
package com.lzy.okgo.request;

public class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
