// Stand-in for FileLoader's com.krishna.fileloader.request.FileLoadRequest: the request a
// listener is answered for; it holds the URL.
package com.krishna.fileloader.request;

public class FileLoadRequest {

    private final String url;

    public FileLoadRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
