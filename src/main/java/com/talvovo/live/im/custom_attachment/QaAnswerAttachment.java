package com.talvovo.live.im.custom_attachment;

import app.chat.MessageType;

/** The answer picked on a question card. */
public class QaAnswerAttachment extends CustomAttachment {
    public long answerId;
    public String answerText;

    public QaAnswerAttachment() {
        super(MessageType.Answer);
    }
}
