// Stand-in for the app's IM server, which can't be had here: the signalling of voice and video calls
// between two users' sockets (ring, accept, reject, hang up, cancel) and the call record each call
// leaves in their chat. The media itself never passes through the server.
package stubs.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import stubs.server.ServerState.User;

public class CallApi {

    /** The app's socket commands for calls (stand-in numbers): ask to ring, a call's state, an answer. */
    static final short CALL_REQ = 801, CALL_NTF = 802, CALL_ANSWER = 803;
    static final int RINGING = 1, ACCEPTED = 2, REJECTED = 3, HUNG_UP = 4, CANCELLED = 5;

    private static final Map<ServerState, CallApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    /** One call: who calls whom, voice (1) or video (2), its state and when it was accepted. */
    static class Call {
        String id;
        long from, to, acceptedAt;
        int calltype, state = RINGING;
    }

    private final ServerState state;
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private int nextId = 1;

    private CallApi(ServerState state) {
        this.state = state;
    }

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        APIS.put(state, new CallApi(state));
    }

    public static CallApi of(ServerState state) {
        return APIS.get(state);
    }

    static boolean handles(short command) {
        return command == CALL_REQ || command == CALL_ANSWER;
    }

    /** A call command from the user's socket. */
    synchronized void onCommand(long uid, short command, Map<?, ?> body) {
        if (body == null) return;
        if (command == CALL_REQ) {
            long to = ((Number) body.get("touid")).longValue();
            if (state.userById(to) == null || to == uid) return;
            Call call = new Call();
            call.id = String.valueOf(nextId++);
            call.from = uid;
            call.to = to;
            call.calltype = ((Number) body.get("calltype")).intValue() == 2 ? 2 : 1;
            calls.put(call.id, call);
            tell(call);
            System.out.println("[call] user " + uid + " calls user " + to + " (call " + call.id + ")");
            return;
        }
        Call call = calls.get(String.valueOf(body.get("callid")));
        int answer = body.get("state") == null ? 0 : ((Number) body.get("state")).intValue();
        if (call == null || uid != call.from && uid != call.to) return;
        boolean ringing = call.state == RINGING;
        boolean allowed = answer == ACCEPTED || answer == REJECTED ? ringing && uid == call.to
                : answer == CANCELLED ? ringing && uid == call.from
                : answer == HUNG_UP && call.state == ACCEPTED;
        if (!allowed) return;
        call.state = answer;
        if (answer == ACCEPTED) {
            call.acceptedAt = System.currentTimeMillis();
            tell(call);
            return;
        }
        calls.remove(call.id);
        tell(call);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("calltype", call.calltype);
        long seconds = call.acceptedAt == 0 ? -1 : (System.currentTimeMillis() - call.acceptedAt) / 1000;
        record.put("duration", seconds < 0 ? "" : String.format("%02d:%02d", seconds / 60, seconds % 60));
        record.put("hanguptype", answer);
        record.put("hangupuid", uid);
        ImSocketServer.of(state).sendPayload(call.from, call.to, call.calltype == 2 ? 11 : 10,
                call.calltype == 2 ? "[视频通话]" : "[语音通话]", "call", record);
        System.out.println("[call] call " + call.id + " ended by user " + uid + " (" + answer + ")");
    }

    /** Both sides get the call's state, each with the other side's name. */
    private void tell(Call call) {
        User from = state.userById(call.from), to = state.userById(call.to);
        ImSocketServer im = ImSocketServer.of(state);
        im.notify(call.from, CALL_NTF, notice(call, to));
        im.notify(call.to, CALL_NTF, notice(call, from));
    }

    private static Map<String, Object> notice(Call call, User peer) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("callid", call.id);
        n.put("fromuid", call.from);
        n.put("touid", call.to);
        n.put("nick", peer.nick);
        n.put("avatar", peer.avatar);
        n.put("calltype", call.calltype);
        n.put("state", call.state);
        return n;
    }

    /** The calls not yet ended (for tests). */
    public synchronized int openCalls() {
        return calls.size();
    }
}
