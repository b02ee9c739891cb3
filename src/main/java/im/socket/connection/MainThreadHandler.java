/*
 * Passes socket-layer events on to a ConnectionHandler by wrapping each callback call in a
 * Runnable and posting it to its own TaskDispatcher. The handle methods return at once, and the
 * callback runs whenever the dispatcher runs it. State changes also update the shared
 * SocketSettings.connectionLost flag. During long connecting stretches they also show a toast
 * suggesting a restart. The same callback goes to the superclass and is also kept here for
 * dispatch.
 */
package im.socket.connection;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import im.socket.protocol.Packet;
import im.socket.task.TaskDispatcher;

import java.nio.ByteBuffer;

public class MainThreadHandler<P extends Packet> extends AbstractSocketHandler<P> {

    /**
     * Created in the constructor for each handler; every handle method posts through it.
     */
    public final TaskDispatcher dispatcher;
    public final ConnectionHandler<P> callback;

    /**
     * Time in milliseconds of the last CONNECTING mark or toast, where zero means none yet. It is
     * read and written only inside posted runnables. CONNECTED never resets it, so the interval
     * keeps counting across reconnect attempts.
     */
    public long lastToastTime = 0;

    public MainThreadHandler(ConnectionHandler<P> callback) {
        super(callback);
        this.callback = callback;
        this.dispatcher = new TaskDispatcher();
    }

    @Override
    public void handleSent(final P message) {
        // The message parameter is final so the anonymous Runnable can capture it. The callback
        // later receives that same reference.
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessageSent(message);
            }
        });
    }

    @Override
    public void handleAcked(final P message) {
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessageAcked(message);
            }
        });
    }

    @Override
    public void handleReceived(final P message) {
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(message);
            }
        });
    }

    @Override
    public void handleTimeout(final P message) {
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessageTimeout(message);
            }
        });
    }

    @Override
    public void handleFailed(final P message) {
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessageFailed(message);
            }
        });
    }

    @Override
    public void handleStateChanged(final ConnectionState state) {
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                Log.d("MyTest", "onStateChanged");
                switch (state) {
                    case CONNECTING:
                        // 长时间连接不上时提示用户重启
                        if (lastToastTime == 0) {
                            lastToastTime = System.currentTimeMillis();
                        } else {
                            long now = System.currentTimeMillis();
                            // Integer division truncates, so the toast needs at least 40 seconds
                            // since the last mark. For example, 39999 ms gives 39/20 = 1, which is
                            // not above 1. 40000 ms gives 2, which shows the toast and restarts
                            // the interval.
                            if ((now - lastToastTime) / 1000 / 20 > 1) {
                                lastToastTime = now;
                                ToastUtils.showShort("如果一直未连上，请重启APP试试");
                            }
                        }
                        callback.onConnecting();
                        break;
                    case CONNECTED:
                        SocketSettings.connectionLost = false;
                        callback.onConnected();
                        break;
                    case DISCONNECTED:
                        Log.d("MyTest", "onStateChanged DISCONNECTED");
                        // Both DISCONNECTED and ERROR set this shared flag; CONNECTED clears it.
                        SocketSettings.connectionLost = true;
                        callback.onDisconnected();
                        break;
                    case ERROR:
                        Log.d("MyTest", "onStateChanged ERROR");
                        SocketSettings.connectionLost = true;
                        // getLastError is read when the runnable runs, not when the state changed.
                        callback.onError(getLastError());
                        break;
                    // IDLE ends up here: no callback runs and connectionLost is left unchanged.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void handleRawData(final ByteBuffer data) {
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                callback.onRawData(data);
            }
        });
    }

    @Override
    public void handleHeartBeat() {
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                callback.onHeartBeat();
            }
        });
    }
}
