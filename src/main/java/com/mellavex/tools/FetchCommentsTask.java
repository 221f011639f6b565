/*
 * Carries the arguments of one doFetchComments call so it can run on any thread; they are fixed
 * when the task is built and passed on unchanged.
 */
package com.mellavex.tools;

class FetchCommentsTask implements Runnable {
    final WebServiceClient owner;
    final int documentId;
    final int pageSize;
    final int pageIndex;
    FetchCommentsTask(WebServiceClient owner, int documentId, int pageSize, int pageIndex) {
        this.owner = owner;
        this.documentId = documentId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }
    @Override
    public void run() {
        owner.doFetchComments(documentId, pageSize, pageIndex);
    }
}
