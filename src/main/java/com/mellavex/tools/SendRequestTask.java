/*
 * Defers a document request. The constructor captures the URL, ids, type and listener, and run
 * hands them unchanged to owner.doGetDocuments on whatever thread executes the task.
 */
package com.mellavex.tools;

import com.mellavex.download.DownloadCallback;

class SendRequestTask implements Runnable {
    final WebServiceClient owner;
    final String docUrl;
    final int studentId;
    final int docId;
    final int docType;
    final int courseId;
    final int onlineSessionId;
    final int questionId;
    final DownloadCallback listener;
    SendRequestTask(WebServiceClient owner, String docUrl, int studentId, int docId, int docType, int courseId, int onlineSessionId, int questionId, DownloadCallback listener) {
        this.owner = owner;
        this.docUrl = docUrl;
        this.studentId = studentId;
        this.docId = docId;
        this.docType = docType;
        this.courseId = courseId;
        this.onlineSessionId = onlineSessionId;
        this.questionId = questionId;
        this.listener = listener;
    }
    @Override
    public void run() {
        // The eighth argument is fixed to false for every request made through this task.
        owner.doGetDocuments(docUrl, studentId, docId, docType, courseId, onlineSessionId, questionId, false, listener);
    }
}
