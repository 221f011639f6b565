/*
 * Captures every argument of one doSaveComment call: the document and reply ids and the
 * commenter's text fields. It passes them on unchanged when run, so the call can be handed to
 * another thread.
 */
package com.mellavex.tools;

class SaveCommentTask implements Runnable {
    final WebServiceClient owner;
    final int documentId;
    final int replyId;
    final String comment;
    final String name;
    final String email;
    final String nrcId;
    final String userIP;
    SaveCommentTask(WebServiceClient owner, int documentId, int replyId, String comment, String name, String email, String nrcId, String userIP) {
        this.owner = owner;
        this.documentId = documentId;
        this.replyId = replyId;
        this.comment = comment;
        this.name = name;
        this.email = email;
        this.nrcId = nrcId;
        this.userIP = userIP;
    }
    @Override
    public void run() {
        owner.doSaveComment(documentId, replyId, comment, name, email, nrcId, userIP);
    }
}
