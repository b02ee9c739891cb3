// Stand-in for the call's media (camera, microphone, WebRTC peer connection), a device the test host
// lacks: it only keeps whether the call's capture and stream are running, and whether with video.
package app.base.call.media;

public final class CallMedia {
    private static boolean running, video;

    public static void start(boolean withVideo) {
        running = true;
        video = withVideo;
    }

    public static void stop() {
        running = false;
        video = false;
    }

    public static boolean isRunning() {
        return running;
    }

    public static boolean isVideo() {
        return video;
    }

    private CallMedia() {
    }
}
