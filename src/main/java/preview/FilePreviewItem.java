package preview;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A video message for the viewer: its cover picture, and the message whose file is played. */
public class FilePreviewItem implements OpenImageUrl {
    private final String coverPath;
    public final IMMessage message;

    public FilePreviewItem(String coverPath, IMMessage message) {
        this.coverPath = coverPath;
        this.message = message;
    }

    @Override
    public String getImageUrl() {
        return coverPath;
    }

    @Override
    public String getVideoUrl() {
        FileAttachment file = (FileAttachment) message.getAttachment();
        return file.getPath() != null ? file.getPath() : file.getUrl();
    }

    @Override
    public String getCoverImageUrl() {
        return coverPath;
    }

    @Override
    public MediaType getType() {
        return MediaType.VIDEO;
    }
}
