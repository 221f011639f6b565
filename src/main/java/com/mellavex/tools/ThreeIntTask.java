package com.mellavex.tools;

class ThreeIntTask implements Runnable {
    final WebServiceClient owner;
    final int sessionId;
    final int attrCount;
    final int sessionDuration;
    ThreeIntTask(WebServiceClient owner, int sessionId, int attrCount, int sessionDuration) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.attrCount = attrCount;
        this.sessionDuration = sessionDuration;
    }
    @Override
    public void run() {
        owner.doFetchComments(sessionId, attrCount, sessionDuration);
    }
}
