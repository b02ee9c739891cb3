/*
 * Gathers the call screen's layout resource ids in one place, so call code passes these constants,
 * for example to CallFragment.of, instead of reaching into R.
 */
package app.base.call;

import com.chat.app.R;

/**
 * Layout ids of the call screen and its fragments.
 */
public final class CallLayouts {
    public static final int tmd_call_activity = R.layout.tmd_call_activity;
    public static final int tmd_call_audio_ntf_fragment = R.layout.tmd_call_audio_ntf_fragment;
    public static final int tmd_call_audio_req_fragment = R.layout.tmd_call_audio_req_fragment;
    public static final int tmd_call_video_ntf_fragment = R.layout.tmd_call_video_ntf_fragment;
    public static final int tmd_call_video_req_fragment = R.layout.tmd_call_video_req_fragment;

    /**
     * No instances: the class holds only constants.
     */
    private CallLayouts() {
    }
}
