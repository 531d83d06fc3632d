package calltype;

/**
 * Which call screen this is. Only TYPE_AUDIO and TYPE_VIDEO are real calls over the RTC channel;
 * the cover and fake kinds play a video.
 */
public enum CallType {
    TYPE_AUDIO, TYPE_VIDEO, TYPE_COVER_VIDEO, TYPE_FAKE_VIDEO
}
