/*
 * Holds one video id and calls doIncrementLikeCount with it when run, on whichever thread runs it.
 */
package com.mellavex.tools;

class LikeCountTask implements Runnable {
    final WebServiceClient owner;
    final int videoId;
    LikeCountTask(WebServiceClient owner, int videoId) {
        this.owner = owner;
        this.videoId = videoId;
    }
    @Override
    public void run() {
        owner.doIncrementLikeCount(videoId);
    }
}
