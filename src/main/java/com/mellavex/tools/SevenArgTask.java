package com.mellavex.tools;

class SevenArgTask implements Runnable {
    final WebServiceClient owner;
    final int sessionId;
    final int commentId;
    final String commentText;
    final String studentName;
    final String studentPic;
    final String time;
    final String rating;
    SevenArgTask(WebServiceClient owner, int sessionId, int commentId, String commentText, String studentName, String studentPic, String time, String rating) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.commentId = commentId;
        this.commentText = commentText;
        this.studentName = studentName;
        this.studentPic = studentPic;
        this.time = time;
        this.rating = rating;
    }
    @Override
    public void run() {
        owner.doSaveComment(sessionId, commentId, commentText, studentName, studentPic, time, rating);
    }
}
