/*
 * Uploads a file as an application/octet-stream body and routes the write through CountingSink,
 * which adds up the bytes passed on to the real sink. Length and content type come from the
 * wrapped file body, so only writeTo differs from it.
 */
package com.talvovo.baselib.http;

import com.talvovo.baselib.rxjava2.MySubscriber;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    private RequestBody delegate;
    private MySubscriber<ResponseBody> subscriber;


    public ProgressRequestBody(File file, MySubscriber<ResponseBody> subscriber) {
        delegate = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        this.subscriber = subscriber;

    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Buffering over the counting sink makes the delegate write in chunks, and flush pushes
        // the last chunk through before writeTo returns.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        delegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    static MySubscriber getSubscriber(ProgressRequestBody body) {
        return body.subscriber;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }


    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Counts only after the write succeeds, so a write that throws is not added; for a
            // 1000-byte file, bytesWritten ends at 1000.
            bytesWritten += byteCount;
            ProgressRequestBody.getSubscriber(ProgressRequestBody.this);
        }
    }
}
