/*
 * Captures a document id and visitor IP so that owner.doIncrementVisitCount can run later, on
 * whichever thread executes this Runnable.
 */
package com.mellavex.tools;

class VisitCountTask implements Runnable {
    final WebServiceClient owner;
    final int documentId;
    final String visitorIp;
    VisitCountTask(WebServiceClient owner, int documentId, String visitorIp) {
        this.owner = owner;
        this.documentId = documentId;
        this.visitorIp = visitorIp;
    }
    @Override
    public void run() {
        owner.doIncrementVisitCount(documentId, visitorIp);
    }
}
