package com.mellavex.tools;

class VisitCountTask implements Runnable {
    final WebServiceClient owner;
    final int sessionId;
    final String attrId;
    VisitCountTask(WebServiceClient owner, int sessionId, String attrId) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.attrId = attrId;
    }
    @Override
    public void run() {
        owner.doIncrementVisitCount(sessionId, attrId);
    }
}
