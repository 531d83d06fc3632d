package com.talvovo.live.im.custom_attachment;

import java.util.List;

import questions.QaItem;

import app.chat.MessageType;

/** A question card with the answers to pick from. */
public class QaQuestionAttachment extends CustomAttachment {
    public String question;
    public List<QaItem> options;

    public QaQuestionAttachment() {
        super(MessageType.QA);
    }
}
