/*
 * Runs one connection loop per connect(). A daemon read thread opens the socket, writes the
 * handshake from handler.createMessage() and decodes incoming frames with the handler's codec;
 * after any drop it waits the reconnect interval and starts over until disconnect(). Packets from
 * send() go out on a single daemon writer thread, while heartbeats are written from the read
 * thread, and writeLock keeps the two from interleaving frames. The state goes to CONNECTING, then
 * to CONNECTED on the handshake ack, then to DISCONNECTED or ERROR on a drop, and every change is
 * reported through handleStateChanged.
 */
package im.socket.connection;

import im.socket.protocol.Codec;
import im.socket.protocol.Packet;
import im.socket.protocol.PacketFactory;
import im.socket.protocol.PacketSender;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The socket connection: connects to the server that the ConnectionHandler's config names, sends
 * the handshake, reads frames, sends a heartbeat when idle and reconnects after a drop, each as
 * ImConfig says. It reports through the handle* methods, called on the socket's own threads.
 */
public abstract class AbstractSocketHandler<P extends Packet> implements PacketSender<P> {

    /** How often the read loop wakes to check the handshake, heartbeat and idle timers. */
    private static final int TICK_MS = 500;

    private final ConnectionHandler<P> handler;
    /**
     * Keeps each frame whole on the output stream, because the writer thread and the read thread's
     * heartbeat can write at the same moment.
     */
    private final Object writeLock = new Object();
    private volatile Exception lastError;
    private volatile ConnectionState state = ConnectionState.IDLE;
    /**
     * True between connect() and disconnect(); together with readThread it decides whether a loop
     * thread may go on.
     */
    private volatile boolean running;
    /**
     * The socket of the current attempt, published so that disconnect() can close it and send()
     * can target it. It may already be closed when read.
     */
    private volatile Socket socket;
    private volatile ExecutorService writer;
    /**
     * Set after every frame written, the handshake and heartbeats included, so a heartbeat goes
     * out only after a full interval without any write.
     */
    private volatile long lastWriteTime;
    /**
     * Replaced on each connect(). An older loop thread still running after a disconnect() finds
     * that this no longer matches it and stops.
     */
    private volatile Thread readThread;

    public AbstractSocketHandler(ConnectionHandler<P> handler) {
        this.handler = handler;
    }

    public abstract void handleSent(P message);

    /** The server answered the packet (the handshake). */
    public abstract void handleAcked(P message);

    public abstract void handleReceived(P message);

    /** The packet (the handshake) had no answer in time; the connection is dropped and retried. */
    public abstract void handleTimeout(P message);

    /** Writing the packet failed; the connection is dropped and retried. */
    public abstract void handleFailed(P message);

    public abstract void handleStateChanged(ConnectionState state);

    /** Each chunk of bytes as read, before decoding. */
    public abstract void handleRawData(ByteBuffer data);

    public abstract void handleHeartBeat();

    public Exception getLastError() {
        return lastError;
    }

    public boolean isConnected() {
        return state == ConnectionState.CONNECTED;
    }

    /** Starts connecting in the background; does nothing when already started. */
    public synchronized void connect() {
        // This method shares its monitor with disconnect() and with the socket hand-off in run(),
        // so a second call while running creates no second thread or writer.
        if (running) return;
        running = true;
        writer = Executors.newSingleThreadExecutor(r -> daemon(r, "im-socket-write"));
        readThread = daemon(this::run, "im-socket");
        readThread.start();
    }

    /** Closes the connection and stops reconnecting. */
    public synchronized void disconnect() {
        if (!running) return;
        running = false;
        // Closing the socket makes a blocking connect or read in the loop throw, and the interrupt
        // ends a reconnect sleep; the loop's own state reports are guarded by active().
        close(socket);
        readThread.interrupt();
        // shutdownNow drops packets still queued. A later send() that passes the state check gets
        // RejectedExecutionException and returns false.
        writer.shutdownNow();
        setState(ConnectionState.DISCONNECTED);
    }

    @Override
    public boolean send(final P packet) {
        // The socket is read once, so a queued packet goes only to the connection it was accepted
        // for, never to a later reconnect. Before the handshake ack the state is not CONNECTED, so
        // send returns false. True means queued, not written; the outcome arrives through
        // handleSent or handleFailed on the writer thread.
        final Socket s = socket;
        if (!isConnected() || s == null) return false;
        try {
            writer.execute(() -> {
                try {
                    write(s, packet);
                    handleSent(packet);
                } catch (IOException e) {
                    lastError = e;
                    handleFailed(packet);
                    // The read loop sees the closed socket and reconnects.
                    close(s);
                }
            });
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    /** True while the calling thread is the current read thread and the connection is wanted. */
    private boolean active() {
        return running && readThread == Thread.currentThread();
    }

    private void run() {
        while (active()) {
            // The config is read again on every attempt, so a changed host, port or interval takes
            // effect from the next reconnect.
            ImConfig config = handler.getConfig();
            setState(ConnectionState.CONNECTING);
            Socket s = null;
            try {
                s = config.isOpenSsl() ? SSLSocketFactory.getDefault().createSocket() : new Socket();
                if (s instanceof SSLSocket) {
                    SSLParameters params = ((SSLSocket) s).getSSLParameters();
                    // With SSL on, HTTPS endpoint identification makes the TLS handshake check the
                    // server certificate against the host name.
                    params.setEndpointIdentificationAlgorithm("HTTPS");
                    ((SSLSocket) s).setSSLParameters(params);
                }
                // Set before connecting, so that disconnect() can close a socket still connecting.
                synchronized (this) {
                    // A break here still runs the finally below, which closes the unused socket.
                    if (!active()) break;
                    socket = s;
                }
                // config.getTimeout() bounds the TCP connect here and, in read(), the wait for the
                // handshake reply.
                s.connect(new InetSocketAddress(config.getHost(), config.getPort()), config.getTimeout());
                P handshake = handler.createMessage();
                write(s, handshake);
                // read returns only at end of stream; every failure, timeout or local close
                // arrives as an IOException.
                read(s, config, handshake);
                // The server closed the connection.
                if (active()) setState(ConnectionState.DISCONNECTED);
            } catch (IOException e) {
                if (active()) {
                    lastError = e;
                    setState(ConnectionState.ERROR);
                }
            } finally {
                close(s);
            }
            if (active()) {
                try {
                    // Every attempt, clean or failed, ends with this wait. With an interval of
                    // 5000 ms, retries come about every 5 s plus the connect time.
                    Thread.sleep(config.getReconnectInterval());
                } catch (InterruptedException e) {
                    // disconnect() interrupts; the loop then ends.
                }
            }
        }
    }

    /** Reads until the server closes the connection; throws when it fails or falls silent. */
    @SuppressWarnings("unchecked")
    private void read(Socket s, ImConfig config, P handshake) throws IOException {
        // frames stays in write mode between chunks: each chunk is appended, the buffer is flipped
        // for decoding, and compact() moves an unfinished frame's bytes to the front for the next
        // chunk.
        Codec<P> codec = handler.getCodec();
        PacketFactory factory = handler.getPacketFactory();
        // The short read timeout returns control to the loop every 500 ms even on a silent link,
        // so the timers below keep running; a timeout counts as zero bytes read.
        s.setSoTimeout(TICK_MS);
        InputStream in = s.getInputStream();
        byte[] chunk = new byte[8192];
        ByteBuffer frames = ByteBuffer.allocate(16 * 1024);
        long openedAt = System.currentTimeMillis();
        long lastReadTime = openedAt;
        boolean acked = false;
        while (active()) {
            int n;
            try {
                n = in.read(chunk);
            } catch (SocketTimeoutException idle) {
                n = 0;
            }
            // A negative count means end of stream: the server closed the connection, and run()
            // reports DISCONNECTED.
            if (n < 0) return;
            long now = System.currentTimeMillis();
            if (n > 0) {
                lastReadTime = now;
                // handleRawData gets a copy, so the next read can refill chunk.
                handleRawData(ByteBuffer.wrap(Arrays.copyOf(chunk, n)));
                frames = append(frames, chunk, n);
                frames.flip();
                P packet;
                // decode consumes complete frames and returns null when the rest is partial or
                // empty. Heartbeat replies are dropped here but still count as bytes read for the
                // silence check. The handshake ack still reaches handleReceived after handleAcked.
                while ((packet = codec.decode(frames)) != null) {
                    if (factory.isHeartbeat(packet)) continue;
                    if (!acked && factory.isHandshakeAck(packet)) {
                        acked = true;
                        setState(ConnectionState.CONNECTED);
                        handleAcked(handshake);
                    }
                    handleReceived(packet);
                }
                frames.compact();
            }
            if (!acked) {
                // Before the ack only the handshake deadline runs, timed from the end of connect.
                // With a timeout of 10000 ms and no ack, handleTimeout fires about 10 to 10.5 s
                // in, given the 500 ms tick.
                if (now - openedAt > config.getTimeout()) {
                    handleTimeout(handshake);
                    throw new SocketTimeoutException("no handshake reply in " + config.getTimeout() + " ms");
                }
            } else if (now - lastReadTime > 2 * config.getHeartBeatInterval()) {
                // The server answers every heartbeat, so this long a silence means a dead link.
                throw new SocketTimeoutException("nothing received for " + (now - lastReadTime) + " ms");
            } else if (now - lastWriteTime >= config.getHeartBeatInterval()) {
                // Reached only after the ack. With an interval of 30000 ms, a heartbeat is written
                // once 30 s pass without any write, and the link is dropped once 60 s pass without
                // any byte read.
                write(s, (P) factory.createHeartbeat());
                handleHeartBeat();
            }
        }
    }

    private void write(Socket s, P packet) throws IOException {
        // Encoding runs outside the lock; only the stream write, the flush and the timestamp are
        // serialized.
        byte[] frame = handler.getCodec().encode(packet);
        synchronized (writeLock) {
            OutputStream out = s.getOutputStream();
            out.write(frame);
            out.flush();
            lastWriteTime = System.currentTimeMillis();
        }
    }

    private void setState(ConnectionState newState) {
        // The field is set before the callback, so isConnected() already matches when
        // handleStateChanged runs. The callback runs on whichever thread changed the state.
        state = newState;
        handleStateChanged(newState);
    }

    /** Appends to a buffer in write mode, growing it when full. */
    private static ByteBuffer append(ByteBuffer buffer, byte[] bytes, int length) {
        if (buffer.remaining() < length) {
            // The buffer grows to double its capacity or to just enough, whichever is larger:
            // capacity 16384 with 16000 bytes held and an 8192-byte chunk gives max(32768, 24192)
            // = 32768.
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + length));
            // flip then put copies only the bytes held, from 0 to the old position, and leaves the
            // new buffer in write mode after them.
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
        return buffer.put(bytes, 0, length);
    }

    private static void close(Socket s) {
        if (s == null) return;
        try {
            s.close();
        } catch (IOException ignored) {
            // Already closed.
        }
    }

    private static Thread daemon(Runnable r, String name) {
        // Daemon threads do not keep the process's JVM from exiting if disconnect() is never
        // called.
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
