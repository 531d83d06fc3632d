/*
 * Maps each media kind to an integer code; fromType scans every constant and returns null when no
 * code matches.
 */
package app.chat;

public enum MediaType2 {
    AUDIO(1),
    VIDEO(2);
    private int type;
    MediaType2(int i) {
        this.type = i;
    }
    public int getType() {
        return type;
    }
    public static MediaType2 fromType(int type) {
        for (MediaType2 m : values()) {
            if (m.getType() == type) {
                return m;
            }
        }
        return null;
    }
}
