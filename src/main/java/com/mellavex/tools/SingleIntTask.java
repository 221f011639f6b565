package com.mellavex.tools;

class SingleIntTask implements Runnable {
    final WebServiceClient owner;
    final int videoId;
    SingleIntTask(WebServiceClient owner, int videoId) {
        this.owner = owner;
        this.videoId = videoId;
    }
    @Override
    public void run() {
        owner.doIncrementLikeCount(videoId);
    }
}
