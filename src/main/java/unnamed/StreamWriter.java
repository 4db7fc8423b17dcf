package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * close and flush only forward to writer; buffer is never flushed here.
 */
public final class StreamWriter implements Closeable, Flushable {
    WriteBuffer buffer;

    TargetWriter writer;

    @Override
    public void close() throws IOException {
        writer.close();
    }

    @Override
    public void flush() throws IOException {
        writer.flush();
    }
}
