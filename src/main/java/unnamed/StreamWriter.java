/*
 * Closeable and Flushable type whose close and flush pass straight to the writer sink, so writer
 * must be set before either is called.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;
import okio.Sink;

public final class StreamWriter implements Closeable, Flushable {
    Buffer buffer;

    Sink writer;

    @Override
    public void close() throws IOException {
        writer.close();
    }

    @Override
    public void flush() throws IOException {
        writer.flush();
    }
}
