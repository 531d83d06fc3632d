/*
 * Maps chat message kinds to integer codes, with Unknown holding -1 and custom kinds from 100
 * upward.
 */
package app.chat;

public enum MessageType {
    Unknown(-1),
    QA(100),                  //问答消息
    Answer(101),//问答选项
    Gift(102),                 //赠送礼物消息
    FakeVideo(103),            //假装接通消息
    PrivatePicture(104),     //隐私图片消息
    GlobalMsgCustom(105),    //全站消息
    AskForGift(107),          //索取礼物消息
    MapLocation(109),         //发送地址位置
    UnlockPrivatePicture(110),    //点击解锁私密照消息
    FakeVideoCoverPlay(111),    //封面视频播放消息
    PaySuccess(112),    //充值成功
    ;
    private int type;
    MessageType(int i) {
        this.type = i;
    }
    public int getType() {
        return type;
    }
    /**
     * Linear scan over values(); an unmatched code such as 106 yields null rather than Unknown, so
     * callers must null-check.
     */
    public static MessageType fromType(int type) {
        for (MessageType m : values()) {
            if (m.getType() == type) {
                return m;
            }
        }
        return null;
    }
}
